/*
 * Each method builds a new collection from the given one: toList keeps duplicates, and toSet drops
 * them while keeping first-seen order.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

// Copies of a collection, in its order
public final class CollectionUtils {
	public static <T> List<T> toList(Collection<? extends T> items) {
		return new ArrayList<>(items);
	}
	public static <T> Set<T> toSet(Collection<? extends T> items) {
		return new LinkedHashSet<>(items);
	}
}
