package unnamed;

import java.util.Objects;

// A saved login of a site; the login name may be null
public final class Login {
	public final String site, login, password;
	public Login(String site, String login, String password) {
		this.site = site;
		this.login = login;
		this.password = password;
	}
	@Override
	public boolean equals(Object o) {
		return o instanceof Login other && site.equals(other.site) && Objects.equals(login, other.login)
				&& password.equals(other.password);
	}
	@Override
	public int hashCode() {
		return Objects.hash(site, login, password);
	}
}
