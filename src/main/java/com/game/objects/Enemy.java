/*
 * Builds an enemy sprite. Its first image and walk loop are chosen by
 * MainActivity.app._enemyNumber, where values 1 to 7 pick a folder. The sign of scaleX_ sets which
 * way it faces: a positive value is the left-facing default, and a negative value mirrors it to
 * face right. Only the left-walk methods run an animation. The right-walk and turn restarts just
 * flip that sign. Every stop method calls stopAllActions. _finishStatus holds a FinishStatus that
 * callers set, and restartAnimationLeftWalk also sets it.
 */
package com.game.objects;

import com.game.animation.CCAnimationHelper;
import com.gloriane.vampiresvszombies.MainActivity;

import org.cocos2d.actions.base.CCRepeatForever;
import org.cocos2d.actions.interval.CCAnimate;
import org.cocos2d.nodes.CCAnimation;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.types.CGSize;

public class Enemy extends CCSprite 
{
	public Enemy(String image)
	{
		super(image);
	}
	
	/****** Part Animation *******/

	private CCAnimationHelper _helperLeftWalk;
	private CCAnimation _animationLeftWalk;
	private CCAnimate _animateLeftWalk;
	private CCRepeatForever _repeatLeftWalk;

	/**
	 * Stays null until setFinishStatus or restartAnimationLeftWalk assigns it.
	 */
	private FinishStatus _finishStatus;
	
	private static Enemy initWithShipImage()
	{
		// Any _enemyNumber outside 1 to 7 leaves e null, so the factory returns null.
		Enemy e = null;
		
		switch(MainActivity.app._enemyNumber)
		{
			case 1:
				e = new Enemy("Image/MainSence/Enemy/1/enemy1-1.png");
				e.startAnimationLeftWalk();
				break;
			case 2:
				e = new Enemy("Image/MainSence/Enemy/2/enemy2-1.png");
				e.startAnimationLeftWalk();
				break;
			case 3:
				e = new Enemy("Image/MainSence/Enemy/3/enemy3-1.png");
				e.startAnimationLeftWalk();
				break;
			case 4:
				e = new Enemy("Image/MainSence/Enemy/4/enemy4-1.png");
				e.startAnimationLeftWalk();
				break;
			case 5:
				e = new Enemy("Image/MainSence/Enemy/5/enemy5-1.png");
				e.startAnimationLeftWalk();
				break;
			case 6:
				e = new Enemy("Image/MainSence/Enemy/6/enemy6-1.png");
				e.startAnimationLeftWalk();
				break;
			case 7:
				e = new Enemy("Image/MainSence/Enemy/7/enemy7-1.png");
				e.startAnimationLeftWalk();
				break;
		default:
			break;
		}
		
		return e;
	}
	
	/**
	 * The enemy type comes from MainActivity.app._enemyNumber, which initWithShipImage reads.
	 */
	public static Enemy enemyFun(int numberEnemy)
	{
		return initWithShipImage();
	}
	
	public FinishStatus getFinishStatus()
	{
		return _finishStatus;
	}
	
	public void setFinishStatus(FinishStatus fs)
	{
		_finishStatus = fs;
	}
	
	public void startAnimationLeftWalk()
	{
		_helperLeftWalk = new CCAnimationHelper();
		
		switch(MainActivity.app._enemyNumber)
		{
			case 1:
				// Enemy type 1 passes 8 to the helper, while the other six types pass 1; all use a
				// 0.1f delay.
				_animationLeftWalk = _helperLeftWalk.animationWithFile("Image/MainSence/Enemy/1/enemy1-", 8, 0.1f);
				break;
			case 2:
				_animationLeftWalk = _helperLeftWalk.animationWithFile("Image/MainSence/Enemy/2/enemy2-", 1, 0.1f);
				break;
			case 3:
				_animationLeftWalk = _helperLeftWalk.animationWithFile("Image/MainSence/Enemy/3/enemy3-", 1, 0.1f);
				break;
			case 4:
				_animationLeftWalk = _helperLeftWalk.animationWithFile("Image/MainSence/Enemy/4/enemy4-", 1, 0.1f);
				break;
			case 5:
				_animationLeftWalk = _helperLeftWalk.animationWithFile("Image/MainSence/Enemy/5/enemy5-", 1, 0.1f);
				break;
			case 6:
				_animationLeftWalk = _helperLeftWalk.animationWithFile("Image/MainSence/Enemy/6/enemy6-", 1, 0.1f);
				break;
			case 7:
				_animationLeftWalk = _helperLeftWalk.animationWithFile("Image/MainSence/Enemy/7/enemy7-", 1, 0.1f);
				break;
		default:
			break;
		}
		_animateLeftWalk = CCAnimate.action(_animationLeftWalk);		
		_repeatLeftWalk = CCRepeatForever.action(_animateLeftWalk);
		runAction(_repeatLeftWalk);
	}
	
	public void restartAnimationLeftWalk()
	{
		CGSize size = CCDirector.sharedDirector().winSize();      
		// For example, a 1536-wide screen gives sx = 2. Only width matters here because only the
		// horizontal scale is set.
		float sx = size.width / 768;
      
		// Writing the field directly restores left facing with a positive scale. The vertical
		// scale is left unchanged.
		scaleX_ = sx;
		// Restarting the left walk also marks the status as FINISH_LEFT_GO.
		_finishStatus = FinishStatus.FINISH_LEFT_GO;
		
		// Depends on _helperLeftWalk from startAnimationLeftWalk. initWithShipImage creates it
		// only for types 1 to 7. This call stops nothing, so the caller clears any running actions
		// first if needed.
		_animationLeftWalk = _helperLeftWalk.animation();
		_animateLeftWalk = CCAnimate.action(_animationLeftWalk);		
		_repeatLeftWalk = CCRepeatForever.action(_animateLeftWalk);
		runAction(_repeatLeftWalk);		
	}
	
	public void stopAnimationLeftWalk()
	{
		stopAllActions();
	}

	/**
	 * Starts no action. It only mirrors the sprite, so whatever actions are running keep playing,
	 * now flipped.
	 */
	public void startAnimationRightWalk()
	{
		CGSize size = CCDirector.sharedDirector().winSize();      
		float sx = size.width / 768;
      
		// mirrored horizontally to face right
		scaleX_ = sx * -1;
	}
	
	public void restartAnimationRightWalk()
	{
		CGSize size = CCDirector.sharedDirector().winSize();      
		float sx = size.width / 768;
      
		// Gives the same negative scale as startAnimationRightWalk, for example -2 on a 1536-wide
		// screen.
		scaleX_ = sx * -1;
	}
	
	public void stopAnimationRightWalk()
	{
		stopAllActions();
	}
	
	public void restartAnimationToRightTurn()
	{
		CGSize size = CCDirector.sharedDirector().winSize();      
		float sx = size.width / 768;
      
		// Turning to the right is just the negative-scale flip; nothing is animated.
		scaleX_ = sx * -1;
	}
	
	public void stopAnimationToRightTurn()
	{
		stopAllActions();
	}
	
	public void restartAnimationToLeftTurn()
	{
		CGSize size = CCDirector.sharedDirector().winSize();      
		float sx = size.width / 768;
      
		// A positive sx returns the sprite to the left-facing default.
		scaleX_ = sx;
	}
	
	public void stopAnimationToLeftTurn()
	{
		stopAllActions();
	}
	
	/**
	 * Like every stop method in this class, this clears all actions on the sprite, not only one
	 * animation.
	 */
	public void stopAnimationDie()
	{
		stopAllActions();
	}
}
