/*
 * Walks from the menu to the location screen. Checks that each player button starts location 1 at
 * that level with that player's sprite, and that back returns to the menu.
 */
package com.game.scenes;

import static com.game.GameDriver.*;
import static org.junit.Assert.*;

import com.game.objects.Player;
import com.gloriane.vampiresvszombies.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ChooseLocationSceneTest {
	@Test
	public void playerButtonsStartLevelsOneAndTwo() {
		for (int player = 1; player <= 2; player++) {
			enterGame(player);
			assertEquals(1, MainActivity.app._location);
			assertEquals(player, MainActivity.app._locationLevel);
			assertTrue(children(Player.class).get(0).getDisplayFrame().contains("player" + player + "-n"));
		}
	}

	@Test
	public void backReturnsToTheMenu() {
		openMenu();
		tap(384, 563);
		advance(3.5f);
		assertTrue(layer() instanceof ChooseLocationScene);
		// (110, 972) is the screen's back button near the top left.
		tap(110, 972);
		advance(1);
		assertTrue(layer() instanceof MenuScene);
	}
}
