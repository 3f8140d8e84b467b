/*
 * Opens the credits from the menu and returns with a single touch.
 */
package com.game.scenes;

import static com.game.GameDriver.*;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CreditsSceneTest {
	@Test
	public void creditsOpensFromTheMenuAndATouchReturns() {
		openMenu();
		// Credits sits 102.4 below the centre of a 1024-high screen.
		tap(384, 410);
		advance(1);
		assertTrue(layer() instanceof CreditsScene);
		tap(100, 500);
		advance(1);
		assertTrue(layer() instanceof MenuScene);
	}
}
