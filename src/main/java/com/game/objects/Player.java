/*
 * Builds the player sprite for MainActivity.app._locationLevel 1 or 2, scaled to the screen
 * against a 768 by 1024 layout. Each level has its own set of die, normal and stop loops, and each
 * loop has its own helper, animation, animate and repeat fields. A start method creates its helper
 * and runs its loop. The matching restart reuses that helper, so the start must run first. Every
 * stop method calls stopAllActions, which clears every loop at once. The two die restarts clear
 * all actions themselves before running the die loop. The class also keeps a first position and a
 * touch flag that callers set.
 */
package com.game.objects;

import com.game.animation.CCAnimationHelper;
import com.gloriane.vampiresvszombies.MainActivity;

import org.cocos2d.actions.base.CCRepeatForever;
import org.cocos2d.actions.interval.CCAnimate;
import org.cocos2d.nodes.CCAnimation;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGSize;

public class Player extends CCSprite
{
	public Player(String image)
	{
		super(image);
	}
	
	/******** Part Animation *********/
	
	private CCAnimationHelper _helperDie1;
	private CCAnimationHelper _helperNormal1;
	private CCAnimationHelper _helperStop1;
	
	private CCAnimation _animationDie1;
	private CCAnimation _animationNormal1;
	private CCAnimation _animationStop1;
	
	private CCAnimate _animateDie1;
	private CCAnimate _animateNormal1;
	private CCAnimate _animateStop1;
	
	private CCRepeatForever _repeatDie1;
	private CCRepeatForever _repeatNormal1;
	private CCRepeatForever _repeatStop1;
	
	private CCAnimationHelper _helperDie2;
	private CCAnimationHelper _helperNormal2;
	private CCAnimationHelper _helperStop2;
	
	private CCAnimation _animationDie2;
	private CCAnimation _animationNormal2;
	private CCAnimation _animationStop2;
	
	private CCAnimate _animateDie2;
	private CCAnimate _animateNormal2;
	private CCAnimate _animateStop2;
	
	private CCRepeatForever _repeatDie2;
	private CCRepeatForever _repeatNormal2;
	private CCRepeatForever _repeatStop2;
	
	/**
	 * Null until setFirstPlayerPos is called. The setter stores the CGPoint reference it is given.
	 */
	private CGPoint _firstPlayerPos;
	private boolean _touchPlayer;
	
	private static Player initWithShipImage()
	{
		Player pl = null;
		
		// _locationLevel must be 1 or 2. Any other value leaves pl null, and the _touchPlayer
		// write below then throws a NullPointerException.
		if(MainActivity.app._locationLevel == 1)
		{
			pl = new Player("Image/MainSence/Player/Player1/Normal/player1-n1.png");
			// Calling all three start methods creates the helpers that the restart methods need.
			// Each start also runs its loop, so all three stay on the sprite until a stop method
			// or a die restart clears them.
			pl.startAnimationDie1();
			pl.startAnimationNormal1();
			pl.startAnimationStop1();
		}
		else if(MainActivity.app._locationLevel == 2)
		{
			pl = new Player("Image/MainSence/Player/Player2/Normal/player2-n1.png");
			pl.startAnimationDie2();
			pl.startAnimationNormal2();
			pl.startAnimationStop2();
		}
		
		pl._touchPlayer = false;
		
		CGSize size = CCDirector.sharedDirector().winSize();		
		
		float sx = size.width / 768;
		// For example, a 1536 by 2048 screen gives sx = 2 and sy = 2.
		float sy = size.height / 1024;
		
		pl.setScaleX(sx);
		pl.setScaleY(sy);
		
		return pl;
	}
	
	public static Player playerFun()
	{
		return initWithShipImage();
	}
	
	public void startAnimationNormal1()
	{
		_helperNormal1 = new CCAnimationHelper();
		// The normal loop passes 5 for the Normal images. The stop loop below uses the same prefix
		// with 1.
		_animationNormal1 = _helperNormal1.animationWithFile("Image/MainSence/Player/Player1/Normal/player1-n", 5, 0.1f);
		_animateNormal1 = CCAnimate.action(_animationNormal1);
		_repeatNormal1 = CCRepeatForever.action(_animateNormal1);
		runAction(_repeatNormal1);
	}
	
	public void restartAnimationNormal1()
	{
		// Reuses _helperNormal1 and stops nothing itself. Any loop still running keeps going
		// unless a stop method was called first.
		_animationNormal1 = _helperNormal1.animation();
		_animateNormal1 = CCAnimate.action(_animationNormal1);
		_repeatNormal1 = CCRepeatForever.action(_animateNormal1);
		runAction(_repeatNormal1);
	}
	
	public void stopAnimationNormal1()
	{
		// Clears every action on the sprite, so the die and stop loops end too, not only the
		// normal loop.
		stopAllActions();
	}
	
	public void startAnimationStop1()
	{
		_helperStop1 = new CCAnimationHelper();
		_animationStop1 = _helperStop1.animationWithFile("Image/MainSence/Player/Player1/Normal/player1-n", 1, 0.1f);
		_animateStop1 = CCAnimate.action(_animationStop1);
		_repeatStop1 = CCRepeatForever.action(_animateStop1);
		runAction(_repeatStop1);
	}
	
	public void restartAnimationStop1()
	{
		_animationStop1 = _helperStop1.animation();
		_animateStop1 = CCAnimate.action(_animationStop1);
		_repeatStop1 = CCRepeatForever.action(_animateStop1);
		runAction(_repeatStop1);
	}
	
	public void stopAnimationStop1()
	{
		stopAllActions();
	}
	
	public void startAnimationDie1()
	{
		_helperDie1 = new CCAnimationHelper();
		// The die loop takes its frames from the Die folder, passing 1 and 0.1f.
		_animationDie1 = _helperDie1.animationWithFile("Image/MainSence/Player/Player1/Die/player1-d", 1, 0.1f);
		_animateDie1 = CCAnimate.action(_animationDie1);
		_repeatDie1 = CCRepeatForever.action(_animateDie1);
		runAction(_repeatDie1);
	}
	
	public void restartAnimationDie1()
	{
		// Clears every running action first, so the die loop replaces whatever was playing instead
		// of running next to it.
		stopAllActions();
		_animationDie1 = _helperDie1.animation();
		_animateDie1 = CCAnimate.action(_animationDie1);
		_repeatDie1 = CCRepeatForever.action(_animateDie1);
		runAction(_repeatDie1);
	}
	
	public void stopAnimationDie1()
	{
		stopAllActions();
	}
	
	public void startAnimationNormal2()
	{
		_helperNormal2 = new CCAnimationHelper();
		// Set 2 matches set 1 step for step, but uses the Player2 image folders.
		_animationNormal2 = _helperNormal2.animationWithFile("Image/MainSence/Player/Player2/Normal/player2-n", 5, 0.1f);
		_animateNormal2 = CCAnimate.action(_animationNormal2);
		_repeatNormal2 = CCRepeatForever.action(_animateNormal2);
		runAction(_repeatNormal2);
	}
	
	public void restartAnimationNormal2()
	{
		_animationNormal2 = _helperNormal2.animation();
		_animateNormal2 = CCAnimate.action(_animationNormal2);
		_repeatNormal2 = CCRepeatForever.action(_animateNormal2);
		runAction(_repeatNormal2);
	}
	
	public void stopAnimationNormal2()
	{
		stopAllActions();
	}
	
	public void startAnimationStop2()
	{
		_helperStop2 = new CCAnimationHelper();
		_animationStop2 = _helperStop2.animationWithFile("Image/MainSence/Player/Player2/Normal/player2-n", 1, 0.1f);
		_animateStop2 = CCAnimate.action(_animationStop2);
		_repeatStop2 = CCRepeatForever.action(_animateStop2);
		runAction(_repeatStop2);
	}
	
	public void restartAnimationStop2()
	{
		_animationStop2 = _helperStop2.animation();
		_animateStop2 = CCAnimate.action(_animationStop2);
		_repeatStop2 = CCRepeatForever.action(_animateStop2);
		runAction(_repeatStop2);
	}
	
	public void stopAnimationStop2()
	{
		stopAllActions();
	}
	
	public void startAnimationDie2()
	{
		_helperDie2 = new CCAnimationHelper();
		_animationDie2 = _helperDie2.animationWithFile("Image/MainSence/Player/Player2/Die/player2-d", 1, 0.1f);
		_animateDie2 = CCAnimate.action(_animationDie2);
		_repeatDie2 = CCRepeatForever.action(_animateDie2);
		runAction(_repeatDie2);
	}
	
	public void restartAnimationDie2()
	{
		// Like restartAnimationDie1, this clears all actions first so that only the die loop runs.
		stopAllActions();
		_animationDie2 = _helperDie2.animation();
		_animateDie2 = CCAnimate.action(_animationDie2);
		_repeatDie2 = CCRepeatForever.action(_animateDie2);
		runAction(_repeatDie2);
	}
	
	public void stopAnimationDie2()
	{
		stopAllActions();
	}
	
	public CGPoint getFirstPlayerPos()
	{
		return _firstPlayerPos;
	}
	
	public void setFirstPlayerPos(CGPoint fpp)
	{
		_firstPlayerPos = fpp;
	}
	
	public boolean getTouchPlayer()
	{
		return _touchPlayer;
	}
	
	/**
	 * False at creation; only this setter changes it.
	 */
	public void setTouchPlayer(boolean val)
	{
		_touchPlayer = val;
	}
	
	public CGPoint getCurrentPlayerPos()
	{
		// Reads the node's live position, unlike _firstPlayerPos, which only changes through its
		// setter.
		return getPosition();
	}
}
