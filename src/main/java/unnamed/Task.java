package unnamed;

// A piece of work run once, on a caller's demand
public interface Task {
	Object call();
}
