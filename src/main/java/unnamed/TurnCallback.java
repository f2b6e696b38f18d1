package unnamed;

// Told after each turn of a round, with the tries and pairs so far
public interface TurnCallback {
	void onTurn(int tries, int pairs);
}
