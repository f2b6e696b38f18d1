/*
 * Ends a turn once its second tile has flipped. Kind 0, a matched pair: both tiles are highlighted.
 * Kind 1, a mismatch: both turn face down again and the board takes taps again.
 */
package unnamed;

import android.os.SystemClock;

public final class PairResolveTask implements Runnable {
	public final MemoryBoard board;
	public final int first, second;
	public final byte kind;
	public PairResolveTask(MemoryBoard board, int first, int second, byte kind) {
		this.board = board;
		this.first = first;
		this.second = second;
		this.kind = kind;
	}
	@Override
	public void run() {
		if (kind == 0) {
			board.revealTileFor(first, 400L);
			board.revealTileFor(second, 400L);
			return;
		}
		board.revealed[first] = board.revealed[second] = false;
		board.flipTime[first] = board.flipTime[second] = SystemClock.uptimeMillis();
		board.locked = false;
		board.invalidate();
	}
}
