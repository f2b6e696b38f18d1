/*
 * Lazily splits the text of a MatchSource around the matches its matcher finds, starting each
 * search at nextSearch and each range at nextText. hasNext and next share the three-valued
 * nextState: -1 means the next range is not computed yet, 0 means exhausted, and 1 means nextRange
 * is ready. Each range is produced once, then the state returns to -1.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

// Yields the ranges of text that lie between successive matches
public final class RangeIterator implements Iterator<IndexRange> {
   public int nextState;
   public IndexRange nextRange;
   public int nextSearch;
   public final MatchSource source;
   public int nextText;

   public void advance() {
		   MatchEngine matcher = this.source.matcher;
		   CharSequence text = this.source.text;
		   if (this.nextSearch < 0) {
			   this.nextState = 0;
			   this.nextRange = null;
		   } else {
			   Span matchSpan;
			   if (this.nextSearch > text.length()) {
				   // With no match left, the final range runs from nextText to the last character,
				   // and nextSearch of -1 makes the following advance report the end.
				   this.nextRange = new IndexRange(this.nextText, text.length() - 1, 1);
				   this.nextSearch = -1;
			   } else if ((matchSpan = matcher.find(text, this.nextSearch)) == null) {
				   this.nextRange = new IndexRange(this.nextText, text.length() - 1, 1);
				   this.nextSearch = -1;
			   } else {
				   int index = matchSpan.start;
				   int length = matchSpan.length;
				   // Example: a match at index 5 with length 2 ends the range at 5 and resumes
				   // text and search at 7. An empty match at 5 resumes text at 5 but searches from
				   // 6.
				   this.nextRange = AppUtils.until(this.nextText, index);
				   this.nextText = index + length;
				   // An empty match must still move the search forward
				   this.nextSearch = this.nextText + (length == 0 ? 1 : 0);
			   }

			   this.nextState = 1;
		   }
   }

   @Override
public boolean hasNext() {
	      if (this.nextState == -1) {
	         advance();
	      }

	      return this.nextState == 1;
   }

   @Override
public IndexRange next() {
	      if (this.nextState == -1) {
	         advance();
	      }

	      if (this.nextState == 0) {
	         throw new NoSuchElementException();
	      } else {
	         IndexRange range = this.nextRange;

	         // Reset to -1 so the next call computes a fresh range.
	         this.nextRange = null;
	         this.nextState = -1;
	         return range;
	      }
	   }

	 @Override
   public void remove() {
		 throw new UnsupportedOperationException("Operation is not supported for read-only collection");
   }

   public RangeIterator(MatchSource source) {
      this.source = source;
      this.nextState = -1;
      this.nextText = AppUtils.coerceIn(0, 0, source.text.length());
      this.nextSearch = this.nextText;
   }
}
