/*
 * Builds the main menu layer: a background and four image buttons, all scaled from the 768 by 1024
 * layout, whose selectors name the action methods below. The play and credits actions replace the
 * scene with a 0.7 s fade. The sound switch flips the shared MainActivity.app._soundplay flag,
 * which every action reads before playing a click, and starts or stops the menu music to match.
 */
package com.game.scenes;

import com.game.managers.SoundManager;
import com.gloriane.vampiresvszombies.MainActivity;

import org.cocos2d.layers.CCLayer;
import org.cocos2d.layers.CCScene;
import org.cocos2d.menus.CCMenu;
import org.cocos2d.menus.CCMenuItemImage;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.transitions.CCFadeTransition;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGSize;

/**
 * Main menu: Play opens ChooseLocationScene, Credits opens CreditsScene, and the sound switch
 * turns the game's sound off and on.
 */
public class MenuScene extends CCLayer {
	static public CCScene scene() {
		CCScene scene = CCScene.node();
		MenuScene layer = new MenuScene();
		scene.addChild(layer);
		return scene;
	}
	
	private CCSprite _background;
	private CCMenuItemImage _soundOn;
	private CCMenuItemImage _soundOff;
	private SoundManager _soundManager;
	
	public MenuScene() {
		CGSize size = CCDirector.sharedDirector().winSize();
		float fRatioX = size.width / 768.00f ;
		float fRatioY = size.height / 1024.00f ;
		
		_soundManager = SoundManager.sharedSoundResourceManager();
		
		_background = CCSprite.sprite("Image/MainMenu/bg.png");
		_background.setScaleX(fRatioX);
		_background.setScaleY(fRatioY);
		_background.setPosition(CGPoint.ccp(size.width/2, size.height/2));
		addChild(_background);
		
		CCMenuItemImage play = CCMenuItemImage.item("Image/MainMenu/play_n.png", "Image/MainMenu/play_d.png", this, "playAction");
		// Item positions are offsets from the menu's centre. On a 1024-high screen Play sits 51.2
		// above it and Credits 102.4 below, which puts them at about y 563 and 410 from the
		// bottom.
		play.setPosition(CGPoint.ccp(0, size.height*0.5f/10));
		CCMenuItemImage credits = CCMenuItemImage.item("Image/MainMenu/credits_n.png", "Image/MainMenu/credits_d.png", this, "creditsAction");
		credits.setPosition(CGPoint.ccp(0, -size.height*1f/10));
		// The two switch items share one place; only the one for the current setting shows.
		_soundOn = CCMenuItemImage.item("Image/MainMenu/sound_on_n.png", "Image/MainMenu/sound_on_d.png", this, "soundAction");
		_soundOff = CCMenuItemImage.item("Image/MainMenu/sound_off_n.png", "Image/MainMenu/sound_off_d.png", this, "soundAction");
		// On a 768 by 1024 screen the switch sits about 274 right of the centre and 410 below it.
		_soundOn.setPosition(CGPoint.ccp(size.width*5/14, -size.height*4/10));
		_soundOff.setPosition(_soundOn.getPosition());
		CCMenuItemImage[] items = { play, credits, _soundOn, _soundOff };
		for (CCMenuItemImage item : items) {
			item.setScaleX(fRatioX);
			item.setScaleY(fRatioY);
		}
		addChild(CCMenu.menu(items));
		// This must come after both items are made, since each starts visible.
		showSoundSwitch();
		
		if(MainActivity.app._soundplay)
		{_soundManager.bPlayMenuSound();}
	}
	
	private void showSoundSwitch() {
		_soundOn.setVisible(MainActivity.app._soundplay);
		_soundOff.setVisible(!MainActivity.app._soundplay);
	}
	
	public void playAction(Object sender) {
		if(MainActivity.app._soundplay) 
		{_soundManager.ePlayButtonClickSound();}
		CCDirector.sharedDirector().replaceScene(CCFadeTransition.transition(0.7f, ChooseLocationScene.scene()));
	}
	
	public void creditsAction(Object sender) {
		if(MainActivity.app._soundplay) 
		{_soundManager.ePlayButtonClickSound();}
		CCDirector.sharedDirector().replaceScene(CCFadeTransition.transition(0.7f, CreditsScene.scene()));
	}
	
	public void soundAction(Object sender) {
		// The flag flips before the switch redraws and before the sound calls, so the click plays
		// only when sound has just been turned on.
		MainActivity.app._soundplay = !MainActivity.app._soundplay;
		showSoundSwitch();
		if(MainActivity.app._soundplay)
		{
			_soundManager.ePlayButtonClickSound();
			_soundManager.bPlayMenuSound();
		}
		else
			_soundManager.bStopMenuSound();
	}
}
