/*
 * Makes the game's effect sprites: it picks the image by type, scales it from the 768 by 1024
 * layout to the screen and places it. The two setPosition methods then move an existing effect,
 * and the bomb one also starts its growth.
 */
package com.game.objects;

import org.cocos2d.actions.interval.CCScaleTo;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGSize;

/**
 * Type 1 is the bomb that blasts at game over; type 2 the back-fire flame under a boosted player.
 */
public class EffectObject extends CCSprite
{
	public EffectObject(String image)
	{
		super(image);
	}
	
	public static EffectObject effectObject(int type, CGPoint pos)
	{
		EffectObject eo;
		
		// Any type other than 1 gives the back-fire flame.
		if(type == 1)
			eo = new EffectObject("Image/MainSence/Effect/bomb.png");
		else
		{
			eo = new EffectObject("Image/MainSence/Effect/backfire.png");
			// The flame hangs below the point it is put at.
			eo.setAnchorPoint(CGPoint.ccp(0.5f, 1.0f));
		}
		
		CGSize size = CCDirector.sharedDirector().winSize();
		eo.setScaleX(size.width / 768);
		eo.setScaleY(size.height / 1024);
		eo.setPosition(pos);
		
		return eo;
	}
	
	/**
	 * The blast grows to twice the bomb's size over 0.5 s.
	 */
	public void setPositionBomb(CGPoint pos)
	{
		setPosition(pos);
		// The target is read from the scale at the time of the call, so on a 768-wide screen a
		// scale of 1 grows to 2.
		runAction(CCScaleTo.action(0.5f, 2 * getScaleX(), 2 * getScaleY()));
	}
	
	public void setPositionBackfire(CGPoint pos)
	{
		setPosition(pos);
	}
}
