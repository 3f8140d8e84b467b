/*
 * Robolectric tests of the menu's sound switch. Each test opens the menu through GameDriver and
 * taps screen points, then checks the app's _soundplay flag and the newest line that SoundEngine
 * logged.
 */
package com.game.scenes;

import static com.game.GameDriver.*;
import static org.junit.Assert.*;

import com.gloriane.vampiresvszombies.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MenuSceneTest {
	/**
	 * Gives the newest SoundEngine log message, and throws an index error if that tag has logged
	 * nothing yet.
	 */
	private static String lastSound() {
		List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("SoundEngine");
		return logs.get(logs.size() - 1).msg;
	}

	@Test
	public void soundSwitchTurnsSoundOffAndOn() {
		openMenu();
		assertTrue(MainActivity.app._soundplay);
		tap(658, 102);
		assertFalse(MainActivity.app._soundplay);
		assertEquals("music paused menu", lastSound());
		tap(658, 102);
		assertTrue(MainActivity.app._soundplay);
		assertEquals("music menu looping", lastSound());
	}

	@Test
	public void soundOffKeepsMusicOffInCreditsAndPlayerChoice() {
		openMenu();
		tap(658, 102);
		// With sound off, going on to credits and then to the player choice must log no new music
		// line, so the pause stays the newest entry.
		tap(384, 410);
		advance(1);
		assertTrue(layer() instanceof CreditsScene);
		assertEquals("music paused menu", lastSound());
		tap(100, 500);
		advance(1);
		tap(384, 563);
		advance(1);
		assertTrue(layer() instanceof ChooseLocationScene);
		assertEquals("music paused menu", lastSound());
	}
}
