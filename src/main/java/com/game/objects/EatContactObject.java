/*
 * Creates a collectible item sprite. Its image and looping animation are chosen by
 * MainActivity.app._eatNumber, where values 1 to 4 pick four image sets. The sprite is scaled to
 * the screen against a 768 by 1024 layout. Each item records its type in _eatType and keeps a hit
 * flag that callers set and read. startAnimation must run before restartAnimation, because the
 * restart reuses the helper that startAnimation created.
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

public class EatContactObject extends CCSprite
{
	public EatContactObject(String image)
	{
		super(image);
	}
	
	/****** Part Animation **********/

	private CCAnimationHelper _helper;
	private CCAnimation _animation;
	private CCAnimate _animate;
	private CCRepeatForever _repeat;
	
	private boolean _playerHitWithMe;
	private int _eatType;
	
	private static EatContactObject initWithShipImage()
	{
		// Builds a default sprite first, so an _eatNumber outside 1 to 4 still returns an object.
		// That object has no animation, and its _eatType stays 0.
		EatContactObject fo = new EatContactObject("Image/MainSence/Eat item/fast speed/fastspeed1.png");
		
		switch(MainActivity.app._eatNumber)
		{
			case 1:
				fo = new EatContactObject("Image/MainSence/Eat item/fast speed/fastspeed1.png");
				// startAnimation reads _eatNumber again instead of taking a parameter, so the
				// value must not change between this switch and that one.
				fo.startAnimation();
				fo._eatType = 1;
				break;
			case 2:
				fo = new EatContactObject("Image/MainSence/Eat item/high item/highitem1.png");
				fo.startAnimation();
				fo._eatType = 2;
				break;
			case 3:
				fo = new EatContactObject("Image/MainSence/Eat item/medium item/mediumitem1.png");
				fo.startAnimation();
				fo._eatType = 3;
				break;
			case 4:
				fo = new EatContactObject("Image/MainSence/Eat item/normal item/normalitem1.png");
				fo.startAnimation();
				fo._eatType = 4;
				break;
		default:
			break;
		}
		
		CGSize size = CCDirector.sharedDirector().winSize();		
		
		float sx = size.width / 768;
		float sy = size.height / 1024;
		
		fo.setScaleX(sx);
		fo.setScaleY(sy);
		
		// Every new item starts unhit; setPlayerHitWithMe changes the flag later.
		fo._playerHitWithMe = false;
		
		return fo;
	}
	
	public static EatContactObject eatContactObjectFun()
	{
		return initWithShipImage();
	}
	
	public void startAnimation()
	{
		_helper = new CCAnimationHelper();
		
		switch(MainActivity.app._eatNumber)
		{
			case 1:
				_animation = _helper.animationWithFile("Image/MainSence/Eat item/fast speed/fastspeed", 1, .2f);
				break;
			case 2:
				_animation = _helper.animationWithFile("Image/MainSence/Eat item/high item/highitem", 1, .2f);
				break;
			case 3:
				_animation = _helper.animationWithFile("Image/MainSence/Eat item/medium item/mediumitem", 1, .2f);
				break;
			case 4:
				// Type 4 passes 12 and .1f to the helper, while types 1 to 3 pass 1 and .2f. Only
				// these arguments differ between the cases.
				_animation = _helper.animationWithFile("Image/MainSence/Eat item/normal item/normalitem", 12, .1f);
				break;
		default:
			break;
		}
		_animate = CCAnimate.action(_animation);
		_repeat = CCRepeatForever.action(_animate);
		runAction(_repeat);
	}
	
	public void restartAnimation()
	{
		// Reuses the helper from startAnimation. It stops nothing, so any loop still running keeps
		// going next to the new one.
		_animation = _helper.animation();
		_animate = CCAnimate.action(_animation);
		_repeat = CCRepeatForever.action(_animate);
		runAction(_repeat);
	}
	
	public void stopAnimation()
	{
		// stopAllActions halts every action on the sprite, not only the animation loop.
		stopAllActions();
	}
	
	public CCSprite getSprite()
	{
		return this;
	}
	
	public boolean getPlayerHitWithMe()
	{
		return _playerHitWithMe;
	}
	
	public void setPlayerHitWithMe(boolean val)
	{
		_playerHitWithMe = val;
	}
	
	/**
	 * Returns 1 to 4, matching _eatNumber at creation, or 0 when the default case was taken.
	 */
	public int getEatType()
	{
		return _eatType;
	}
}
