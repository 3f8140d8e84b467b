/*
 * Runs one enemy line through a full trip there and back, checking its positions, direction and
 * facing against the walk speed on a 768-wide screen.
 */
package com.game.objects;

import static com.game.GameDriver.*;
import static org.junit.Assert.*;

import com.gloriane.vampiresvszombies.MainActivity;

import org.cocos2d.types.CGPoint;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EnemyLineTest {
	@Test
	public void enemyWalksBetweenItsEndsAndTurnsKeepingItsY() {
		openMenu();
		MainActivity.app._enemyNumber = 2;
		EnemyLine line = EnemyLine.enemyLineObject(2, CGPoint.ccp(600, 500), CGPoint.ccp(120, 500));
		layer().addChild(line);
		Enemy enemy = (Enemy) line.getEnemySprite();
		assertEquals(2, line.getLineNumber());

		advance(1);
		// Writes the y as GameScene would; walk must keep it.
		line.getFinish().setPosition(CGPoint.ccp(enemy.getPosition().x, 300));
		advance(1);
		// 600 less 2 s at 120 a second; the tolerance covers frame steps.
		assertEquals(360, enemy.getPosition().x, 3);
		assertEquals(300, enemy.getPosition().y, 0);
		assertEquals(FinishStatus.FINISH_LEFT_GO, enemy.getFinishStatus());
		assertTrue(enemy.getScaleX() > 0);

		// The enemy reaches 120 at 4 s and walks right for 0.5 s, to 180.
		advance(2.5f);
		assertEquals(FinishStatus.FINISH_RIGHT_GO, enemy.getFinishStatus());
		assertTrue(enemy.getScaleX() < 0);
		assertEquals(180, enemy.getPosition().x, 3);

		// The enemy reaches 600 at 8 s and walks back left for 0.5 s, to 540.
		advance(4);
		assertEquals(FinishStatus.FINISH_LEFT_GO, enemy.getFinishStatus());
		assertTrue(enemy.getScaleX() > 0);
		assertEquals(540, enemy.getPosition().x, 3);
	}
}
