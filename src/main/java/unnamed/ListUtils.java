package unnamed;

import java.util.Collection;

public final class ListUtils {
	// A list's starting capacity for a copy: a collection's size, else 10
	public static int initialCapacity(Iterable<?> items) {
		return items instanceof Collection<?> collection ? collection.size() : 10;
	}
}
