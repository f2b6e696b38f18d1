/*
 * Drives the Logins page as a user would: it opens the page from the menu, taps a row, edits the
 * name in the dialog and presses Save, then checks the stored list, the toast and the rebuilt
 * rows.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.tilememory.game.MainActivity;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginPageTest {
	private final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

	@Test
	public void renamesOneOfTwoLogins() {
		AppUtils.writeLogins(activity, List.of(new Login("a.test", "ann", "pw1"), new Login("b.test", "bob", "pw2")));
		// The padded name is stored trimmed, and the edited login ends up last in the stored list.
		LoginPage page = rename(0, "  anna  ");
		assertEquals(List.of(new Login("b.test", "bob", "pw2"), new Login("a.test", "anna", "pw1")),
				AppUtils.readLogins(activity));
		assertEquals("Login saved", ShadowToast.getTextOfLatestToast());
		// The page is rebuilt after saving, so row 1 now shows the edited login.
		assertEquals("a.test  anna", ((TextView) page.getChildAt(1)).getText().toString());
	}

	@Test
	public void renameOntoAnotherNameOfTheSiteLeavesOneEntry() {
		AppUtils.writeLogins(activity, List.of(new Login("a.test", "ann", "pw1"), new Login("a.test", "bob", "pw2")));
		rename(1, "ann");
		// Renaming bob's entry to ann leaves a single entry for the site, which keeps the renamed
		// entry's password.
		assertEquals(List.of(new Login("a.test", "ann", "pw2")), AppUtils.readLogins(activity));
	}

	// Opens the Logins page, taps a row and saves the name typed into its dialog
	private LoginPage rename(int row, String name) {
		shadowOf(activity).clickMenuItem(MainActivity.LOGINS);
		LoginPage page = (LoginPage) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
		page.getChildAt(row).performClick();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		EditText input = (EditText) shadowOf(dialog).getView();
		// Rows follow the stored order, so the dialog opens with the stored name of the tapped
		// row.
		assertEquals(AppUtils.readLogins(activity).get(row).login, input.getText().toString());
		input.setText(name);
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// Runs the work posted to the main looper, so the save and its toast are done before the
		// caller checks them.
		ShadowLooper.idleMainLooper();
		return page;
	}
}
