/*
 * Saves an edited login name. It reads the stored logins, removes the entry equal to the one being
 * edited, and writes the list back. It then saves a copy with the trimmed text from the input as
 * its name, keeping site and password, shows a toast and refreshes the page.
 */
package unnamed;

import android.widget.EditText;

import com.tilememory.game.MainActivity;

import java.util.ArrayList;

public final class LoginSaveTask implements Task {
	public final EditText input;
	public final LoginPage page;
	public final Login login;
	public LoginSaveTask(LoginPage page, Login login, EditText input) {
		this.page = page;
		this.login = login;
		this.input = input;
	}
	@Override
	public Object call() {
		MainActivity activity = page.activity;
		ArrayList<Login> logins = AppUtils.readLogins(activity);
		// Drop the stored copy of this login before saving the edited one
		MutableListUtils.removeMatching(logins,
				new LoginMatchFilter(login, (byte)1));
		AppUtils.writeLogins(activity, logins);
		String savedLogin = StringHelpers.trim(this.input.getText().toString()).toString();
		Login renamed = new Login(login.site, savedLogin, login.password);
		AppUtils.saveLogin(activity, renamed);
		Toasts.show(activity, AppUtils.message("Login saved"));
		page.refresh();
		return UnitResult.INSTANCE;
	}
}
