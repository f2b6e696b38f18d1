/*
 * A shared set of strings that is always empty: AbstractSet leaves add unsupported, and the empty
 * iterator gives remove and clear nothing to act on.
 */
package unnamed;

import java.util.AbstractSet;
import java.util.Collections;
import java.util.Iterator;

// An empty set that refuses changes
public final class EmptyReadOnlySet extends AbstractSet<String> {
	public static final EmptyReadOnlySet INSTANCE = new EmptyReadOnlySet();

	@Override
	public Iterator<String> iterator() {
		return Collections.emptyIterator();
	}
	@Override
	public int size() {
		return 0;
	}
}
