/*
 * Shows a scaled splash image, waits two seconds once the scene has fully appeared, then fades to
 * the main menu.
 */
package com.game.scenes;

import org.cocos2d.config.ccMacros;
import org.cocos2d.layers.CCLayer;
import org.cocos2d.layers.CCScene;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.transitions.CCFadeTransition;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGSize;

public class LogoScene extends CCLayer {
	static public CCScene scene() {
		CCScene scene =  CCScene.node();
		LogoScene layer = new LogoScene(); 
		scene.addChild(layer); 
		return scene;
	}
	private CCSprite _background;
    
    public LogoScene() {
    	CGSize size = CCDirector.sharedDirector().winSize();
		float fRatioX = size.width / 768.00f ;
		float fRatioY = size.height / 1024.00f ;
		
		_background = CCSprite.sprite("Image/Logo/logo.png");
		_background.setScaleX(fRatioX);
		_background.setScaleY(fRatioY);
		_background.setPosition(CGPoint.ccp(size.width/2, size.height/2));
		addChild(_background);
	}
    
    @Override
    public void onEnterTransitionDidFinish() {
    	ccMacros.CCLOG("LogoScene", "loadMenu call after 2.0s");
    	schedule("loadMenu", 2.0f);
    }
    
    public void loadMenu(float dt) {
    	ccMacros.CCLOG("LogoScene", "loadMenu");
    	// schedule repeats every 2 seconds, so removing the selector first makes the menu switch
    	// happen only once.
    	unschedule("loadMenu");
    	CCDirector.sharedDirector().replaceScene(CCFadeTransition.transition(0.2f, MenuScene.scene()));
    }
}
