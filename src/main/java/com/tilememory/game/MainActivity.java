/*
 * The start. It creates the app's BrowserStorage, which moves the old preferences, and keeps it for
 * AppUtils; it shows the memory board with its intro. The options menu starts a new game or shows
 * the Logins page.
 */
package com.tilememory.game;

import android.app.Activity;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import unnamed.BrowserStorage;
import unnamed.LoginPage;
import unnamed.MemoryBoard;
import unnamed.SoundPlayer;
import unnamed.Toasts;

public final class MainActivity extends Activity {
	public static final int NEW_GAME = 1, LOGINS = 2;
	public BrowserStorage storage;
	public MemoryBoard board;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		storage = new BrowserStorage(this);
		board = new MemoryBoard(this);
		board.setSound(new SoundPlayer());
		board.setOnTurn((tries, pairs) -> setTitle("Tries " + tries + ", pairs " + pairs));
		board.setOnWin(tries -> {
			Toasts.show(this, "You won in " + tries + " tries");
			return null;
		});
		setContentView(board);
		board.startIntro();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		menu.add(Menu.NONE, NEW_GAME, Menu.NONE, "New game");
		menu.add(Menu.NONE, LOGINS, Menu.NONE, "Logins");
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			case NEW_GAME -> {
				setContentView(board);
				board.startGame();
			}
			case LOGINS -> setContentView(new LoginPage(this));
			default -> {
				return super.onOptionsItemSelected(item);
			}
		}
		return true;
	}
}
