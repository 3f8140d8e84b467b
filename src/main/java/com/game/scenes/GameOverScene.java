/*
 * Shows the end-of-game screen with the last score and buttons that return to the menu or start a
 * new game. The constructor reads _score, _location and _locationLevel from MainActivity.app and
 * copies the level into _level. It then swaps _score for the stored best and saves the run's score
 * when it is higher.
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
import org.cocos2d.nodes.CCLabel;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.transitions.CCFadeTransition;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGSize;

public class GameOverScene extends CCLayer {
    /**
     * Initialised at its declaration, so it is ready before the constructor body uses it.
     */
    private SoundManager _soundManager = SoundManager.sharedSoundResourceManager();
	static public CCScene scene() {
 		CCScene scene =  CCScene.node();
 		GameOverScene layer = new GameOverScene(); 
 		scene.addChild(layer); 
 		return scene;
 	}
	
	private CCMenu _menu;
	private CCMenu _restart;
	private CCLabel _yourScore;
	private CCSprite _background;
	
 	public GameOverScene() {
 		CGSize size = CCDirector.sharedDirector().winSize();
		float fRatioX = size.width / 768.00f ;
		float fRatioY = size.height / 1024.00f ;
		if(MainActivity.app._soundplay) 
    	  {
			_soundManager.bStopMenuSound();
			_soundManager.bPlayMenuSound();
    	  }
 		_background = CCSprite.sprite("Image/Gameover and Clear/Over_Bg.png"); 
 		_background.setScaleX(fRatioX);
 		_background.setScaleY(fRatioY);
 		_background.setPosition(CGPoint.ccp(size.width/2, size.height/2));
 		addChild(_background);
 		
 		CCMenuItemImage button1 = CCMenuItemImage.item("Image/Gameover and Clear/MaiinNenu_n.png", "Image/Gameover and Clear/MaiinNenu_d.png", this, "menuAction");
 		button1.setScaleX(fRatioX);
 		button1.setScaleY(fRatioY);
		_menu = CCMenu.menu(button1);
		_menu.setPosition(CGPoint.ccp(size.width*1/2, size.height*2f/10));
		addChild(_menu);
		// The menu button starts 50 points left and bounces 50 right over 1.5 seconds, and restart
		// does the opposite. Both end on their menu positions, at 20 and 32 percent of the height.
		button1.setPosition(CGPoint.ccp(button1.getPosition().x - 50, button1.getPosition().y));
        CCEaseBounceOut easeMoveAction = CCEaseBounceOut.action(CCMoveBy.action(1.5f, CGPoint.ccp(50, 0)));
        button1.runAction(easeMoveAction);
		
		CCMenuItemImage restart = CCMenuItemImage.item("Image/Gameover and Clear/Restart_n.png", "Image/Gameover and Clear/Restart_d.png", this, "restartAction");
		restart.setScaleX(fRatioX);
		restart.setScaleY(fRatioY);
		_restart = CCMenu.menu(restart);
		_restart.setPosition(CGPoint.ccp(size.width*1/2, size.height*3.2f/10));
		addChild(_restart);
		restart.setPosition(CGPoint.ccp(restart.getPosition().x + 50, restart.getPosition().y));
        easeMoveAction = CCEaseBounceOut.action(CCMoveBy.action(1.5f, CGPoint.ccp(-50, 0)));
        restart.runAction(easeMoveAction);
        
        
		// The label scale follows height only: a 1024 high screen gives 2.3, a 276 by 138 box and
		// a 55.2 font.
		float newlabelSize = CCDirector.sharedDirector().winSize().height / 1024.00f * 2.3f;  
		// Formatted before _score is cleared below, so the label shows this game's score rather
		// than the stored best.
		_yourScore = CCLabel.makeLabel(String.format("%d", MainActivity.app._score), CGSize.make(120*newlabelSize, 60*newlabelSize), CCLabel.TextAlignment.CENTER, "Font/Imagica.ttf", 24*newlabelSize);
		_yourScore.setPosition(CGPoint.ccp(size.width*1.32f/2, size.height/2));
		this.addChild(_yourScore);
		
		// _level takes the value of _locationLevel for 1 to 3; any other value leaves _level
		// unchanged.
		switch (MainActivity.app._locationLevel)	{
		case 1:MainActivity.app._level=1;break ;
		case 2:MainActivity.app._level=2;break ;
		case 3:MainActivity.app._level=3;break ;
		default:break ;
		}
		
		// Load the stored best score for this level and save the new one if it is higher
		int _temp_score = MainActivity.app._score;
		// When no load runs (_location other than 1, or level outside 1 to 3), this clear makes
		// the comparison below treat the stored best as 0.
		MainActivity.app._score = 0;
		if (MainActivity.app._location==1) {
		switch (MainActivity.app._locationLevel) {
		case 1:MainActivity.app.loadScore("score1");break ;
		case 2:MainActivity.app.loadScore("score2");break ;
		case 3:MainActivity.app.loadScore("score3");break ;
		default:break ;
		}}
		{
			// Only a strictly higher score replaces _score and is saved; a tie keeps what
			// loadScore left. With _location other than 1, nothing is saved even when _score
			// changes.
			if (_temp_score > MainActivity.app._score) {
				MainActivity.app._score = _temp_score;
				if (MainActivity.app._location==1){
				switch (MainActivity.app._locationLevel) {
				case 1:MainActivity.app.saveScore("score1");break ;
				case 2:MainActivity.app.saveScore("score2");break ;
				case 3:MainActivity.app.saveScore("score3");break ;
				default:break ;
				}
			}
		}}
 	}
 	
 	public void menuAction(Object sender) {   if(MainActivity.app._soundplay) 
 	 	{_soundManager.ePlayButtonClickSound();}
  		CCDirector.sharedDirector().replaceScene(CCFadeTransition.transition(0.7f, MenuScene.scene()));
  	}
 	
  	public void restartAction(Object sender) {  if(MainActivity.app._soundplay) 
  	{_soundManager.ePlayButtonClickSound();}
   		CCDirector.sharedDirector().replaceScene(CCFadeTransition.transition(0.7f, GameScene.scene()));
   	}
}
