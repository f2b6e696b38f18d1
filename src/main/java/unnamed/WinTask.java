package unnamed;

// The win effect: every tile is highlighted
public final class WinTask implements Runnable {
	public final MemoryBoard board;
	public final byte kind;
	public WinTask(MemoryBoard board, byte kind) {
		this.board = board;
		this.kind = kind;
	}
	@Override
	public void run() {
		for (int i = 0; i < board.tileIcons.length; ++i)
			board.revealTileFor(i, 600L);
	}
}
