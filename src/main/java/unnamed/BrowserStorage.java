/*
 * Stores browser settings and lists as strings in PrefsStore under keys prefixed with b_.
 * Bookmarks, history and tabs are kept as JSON arrays of objects with one-letter fields.
 * Construction first copies any entries left in the browser SharedPreferences file into
 * PrefsStore, then empties that file, so the copy runs only while it still holds data. Readers
 * fall back to defaults when a key is missing.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.tilememory.game.MainActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class BrowserStorage {
	public final MainActivity activity;
	public final SharedPreferences prefs;
	public BrowserStorage(MainActivity activity) {
		this.activity = activity;
		prefs = activity.getSharedPreferences("browser", Context.MODE_PRIVATE);
		// Move values from the old preferences file into the shared store, then clear it
		if (!prefs.getAll().isEmpty()) {
			for (var entry : prefs.getAll().entrySet()) {
				String key = entry.getKey();
				Object raw = entry.getValue();
				if (raw != null) {
					// String sets become JSON array text and every other value its toString form;
					// null values are skipped.
					String encoded =
							raw instanceof Set<?> set ? new JSONArray(CollectionUtils.toList(set)).toString() : raw.toString();
					PrefsStore.INSTANCE.writeValue(activity, "b_" + key, encoded);
				}
			}
			prefs.edit().clear().apply();
		}
	}
	public void writeString(String key, String value) {
		PrefsStore.INSTANCE.writeValue(activity, "b_" + key, value);
	}
	public String readString(String key, String def) {
		String value = PrefsStore.INSTANCE.readValue(activity, "b_" + key);
		return value == null ? def : value;
	}
	public int readAutoLockMinutes() {
		Integer autoLock = NumberUtils.parseIntOrNull(readString("autolock", "30"));
		// Falls back to 30 when the stored text is absent or parseIntOrNull returns null.
		return autoLock != null ? autoLock : 30;
	}
	public boolean isWipeRequested() {
		// Only the exact text true counts; any other stored value reads as false.
		return readString("wipe", "false").equals("true");
	}
	public ArrayList<JSONObject> readJsonList(String key) {
		try {
			JSONArray array;
			try {
				// Unparseable stored text reads as an empty list, but an element that is not a
				// JSON object still raises JSONException.
				array = new JSONArray(readString(key, "[]"));
			} catch (Exception ignored) {
				array = new JSONArray();
			}
			int length = array.length();
			var out = new ArrayList<JSONObject>(length);
			for (int i = 0; i < length; i++)
				out.add(array.getJSONObject(i));
			return out;
		} catch (JSONException e) {
			throw rethrow(e);
		}
	}
	public void writeJsonList(String key, ArrayList<JSONObject> values) {
		var array = new JSONArray();
		for (var value : values)
			array.put(value);
		writeString(key, array.toString());
	}
	public ArrayList<Bookmark> readBookmarks() {
		var list = readJsonList("bm");
		var out = new ArrayList<Bookmark>(ListUtils.initialCapacity(list));
		for (var json : list)
			out.add(new Bookmark(json.optString("t"),
					json.optString("u"), json.optString("f", "Favourites")));
		return out;
	}
	public void writeBookmarks(ArrayList<Bookmark> bookmarks) {
		try {
			var array = new ArrayList<JSONObject>(ListUtils.initialCapacity(bookmarks));
			for (var bookmark : bookmarks)
				array.add(new JSONObject().put("t", bookmark.title)
						.put("u", bookmark.url)
						.put("f", bookmark.folder));
			writeJsonList("bm", array);
		} catch (JSONException e) {
			throw rethrow(e);
		}
	}
	public ArrayList<HistoryEntry> readHistory() {
		var list = readJsonList("hist");
		var out = new ArrayList<HistoryEntry>(ListUtils.initialCapacity(list));
		for (var o : list)
			out.add(new HistoryEntry(o.optLong("w"),
					o.optString("t"),
					o.optString("u")));
        return out;
	}
	public void writeHistory(List<HistoryEntry> history) {
		try {
			var array = new ArrayList<JSONObject>(ListUtils.initialCapacity(history));
			for (var o : history)
				array.add(new JSONObject().put("t", o.title).put("u", o.url).put("w", o.time));
			writeJsonList("hist", array);
		} catch (JSONException e) {
			throw rethrow(e);
		}
	}
	public Set<String> readNeverSet() {
		try {
			JSONArray array = new JSONArray(readString("never", "[]"));
			IndexRange range = AppUtils.until(0, array.length());
			List<String> out = new ArrayList<>(ListUtils.initialCapacity(range));
			for (int index : range)
				out.add(array.getString(index));
			return CollectionUtils.toSet(out);
		} catch (Exception e) {
			return EmptyReadOnlySet.INSTANCE;
		}
	}
	public void writeTabs(List<String> tabUrls) {
		try {
			var array = new ArrayList<JSONObject>(ListUtils.initialCapacity(tabUrls));
			for (var url : tabUrls)
				array.add(new JSONObject().put("u", url));
			writeJsonList("tabs", array);
		} catch (JSONException e) {
			throw rethrow(e);
		}
	}
	// Rethrows a checked exception unchanged, without wrapping it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		// The cast to T is erased at run time, so the checked exception escapes unwrapped. The
		// RuntimeException return type only lets callers write throw rethrow(e), so the compiler
		// sees that branch end.
		throw (T) thrown;
	}
}
