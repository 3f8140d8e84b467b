/*
 * Builds the catapult sprite. It is scaled to the screen against a 768 by 1024 layout and placed
 * at the player position buffered in MainActivity.app. It gets a child sprite, _fix, anchored at
 * its top centre, and getCatapult hands that child out. Each call to catapultFun makes a new
 * sprite and also stores it in the static cplt.
 */
package com.game.objects;

import com.gloriane.vampiresvszombies.MainActivity;

import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGSize;

public class Catapult extends CCSprite
{
	public Catapult(String image)
	{
		super(image);
	}
	
	static Catapult cplt = null;
	public CCSprite _fix = null;
	
	private static Catapult initWithShipImage()
	{
		CGSize size = CCDirector.sharedDirector().winSize();		
		
		// For example, a 1536 by 2048 screen gives sx = 2 and sy = 2. Width and height scale
		// separately, so other aspect ratios stretch the sprite.
		float sx = size.width / 768;
		float sy = size.height / 1024;
		
		cplt = new Catapult("Image/MainSence/Player/Catapult/fix.png");
		cplt.setScaleX(sx);
		cplt.setScaleY(sy);
		
		CGPoint bufPlayerPos = MainActivity.app.getBufPlayerPos();
		cplt.setPosition(CGPoint.ccp(bufPlayerPos.x, bufPlayerPos.y));
		
		cplt._fix = CCSprite.sprite("Image/MainSence/Player/Catapult/catapult1.png");
		cplt._fix.setPosition(CGPoint.ccp(132,110));
		// With the anchor at (0.5, 1) the child pivots and positions around its top centre.
		cplt._fix.setAnchorPoint(CGPoint.make(.5f, 1.0f));
		cplt.addChild(cplt._fix);
		
		return cplt;
	}
	
	public static Catapult catapultFun()
	{
		return initWithShipImage();
	}
	
	public CCSprite getCatapult()
	{
		return _fix;
	}	
}
