package unnamed;

// A visited page and when it was visited, in milliseconds
public final class HistoryEntry {
	public final long time;
	public final String title, url;
	public HistoryEntry(long time, String title, String url) {
		this.time = time;
		this.title = title;
		this.url = url;
	}
}
