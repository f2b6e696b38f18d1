package unnamed;

// A match: where it starts and how many characters it covers
public final class Span {
	public final int start, length;
	public Span(int start, int length) {
		this.start = start;
		this.length = length;
	}
}
