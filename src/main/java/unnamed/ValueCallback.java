/*
 * A callback that takes one value and answers with one: a tap listener or a filter that returns a
 * Boolean.
 */
package unnamed;

public interface ValueCallback {
	Object invoke(Object value);
}
