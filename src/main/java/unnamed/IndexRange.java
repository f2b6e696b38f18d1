package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

// The indices from first to last inclusive, step apart; empty when first is past last
public final class IndexRange implements Iterable<Integer> {
	public final int first, last, step;
	public IndexRange(int first, int last, int step) {
		this.first = first;
		this.last = last;
		this.step = step;
	}
	@Override
	public Iterator<Integer> iterator() {
		return new Iterator<>() {
			private int next = first;

			@Override
			public boolean hasNext() {
				return next <= last;
			}
			@Override
			public Integer next() {
				if (!hasNext())
					throw new NoSuchElementException();
				int index = next;
				next += step;
				return index;
			}
		};
	}
}
