/*
 * Holds a bookmark's title, URL and folder, fixed by the constructor.
 */
package unnamed;

public final class Bookmark {
	public final String title, url, folder;
	public Bookmark(String title, String url, String folder) {
		this.title = title;
		this.url = url;
		this.folder = folder;
	}
}
