/*
 * Shared helpers: index ranges, small value checks, and the saved logins, kept through the
 * activity's BrowserStorage as a JSON list of objects with one-letter fields.
 */
package unnamed;

import com.tilememory.game.MainActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public final class AppUtils {
	// The indices from start to end - 1
	public static IndexRange until(int start, int end) {
		return new IndexRange(start, end - 1, 1);
	}
	public static int coerceIn(int value, int min, int max) {
		return Math.max(min, Math.min(max, value));
	}
	public static boolean areEqual(Object a, Object b) {
		return Objects.equals(a, b);
	}
	// The text to show for a message
	public static String message(String text) {
		return text;
	}
	public static ArrayList<Login> readLogins(MainActivity activity) {
		var list = activity.storage.readJsonList("logins");
		var out = new ArrayList<Login>(ListUtils.initialCapacity(list));
		for (var json : list)
			out.add(new Login(json.optString("s"), json.optString("l", null), json.optString("p")));
		return out;
	}
	public static void writeLogins(MainActivity activity, List<Login> logins) {
		try {
			var array = new ArrayList<JSONObject>(ListUtils.initialCapacity(logins));
			for (var login : logins)
				array.add(new JSONObject().put("s", login.site).put("l", login.login).put("p", login.password));
			activity.storage.writeJsonList("logins", array);
		} catch (JSONException e) {
			throw new IllegalStateException(e);
		}
	}
	// Stores the login in place of any stored one with the same site and login name
	public static void saveLogin(MainActivity activity, Login login) {
		ArrayList<Login> logins = readLogins(activity);
		MutableListUtils.removeMatching(logins, new LoginMatchFilter(login, (byte) 0));
		logins.add(login);
		writeLogins(activity, logins);
	}
}
