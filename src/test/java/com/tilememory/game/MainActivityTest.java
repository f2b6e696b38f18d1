/*
 * Checks under Robolectric that the activity starts with the board as its content view, and that
 * choosing the Logins menu item puts a LoginPage there instead.
 */
package com.tilememory.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.LoginPage;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	@Test
	public void startShowsBoardAndLoginsMenuShowsLoginPage() {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		// android.R.id.content is the frame that setContentView fills, so its first child is the
		// page now shown.
		ViewGroup content = activity.findViewById(android.R.id.content);
		assertEquals(activity.board, content.getChildAt(0));
		assertEquals("Logins", shadowOf(activity).getOptionsMenu().findItem(MainActivity.LOGINS).getTitle());
		shadowOf(activity).clickMenuItem(MainActivity.LOGINS);
		assertTrue(content.getChildAt(0) instanceof LoginPage);
	}
}
