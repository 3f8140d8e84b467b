/*
 * Plays GameScene through GameDriver on a 768 by 1024 screen. It checks the launch pull, tilt
 * steering and its clamps, item scoring, the gas boost, both ways to die, scrolling enemies,
 * landing on a catapult, leaving, and the geometry helpers. Most checks wait a span of looper time
 * and then read labels and sprite positions. Labels are read by index: 0 is the score, 1 the best
 * and 2 the distance.
 */
package com.game.scenes;

import static com.game.GameDriver.*;
import static org.junit.Assert.*;

import android.view.MotionEvent;

import com.game.objects.Catapult;
import com.game.objects.EatContactObject;
import com.game.objects.EnemyLine;
import com.game.objects.Player;

import org.cocos2d.nodes.CCLabel;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.types.CGPoint;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GameSceneTest {
	private static Player player() {
		return children(Player.class).get(0);
	}

	/** Keeps steering under the item until it is taken. */
	private static void collect(EatContactObject item) {
		// The item moves as the road scrolls, so steering is redone every frame; 120 frames is 2 s
		// at 60 fps.
		for (int frame = 0; frame < 120 && item.getVisible(); frame++) {
			steerTo(item.getPosition().x);
			advance(1 / 60f);
		}
		assertFalse("item taken", item.getVisible());
	}

	@Test
	public void firstTouchShowsThePullHintAndAFullPullLaunches() {
		enterGame(1);
		tap(100, 100);
		advance(0.6f);
		// After the first tap the facts panel has faded out and the pull hint shows.
		assertEquals(0, sprite("Quick Facts.png").getOpacity());
		assertTrue(sprite("pull.png").getVisible());

		// A pull of less than a third does not launch.
		touch(MotionEvent.ACTION_DOWN, 384, 256);
		touch(MotionEvent.ACTION_MOVE, 384, 240);
		touch(MotionEvent.ACTION_UP, 384, 240);
		advance(1);
		assertEquals("0", label(2));
		assertEquals(0, scroll(0.2f), 0);

		launch();
		advance(1);
		// The player keeps its y while the road moves under it.
		assertEquals(256, player().getPosition().y, 0);
		assertTrue(Integer.parseInt(label(2)) >= 19);
		assertTrue(scroll(0.2f) > 100);
	}

	@Test
	public void tiltSteersThePlayerWithinTheScreen() {
		enterGame(1);
		// A tilt before launch leaves the player at the centre.
		tilt(-5);
		assertEquals(384, player().getPosition().x, 0);

		launch();
		tilt(-2);
		// A reading of -2 moves the player right by 30, or 15 points per unit.
		assertEquals(414, player().getPosition().x, 0);
		tilt(2);
		// A reading of 2 moves the player left by 9, or 4.5 points per unit.
		assertEquals(405, player().getPosition().x, 0);
		tilt(-100);
		// Large readings stop the player at 658 on the right and 109 on the left.
		assertEquals(658, player().getPosition().x, 0);
		tilt(1000);
		assertEquals(109, player().getPosition().x, 0);
	}

	@Test
	public void itemsScoreOnceAndTheSpeedItemFillsTheGasBar() {
		enterGame(1);
		launch();
		List<EatContactObject> items = children(EatContactObject.class);
		// Item 0 is the speed item: it fills the gauge to 20, a scale of 0.2, and adds no score.
		// The next three items add 30, 20 and 10.
		collect(items.get(0));
		advance(0.05f);
		assertEquals(0.2f, sprite("gasbar_real.png").getScaleX(), 1e-6);
		assertTrue(sprite("gasbar.png").getVisible());
		assertEquals("0", label(0));

		collect(items.get(1));
		advance(0.05f);
		assertEquals("30", label(0));
		collect(items.get(2));
		assertEquals("50", label(0));
		collect(items.get(3));
		assertEquals("60", label(0));
	}

	@Test
	public void holdingTheGasBarDrainsGasAndSpeedsUp() {
		enterGame(1);
		launch();
		collect(children(EatContactObject.class).get(0));
		float cruise = scroll(0.25f);

		// (658, 85) is the gauge centre, about 768 × 6/7 and 1024 / 12.
		touch(MotionEvent.ACTION_DOWN, 658, 85);
		float boosted = scroll(0.25f);
		assertTrue(boosted > cruise);
		assertTrue(sprite("gasbar_real.png").getScaleX() < 0.2f);
		// At 0.5 a call, 20 gas lasts 40 gasDown calls.
		advance(0.5f);
		assertTrue(sprite("gasbar_downed.png").getVisible());
		assertFalse(sprite("gasbar_real.png").getVisible());
		touch(MotionEvent.ACTION_UP, 658, 85);
	}

	@Test
	public void whenTheSpeedRunsOutThePlayerDiesAndGameOverFollows() {
		enterGame(1);
		launch();
		advance(0.5f);
		// Away from every catapult slot, so that the flight cannot land.
		steerTo(109);
		// Nine seconds at cruise is enough for the speed to run out and the death frame to show.
		advance(9);
		assertTrue(player().getDisplayFrame().endsWith("player1-d1.png"));
		String score = label(0);

		advance(1);
		CCSprite bomb = sprite("bomb.png");
		// The bomb goes where the player died, and GameOverScene follows with the same score.
		assertEquals(player().getPosition().x, bomb.getPosition().x, 0);
		assertEquals(player().getPosition().y, bomb.getPosition().y, 0);
		advance(4);
		assertTrue(layer() instanceof GameOverScene);
		assertEquals(score, children(CCLabel.class).get(0).getString());
	}

	@Test
	public void meetingAnEnemyEndsTheGame() {
		enterGame(1);
		launch();
		advance(0.5f);
		EnemyLine line = children(EnemyLine.class).get(0);
		line.getFinish().setPosition(player().getPosition());
		// The line's stored y is set too, so that it agrees with where its enemy now stands.
		line.setEnemyPosY((int) player().getPosition().y);
		advance(0.1f);
		assertTrue(player().getDisplayFrame().endsWith("player1-d1.png"));
	}

	@Test
	public void pastDistanceEightyAnEnemyOnScreenScrollsWithTheRoad() {
		enterGame(1);
		launch();
		while (Integer.parseInt(label(2)) <= 80)
			advance(0.05f);
		EnemyLine line = children(EnemyLine.class).get(1);
		line.getFinish().setPosition(CGPoint.ccp(player().getPosition().x, 700));
		line.setEnemyPosY(700);
		advance(1 / 60f);
		// Past distance 80, a single frame moves both the stored y and the enemy down from 700.
		assertTrue(line.getEnemyPosY() < 700);
		assertTrue(line.getFinish().getPosition().y < 700);
	}

	@Test
	public void reachingTheNextCatapultCompletesTheLevelAndAPullStartsTheNext() {
		enterGame(1);
		launch();
		Catapult catapult = children(Catapult.class).get(0);
		// Waits for the catapult's y to reach 1000 before steering under it.
		while (catapult.getPosition().y < 1000)
			advance(0.05f);
		steerTo(catapult.getPosition().x);
		advance(2);
		assertEquals(catapult.getPosition().x, player().getPosition().x, 0);
		assertEquals(catapult.getPosition().y, player().getPosition().y, 0);
		String distance = label(2);
		// Once the player has landed, nothing scrolls and the distance stays put.
		assertEquals(0, scroll(0.5f), 0);
		assertEquals(distance, label(2));

		CGPoint landed = player().getPosition();
		// The same gesture as launch, made from the landed spot.
		tap(100, 100);
		touch(MotionEvent.ACTION_DOWN, landed.x, landed.y);
		touch(MotionEvent.ACTION_MOVE, landed.x, 200);
		touch(MotionEvent.ACTION_UP, landed.x, 200);
		assertTrue(scroll(0.5f) > 100);
		assertTrue(Integer.parseInt(label(2)) > Integer.parseInt(distance));
	}

	@Test
	public void backReturnsToChooseLocationAndStopsTheTimers() {
		enterGame(1);
		launch();
		advance(0.5f);
		CCLabel distance = children(CCLabel.class).get(2);
		// (691, 921) is the back button; the frozen distance label shows that the game's timers
		// have stopped.
		tap(691, 921);
		advance(1);
		assertTrue(layer() instanceof ChooseLocationScene);
		String shown = distance.getString();
		advance(1);
		assertEquals(shown, distance.getString());
	}

	@Test
	public void touchBoxesAreStrictAndHitBoxesHalfTheSprite() {
		GameScene game = enterGame(1);
		CCSprite item = children(EatContactObject.class).get(1);
		item.setPosition(CGPoint.ccp(300, 300));
		// Touch boxes are strict: with the item at (300, 300), x 339 counts, while x 340 and y 260
		// do not.
		assertTrue(game.isInRect(item, 339, 339));
		assertFalse(game.isInRect(item, 340, 300));
		assertFalse(game.isInRect(item, 300, 260));

		player().setPosition(CGPoint.ccp(255, 300));
		// For hit boxes, a 45-point x gap hits, 46 misses, and a 53-point y gap misses.
		assertTrue(game.hitObjects(player(), item));
		player().setPosition(CGPoint.ccp(254, 300));
		assertFalse(game.hitObjects(player(), item));
		player().setPosition(CGPoint.ccp(300, 353));
		assertFalse(game.hitObjects(player(), item));
	}

	@Test
	public void itemSlotsCycleThroughOneToNineteen() {
		GameScene game = enterGame(1);
		List<EatContactObject> items = children(EatContactObject.class);
		// Each call places the next pair of items, so the second call continues with items 2 and
		// 3.
		game.eatContactObjectPositionSet();
		assertEquals(512, items.get(0).getPosition().x, 0);
		assertEquals(1330, items.get(0).getPosition().y, 0);
		assertEquals(184, items.get(1).getPosition().x, 0);
		game.eatContactObjectPositionSet();
		assertEquals(614, items.get(2).getPosition().x, 0);
		assertEquals(153, items.get(3).getPosition().x, 0);
	}
}
