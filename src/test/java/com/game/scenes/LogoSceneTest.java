/*
 * Checks that the logo scene gives way to the menu on its own shortly after two seconds.
 */
package com.game.scenes;

import static com.game.GameDriver.*;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LogoSceneTest {
	@Test
	public void logoShowsThenMenuFollowsAfterTwoSeconds() {
		start();
		assertTrue(layer() instanceof LogoScene);
		// At 1.9 s the logo still shows; by 2.3 s the menu does.
		advance(1.9f);
		assertTrue(layer() instanceof LogoScene);
		advance(0.4f);
		assertTrue(layer() instanceof MenuScene);
	}
}
