package unnamed;

public final class StringHelpers {
	// The text without leading and trailing white space
	public static CharSequence trim(CharSequence text) {
		return text.toString().trim();
	}
}
