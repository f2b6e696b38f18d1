/*
 * Exercises BrowserStorage through a freshly started MainActivity: moving the old preferences into
 * the app's store, falling back to defaults, round trips of bookmarks and history, and reading the
 * never set.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;

import com.tilememory.game.MainActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BrowserStorageTest {
	/**
	 * Starting the activity runs onCreate, which builds the storage and moves any old preferences.
	 */
	private static BrowserStorage start() {
		return Robolectric.buildActivity(MainActivity.class).setup().get().storage;
	}

	@Test
	public void startMovesTheOldPreferences() {
		SharedPreferences old = RuntimeEnvironment.getApplication().getSharedPreferences("browser", 0);
		// commit writes at once, so all three values are in the old file before start runs; an int
		// and a string set are stored to show how values that are not strings get moved.
		old.edit().putString("home", "https://a.test").putInt("zoom", 120).putStringSet("never", Set.of("x.test")).commit();
		BrowserStorage storage = start();
		assertEquals("https://a.test", storage.readString("home", null));
		// The int comes back as its decimal text, and the string set comes back as a JSON array
		// string.
		assertEquals("120", storage.readString("zoom", null));
		assertEquals("[\"x.test\"]", storage.readString("never", null));
		// Moving empties the old preferences file.
		assertTrue(old.getAll().isEmpty());
	}

	@Test
	public void settingsFallBackToDefaults() {
		BrowserStorage storage = start();
		assertEquals("none", storage.readString("home", "none"));
		// Autolock reads 30 when it is missing, and also for text such as "soon" that is not a
		// whole number.
		assertEquals(30, storage.readAutoLockMinutes());
		assertFalse(storage.isWipeRequested());
		storage.writeString("autolock", "5");
		storage.writeString("wipe", "true");
		assertEquals(5, storage.readAutoLockMinutes());
		// Wipe reads true for "true", while "yes" below reads false.
		assertTrue(storage.isWipeRequested());
		storage.writeString("autolock", "soon");
		storage.writeString("wipe", "yes");
		assertEquals(30, storage.readAutoLockMinutes());
		assertFalse(storage.isWipeRequested());
	}

	@Test
	public void bookmarksAndHistoryRoundTrip() {
		BrowserStorage storage = start();
		storage.writeBookmarks(new ArrayList<>(List.of(new Bookmark("A", "https://a.test", "Work"),
				new Bookmark("B", "https://b.test", null))));
		// A bookmark stored with a null folder reads back in Favourites.
		assertEquals(List.of("A https://a.test Work", "B https://b.test Favourites"),
				storage.readBookmarks().stream().map(b -> b.title + " " + b.url + " " + b.folder).toList());
		storage.writeHistory(List.of(new HistoryEntry(1000L, "A", "https://a.test"), new HistoryEntry(2000L, "B", "https://b.test")));
		assertEquals(List.of("1000 A https://a.test", "2000 B https://b.test"),
				storage.readHistory().stream().map(h -> h.time + " " + h.title + " " + h.url).toList());
	}

	@Test
	public void neverSetReadsTheStoredArrayOrNothing() {
		BrowserStorage storage = start();
		storage.writeString("never", "[\"b.test\",\"a.test\"]");
		// The result equals the expected set whatever order the stored array has, and text that is
		// not JSON gives an empty set.
		assertEquals(Set.of("a.test", "b.test"), storage.readNeverSet());
		storage.writeString("never", "not json");
		assertTrue(storage.readNeverSet().isEmpty());
	}
}
