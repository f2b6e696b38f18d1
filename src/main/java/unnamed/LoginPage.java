/*
 * Lists the saved logins by site and login name. A tap opens a dialog to edit the login name, and
 * Save runs LoginSaveTask.
 */
package unnamed;

import android.app.AlertDialog;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tilememory.game.MainActivity;

public final class LoginPage extends LinearLayout {
	public final MainActivity activity;
	public LoginPage(MainActivity activity) {
		super(activity);
		this.activity = activity;
		setOrientation(VERTICAL);
		refresh();
	}
	public void refresh() {
		removeAllViews();
		for (Login login : AppUtils.readLogins(activity)) {
			var row = new TextView(activity);
			row.setText(login.site + "  " + login.login);
			row.setTextSize(18f);
			row.setPadding(32, 24, 32, 24);
			row.setOnClickListener(view -> edit(login));
			addView(row);
		}
	}
	private void edit(Login login) {
		var input = new EditText(activity);
		input.setText(login.login);
		new AlertDialog.Builder(activity).setTitle(login.site)
				.setView(input)
				.setPositiveButton("Save", (dialog, which) -> new LoginSaveTask(this, login, input).call())
				.setNegativeButton("Cancel", null)
				.show();
	}
}
