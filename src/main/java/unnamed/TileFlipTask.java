/*
 * Stamps one tile's flip time with the uptime clock and asks the board to redraw, so its next draw
 * sees the new time.
 */
package unnamed;

import android.os.SystemClock;

// Flips one tile of the intro sweep
public final class TileFlipTask implements Runnable {
	public final MemoryBoard board;
	public final int index;
	public final byte kind;
	public TileFlipTask(MemoryBoard board, int index, byte kind) {
		this.board = board;
		this.index = index;
		this.kind = kind;
	}
	@Override
	public void run() {
		board.flipTime[index] = SystemClock.uptimeMillis();
		board.invalidate();
	}
}
