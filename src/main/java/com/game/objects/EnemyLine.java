/*
 * Moves one enemy back and forth along x between two ends and turns its animation at each end. The
 * factory builds the line, adds the enemy as its only child and schedules walk every frame. Other
 * code may move the enemy's y through getFinish and keep its own copy in the stored y, which walk
 * never reads.
 */
package com.game.objects;

import com.gloriane.vampiresvszombies.MainActivity;

import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCNode;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGSize;

/**
 * One line of enemies: its enemy walks between the two x positions it was given, at the line's y.
 * The line itself stays at the layer's origin, so the enemy's position is in the layer's space.
 */
public class EnemyLine extends CCNode
{
	// Walk speed in points a second on the 768-wide layout.
	private static final float WALK_SPEED = 120;
	
	private Enemy _enemy;
	private int _lineNumber;
	private int _enemyPosY;
	private float _leftX;
	private float _rightX;
	private float _walkStep;
	
	/**
	 * The enemy follows MainActivity.app._enemyNumber, which the caller sets first; number is the
	 * line's number. It starts at firstPos facing left.
	 */
	public static EnemyLine enemyLineObject(int number, CGPoint firstPos, CGPoint secondPos)
	{
		CGSize size = CCDirector.sharedDirector().winSize();
		float sx = size.width / 768;
		float sy = size.height / 1024;
		
		EnemyLine line = new EnemyLine();
		line._lineNumber = number;
		line._enemyPosY = (int)firstPos.y;
		// Sorting the ends lets the caller pass them in either order. firstPos is always one of
		// the ends, so an enemy that starts at the left end turns right on its first frame.
		line._leftX = Math.min(firstPos.x, secondPos.x);
		line._rightX = Math.max(firstPos.x, secondPos.x);
		// Speed scales with screen width only: on a 768-wide screen it is 120 points a second, or
		// 2 a frame at 60 fps.
		line._walkStep = WALK_SPEED * sx;
		
		line._enemy = Enemy.enemyFun(MainActivity.app._enemyNumber);
		line._enemy.setScaleX(sx);
		line._enemy.setScaleY(sy);
		line._enemy.setPosition(CGPoint.ccp(firstPos.x, firstPos.y));
		line._enemy.setFinishStatus(FinishStatus.FINISH_LEFT_GO);
		line.addChild(line._enemy);
		
		line.schedule("walk");
		return line;
	}
	
	/**
	 * Moves the enemy along x only, so the y that GameScene writes stays, and turns it at each end.
	 */
	public void walk(float dt)
	{
		CGPoint pos = _enemy.getPosition();
		
		if(_enemy.getFinishStatus() == FinishStatus.FINISH_LEFT_GO)
		{
			pos.x -= _walkStep * dt;
			// Clamping to the end keeps a large dt from carrying the enemy past it.
			if(pos.x <= _leftX)
			{
				pos.x = _leftX;
				_enemy.restartAnimationToRightTurn();
				_enemy.setFinishStatus(FinishStatus.FINISH_RIGHT_GO);
			}
		}
		else
		{
			pos.x += _walkStep * dt;
			if(pos.x >= _rightX)
			{
				pos.x = _rightX;
				// No status is set here; the enemy walks left again only once its left-walk
				// restart reports FINISH_LEFT_GO, as EnemyLineTest expects.
				_enemy.stopAnimationLeftWalk();
				_enemy.restartAnimationLeftWalk();
			}
		}
		_enemy.setPosition(pos);
	}
	
	public int getLineNumber()
	{
		return _lineNumber;
	}
	
	public int getEnemyPosY()
	{
		return _enemyPosY;
	}
	
	public void setEnemyPosY(int posY)
	{
		_enemyPosY = posY;
	}
	
	/** The node that moves down the screen: the enemy itself. */
	public CCNode getFinish()
	{
		return _enemy;
	}
	
	public CCSprite getEnemySprite()
	{
		return _enemy;
	}
}
