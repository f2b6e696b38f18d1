package unnamed;

public final class NumberUtils {
	// The whole number the text holds, or null for any other text
	public static Integer parseIntOrNull(String text) {
		try {
			return Integer.parseInt(text);
		} catch (NumberFormatException e) {
			return null;
		}
	}
}
