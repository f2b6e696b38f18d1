package unnamed;

// The result of a Task that has nothing to give back
public enum UnitResult {
	INSTANCE
}
