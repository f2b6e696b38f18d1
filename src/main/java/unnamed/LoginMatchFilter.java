/*
 * A predicate over Login entries: invoke casts its argument to Login and returns a Boolean.
 * LoginSaveTask passes kind 1 to remove the exact stored entry.
 */
package unnamed;

// Kind 0 matches by site and login name, any other kind by the whole entry
public final class LoginMatchFilter implements ValueCallback {
	public final Login login;

	@Override
	public Object invoke(Object o) {
		var other = (Login) o;
		switch (kind) {
        case 0:
            return other.site.equals(login.site)
                    && AppUtils.areEqual(other.login, login.login);
        default:
            return other.equals(login);
    }
	}
	public final byte kind;
	public LoginMatchFilter(Login login, byte kind) {
		this.kind = kind;
		this.login = login;
	}
}
