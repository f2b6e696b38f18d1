/*
 * Plays the board through real touch events under Robolectric: a full round to the won state, a
 * mismatched turn with its timed lock, and a tap before any round has started. idleMainLooper
 * moves the clock forward by exact amounts, so the delayed tasks that end a turn can be checked at
 * a given millisecond.
 */
package unnamed;

import static java.util.concurrent.TimeUnit.MILLISECONDS;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.ToneGenerator;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.tilememory.game.MainActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowToneGenerator;

@RunWith(RobolectricTestRunner.class)
public class MemoryBoardTest {
	private final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
	private final MemoryBoard board = activity.board;

	@Test
	public void playsARoundToWon() {
		shadowOf(activity).clickMenuItem(MainActivity.NEW_GAME);
		assertEquals(BoardState.PLAY, board.mode);
		// A shuffled board should differ from the sorted layout of eight icons, each used twice.
		assertFalse(Arrays.equals(new int[] { 0, 0, 1, 1, 2, 2, 3, 3, 4, 4, 5, 5, 6, 6, 7, 7 }, board.tileIcons));
		// Tapping both tiles of each icon in turn finds every pair on its first try, so the title
		// shows 8 tries and 8 pairs.
		for (int icon = 0; icon < 8; ++icon)
			for (int i = 0; i < 16; ++i)
				if (board.tileIcons[i] == icon)
					tap(i);
		assertEquals(BoardState.WON, board.mode);
		assertEquals("Tries 8, pairs 8", activity.getTitle().toString());
		assertEquals("You won in 8 tries", ShadowToast.getTextOfLatestToast());
		// The pair highlights are over by then; the win highlight still shows on every tile
		ShadowLooper.idleMainLooper(700, MILLISECONDS);
		for (int i = 0; i < 16; ++i)
			assertTrue(board.matched[i] && board.revealUntil[i] > SystemClock.uptimeMillis());

		// A new game resets the tries and turns every tile face down and unmatched.
		shadowOf(activity).clickMenuItem(MainActivity.NEW_GAME);
		assertEquals(BoardState.PLAY, board.mode);
		assertEquals(0, board.tries);
		for (int i = 0; i < 16; ++i)
			assertFalse(board.revealed[i] || board.matched[i]);
	}

	@Test
	public void mismatchLocksThenTurnsBothFaceDown() {
		shadowOf(activity).clickMenuItem(MainActivity.NEW_GAME);
		// other is the first tile after 0 whose icon differs from tile 0's, and same is the first
		// tile after 0 that has the same icon.
		int first = 0, other = 1, same = 1;
		while (board.tileIcons[other] == board.tileIcons[first])
			++other;
		while (board.tileIcons[same] != board.tileIcons[first])
			++same;
		tap(first);
		// During a round the tone is the tile's icon doubled: icon 3 plays tone 6.
		assertEquals(board.tileIcons[first] << 1, lastTone());
		tap(first);
		// Tapping a tile that is already face up does not count as a try.
		assertEquals(0, board.tries);
		tap(other);
		assertTrue(board.locked);
		assertEquals("Tries 1, pairs 0", activity.getTitle().toString());
		tap(same);
		// While the board is locked, taps are ignored, so same stays face down.
		assertFalse(board.revealed[same]);
		// The lock lasts 749 ms after the mismatch and ends at 750, when both tiles turn face down
		// again.
		ShadowLooper.idleMainLooper(749, MILLISECONDS);
		assertTrue(board.locked && board.revealed[other]);
		ShadowLooper.idleMainLooper(1, MILLISECONDS);
		assertFalse(board.locked || board.revealed[first] || board.revealed[other]);
		tap(same);
		assertTrue(board.revealed[same]);
	}

	@Test
	public void idleTapPlaysTheIndexToneAndReportsIt() {
		List<Object> taps = new ArrayList<>();
		// Before any round, a tap goes to the tap listener with the tile's index and plays that
		// index's tone, giving a timed reveal without turning the tile face up.
		board.setOnTileTap(taps::add);
		tap(5);
		assertEquals(List.of(5), taps);
		assertEquals(ToneGenerator.TONE_DTMF_5, lastTone());
		assertFalse(board.revealed[5]);
		assertTrue(board.revealUntil[5] > SystemClock.uptimeMillis());
	}

	private void tap(int index) {
		// Finds the tile's centre in a grid 4 columns wide: index 5 is column 1, row 1, so each
		// coordinate is one tileSize plus gap past the offset, then half a tile more.
		float x = board.offsetX + index % 4 * (board.tileSize + board.gap) + board.tileSize / 2;
		float y = board.offsetY + index / 4 * (board.tileSize + board.gap) + board.tileSize / 2;
		board.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
	}

	private static int lastTone() {
		// Robolectric's ToneGenerator shadow records every tone played, and the last one recorded
		// is the newest.
		var tones = ShadowToneGenerator.getPlayedTones();
		return tones.get(tones.size() - 1).type();
	}
}
