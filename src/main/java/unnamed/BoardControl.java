package unnamed;

import android.view.View;

// What a caller can do with a tile board besides playing it
public interface BoardControl {
	void setOnTileTap(ValueCallback callback);
	void shake();
	View getView();
	void revealTileFor(int index, long ms);
	void setMarks(String[] markings);
	void startIntro();
}
