/*
 * Keeps one shared manager that sends every game sound to the SoundEngine singleton. Background
 * tracks go through playSound with looping turned on, and short clips go through playEffect.
 * sharedSoundResourceManager creates the instance the first time it is needed.
 * releaseSoundResourceManager frees every sound in the engine and drops the instance, so the next
 * request builds a new one.
 */
package com.game.managers;

import com.gloriane.vampiresvszombies.MainActivity;
import com.gloriane.vampiresvszombies.R;

import org.cocos2d.nodes.CCNode;
import org.cocos2d.sound.SoundEngine;

public class SoundManager extends CCNode
{
	/**
	 * Filled from SoundEngine.sharedEngine, so every SoundManager drives the same engine object.
	 */
	public SoundEngine _soundEngine = null;
	
	public SoundManager()
	{
		_soundEngine = SoundEngine.sharedEngine();
	}
	
	static SoundManager _sharedSoundResource = null;
	
	/**
	 * The lock on the class object means that when several threads make the first call at once,
	 * they all get the same single instance.
	 */
	public static SoundManager sharedSoundResourceManager()
	{
		synchronized(SoundManager.class)
		{
			if(_sharedSoundResource == null)
				_sharedSoundResource = new SoundManager();
			return _sharedSoundResource;
		}
	}
	
	/**
	 * Does nothing if no instance exists. Otherwise it releases every sound the engine holds and
	 * clears the reference.
	 */
	public static void releaseSoundResourceManager()
	{
	    if (_sharedSoundResource != null)
	    {
	    	SoundEngine.sharedEngine().realesAllSounds();
	        _sharedSoundResource = null;
	    }
	}
	
	/**** Part logic *****/
	
	public void bPlayMenuSound()
	{
		// Passing true makes the menu track loop until a stop method pauses it.
		_soundEngine.playSound(MainActivity.app, R.raw.menu, true);
	}
	
	public void bStopMenuSound()
	{
		// pauseSound takes no track argument, so bStopMenuSound and bStopGameSceneSound do exactly
		// the same thing: they pause whichever music is playing.
		_soundEngine.pauseSound();
	}
	
	public void bPlayGameSceneSound()
	{
		_soundEngine.playSound(MainActivity.app, R.raw.background_music, true);
	}
	
	public void bStopGameSceneSound()
	{
		_soundEngine.pauseSound();
	}
	
	public void ePlayButtonClickSound()
	{
		// One-shot clips such as this one use playEffect instead of the playSound path the music
		// uses.
		_soundEngine.playEffect(MainActivity.app, R.raw.button_click);
	}
	
	public void ePlaySleepSound()
	{
		_soundEngine.playEffect(MainActivity.app, R.raw.sleep);
	}
	
	public void ePlayTreamSound()
	{
		_soundEngine.playEffect(MainActivity.app, R.raw.tream);
	}
	
	public void ePlayWalkSound()
	{
		_soundEngine.playEffect(MainActivity.app, R.raw.walk);
	}
	
	public void ePlayEndSound()
	{
		_soundEngine.playEffect(MainActivity.app, R.raw.end);
	}
	
	public void ePlayEatItemSound()
	{
		_soundEngine.playEffect(MainActivity.app, R.raw.eatitem);
	}
	
	public void ePlayDieSound()
	{
		// Unlike the other clips, the die sound goes through playSound with loop set to false. It
		// plays once, through the same call the music tracks use.
		_soundEngine.playSound(MainActivity.app, R.raw.die, false);
	}
	
	public void ePlayArriveSound()
	{
		_soundEngine.playEffect(MainActivity.app, R.raw.arrive);
	}
	
	public void ePlayEatItem1Sound()
	{
		_soundEngine.playEffect(MainActivity.app, R.raw.eatitem1);
	}
	
	public void ePlayEatItem2Sound()
	{
		_soundEngine.playEffect(MainActivity.app, R.raw.eatitem2);
	}
	
	public void ePlayEatItem3Sound()
	{
		_soundEngine.playEffect(MainActivity.app, R.raw.eatitem3);
	}
	
	public void ePlayPullSound()
	{
		_soundEngine.playEffect(MainActivity.app, R.raw.pull);
	}
	
	public void ePlayThrowSound()
	{
		_soundEngine.playEffect(MainActivity.app, R.raw.thrown);
	}
}
