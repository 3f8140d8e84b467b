/*
 * Builds a tree sprite. When MainActivity.app._leftRightNumber is 1 it uses the left-tree image,
 * and when it is 2 the right-tree image; the sprite is scaled to the screen against a 768 by 1024
 * layout. Unlike the other factories in this package, treeObjectFun starts no animation.
 * startAnimation must be called before restartAnimation, because the restart reuses the helper
 * that startAnimation creates.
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

public class TreeObject extends CCSprite
{
	public TreeObject(String image)
	{
		super(image);
	}
	
	/****** Part Animation **********/
	
	private static TreeObject initWithShipImage()
	{
		// Any _leftRightNumber other than 1 or 2 leaves this null, and the setScaleX call below
		// then throws a NullPointerException.
		TreeObject to = null;
		
		if(MainActivity.app._leftRightNumber == 1)
			to = new TreeObject("Image/MainSence/Left and Right tree/Left tree/left-tree1.png");
		else if(MainActivity.app._leftRightNumber == 2)
			to = new TreeObject("Image/MainSence/Left and Right tree/Right tree/right-tree1.png");
		
		CGSize size = CCDirector.sharedDirector().winSize();		
		
		float sx = size.width / 768;
		// For example, a 768 by 1024 screen gives sx = 1 and sy = 1, so the image keeps its size.
		float sy = size.height / 1024;
		
		to.setScaleX(sx);
		to.setScaleY(sy);
		
		return to;
	}
	
	public static TreeObject treeObjectFun()
	{
		return initWithShipImage();
	}
	
	private CCAnimationHelper _helper;
	private CCAnimation _animation;
	private CCAnimate _animate;
	private CCRepeatForever _repeat;
	
	/**
	 * Reads _leftRightNumber again, so it should match the value used when the sprite was built.
	 * Both sides pass 1 and .2f to the helper.
	 */
	public void startAnimation()
	{
		_helper = new CCAnimationHelper();
		
		if(MainActivity.app._leftRightNumber == 1)		
			_animation = _helper.animationWithFile("Image/MainSence/Left and Right tree/Left tree/left-tree", 1, .2f);
		else if(MainActivity.app._leftRightNumber == 2)
			_animation = _helper.animationWithFile("Image/MainSence/Left and Right tree/Right tree/right-tree", 1, .2f);
		
		_animate = CCAnimate.action(_animation);
		_repeat = CCRepeatForever.action(_animate);
		runAction(_repeat);
	}
	
	public void restartAnimation()
	{
		// Needs _helper from startAnimation. It stops nothing, so a loop that is already running
		// keeps going next to the new one.
		_animation = _helper.animation();
		_animate = CCAnimate.action(_animation);
		_repeat = CCRepeatForever.action(_animate);
		runAction(_repeat);
	}
	
	public void stopAnimation()
	{
		// Clears every action on the sprite, not only the tree loop.
		stopAllActions();
	}
}
