package unnamed;

public final class ArrayUtils {
	// The element at index, or null when index is out of range
	public static <T> T getOrNull(T[] array, int index) {
		return index >= 0 && index < array.length ? array[index] : null;
	}
}
