package unnamed;

// IDLE before the first round, PLAY during one, WON once every pair is found
public enum BoardState {
	IDLE, PLAY, WON
}
