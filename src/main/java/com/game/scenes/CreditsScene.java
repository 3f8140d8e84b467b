/*
 * Shows a full-screen credits image scaled from a 768 by 1024 layout, and returns to the main menu
 * on the first touch.
 */
package com.game.scenes;

import android.view.MotionEvent;

import com.game.managers.SoundManager;
import com.gloriane.vampiresvszombies.MainActivity;

import org.cocos2d.layers.CCLayer;
import org.cocos2d.layers.CCScene;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.transitions.CCFadeTransition;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGSize;

public class CreditsScene extends CCLayer {
	
	static public CCScene scene() 
	{
		CCScene scene =  CCScene.node();
		CreditsScene layer = new CreditsScene(); 
		scene.addChild(layer); 
		return scene; 
	}
	private CCSprite _background;
    private SoundManager _soundManager;
    public CreditsScene() 
    	{
    	// Five ad calls on MainActivity.app run each time a credits layer is built, before any
    	// sprite is created.
    	MainActivity.app.callSmartWallAd();
    	MainActivity.app.callAppWall();
    	MainActivity.app.callLandingPageAd(); 
    	MainActivity.app.callVideoAd();
    	MainActivity.app.callOverlayAd();
        _soundManager = SoundManager.sharedSoundResourceManager();
        // Without touch enabled, ccTouchesBegan below is never delivered and the screen has no way
        // back to the menu.
        this.setIsTouchEnabled(true);
        
        CGSize size = CCDirector.sharedDirector().winSize();
        float fRatioX = size.width / 768.00f ;
		float fRatioY = size.height / 1024.00f ;
        
		_background = CCSprite.sprite("Image/Credits/credits.png");
		_background.setScaleX(fRatioX);
		_background.setScaleY(fRatioY);
		_background.setPosition(CGPoint.ccp(size.width/2, size.height/2));
		addChild(_background);
		
        if(MainActivity.app._soundplay)
        {_soundManager.bPlayMenuSound();}
    }
    
    @Override
    public boolean ccTouchesBegan(MotionEvent event) {
    	   if(MainActivity.app._soundplay) 
    	   	{_soundManager.ePlayButtonClickSound();}
    	   CCDirector.sharedDirector().replaceScene(CCFadeTransition.transition(0.7f, MenuScene.scene()));
    	   
    	   return super.ccTouchesBegan(event);
    	}
}
