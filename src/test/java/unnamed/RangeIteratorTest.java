/*
 * Checks the ranges that MatchSource yields between regex matches, each written as first..last
 * inclusive.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.regex.Pattern;

import org.junit.Test;

public class RangeIteratorTest {
	private static List<String> split(String text, String pattern) {
		var out = new ArrayList<String>();
		for (IndexRange range : new MatchSource(text, new MatchEngine(Pattern.compile(pattern))))
			out.add(range.first + ".." + range.last);
		return out;
	}

	@Test
	public void splitsAtEachCommaThenEnds() {
		// Two adjacent commas give the empty range 4..3, whose first is past its last; a text with
		// no match gives one range covering all of it, and calling next after the last range
		// throws.
		assertEquals(List.of("0..0", "2..2", "4..3", "5..5"), split("a,b,,c", ","));
		assertEquals(List.of("0..2"), split("abc", ","));
		Iterator<IndexRange> ranges = new MatchSource("a", new MatchEngine(Pattern.compile(","))).iterator();
		ranges.next();
		assertThrows(NoSuchElementException.class, ranges::next);
	}

	@Test
	public void emptyMatchStillMovesOn() {
		// x* matches the empty string at each position, yet the ranges still advance through the
		// text and end at 2..1.
		assertEquals(List.of("0..-1", "0..0", "1..1", "2..1"), split("ab", "x*"));
	}
}
