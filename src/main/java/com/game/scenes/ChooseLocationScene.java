/*
 * Builds a selection screen with two option buttons, a player image under each and a back button,
 * all scaled from a 768 by 1024 reference layout. On construction the buttons slide in with a
 * bounce, and the menu music starts if sound is enabled. Tapping an option writes a location and
 * level into MainActivity.app and fades to the game scene. GameOverScene later reads those values
 * to choose which best score to load and save. Tapping back fades to the main menu.
 */
package com.game.scenes;

import com.game.managers.SoundManager;
import com.gloriane.vampiresvszombies.MainActivity;

import org.cocos2d.actions.ease.CCEaseBounceOut;
import org.cocos2d.actions.interval.CCMoveBy;
import org.cocos2d.layers.CCLayer;
import org.cocos2d.layers.CCScene;
import org.cocos2d.menus.CCMenu;
import org.cocos2d.menus.CCMenuItemImage;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.transitions.CCFadeTransition;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGSize;

public class ChooseLocationScene extends CCLayer {
	private CCSprite _whiteButton1;
	private CCSprite _whiteButton2;
	private CCSprite _whiteButton3;
	private CCSprite _whiteButton4;
	private CCMenu _location1;
	private CCMenu _location2;
	private CCMenu _location3;
	private CCMenu _location4;
	private CCMenu _backButton;
	private SoundManager _soundManager;
	private CCSprite _background;
	/**
	 * These flags gate location1Action to location3Action. When a flag is false, its action
	 * returns before any sound or scene change. All three start true in the constructor.
	 */
	private boolean _enableLocation1 ,_enableLocation2 ,_enableLocation3 ;
	public ChooseLocationScene() {
		CGSize size = CCDirector.sharedDirector().winSize();
		
		// Scale factors against the 768 by 1024 reference: a 1536 by 2048 screen gives 2.0 on both
		// axes, so each sprite below fills the same share of the screen as on the reference.
		float fRatioX = size.width / 768.00f ;
		float fRatioY = size.height / 1024.00f ;
		
		_soundManager = SoundManager.sharedSoundResourceManager();
		_enableLocation1 =true;
		_enableLocation2 =true;
		_enableLocation3 =true;

		// Added first so every later child draws on top of it.
		_background = CCSprite.sprite("Image/MainMenu/bg.png");
		_background.setScaleX(fRatioX);
		_background.setScaleY(fRatioY);
		_background.setPosition(CGPoint.ccp(size.width/2, size.height/2));
		addChild(_background);
		
		CCSprite mbackground = CCSprite.sprite("Image/Select Level/C_Select_Bg.png");
		mbackground.setScaleX(fRatioX);
		mbackground.setScaleY(fRatioY);
		// Centred horizontally at a quarter of the height: on a 1024 high screen, 1024*0.5/2 =
		// 256.
		mbackground.setPosition(CGPoint.ccp(size.width/2, (float)(size.height*0.5/2)));
		addChild(mbackground);
		
		CCMenuItemImage button2 = CCMenuItemImage.item("Image/Select Level/Beetle_player1_n.png", "Image/Select Level/Beetle_player1_d.png", this, "location2Action"); 
		button2.setScaleX(fRatioX);
		button2.setScaleY(fRatioY);
		_location2 = CCMenu.menu(button2);
		// The menu sits at one third of the width and 0.75/3 of the height (256, 256 on a 768 by
		// 1024 screen). The player image goes below it at 0.4/3 of the height, about 137.
		_location2.setPosition(CGPoint.ccp(size.width/3, (float)(size.height*0.75/3)));
		addChild(_location2);
		
		// Start the button off-place and let it bounce into its slot
		button2.setPosition(CGPoint.ccp(button2.getPosition().x + 100, button2.getPosition().y));
        // The item starts 100 points right of its slot inside the menu, and the -100 move over 2.5
        // seconds brings it back exactly. Changing one offset without the other leaves the button
        // off its slot.
        CCEaseBounceOut easeMoveAction = CCEaseBounceOut.action(CCMoveBy.action(2.5f, CGPoint.ccp(-100, 0)));
        button2.runAction(easeMoveAction);
		
		CCSprite player1 = CCSprite.sprite("Image/Select Level/C_Select_Player1_n.png");
		player1.setScaleX(fRatioX);
		player1.setScaleY(fRatioY);
		player1.setPosition(CGPoint.ccp(size.width/3, (float)(size.height*0.4/3)));
		addChild(player1);
		
		CCMenuItemImage button3 = CCMenuItemImage.item("Image/Select Level/Beetle_player2_n.png", "Image/Select Level/Beetle_player2_d.png", this, "location3Action");
		button3.setScaleX(fRatioX);
		button3.setScaleY(fRatioY);
		_location3 = CCMenu.menu(button3);
		// Mirrors the location2 option at two thirds of the width. This item starts 100 points
		// left and moves 100 right, so the two options slide in from opposite sides.
		_location3.setPosition(CGPoint.ccp(size.width*2/3, (float)(size.height*0.75/3)));
		addChild(_location3);
		
		button3.setPosition(CGPoint.ccp(button3.getPosition().x - 100, button3.getPosition().y));
        easeMoveAction = CCEaseBounceOut.action(CCMoveBy.action(2.5f, CGPoint.ccp(100, 0)));
        button3.runAction(easeMoveAction);
		
		CCSprite player2 = CCSprite.sprite("Image/Select Level/C_Select_Player2_n.png");
		player2.setScaleX(fRatioX);
		player2.setScaleY(fRatioY);
		player2.setPosition(CGPoint.ccp(size.width*2/3, (float)(size.height*0.4/3)));
		addChild(player2);
		
		CCMenuItemImage backButton = CCMenuItemImage.item("Image/Select Level/back-n.png", "Image/Select Level/back-d.png", this, "backButtonAction");
		backButton.setScaleX(fRatioX);
		backButton.setScaleY(fRatioY);
		_backButton = CCMenu.menu(backButton);
		// Places the back button near the top left, at 2/14 of the width (about 110 on a 768 wide
		// screen) and 95 percent of the height. It slides 100 points right over 3 seconds.
		_backButton.setPosition(CGPoint.ccp(size.width*2/14, size.height*9.5f/10));
		addChild(_backButton);
		backButton.setPosition(CGPoint.ccp(backButton.getPosition().x - 100, backButton.getPosition().y));
        easeMoveAction = CCEaseBounceOut.action(CCMoveBy.action(3.0f, CGPoint.ccp(100, 0)));
        backButton.runAction(easeMoveAction);
		
		// The same app-wide flag guards every click sound in this class.
		if(MainActivity.app._soundplay)
		{_soundManager.bPlayMenuSound();}
	}
	
	/**
	 * Wraps a new layer in a new scene for the director, so each call rebuilds the sprites and
	 * replays the slide-in animations.
	 */
	public static CCScene scene() {
		CCScene scene = CCScene.node(); 
		ChooseLocationScene layer = new ChooseLocationScene(); 
		scene.addChild(layer); 
		return scene;
	}

	/**
	 * The back item names this method by string as its selector, so renaming it breaks the tap. It
	 * calls the ad hook, plays the click if sound is on, then fades to the menu over 0.7 seconds.
	 */
	public void backButtonAction(Object sender) {
		MainActivity.app.callSmartWallAd();
		if(MainActivity.app._soundplay) 
		{_soundManager.ePlayButtonClickSound();}
		CCDirector.sharedDirector().replaceScene(CCFadeTransition.transition(0.7f, MenuScene.scene())); 
	}
	
	public void button1Action(Object sender) {
		if(MainActivity.app._soundplay) 
		{_soundManager.ePlayButtonClickSound();}
		_whiteButton1.setVisible(true);
		_whiteButton2.setVisible(false);
		_whiteButton3.setVisible(false);
		_whiteButton4.setVisible(false);
		_location1.setVisible(true);
		_location2.setVisible(false);
		_location3.setVisible(false);
		_location4.setVisible(false);
	}
	
	public void button2Action(Object sender) {
		if(MainActivity.app._soundplay) 
		{_soundManager.ePlayButtonClickSound();}
		_whiteButton1.setVisible(false);
		_whiteButton2.setVisible(true);
		_whiteButton3.setVisible(false);
		_whiteButton4.setVisible(false);
		_location1.setVisible(false);
		_location2.setVisible(true);
		_location3.setVisible(false);
		_location4.setVisible(false);
	}
	
	public void button3Action(Object sender) {
		if(MainActivity.app._soundplay) 
		{_soundManager.ePlayButtonClickSound();}
		_whiteButton1.setVisible(false);
		_whiteButton2.setVisible(false);
		_whiteButton3.setVisible(true);
		_whiteButton4.setVisible(false);
		_location1.setVisible(false);
		_location2.setVisible(false);
		_location3.setVisible(true);
		_location4.setVisible(false);
	}
	
	public void button4Action(Object sender) {
		if(MainActivity.app._soundplay) 
		{_soundManager.ePlayButtonClickSound();}
		_whiteButton1.setVisible(false);
		_whiteButton2.setVisible(false);
		_whiteButton3.setVisible(false);
		_whiteButton4.setVisible(true);
		_location1.setVisible(false);
		_location2.setVisible(false);
		_location3.setVisible(false);
		_location4.setVisible(true);
	}
	
	/**
	 * The disabled check sits in both branches, so a disabled location returns before the click
	 * sound and before writing shared state. Otherwise it stores location 1 and level 1 in
	 * MainActivity.app and fades to the game scene.
	 */
	public void location1Action(Object sender) {
		if(MainActivity.app._soundplay) 
		{if(_enableLocation1==false) return ;_soundManager.ePlayButtonClickSound();}
		else
			if(_enableLocation1==false) return ;
		MainActivity.app._location=1;
		MainActivity.app._locationLevel=1;
		CCDirector.sharedDirector().replaceScene(CCFadeTransition.transition(0.7f, GameScene.scene())); 
	}
	
	public void location2Action(Object sender) {
		if(MainActivity.app._soundplay) 
		{if(_enableLocation2==false) return ; _soundManager.ePlayButtonClickSound();}
		else
			if(_enableLocation2==false) return ;
		// Writes the same location and level as location1Action, so both choices start level 1 and
		// share the score1 slot in GameOverScene.
		MainActivity.app._location=1;
		MainActivity.app._locationLevel=1;
		CCDirector.sharedDirector().replaceScene(CCFadeTransition.transition(0.7f, GameScene.scene())); 
	}
	
	public void location3Action(Object sender) {
		if(MainActivity.app._soundplay) 
		{if(_enableLocation3==false) return ;_soundManager.ePlayButtonClickSound();}
		else
			if(_enableLocation3==false) return ;
		MainActivity.app._location=1;
		// This is the only choice that sets level 2, which GameOverScene copies into _level and
		// maps to the score2 key.
		MainActivity.app._locationLevel=2;
		CCDirector.sharedDirector().replaceScene(CCFadeTransition.transition(0.7f, GameScene.scene())); 
	}
	
	
	
}
