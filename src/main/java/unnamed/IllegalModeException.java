package unnamed;

// Thrown for a board mode that no branch handles
public final class IllegalModeException extends RuntimeException {
}
