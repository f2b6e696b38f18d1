package unnamed;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class MatchEngine {
	public final Pattern pattern;
	public MatchEngine(Pattern pattern) {
		this.pattern = pattern;
	}
	// The next match at or after from, or null when there is none
	public Span find(CharSequence text, int from) {
		Matcher matcher = pattern.matcher(text);
		return matcher.find(from) ? new Span(matcher.start(), matcher.end() - matcher.start()) : null;
	}
}
