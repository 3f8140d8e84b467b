/*
 * Builds a cocos2d animation from numbered frame images and remembers the last one built, so a
 * later animation() call returns that same object for restarting.
 */
package com.game.animation;

import org.cocos2d.nodes.CCAnimation;

/**
 * Builds an animation from numbered frame files and keeps it for the restart methods of the game
 * objects.
 */
public class CCAnimationHelper
{
	private CCAnimation _animation;
	
	/**
	 * Frames are prefix + 1..count + ".png", each shown for delay seconds.
	 */
	public CCAnimation animationWithFile(String prefix, int count, float delay)
	{
		// Each call replaces the kept animation; frames start at 1, so a count below 1 leaves the
		// animation with no frames.
		_animation = CCAnimation.animation(prefix, delay);
		for(int i = 1; i <= count; i++)
			_animation.addFrame(prefix + i + ".png");
		return _animation;
	}
	
	public CCAnimation animation()
	{
		return _animation;
	}
}
