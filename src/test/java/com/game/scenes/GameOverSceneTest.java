/*
 * Puts the app into the state GameScene leaves after a level 2 run. Then checks that the score
 * shows, that the best stored under score2 only ever rises, and that the two buttons lead to a
 * replay and to the menu.
 */
package com.game.scenes;

import static com.game.GameDriver.*;
import static org.junit.Assert.*;

import android.content.Context;

import com.gloriane.vampiresvszombies.MainActivity;

import org.cocos2d.nodes.CCDirector;
import org.cocos2d.transitions.CCFadeTransition;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GameOverSceneTest {
	/** As GameScene ends a run of level 2 with the given score. */
	private static void gameOver(int score) {
		MainActivity.app._location = 1;
		MainActivity.app._locationLevel = 2;
		MainActivity.app._score = score;
		CCDirector.sharedDirector().replaceScene(CCFadeTransition.transition(0.7f, GameOverScene.scene()));
		// 2.5 s is well past the 0.7 s fade.
		advance(2.5f);
	}

	private static int best() {
		return MainActivity.app.getSharedPreferences("scores", Context.MODE_PRIVATE).getInt("score2", 0);
	}

	@Test
	public void showsTheScoreAndKeepsOnlyAHigherBest() {
		start();
		gameOver(40);
		assertEquals("40", label(0));
		assertEquals(40, best());
		gameOver(10);
		assertEquals("10", label(0));
		assertEquals(40, best());

		// Replay keeps the level, and the new game shows the best score, 40, not the last score of
		// 10.
		tap(384, 328);
		advance(1);
		assertTrue(layer() instanceof GameScene);
		assertEquals(2, MainActivity.app._locationLevel);
		assertEquals("40", label(1));
	}

	@Test
	public void mainMenuLeadsToTheMenu() {
		start();
		gameOver(0);
		// (384, 205) is the main menu button.
		tap(384, 205);
		advance(1);
		assertTrue(layer() instanceof MenuScene);
	}
}
