package unnamed;

import java.util.List;

public final class MutableListUtils {
	// Removes each element for which the filter answers TRUE
	public static void removeMatching(List<?> list, ValueCallback filter) {
		list.removeIf(item -> Boolean.TRUE.equals(filter.invoke(item)));
	}
}
