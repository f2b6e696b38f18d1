package unnamed;

import java.util.Iterator;

// A text to split around the matches of its matcher; iterating gives the ranges between them
public final class MatchSource implements Iterable<IndexRange> {
	public final CharSequence text;
	public final MatchEngine matcher;
	public MatchSource(CharSequence text, MatchEngine matcher) {
		this.text = text;
		this.matcher = matcher;
	}
	@Override
	public Iterator<IndexRange> iterator() {
		return new RangeIterator(this);
	}
}
