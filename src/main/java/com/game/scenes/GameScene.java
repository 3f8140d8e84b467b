/*
 * Runs one play session of a vertically scrolling catapult game on a cocos2d layer. Construction
 * builds the backgrounds, tree rows, enemy lines, pickups, catapult, gas bar and labels. The first
 * touch dismisses the facts card. Later touches drag the player down to load the catapult, and
 * releasing starts two scheduled callbacks. mainProcTimer runs every frame, scrolling everything
 * by _sceneMoveStep and checking collisions, while distanceCounter ticks every 0.05 seconds to
 * count distance, slow the scroll and reposition the catapult and pickups. Touching the gas bar
 * raises the speed; a negative speed or an enemy hit ends the game, and landing on the catapult
 * completes the level and waits for the next launch.
 */
package com.game.scenes;

import android.view.MotionEvent;

import com.game.exception.MyIOException;
import com.game.managers.SoundManager;
import com.game.objects.Catapult;
import com.game.objects.EatContactObject;
import com.game.objects.EffectObject;
import com.game.objects.EnemyLine;
import com.game.objects.GasBar;
import com.game.objects.Player;
import com.game.objects.TreeObject;
import com.gloriane.vampiresvszombies.MainActivity;
import com.gloriane.vampiresvszombies.R;

import java.util.Random;

import org.cocos2d.actions.base.CCRepeatForever;
import org.cocos2d.actions.instant.CCCallFunc;
import org.cocos2d.actions.interval.CCDelayTime;
import org.cocos2d.actions.interval.CCFadeOut;
import org.cocos2d.actions.interval.CCMoveBy;
import org.cocos2d.actions.interval.CCMoveTo;
import org.cocos2d.actions.interval.CCScaleTo;
import org.cocos2d.actions.interval.CCSequence;
import org.cocos2d.config.ccMacros;
import org.cocos2d.layers.CCLayer;
import org.cocos2d.layers.CCScene;
import org.cocos2d.menus.CCMenu;
import org.cocos2d.menus.CCMenuItemImage;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCLabel;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.transitions.CCFadeTransition;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGRect;
import org.cocos2d.types.CGSize;
import org.cocos2d.types.ccColor3B;

/**
 * Layer that owns every sprite of the scene and all game state; several values are also passed
 * through the static MainActivity.app.
 */
public class GameScene extends CCLayer {
	
	private static final String TAG = "GameScene";
	/**
	 * Set when the speed drops below zero or the player overlaps an enemy sprite; the timers stop
	 * scrolling and the accelerometer stops moving the player once it is true.
	 */
	private boolean _gameOver;
	/**
	 * Guards gameOverGo so the death sequence starts only once, even though mainProcTimer keeps
	 * seeing _gameOver on later frames.
	 */
	private boolean _gameOverFunction;
	/**
	 * True from launch in ccTouchesEnded until the player lands on the catapult; gates gas-bar
	 * touches, tilt steering and the landing test.
	 */
	private boolean _gameStart;
	/**
	 * Set on landing; mainProcTimer then idles and the next release calls propertyValueInit to
	 * start another level.
	 */
	private boolean _levelComplete;
	/**
	 * Pixels that trees, backgrounds, catapult, pickups and enemy lines move down on each frame.
	 * Gas raises it, distanceCounter lowers it, and it is capped at height/37.
	 */
	private float _sceneMoveStep;
	/**
	 * Amount taken off _sceneMoveStep on each distanceCounter tick while the gas bar is not
	 * touched.
	 */
	private float _sceneMoveDownStep;
	/**
	 * Counts touches begun, never reset; touch 1 only dismisses the facts card, and move/end
	 * handling starts from touch 2.
	 */
	private int _touchCount;
	
	/**
	 * Incremented by propertyValueInit, so the first construction leaves it at 1; each relaunch
	 * after a landing adds one.
	 */
	private int _currentLevel;
	/**
	 * Y at which a pickup that has scrolled below -50 is placed again.
	 */
	private int _eatItemStartPosY;
	/**
	 * Y of the highest enemy line as first laid out, used as the respawn height for lines that
	 * leave the bottom.
	 */
	private int _enemyStartPosY;
	/**
	 * Index into _eatItemStepX; it cycles through 1..19 and is carried across re-layouts, so x
	 * placements keep rotating.
	 */
	private int _eatItemStepX_Index;
	
	/**
	 * Distance ticks since launch or since the last wrap past 150; enemy and pickup movement,
	 * catapult placement and hints key off it.
	 */
	private int _levelDistanceValue;
	/**
	 * True while gas is burning; keeps the backfire effect following the player.
	 */
	private boolean _backFireLineShow;
	/**
	 * Counts gas pickups eaten; on the first one it jumps straight to 2, so the tap hint can show
	 * only once per scene.
	 */
	private int _speedItemHit;
	/**
	 * Set once a drag pulls the player far enough below its start; a release without it does not
	 * launch.
	 */
	private boolean _touchMove;
	
	/**
	 * True while a delayed backFireDelayDisappear call is pending.
	 */
	private boolean _backFireLineDelay;
	
	/**
	 * Enemy loops run i from 1 to ENEMYNUM-1, so slots 1..4 of _enemy are used and slot 0 stays
	 * empty.
	 */
	public static final int ENEMYNUM=5;
	public static final int LEFT_RIGHT_TREE_NUM=10;
	/**
	 * Pickup loops run i from 1 to EATCONTACTOBJECTNUM-1, so slots 1..8 of _eatContactObject are
	 * used.
	 */
	public static final int EATCONTACTOBJECTNUM=9;
	private CCSprite _background;
	private CCSprite _facts;
	private CCSprite _tap;
	private CCSprite _pullMe;
	private CCSprite _tilt;
	private CCSprite _upbackground;
	private CCSprite _underbackground;
	private Catapult _catapult;
	private int _enemyDistance;
	private int _eatItemDistance;

	private CCLabel _scoreLabel;
	private int _scoreValue;
	
    public static float kFilterFactor = 0.8f;
    private static float prevX=0, prevY=0;
	
	/**
	 * Wraps a new layer in a scene so callers can hand it to CCDirector.replaceScene.
	 */
	public static CCScene scene() {
		CCScene scene = CCScene.node();
		GameScene game = new GameScene();
		scene.addChild(game);
		return scene;
	}
	
	private CCLabel _hScoreLabel;
	private int _hScoreValue;
	private CCLabel _distanceLabel;
	private int _distanceValue;
	
	private GasBar _gasbar;
	private EffectObject _bomb;
	private EffectObject _backFireLine;
	
	private CCMenu _backMenu;
	
	private SoundManager _soundManager;
	
	/**
	 * Sized 10 but only indices 1..4 are filled by enemyInit.
	 */
	private EnemyLine [] _enemy=new EnemyLine[10];
	/**
	 * Sized 10 but only indices 1..8 are filled by eatContactObjectInit.
	 */
	private EatContactObject[] _eatContactObject=new EatContactObject[10];
	private TreeObject[] _leftTreeObject=new TreeObject[LEFT_RIGHT_TREE_NUM];
	private TreeObject[] _rightTreeObject=new TreeObject[LEFT_RIGHT_TREE_NUM];
	
	/**
	 * Candidate x positions for pickups; eatItemStepXInit fills entries 1..19, which is the whole
	 * range the index cycle can reach.
	 */
	private int[] _eatItemStepX=new int[30];
	/**
	 * Three catapult columns at one third, one half and two thirds of the width, picked at random
	 * when the distance counter reaches 100.
	 */
	private int[] _catapultStepx=new int[3];
	
	private Player _player;
	
	/**
	 * All building happens in realInit, before the layer is in a running scene.
	 */
	public GameScene() {
		super();
		realInit();
	}
	
	/**
	 * Resets the state for one launch. It runs once during construction and again on each release
	 * after a landing, and each call advances _currentLevel. It reads _player, so the player must
	 * already exist.
	 */
	public void propertyValueInit() {
		CGSize size = CCDirector.sharedDirector().winSize();
		
		_backFireLineDelay = false;
		// Vertical gap between enemy lines is one screen height.
		_enemyDistance = (int)size.height;
		
		_gameStart = false;
		_gameOver = false;
		
		// Pickups are spaced a quarter screen apart, e.g. 256 px on a 1024-high screen.
		_eatItemDistance = (int)(size.height / 4);
		// Starting and maximum scroll speed; on a 1024-high screen that is about 27.7 px per
		// frame.
		_sceneMoveStep = size.height / 37;
		_gameOverFunction = false;
		_levelDistanceValue = 0;
		_levelComplete = false;
		
		_player.setTouchPlayer(false);
		
		++_currentLevel;
		_backFireLineShow = false;
		_touchMove = false;	
		
		// On a 1024-high screen this is 0.15 px per tick, so at 20 ticks a second an idle player
		// loses 3 px/frame of speed each second.
		_sceneMoveDownStep = 0.15f * size.height / 1024;
		
		eatItemStepXInit();
		
		_catapultStepx[0] = (int)(size.width/3);
		_catapultStepx[1] = (int)(size.width/2);
		_catapultStepx[2] = (int)(size.width*2/3);
	}
	
	/**
	 * Fills the x table with fractions of the width. On a 768-wide screen entry 1 is 153 and entry
	 * 2 is 614. Entries 8 and 14 both hold the one-third point, and 9 and 16 both hold the
	 * two-thirds point.
	 */
	private void eatItemStepXInit() {
		CGSize size = CCDirector.sharedDirector().winSize();
		
		_eatItemStepX[1] = (int)(size.width*1/5);
		_eatItemStepX[2] = (int)(size.width*4/5);
		_eatItemStepX[3] = (int)(size.width*2/5);
		_eatItemStepX[4] = (int)(size.width*3/5);
		_eatItemStepX[5] = (int)(size.width*1/4);
		_eatItemStepX[6] = (int)(size.width*2/4);
		_eatItemStepX[7] = (int)(size.width*3/4);
		_eatItemStepX[8] = (int)(size.width*1/3);
		_eatItemStepX[9] = (int)(size.width*2/3);
		
		_eatItemStepX[10] = (int)(size.width*1.2/5);
		_eatItemStepX[11] = (int)(size.width*3.7/5);
		_eatItemStepX[12] = (int)(size.width*2.8/5);
		_eatItemStepX[13] = (int)(size.width*2.2/5);
		_eatItemStepX[14] = (int)(size.width*1/3);
		_eatItemStepX[15] = (int)(size.width*1.5/3);
		_eatItemStepX[16] = (int)(size.width*2/3);
		_eatItemStepX[17] = (int)(size.width*1.5/4);
		_eatItemStepX[18] = (int)(size.width*2.2/4);
		_eatItemStepX[19] = (int)(size.width*3.2/4);
	}
	
	/**
	 * Builds the whole scene: sound, scrolling backgrounds, objects, hint sprites, title, labels
	 * and the back button.
	 */
	private void realInit() {
		_soundManager = SoundManager.sharedSoundResourceManager();
		
		// When sound is on, the menu effect is stopped before the game-scene sound starts.
		if (MainActivity.app._soundplay) {
			_soundManager._soundEngine.stopEffect(MainActivity.app, R.raw.menu);
			_soundManager.bPlayGameSceneSound();
		}
		
		CGSize size = CCDirector.sharedDirector().winSize();
		
		// Design resolution is 768x1024; these factors scale every full-screen sprite to the real
		// window.
		float scaleX	= size.width/768;
		float scaleY	= size.height/1024;
		
		// Two background copies are stacked one screen apart, centred and one screen higher, so
		// backgroundMove can scroll them and snap both back together.
		_underbackground = CCSprite.sprite("Image/MainSence/Background/moveback.png");
		_underbackground.setPosition(CGPoint.ccp(size.width/2, size.height/2));
		_upbackground = CCSprite.sprite("Image/MainSence/Background/moveback_flip.png");
		_upbackground.setPosition(CGPoint.ccp(size.width/2, size.height*3/2));
		addChild(_underbackground);
		addChild(_upbackground);
		_upbackground.setScaleY(scaleY);
		_upbackground.setScaleX(scaleX);
		_underbackground.setScaleY(scaleY);
		_underbackground.setScaleX(scaleX);
		
		// Static frame image added after the scrolling copies, so it is drawn over them.
		_background = CCSprite.sprite("Image/MainSence/Background/gameback.png");
		_background.setScaleX(scaleX);
		_background.setScaleY(scaleY);
		_background.setPosition(CGPoint.ccp(size.width/2,size.height/2));
		addChild(_background);
		
		// Set before eatContactObjectInit, which advances it to 8 while placing items 2..8.
		_eatItemStepX_Index = 1;
		
		// The order matters. The player must exist before propertyValueInit and catapultInit use
		// it, and propertyValueInit sets the spacing that enemyInit and eatContactObjectInit
		// read.
		playerInit();
		propertyValueInit();
		
		backgroundInit();
		
		enemyInit();
		eatContactObjectInit();
		
		catapultInit();
		
		gasBarInit();
		bombInit();
		contentInit();
		
		CCSprite upTitle = CCSprite.sprite("Image/MainSence/Uptitle/uptitle.png");
		upTitle.setScaleX(scaleX);
		upTitle.setScaleY(scaleY);
		upTitle.setPosition(CGPoint.ccp(size.width/2, (float)(size.height*1.95/2)));
		addChild(upTitle);
		
		// Label boxes and font size grow with screen height; on 1024 px this factor is 2.3, giving
		// a 32.2-point font.
		float score_scaleY = scaleY * 2.3f;
		// _score is cleared first, so locations other than 1, or levels outside 1..3, leave a high
		// score of 0.
		MainActivity.app._score	= 0;
		if(MainActivity.app._location == 1){
			switch(MainActivity.app._locationLevel){
				case 1:
					MainActivity.app.loadScore("score1");
				break;
				
				case 2:
					MainActivity.app.loadScore("score2");
				break;
				
				case 3:
					MainActivity.app.loadScore("score3");
				break;
			}
		}
		
		try {
			// loadScore puts the stored value into MainActivity.app._score; it is copied out and
			// _score is cleared so the session starts counting from zero.
			_hScoreValue = MainActivity.app._score;
			MainActivity.app._score = 0;			
			
			_scoreLabel = CCLabel.makeLabel(String.format("%d", _scoreValue),
					CGSize.make(60 * score_scaleY, 60 * score_scaleY),
					CCLabel.TextAlignment.LEFT, "Font/Imagica.ttf", 14 * score_scaleY);
			_scoreLabel.setPosition(CGPoint.ccp(size.width * 0.355f / 2, size.height * 1.83f / 2));
			// Left-middle anchor keeps the label's left edge fixed as the number gets longer.
			_scoreLabel.setAnchorPoint(CGPoint.ccp(0, 0.5f));
			
			_hScoreLabel = CCLabel.makeLabel(String.format("%d", _hScoreValue),
					CGSize.make(60 * score_scaleY, 60 * score_scaleY),
					CCLabel.TextAlignment.LEFT, "Font/Imagica.ttf", 14 * score_scaleY);
			_hScoreLabel.setPosition(CGPoint.ccp(size.width * 0.9f / 2, size.height * 1.83f / 2));
			_hScoreLabel.setAnchorPoint(CGPoint.ccp(0, 0.5f));
			
			_distanceLabel = CCLabel.makeLabel(String.format("%d", _distanceValue),
					CGSize.make(60 * score_scaleY, 60 * score_scaleY),
					CCLabel.TextAlignment.LEFT, "Font/Imagica.ttf", 14 * score_scaleY);
			_distanceLabel.setPosition(CGPoint.ccp(size.width * 1.63f / 2, size.height * 1.83f / 2));
			_distanceLabel.setAnchorPoint(CGPoint.ccp(0, 0.5f));
			
			addChild(_scoreLabel);
			addChild(_hScoreLabel);
			addChild(_distanceLabel);
			
			_distanceLabel.setColor(ccColor3B.ccRED);
			_scoreLabel.setColor(ccColor3B.ccRED);
			_hScoreLabel.setColor(ccColor3B.ccRED);
			
			// The callback is given by method name as a string, so renaming backButtonAction
			// breaks the button.
			CCMenuItemImage backMenu = CCMenuItemImage.item("Image/Select Level/back-n.png", "Image/Select Level/back-d.png", this, "backButtonAction");
			backMenu.setScaleX(scaleX);
			backMenu.setScaleY(scaleY);
			_backMenu = CCMenu.menu(backMenu);
			_backMenu.setPosition(CGPoint.ccp(size.width * 1.8f / 2, size.height * 1.8f / 2));
			addChild(_backMenu);
		} catch (Exception e) {
			new MyIOException(e.getMessage()).showException();
		}
	}
	
			
	/**
	 * Creates the instruction sprites. The facts card is shown at z 20 until the first touch; the
	 * pull, tap and tilt hints start hidden and are shown by the touch, collision and distance
	 * code.
	 */
	private void contentInit() {
		CGSize size = CCDirector.sharedDirector().winSize();
		float scaleX	= size.width/768;
		float scaleY	= size.height/1024;
		
		_facts = CCSprite.sprite("Image/MainSence/Content/Quick Facts.png");
		_facts.setScaleX(scaleX);
		_facts.setScaleY(scaleY);
		_facts.setPosition(CGPoint.ccp(size.width/2, size.height/2));
		addChild(_facts, 20);
		
		_pullMe = CCSprite.sprite("Image/MainSence/Content/pull.png");
		_pullMe.setScaleX(scaleX);
		_pullMe.setScaleY(scaleY);
		_pullMe.setPosition(CGPoint.ccp(size.width/2, size.height/2));
		addChild(_pullMe);
		_pullMe.setVisible(false);
		
		_tap = CCSprite.sprite("Image/MainSence/Content/tap.png");
		_tap.setScaleX(scaleX);
		_tap.setScaleY(scaleY);
		_tap.setPosition(CGPoint.ccp(size.width/2, size.height*1.25f/2));
		addChild(_tap);
		_tap.setVisible(false);
		
		_tilt = CCSprite.sprite("Image/MainSence/Content/till.png");
		_tilt.setScaleX(scaleX);
		_tilt.setScaleY(scaleY);
		_tilt.setPosition(CGPoint.ccp(size.width/2, size.height*1.5f/2));
		addChild(_tilt);
		_tilt.setVisible(false);
	}
	
	/**
	 * Both effects start off screen at (-105, -150); showBomb and mainProcTimer move them into
	 * view later. They are created with type arguments 1 and 2.
	 */
	private void bombInit() {
		try {
			CGPoint pos = CGPoint.make(-105, -150);
			
			_bomb = EffectObject.effectObject(1, pos);
			addChild(_bomb, 15);
			
			_backFireLine = EffectObject.effectObject(2, pos);
			addChild(_backFireLine, 15);	
		} catch (Exception e) {
			new MyIOException(e.getMessage()).showException();
		}
	}
	
	/**
	 * All four gas-bar sprites sit at z 50, above the play field, and start hidden; they are shown
	 * once currentGas() is above 2.
	 */
	private void gasBarInit() {
		try {		
			_gasbar = new GasBar();
			addChild(_gasbar.getGasBarBackground(), 50);
			addChild(_gasbar.getGasBar(), 50);
			addChild(_gasbar.getGasBarDowned(), 50);
			addChild(_gasbar.getRealGasBar(), 50);
			
			_gasbar.getGasBar().setVisible(false);
			_gasbar.getGasBarDowned().setVisible(false);
			_gasbar.getRealGasBar().setVisible(false);
			_gasbar.getGasBarBackground().setVisible(false);
			
		} catch (Exception e) {
			new MyIOException(e.getMessage()).showException();
		}
	}
	
	/**
	 * Copies the player's start position into MainActivity.app before the catapult is created, so
	 * playerInit must run first.
	 */
	private void catapultInit() {
		MainActivity.app.setBufPlayerPos(_player.getFirstPlayerPos());
		
		_catapult = Catapult.catapultFun();
		addChild(_catapult, 10);
		
	}
	
	/**
	 * Places the player at a quarter of the screen height and records that point as the drag
	 * origin and the point it returns to on release.
	 */
	private void playerInit() {
		try {
			CGSize size = CCDirector.sharedDirector().winSize();
			
			_player = Player.playerFun();
			_player.setPosition(CGPoint.ccp(size.width / 2, size.height / 4));

			addChild(_player,9);
			
			_player.setFirstPlayerPos(_player.getPosition());
		} catch (Exception e) {
			new MyIOException(e.getMessage()).showException();
		}
	}
	
	/**
	 * Each pickup is created right after MainActivity.app._eatNumber is set, so that global holds
	 * 1, 2 and 3 for the first three and 4 for the rest at creation time. Item 1 sits centred at
	 * height+50 and each later item is one spacing higher. On a 1024-high screen the items run
	 * from y 1074 up to 1074+7*256 = 2866, with x values from table entries 2..8.
	 */
	private void eatContactObjectInit() {
		try { 
			CGSize size = CCDirector.sharedDirector().winSize();
			CGPoint firstPos = new CGPoint();
			
			MainActivity.app._eatNumber=1;
			_eatContactObject[1] = EatContactObject.eatContactObjectFun();
			firstPos.y = size.height + 50;
			_eatContactObject[1].setPosition(CGPoint.ccp(size.width / 2, firstPos.y));
			addChild(_eatContactObject[1]);

			MainActivity.app._eatNumber=2;
			_eatContactObject[2] = EatContactObject.eatContactObjectFun();
			firstPos.y += _eatItemDistance ;
			_eatItemStepX_Index++;
			_eatContactObject[2].setPosition(CGPoint.ccp(_eatItemStepX[_eatItemStepX_Index], firstPos.y));
			addChild(_eatContactObject[2]);
			
			MainActivity.app._eatNumber=3;

			_eatContactObject[3] = EatContactObject.eatContactObjectFun();
			_eatItemStepX_Index++;
			firstPos.y += _eatItemDistance ;
			_eatContactObject[3].setPosition(CGPoint.ccp(_eatItemStepX[_eatItemStepX_Index], firstPos.y));
			addChild(_eatContactObject[3]);
			
			MainActivity.app._eatNumber=4;

			_eatContactObject[4] = EatContactObject.eatContactObjectFun();
			_eatItemStepX_Index++;
			firstPos.y += _eatItemDistance ;
			_eatContactObject[4].setPosition(CGPoint.ccp(_eatItemStepX[_eatItemStepX_Index], firstPos.y));
			addChild(_eatContactObject[4]);
			
			MainActivity.app._eatNumber=4;
			_eatContactObject[5] = EatContactObject.eatContactObjectFun();
			_eatItemStepX_Index++;
			firstPos.y += _eatItemDistance ;
			_eatContactObject[5].setPosition(CGPoint.ccp(_eatItemStepX[_eatItemStepX_Index], firstPos.y));
			addChild(_eatContactObject[5]);
			
			MainActivity.app._eatNumber=4;
			_eatContactObject[6] = EatContactObject.eatContactObjectFun();
			_eatItemStepX_Index++;
			firstPos.y += _eatItemDistance ;
			_eatContactObject[6].setPosition(CGPoint.ccp(_eatItemStepX[_eatItemStepX_Index], firstPos.y));
			addChild(_eatContactObject[6]);
			
			MainActivity.app._eatNumber=4;
			_eatContactObject[7] = EatContactObject.eatContactObjectFun();
			_eatItemStepX_Index++;
			firstPos.y += _eatItemDistance ;
			_eatContactObject[7].setPosition(CGPoint.ccp(_eatItemStepX[_eatItemStepX_Index], firstPos.y));
			addChild(_eatContactObject[7]);
			
			MainActivity.app._eatNumber=4;
			_eatContactObject[8] = EatContactObject.eatContactObjectFun();
			_eatItemStepX_Index++;
			firstPos.y += _eatItemDistance ;
			_eatContactObject[8].setPosition(CGPoint.ccp(_eatItemStepX[_eatItemStepX_Index], firstPos.y));
			addChild(_eatContactObject[8]);
			
			// Respawn height is 100 above the top edge, clear of the screen.
			_eatItemStartPosY = (int)(size.height + 100);

			
		}catch (Exception e) {
			new MyIOException(e.getMessage()).showException();
		}
	}
	
	/**
	 * Builds four enemy lines that span from the right edge (x = width) to the left (x = 0),
	 * stacked one screen apart starting at 1.2 screens. On a 1024-high screen the y values are
	 * 1228.8, 2252.8, 3276.8 and 4300.8, stored as 1228, 2252, 3276 and 4300. Each line is created
	 * right after MainActivity.app._enemyNumber is set to its number.
	 */
	private void enemyInit() {
		CGSize size = CCDirector.sharedDirector().winSize();
		CGPoint firstPos = new CGPoint();
		CGPoint secondPos = new CGPoint();
		
		firstPos.x = size.width;
		firstPos.y = size.height * 1.2f;
		secondPos.x = 0;
		secondPos.y = firstPos.y;
		
		MainActivity.app._enemyNumber = 1;
		_enemy[1] = EnemyLine.enemyLineObject(1, firstPos, secondPos);
		addChild(_enemy[1]);
		_enemy[1].setEnemyPosY((int)firstPos.y);
		
		firstPos.x = size.width;
		firstPos.y += _enemyDistance;
		secondPos.x = 0;
		secondPos.y = firstPos.y;
		MainActivity.app._enemyNumber = 2;
		_enemy[2] = EnemyLine.enemyLineObject(2, firstPos, secondPos);
		addChild(_enemy[2]);
		_enemy[2].setEnemyPosY((int)firstPos.y);
		
		firstPos.x = size.width;
		firstPos.y += _enemyDistance;
		secondPos.x = 0;
		secondPos.y = firstPos.y;
		MainActivity.app._enemyNumber = 3;
		_enemy[3] = EnemyLine.enemyLineObject(3, firstPos, secondPos);
		addChild(_enemy[3]);
		_enemy[3].setEnemyPosY((int)firstPos.y);
		
		firstPos.x = size.width;
		firstPos.y += _enemyDistance;
		secondPos.x = 0;
		secondPos.y = firstPos.y;
		MainActivity.app._enemyNumber = 4;
		_enemy[4] = EnemyLine.enemyLineObject(4, firstPos, secondPos);
		addChild(_enemy[4]);
		_enemy[4].setEnemyPosY((int)firstPos.y);
		
		// The top line's y, 4300 in the 1024 example, becomes the respawn height.
		_enemyStartPosY = (int)firstPos.y;
	}
	
	/**
	 * Builds ten trees per side, a quarter screen apart. With i from 0 to 9, y runs from -height
	 * to 1.25*height. Left trees sit at -width/20 and right trees at 21/20 of the width, so both
	 * rows straddle the screen edges. MainActivity.app._leftRightNumber is set to 1 or 2 before
	 * each tree is created.
	 */
	private void backgroundInit() {
		CGSize size = CCDirector.sharedDirector().winSize();
		
		int leftRightBack;		
		
		for (leftRightBack=0;leftRightBack<LEFT_RIGHT_TREE_NUM;leftRightBack++) {
			
			MainActivity.app._leftRightNumber = 1;
			_leftTreeObject[leftRightBack]=TreeObject.treeObjectFun() ;
			_leftTreeObject[leftRightBack].setPosition(CGPoint.ccp(-size.width / 20,size.height*(leftRightBack-4)/4));
			addChild(_leftTreeObject[leftRightBack]);

		}
		for (leftRightBack=0;leftRightBack<LEFT_RIGHT_TREE_NUM;leftRightBack++) {
			
			MainActivity.app._leftRightNumber = 2;
			_rightTreeObject[leftRightBack]=TreeObject.treeObjectFun() ;
			_rightTreeObject[leftRightBack].setPosition(CGPoint.ccp(size.width * 21 / 20,size.height*(leftRightBack-4)/4));
			addChild(_rightTreeObject[leftRightBack]);
		}
	}
	
	/**
	 * Lays pickups 1..8 out again above the screen, starting one spacing above height+50, so item
	 * 1 lands at 1330 on a 1024-high screen. It is called at launch and whenever the distance
	 * counter wraps past 150.
	 */
	public void eatContactObjectPositionSet() {
		try {
			CGSize size = CCDirector.sharedDirector().winSize();
			CGPoint firstPos = new CGPoint();
			firstPos.y = size.height + 50;
						
			for (int i=1; i<EATCONTACTOBJECTNUM; i++) {
				// Index 19 wraps to 1, so the index never reaches the unfilled entries from 20 up.
				if (_eatItemStepX_Index > 18) 	_eatItemStepX_Index = 1;	else	_eatItemStepX_Index++;
				firstPos.y += _eatItemDistance;
				// Moves only the position; visibility and the hit flag are reset only when an item
				// is respawned at the bottom.
				_eatContactObject[i].setPosition(CGPoint.ccp(_eatItemStepX[_eatItemStepX_Index],firstPos.y));
			}
			
			_eatItemStartPosY = (int)(size.height + 100);
					
		}catch (Exception e) {
			new MyIOException(e.getMessage()).showException();
		}
		
	}
	
   /**
    * Touch and accelerometer input are turned on only once the entering transition has finished.
    */
   @Override
   public void onEnterTransitionDidFinish() {

       //Enable touches
       setIsTouchEnabled(true);
       
       //Enable accelerometer.
       setIsAccelerometerEnabled(true);
       
       super.onEnterTransitionDidFinish();
   }
	
	/**
	 * Stops both scheduled callbacks by name before leaving, so neither runs against the outgoing
	 * layer. It then swaps the game sound for the menu sound when sound is on.
	 */
	public void backButtonAction(Object sender) {
		MainActivity.app.callSmartWallAd();
		
		unschedule("mainProcTimer");
		unschedule("distanceCounter");
		
		if (MainActivity.app._soundplay) {
			_soundManager.ePlayButtonClickSound();
			_soundManager._soundEngine.stopEffect(MainActivity.app, R.raw.menu);
			_soundManager.bPlayMenuSound();
		}
		
		CCDirector.sharedDirector().replaceScene(CCFadeTransition.transition(0.7f, ChooseLocationScene.scene()));
	}
	
	/**
	 * Runs two seconds after the delayed action is queued in mainProcTimer. It clears the pending
	 * flag, so another delay can be queued. It restores the normal animation unless the game is
	 * over, and parks the backfire effect at (-150, -150), off screen.
	 */
	public void backFireDelayDisappear() {
		try {
			_backFireLineDelay = false;
			
			if (!_gameOver) {
				if(MainActivity.app._locationLevel ==1 ){
					_player.restartAnimationNormal1();
				}	
				else if(MainActivity.app._locationLevel ==2 ){
					_player.restartAnimationNormal2();
				}
			}
			
			CGPoint pos = new CGPoint();
			pos.x = -150;
			pos.y = -150;
			_backFireLine.setPositionBackfire(pos);
		} catch (Exception e) {
			new MyIOException(e.getMessage()).showException();
		}
	}
	
	/**
	 * Moves the enemy lines by the current speed, respawns any that fell below the screen, then
	 * runs the collision check.
	 */
	public void enemyMove() {
		CGSize size = CCDirector.sharedDirector().winSize();
		CGPoint subPosition = new CGPoint();
		
			for (int i=1; i<ENEMYNUM; i++) {
				// Within the first 80 units, lines only advance from level 6 on. The line numbers
				// allowed to move widen at 11, 16 and 21.
				if(_levelDistanceValue <= 80){
					if (_currentLevel > 5 && _currentLevel <= 10) {	
						if (_enemy[i].getLineNumber() == 1) {
								// The new y comes from the stored integer getEnemyPosY, not the
								// sprite position, and is stored back truncated. For example, 1228
								// minus 27.68 sets the sprite to 1200.32 and stores 1200.
								subPosition.x = _enemy[i].getFinish().getPosition().x;
								subPosition.y = _enemy[i].getEnemyPosY() -_sceneMoveStep;
								
								_enemy[i].getFinish().setPosition(CGPoint.ccp(subPosition.x,subPosition.y));
								_enemy[i].setEnemyPosY((int)subPosition.y);
						}
					}

					if (_currentLevel > 10 && _currentLevel <= 15){
						if (_enemy[i].getLineNumber() == 1) {
							subPosition.x = _enemy[i].getFinish().getPosition().x;
							subPosition.y = _enemy[i].getEnemyPosY() -_sceneMoveStep;
							
							_enemy[i].getFinish().setPosition(CGPoint.ccp(subPosition.x,subPosition.y));
							_enemy[i].setEnemyPosY((int)subPosition.y);
						} else if (_enemy[i].getLineNumber() == 2) {
							subPosition.x = _enemy[i].getFinish().getPosition().x;
							subPosition.y = _enemy[i].getEnemyPosY() -_sceneMoveStep;
							
							_enemy[i].getFinish().setPosition(CGPoint.ccp(subPosition.x,subPosition.y));
							_enemy[i].setEnemyPosY((int)subPosition.y);
						}
					}

					if (_currentLevel > 15 && _currentLevel <= 20){
						if (_enemy[i].getLineNumber() == 1) {
							subPosition.x = _enemy[i].getFinish().getPosition().x;
							subPosition.y = _enemy[i].getEnemyPosY() -_sceneMoveStep;
							
							_enemy[i].getFinish().setPosition(CGPoint.ccp(subPosition.x,subPosition.y));
							_enemy[i].setEnemyPosY((int)subPosition.y);
						} 
						
						if (_enemy[i].getLineNumber() == 2) {
							subPosition.x = _enemy[i].getFinish().getPosition().x;
							subPosition.y = _enemy[i].getEnemyPosY() -_sceneMoveStep;
							
							_enemy[i].getFinish().setPosition(CGPoint.ccp(subPosition.x,subPosition.y));
							_enemy[i].setEnemyPosY((int)subPosition.y);
						} 
						
						if ( _enemy[i].getLineNumber() == 3) {
							subPosition.x = _enemy[i].getFinish().getPosition().x;
							subPosition.y = _enemy[i].getEnemyPosY() -_sceneMoveStep;
							
							_enemy[i].getFinish().setPosition(CGPoint.ccp(subPosition.x,subPosition.y));
							_enemy[i].setEnemyPosY((int)subPosition.y);
						}
					}

					// From level 21 every line moves, whatever its number.
					if (_currentLevel > 20){
						subPosition.x = _enemy[i].getFinish().getPosition().x;
						subPosition.y = _enemy[i].getEnemyPosY() -_sceneMoveStep;
						
						_enemy[i].getFinish().setPosition(CGPoint.ccp(subPosition.x,subPosition.y));
						_enemy[i].setEnemyPosY((int)subPosition.y);
						
					}
				}else{
					subPosition.x = _enemy[i].getFinish().getPosition().x;
					subPosition.y = _enemy[i].getEnemyPosY();
				
					if(subPosition.y < size.height +50){
						subPosition.y = _enemy[i].getEnemyPosY() -_sceneMoveStep;
				
						_enemy[i].getFinish().setPosition(CGPoint.ccp(subPosition.x,subPosition.y));
						_enemy[i].setEnemyPosY((int)subPosition.y);
					}
				}
			}
			
			for (int i=1; i<ENEMYNUM; i++) {
				// A line that has passed 50 px below the bottom goes back to the top of the
				// original stack.
				if (_enemy[i].getEnemyPosY() < -50) {
					
					_enemy[i].getFinish().setPosition(CGPoint.ccp(_enemy[i].getFinish().getPosition().x,_enemyStartPosY));
					_enemy[i].setEnemyPosY(_enemyStartPosY);
				}

				// Lines other than line 1 that are still above the screen keep re-aligning their x
				// to the player.
				if (_enemy[i].getLineNumber() != 1 && _enemy[i].getEnemyPosY() > size.height +50) {
					_enemy[i].getFinish().setPosition(CGPoint.ccp(_player.getPosition().x, _enemy[i].getEnemyPosY()));
				}
			}
			// Collision is checked here on every frame, before mainProcTimer decides on game over.
			isGameOver();

	}
	
	/**
	 * Scrolls the catapult with the scene and parks it at y -100 once it leaves the bottom, until
	 * distanceCounter moves it above the screen at tick 100.
	 */
	public void catapultMove() {
			
		_catapult.setPosition(CGPoint.ccp(_catapult.getPosition().x, _catapult.getPosition().y -_sceneMoveStep));
			
		if (_catapult.getPosition().y < -100)
		{
			_catapult.setPosition(CGPoint.ccp(_catapult.getPosition().x, -100));
			
		}
	}

	/**
	 * Scrolls both tree rows and the two background copies by the current speed, clamping the
	 * speed to height/37 first.
	 */
	public void backgroundMove() {
		try {
			if (_sceneMoveStep > CCDirector.sharedDirector().winSize().height / 37) {
				_sceneMoveStep = CCDirector.sharedDirector().winSize().height / 37;
			}
			
			
			for (int i=0; i<LEFT_RIGHT_TREE_NUM; i++)
			{
				_leftTreeObject[i].setPosition(CGPoint.ccp(_leftTreeObject[i].getPosition().x, _leftTreeObject[i].getPosition().y - _sceneMoveStep));
				_rightTreeObject[i].setPosition(CGPoint.ccp(_rightTreeObject[i].getPosition().x, _rightTreeObject[i].getPosition().y - _sceneMoveStep));
				
			}
			
			CGSize size = CCDirector.sharedDirector().winSize();
			// Wrap margin scaled from 400 design pixels. On a 1024-high screen a tree below -400
			// jumps to 1424.
			float treeAdjust = 400.0f * size.height / 1024;
			
			for (int i=0; i<LEFT_RIGHT_TREE_NUM; i++)
			{
				if(_leftTreeObject[i].getPosition().y < -treeAdjust) {
					_leftTreeObject[i].setPosition(CGPoint.ccp(_leftTreeObject[i].getPosition().x,size.height +treeAdjust));
				
				}
				if(_rightTreeObject[i].getPosition().y < -treeAdjust) {
					_rightTreeObject[i].setPosition(CGPoint.ccp(_rightTreeObject[i].getPosition().x,size.height +treeAdjust));
					
				}
	
			}
			
			// When the lower copy falls below -height/2, both copies return to their starting
			// positions instead of moving this frame, and the one-screen gap between them is kept.
			if (_underbackground.getPosition().y < (-size.height / 2)) {
				_underbackground.setPosition(CGPoint.ccp(_underbackground.getPosition().x,size.height /2));
				_upbackground.setPosition(CGPoint.ccp(_upbackground.getPosition().x,size.height * 3 /2 ));
			} else {
				_underbackground.setPosition(CGPoint.ccp(_underbackground.getPosition().x, _underbackground.getPosition().y-_sceneMoveStep));
				_upbackground.setPosition(CGPoint.ccp(_upbackground.getPosition().x, _upbackground.getPosition().y-_sceneMoveStep ));
			}
	  		
		} catch (Exception e) {
			new MyIOException(e.getMessage()).showException();
		}
	}
	
	/**
	 * Scrolls pickups, then respawns the ones that fell off and checks collisions again.
	 */
	public void eatContactObjectMove() {
		try {
			CGSize size = CCDirector.sharedDirector().winSize();
			if (_sceneMoveStep > CCDirector.sharedDirector().winSize().height / 37) {
				_sceneMoveStep = CCDirector.sharedDirector().winSize().height / 37;
			}
			CGPoint subPosition = new CGPoint();

			for (int i=1; i<EATCONTACTOBJECTNUM; i++) {
				subPosition.x = _eatContactObject[i].getPosition().x;
				
				// Mirrors enemyMove. In the first 80 ticks every pickup moves. After that only
				// pickups already below height+50 move, and the rest wait above the screen.
				if(_levelDistanceValue > 80){
					subPosition.y = _eatContactObject[i].getPosition().y;
				
					if(subPosition.y < size.height +50){
						subPosition.y = _eatContactObject[i].getPosition().y -_sceneMoveStep;
						_eatContactObject[i].setPosition(CGPoint.ccp(subPosition.x,subPosition.y));
					}
				}else{					
					subPosition.y = _eatContactObject[i].getPosition().y -_sceneMoveStep;
					_eatContactObject[i].setPosition(CGPoint.ccp(subPosition.x,subPosition.y));
				}
				
			}
			
			eatContactObjectRealPositionSet();
			isGameOver();
		} catch (Exception e) {
			new MyIOException(e.getMessage()).showException();
		}
	}
	
	
	/**
	 * A pickup that is more than 50 px below the bottom is sent back to _eatItemStartPosY at the
	 * next x in the cycle. It is made visible again and its hit flag is cleared, so it can be
	 * eaten again.
	 */
	public void eatContactObjectRealPositionSet() {
		try {
			for (int i=1; i<EATCONTACTOBJECTNUM; i++) {       
				if (_eatContactObject[i].getPosition().y < -50) {
					if (_eatItemStepX_Index > 18) 	_eatItemStepX_Index = 1;	else	_eatItemStepX_Index++;
					
					_eatContactObject[i].setPosition(CGPoint.ccp(_eatItemStepX[_eatItemStepX_Index], _eatItemStartPosY));
					_eatContactObject[i].setVisible(true);
					_eatContactObject[i].setPlayerHitWithMe(false);
					
				}     
			} 
		} catch (Exception e) {
			new MyIOException(e.getMessage()).showException();
		}
	}                                                                                                                                               

	/**
	 * Shifts the player by px, keeping x between one seventh and six sevenths of the width. On a
	 * 768-wide screen that is 109 to 658.
	 */
	public void playerMove(int px) {
		try {
			CGSize size = CCDirector.sharedDirector().winSize();
			
			int plResultX=(int)(_player.getPosition().x + px);  
		
			if (plResultX < size.width/7) { 
				plResultX = (int)(size.width/7);} 
			if (plResultX > size.width*6/7) { 
				plResultX = (int)(size.width*6/7); } 
			
			_player.setPosition(CGPoint.ccp(plResultX, _player.getPosition().y));
		} catch (Exception e) {
			new MyIOException(e.getMessage()).showException();
		}
	}

	/**
	 * Sets _gameOver on negative speed or on any overlap with an enemy sprite. It also applies the
	 * effect of every pickup touched this frame.
	 */
	public void isGameOver() {
		CGSize size = CCDirector.sharedDirector().winSize();
		float scaleX	= size.width/768;
		float scaleY	= size.height/1024;
	
		if (_sceneMoveStep < 0)	
		{
			_gameOver=true;
		}
		
		for (int i=1; i<ENEMYNUM; i++) {
			if(hitObjects(_player, _enemy[i].getEnemySprite())){
				_gameOver=true;
			}
		}
		
		for (int i=1; i<EATCONTACTOBJECTNUM; i++) {
			if (hitObjects(_player, _eatContactObject[i].getSprite()))
			{
				// The hit flag makes each pickup count once until it is respawned, even though
				// this check runs twice per frame.
				if(!_eatContactObject[i].getPlayerHitWithMe()){
					Random random = new Random();
					// rand_result is 0, 1 or 2, so exactly one of the three eat sounds plays.
					int rand_result = random.nextInt(65536) % 3;
					
					if(rand_result == 0) {
						_soundManager.ePlayEatItem1Sound();
					}
					
					if(rand_result == 1) {
						_soundManager.ePlayEatItem2Sound();
					}
					
					if(rand_result == 2) {
						_soundManager.ePlayEatItem3Sound();
					}
					
				// Type 1 refills 20 units of gas. Types 2, 3 and 4 award 30, 20 and 10 points
				// through scoreAnimation.
				if (_eatContactObject[i].getEatType() == 1) {
					_eatContactObject[i].setPlayerHitWithMe(true);
					_eatContactObject[i].setVisible(false);
									
					_gasbar.gasUp(20.0f);
					
					_speedItemHit++;
					
					// Only the first gas pickup gets here. The counter goes from 0 to 1, then is
					// pushed to 2, so this test never passes again in this scene.
					if(_speedItemHit == 1) 
					{		_speedItemHit++;
						
						_tap.setVisible(true);
						// The tap sprite already has this scale from contentInit, so the
						// two-second scale step acts as a hold before the 0.1 s fade.
						CCScaleTo scaleto = CCScaleTo.action(2.0f, scaleX, scaleY);
						
						CCFadeOut disappear = CCFadeOut.action(0.1f);
						CCSequence animateSeq = CCSequence.actions(scaleto, disappear);
						_tap.runAction(animateSeq);
					}
				}
				
				if (_eatContactObject[i].getEatType() == 2)
				{
					_eatContactObject[i].setPlayerHitWithMe(true);
					_eatContactObject[i].setVisible(false);
									
					
					CGPoint rpos = new CGPoint();
					// The floating score starts where the pickup was eaten.
					rpos.x = _eatContactObject[i].getPosition().x;
					rpos.y = _eatContactObject[i].getPosition().y;
					
					scoreAnimation(rpos, 30);
				}
				
				if (_eatContactObject[i].getEatType() == 3) 
				{
					_eatContactObject[i].setPlayerHitWithMe(true);
					_eatContactObject[i].setVisible(false);
  
					CGPoint rpos = new CGPoint();
					rpos.x = _eatContactObject[i].getPosition().x;
					rpos.y = _eatContactObject[i].getPosition().y;
					
					scoreAnimation(rpos, 20);						 
				} 
				
				if (_eatContactObject[i].getEatType() == 4)
				{
					_eatContactObject[i].setPlayerHitWithMe(true);
					_eatContactObject[i].setVisible(false);
					
					
					CGPoint rpos = new CGPoint();
					rpos.x = _eatContactObject[i].getPosition().x;
					rpos.y = _eatContactObject[i].getPosition().y;
					
					scoreAnimation(rpos, 10);
				}
				}
			}
		}
	}
	
	/**
	 * Adds real_score to the total and refreshes the label. It then spawns a "+N" label that rises
	 * and fades. On a 1024-high screen the factor is 2.3, giving a 69-point font and a rise of 230
	 * px over one second before the 0.5 s fade.
	 */
	public void scoreAnimation(CGPoint score_pos, int real_score) {
		
		_scoreValue += real_score;
		_scoreLabel.setString(String.format("%d", _scoreValue));
		
		float score_scaleY	= CCDirector.sharedDirector().winSize().height / 1024;
		score_scaleY *= 2.3f;
		
		CCLabel showScore = CCLabel.makeLabel(String.format("+%d", real_score),
				CGSize.make(60*score_scaleY, 60*score_scaleY),
				CCLabel.TextAlignment.RIGHT, "Font/Imagica.ttf", 30*score_scaleY);
		showScore.setPosition(CGPoint.ccp(score_pos.x, score_pos.y));
		showScore.setColor(ccColor3B.ccRED);
		addChild(showScore);
		CCMoveBy moveaction = CCMoveBy.action(1.0f, CGPoint.ccp(0, 100 * score_scaleY));
		CCFadeOut disappearaction = CCFadeOut.action(0.5f);
		CCSequence animateSeq = CCSequence.actions(moveaction, disappearaction);
		showScore.runAction(animateSeq);
	}
	
	/**
	 * Scheduled with no interval, so it runs every frame. Each call clamps a negative speed to 0
	 * and flags game over, updates the gas bar and moves the enemies. It then either handles game
	 * over, idles after a landing, or runs the normal scroll step.
	 */
	public void mainProcTimer(float dt) {
		
		if (_sceneMoveStep < 0) {
			_sceneMoveStep = 0;
			
			_gameOver = true;
		}
		// Gas-bar sprites become visible once there is more than 2 units of gas.
		if(_gasbar.currentGas()>2){
			_gasbar.getGasBar().setVisible(true);
			_gasbar.getGasBarDowned().setVisible(false);
			_gasbar.getRealGasBar().setVisible(true);
			
		}
		enemyMove();
		
		// Scrolling stops and the distance ticks are unscheduled; _gameOverFunction keeps
		// gameOverGo to a single call.
		if (_gameOver)
		{
			_sceneMoveStep = 0;
			unschedule("distanceCounter");
			
			if (!_gameOverFunction)
			{
				gameOverGo();
				_gameOverFunction=true;
			}
		} else if (_levelComplete) {
						
			if(MainActivity.app._locationLevel ==1 ){
				_player.restartAnimationNormal1();
			}	
			if(MainActivity.app._locationLevel ==2 ){
				_player.restartAnimationNormal2();
			}	
			
			CGPoint pos = new CGPoint();
			pos.x=-150;
			pos.y=-150;
			_backFireLine.setPositionBackfire(pos);
		} else {
			ccMacros.CCLOG(TAG, "catapult");
			
			// A landing counts only after more than 10 distance ticks since launch or since the
			// last wrap.
			if (_gameStart && _levelDistanceValue > 10) {
				boolean flag = hitObjects(_player, _catapult);
				
				if (flag) {
					if (!_levelComplete) {
						_soundManager.ePlayArriveSound();
					}	
					ccMacros.CCLOG(TAG, "flag=" + flag);
					// On landing, all motion stops and _gameStart is cleared, so the next drag and
					// release can launch again. The player is snapped onto the catapult and
					// dropped back to z 9, below the catapult's z 10.
					_levelComplete=true;
					
					_sceneMoveStep = 0;
					_gameOver = false;
					_gameStart = false;
					
					reorderChild(_player, 9);
					unschedule("distanceCounter");
					
					_player.setPosition(CGPoint.ccp(_catapult.getPosition().x,_catapult.getPosition().y));
					
					if(MainActivity.app._locationLevel ==1 ){
						_player.restartAnimationStop1();
					}	
					if(MainActivity.app._locationLevel ==2 ){
						_player.restartAnimationStop2();
					}
					
					// Returning skips this frame's scrolling, so the catapult and player stay
					// together.
					return;
				}
			}
			
			ccMacros.CCLOG(TAG, "aaaaaaaaa");
			
			// Gas burns only while the bar is in use and a finger is on it. Each frame it drains
			// gas and adds 2.5 px per 1024 of height to the speed, capped at height/37 (about 27.7
			// on a 1024-high screen).
			if (_gasbar.getUsed() && _gasbar.getGasTouch())
			{
				if(MainActivity.app._locationLevel ==1 ){
					_player.stopAllActions();
				}	
				if(MainActivity.app._locationLevel ==2 ){
					_player.stopAllActions();
				}
			
				_gasbar.gasDown();
				
				CGSize size = CCDirector.sharedDirector().winSize();
				_sceneMoveStep += 2.5f * size.height / 1024;
		
				if (_sceneMoveStep > size.height / 37) {
					_sceneMoveStep = size.height / 37;
				}
			
				// The stop animation is switched on only on the first frame of a burn, so it is
				// not restarted every frame.
				if(!_backFireLineShow) {
					_backFireLineShow = true;
					
					 if(MainActivity.app._locationLevel ==1 ){
						_player.restartAnimationStop1();
					 }	
					 if(MainActivity.app._locationLevel ==2 ){
						_player.restartAnimationStop2();
					 }
				}				
			}
			else if (_backFireLineShow) 
			{
				_backFireLineShow = false;
			}
			
			ccMacros.CCLOG(TAG, "bbbbbbbbbbb");
			// While gas burns, the backfire effect is moved to the player on every frame.
			if (_backFireLineShow)
			{
				CGPoint pos = new CGPoint();
				pos.x = _player.getPosition().x;
				pos.y = _player.getPosition().y;
				_backFireLine.setPositionBackfire(pos);
				
			}
			else if (!_backFireLineDelay)
			{
				// When no gas is burning, this branch re-arms each time the previous delay
				// finishes, so backFireDelayDisappear keeps running about every two seconds.
				_backFireLineDelay = true;
				
				CCDelayTime delay = CCDelayTime.action(2.0f);
				CCCallFunc nextaction = CCCallFunc.action(this, "backFireDelayDisappear");
				
				CCSequence animateSeq = CCSequence.actions(delay, nextaction);
				// The delayed call is hosted on a tree sprite instead of this layer.
				// _backFireLineDelay stops a second 2-second timer from being queued until
				// backFireDelayDisappear clears it.
				_leftTreeObject[1].runAction(animateSeq);
			}
			
			ccMacros.CCLOG(TAG, "cccccccc");
			// Scrolling happens only in the normal running state, never after game over or a
			// landing.
			backgroundMove();
			catapultMove();
			eatContactObjectMove();
		}
	}

	/**
	 * Scheduled every 0.05 s, so it ticks 20 times a second. It counts distance, slows the scroll
	 * when the gas bar is not touched, places the catapult, shows the tilt hint on level 1, and
	 * wraps the level counter.
	 */
	public void distanceCounter(float dt) {
		
		CGSize size = CCDirector.sharedDirector().winSize();
		float scaleX	= size.width/768;
		float scaleY	= size.height/1024;
		
		if (_gameOver)
		{
			// On game over both callbacks are stopped by name.
			unschedule("mainProcTimer");
			unschedule("distanceCounter");
		} else {
			_distanceValue++;
			_levelDistanceValue++;
			_distanceLabel.setString(String.format("%d", _distanceValue));
			
			if (!_gasbar.getGasTouch()) {
				_sceneMoveStep -= _sceneMoveDownStep;
			}
			
		
			Random random = new Random();
			int rand_result = random.nextInt(65536) % 3;
			
			// At tick 100, about five seconds after launch or a wrap, the catapult is moved 200 px
			// above the top edge in one of three random columns. catapultMove then brings it down.
			if (_levelDistanceValue == 100) {
				_catapult.setPosition(CGPoint.ccp(_catapultStepx[rand_result], size.height + 200));
			}
			
			// Level 1 only: at tick 5 the tilt hint doubles in size over a second, then fades and
			// shrinks back. At tick 15 it is hidden.
			if(_currentLevel == 1 )
			{
				if (_levelDistanceValue == 5)
				{
					_tilt.setVisible(true);
					
					CCScaleTo scaleto = CCScaleTo.action(1.0f, 2.0f * scaleX, 2.0f * scaleY);
					
					CCFadeOut disappear = CCFadeOut.action(0.1f);
					
					CCScaleTo scaledown = CCScaleTo.action(0.1f, scaleX, scaleY);
					
					CCSequence animateSeq = CCSequence.actions(scaleto, disappear, scaledown);
					_tilt.runAction(animateSeq);
				}
				
				if (_levelDistanceValue == 15)
				{
					_tilt.setVisible(false);
				}
			}
			
			
			// The counter wraps at tick 151, which re-lays the pickups and lets the catapult
			// placement at tick 100 happen again. Each cycle lasts about 7.55 seconds.
			if (_levelDistanceValue > 150) {
			
				_levelDistanceValue = 0;
			
				eatContactObjectPositionSet();
			}
		}
	}
	
	@Override
	public boolean ccTouchesBegan(MotionEvent event) {
		// Android reports y from the top; convertToGL turns it into the layer's bottom-up
		// coordinates.
		CGPoint touchLocation = CCDirector.sharedDirector().convertToGL(CGPoint.make(event.getX(), event.getY()));
		
		CGSize size = CCDirector.sharedDirector().winSize();
  		
		float scaleX	= size.width/768;
		float scaleY	= size.height/1024;
		
		_touchCount++;
		
		// The first touch only fades the facts card and starts the pull hint, which loops forever
		// until the drag passes its threshold.
		if (_touchCount == 1)
		{				
			CCFadeOut disappear = CCFadeOut.action(0.5f);
			_facts.runAction(disappear);
			
			_pullMe.setVisible(true);
			
			CCScaleTo scaleup = CCScaleTo.action(1.0f, 1.5f * scaleX, 1.5f * scaleY);
			CCScaleTo scaledown = CCScaleTo.action(1.0f, 1.0f * scaleX, 1.0f * scaleY);
			
			// A negative scale factor mirrors the sprite, so the hint flips vertically, then
			// horizontally, inside each loop.
			CCScaleTo change1 = CCScaleTo.action(1.0f, 1.0f * scaleX, -1.0f * scaleY);
			CCScaleTo change2 = CCScaleTo.action(1.0f, 1.0f * scaleX, 1.0f * scaleY);
			CCScaleTo change3 = CCScaleTo.action(1.0f, -1.0f * scaleX, 1.0f * scaleY);
			CCScaleTo change4 = CCScaleTo.action(1.0f, 1.0f * scaleX, 1.0f * scaleY);
			
			CCSequence animateSeq = CCSequence.actions(scaleup, scaledown,
					change1, change2, change3, change4);
			
			CCRepeatForever repeat = CCRepeatForever.action(animateSeq);
			
			_pullMe.runAction(repeat);
			
			return super.ccTouchesBegan(event);
			
		} else {
			// While running, touching inside the gas bar starts a burn and plays a sound.
			if (_gasbar.getUsed() && _gameStart) {
				try {
					if (isInRect(_gasbar.getGasBar(), (int)touchLocation.x, (int)touchLocation.y)) {
						_gasbar.setGasTouch(true);
						_soundManager.ePlayEatItemSound();
					}
				} catch (Exception e) {
					new MyIOException(e.getMessage()).showException();
				}
			}
			
			if (!_gameStart) {
				try {
					// The grab flag is cleared before the hit test, so a touch off the player
					// cancels an earlier grab.
					_player.setTouchPlayer(false);
					
					if(isInRect(_player, (int)touchLocation.x, (int)touchLocation.y)) {
						_player.setTouchPlayer(true);
					}
				} catch (Exception e) {
					new MyIOException(e.getMessage()).showException();
				}
				
				return super.ccTouchesBegan(event);
			} else {
				return super.ccTouchesBegan(event);
			}
		}
	}

	@Override
	public boolean ccTouchesMoved(MotionEvent event) {
		CGPoint touchLocation	= CCDirector.sharedDirector().convertToGL(CGPoint.make(event.getX(), event.getY()));
		
		CGSize size = CCDirector.sharedDirector().winSize();
		
		// Moves and ends are ignored until the facts card has been dismissed by the first touch.
		if (_touchCount < 2) {
			return super.ccTouchesMoved(event);
		} else {
			if (_gasbar.getUsed() && _gameStart) {
				// Sliding off the gas bar stops the burn without lifting the finger.
				if (isInRect(_gasbar.getGasBar(), (int)touchLocation.x, (int)touchLocation.y)) {
					_gasbar.setGasTouch(true);
				} else {
					_gasbar.setGasTouch(false);
				}
			}
			
			if (!_gameStart) {
				try {
					// The drag only pulls downward from the player's current y, and never below
					// one sixth of the screen height.
					if (_player.getTouchPlayer() && (_player.getPosition().y > touchLocation.y)) {
						int min = (int)(size.height / 6);
						if(touchLocation.y > min) {
							_player.setPosition(CGPoint.ccp(_player.getPosition().x,touchLocation.y));
							CGPoint player_first_pos = _player.getFirstPlayerPos();
							float max = Math.abs(player_first_pos.y-min);
							float current_length = Math.abs(player_first_pos.y-touchLocation.y);
							
							// Catapult stretch grows with the pull. For example, with a 1024-high
							// screen and a start y of 256, min is 170 and max is 86. A touch at y
							// 200 gives a ratio of 56/86 = 0.651 and a catapult scaleY of about
							// 1.59.
							float catapult_scaleY = current_length / max;
							
							_catapult.getCatapult().setScaleY(1+catapult_scaleY * 0.9f);
							
							// Pulling more than a third of the range, below 227.3 in that example,
							// arms the launch and hides the hint. The pull sound plays on every
							// move event past that point.
							if (touchLocation.y<player_first_pos.y-max/3) {
								_touchMove=true;
								
								_pullMe.setVisible(false);
								
								_soundManager.ePlayPullSound();
							}
							
							
						}
					}
				} catch (Exception e) {
					new MyIOException(e.getMessage()).showException();
				}
				
				return super.ccTouchesMoved(event);
			} else {
				return super.ccTouchesMoved(event);
			}
			
		}
		
	}
	


	@Override
	public boolean ccTouchesEnded(MotionEvent event) {
		
		if (_touchCount < 2) {
			return super.ccTouchesEnded(event);
		} else {
			if(_gasbar.currentGas() > 2){
				_gasbar.getGasBar().setVisible(true);					
				_gasbar.getGasBarDowned().setVisible(false);					
				_gasbar.getRealGasBar().setVisible(true);				
			}
			
			// Lifting any finger stops a gas burn.
			_gasbar.setGasTouch(false);
			
			
			if (_gameStart) {
				return super.ccTouchesEnded(event);
			} else {
				// A launch needs both a grab that started on the player and a pull past the
				// threshold; otherwise the release does nothing.
				if (!_player.getTouchPlayer()) {
					return super.ccTouchesEnded(event);
				}
				
				if (!_touchMove) {
					return super.ccTouchesEnded(event);	
				}
				
				// A release after a landing starts the next level: state is reset, the level goes
				// up and the speed is restored to its maximum.
				if (_levelComplete) {
					propertyValueInit();
					
					_sceneMoveStep = CCDirector.sharedDirector().winSize().height / 37;
				}
				
				// The player snaps back to its start point over two identical 0.2 s moves, while
				// the catapult springs back to scale 1 in 0.05 s.
				CCMoveTo moveAction1 = CCMoveTo.action(0.2f, _player.getFirstPlayerPos());
				
				CCMoveTo moveAction2 = CCMoveTo.action(0.2f, _player.getFirstPlayerPos());
				
				CCSequence animateSeq = CCSequence.actions(moveAction1, moveAction2);
				
				_player.runAction(animateSeq);
				
				CCScaleTo scaleTo = CCScaleTo.action(0.05f, 1.0f);
				_catapult.getCatapult().runAction(scaleTo);
				
				if (!_gameStart) {
					ccMacros.CCLOG("=== ccTouchesEnded / ", "mainProcTimer start");
					// Both callbacks are scheduled by method name, so the strings here and in
					// every unschedule call must match the method names.
					schedule("mainProcTimer");
					schedule("distanceCounter", 0.05f);
					ccMacros.CCLOG("=== ccTouchesEnded / ", "mainProcTimer end");
					
					_gameStart = true;
					_levelDistanceValue = 0;
					
					_soundManager.ePlayThrowSound();
					
					// z 11 puts the player above the catapult (z 10) while flying.
					reorderChild(_player, 11);
					
					if (MainActivity.app._locationLevel ==1 ) {
						_player.restartAnimationNormal1();
					}	
					
					if (MainActivity.app._locationLevel ==2 ) {
						_player.restartAnimationNormal2();
					}
					
					eatContactObjectPositionSet();			
				}
				
				return super.ccTouchesEnded(event);
			}
		}
		
	}
	
	
	/**
	 * Point-in-sprite test using the content size scaled by the design factors, not the sprite's
	 * own scale. Edges are excluded. For example, a sprite 100 px wide at x 384 on a 768-wide
	 * screen accepts x from 335 to 433.
	 */
	public boolean isInRect(CCSprite reobject, int x, int y)
	{
		CGSize size = CCDirector.sharedDirector().winSize();
		float scaleX	= size.width/768;
		float scaleY	= size.height/1024;
		
		boolean flg=false;
		
		
		try {
			if( (reobject.getPosition().x - reobject.getContentSize().width/2 * scaleX) < x && (reobject.getPosition().x + reobject.getContentSize().width/2 * scaleX) > x && (reobject.getPosition().y - reobject.getContentSize().height/2 * scaleY) < y && (reobject.getPosition().y + reobject.getContentSize().height/2 * scaleY) > y ) {
				flg=true;
			} 
		
		}catch (Exception e) {
			new MyIOException(e.getMessage()).showException();
		}
		
		return(flg);
	}
	
	/**
	 * Tests overlap of boxes half the scaled content size, centred on each sprite. For example, a
	 * 100x100 sprite at (384, 256) on a 768x1024 screen gets the box origin (359, 231) and size
	 * 50x50. Obj1's origin passes through Math.abs, and the sign branch keeps it negative when x
	 * is at or left of zero.
	 */
	public boolean hitObjects(CCSprite obj1, CCSprite obj2) {
		CGSize size = CCDirector.sharedDirector().winSize();
		float scaleX	= size.width/768;
		float scaleY	= size.height/1024;
		
		CGRect o1 = new CGRect();
		CGRect o2 = new CGRect();
		
		float factor = 2.0f;
		try {
			if (obj1.getPosition().x > 0) {
				o1.origin.x = Math.abs(obj1.getPosition().x-obj1.getContentSize().width * scaleX / 4);
				o1.origin.y = Math.abs( obj1.getPosition().y-obj1.getContentSize().height * scaleY / 4);
				o1.size.width = obj1.getContentSize().width * scaleX / factor;
				o1.size.height = obj1.getContentSize().height * scaleY / factor;
			} else {
				o1.origin.x = -Math.abs(obj1.getPosition().x+obj1.getContentSize().width * scaleX / 4);
				o1.origin.y = Math.abs( obj1.getPosition().y-obj1.getContentSize().height * scaleY / 4);
				o1.size.width = obj1.getContentSize().width * scaleX / factor;
				o1.size.height = obj1.getContentSize().height * scaleY / factor;
			}
			
			o2.origin.x = obj2.getPosition().x - obj2.getContentSize().width * scaleX / 4; 
			o2.origin.y = obj2.getPosition().y - obj2.getContentSize().height * scaleY / 4; 
			o2.size.width = obj2.getContentSize().width * scaleX / factor;
			o2.size.height = obj2.getContentSize().height * scaleY / factor;
			

		} catch (Exception e) {
			new MyIOException(e.getMessage()).showException();
		}
		
		return CGRect.intersects(o1, o2);
	}
	
	/**
	 * Puts the explosion at the player's current position, then leaves for the game-over scene
	 * after three seconds.
	 */
	public void showBomb() 
	{
		_bomb.setPositionBomb(_player.getCurrentPlayerPos());
	
		CCDelayTime delay = CCDelayTime.action(3.0f);
		CCCallFunc gameovergo_action = CCCallFunc.action(this, "realGameOverGo");
		CCSequence animateSeq = CCSequence.actions(delay, gameovergo_action);
		runAction(animateSeq);
	}
	
	/**
	 * Starts the death animation and sound, sinks the player by 10 scaled px (22 px on a 1024-high
	 * screen) over 0.5 s, and calls showBomb after a 0.1 s pause. The session score is handed to
	 * MainActivity.app for the next scene.
	 */
	public void gameOverGo() {
		try {
			
			if(MainActivity.app._locationLevel ==1 ){
				_player.restartAnimationDie1();
			}
			if(MainActivity.app._locationLevel ==2 ){
				_player.restartAnimationDie2();
			}
			_soundManager.ePlayDieSound();
			
			CGSize size = CCDirector.sharedDirector().winSize();
			float scaleY	= 2.2f * size.height/1024;
			
			CCMoveBy moveby = CCMoveBy.action(0.5f, CGPoint.ccp(0, -10*scaleY));
			
			CCDelayTime delay = CCDelayTime.action(0.1f);
			CCCallFunc showBombAction = CCCallFunc.action(this, "showBomb");
			CCSequence animateSeq = CCSequence.actions(moveby, delay, showBombAction);
			_player.runAction(animateSeq);
			
			MainActivity.app._score = _scoreValue;
			
		} catch (Exception e) {
			new MyIOException(e.getMessage()).showException();
		}
	}
	
	/**
	 * Replaces this scene with the game-over scene using a 0.7 s fade, then asks the activity to
	 * show an ad.
	 */
	public void realGameOverGo() {
		
		CCDirector.sharedDirector().replaceScene(CCFadeTransition.transition(0.7f, GameOverScene.scene()));
		MainActivity.app.showInterstitialAds();
		
	}
	
	/**
	 * Turns sideways tilt into horizontal player movement while a run is active.
	 */
	@Override
	public void ccAccelerometerChanged(float accelX, float accelY, float accelZ) {
		 super.ccAccelerometerChanged(accelX, accelY, accelZ);
		 
		 int orient = CCDirector.sharedDirector().getDeviceOrientation();
	     ccMacros.CCLOG("device orientation", orient+"");
	     float sign = 1;
		 // When the reported orientation is 1, both axes are negated before use.
		 switch (orient) {
		 case 1:
	         sign=-1;
	         break;
		 }
		 accelX *= sign;
		 accelY *= sign;
         prevX = accelX;
         prevY = accelY;
         
    	 CGSize size = CCDirector.sharedDirector().winSize();
    	 // Movement scale is based on 1024 across. On a 768-wide screen MOVESCALE is 15, so accelX
    	 // 2 moves 30 px. Tilting the other way is cut to 30 percent, so accelX -2 moves -9 px.
    	 float scaleX	= size.width/1024;
         float MOVESCALE = 20.0f * scaleX;
         boolean direction_check = accelX>0;
         
         if(!direction_check )	MOVESCALE *= 0.3f;	else	MOVESCALE *= 1.0f;
         
	     int delta = (int)(accelX * MOVESCALE);
		 
         // Tilt is ignored before launch, after a landing and after game over.
         if(_gameStart && !_gameOver) {
        	 playerMove(delta);
        	 ccMacros.CCLOG("Moving X Delta = ", "" + delta);
         }
	}
		
}
