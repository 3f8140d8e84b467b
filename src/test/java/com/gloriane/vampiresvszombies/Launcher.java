/*
 * Starts the game under Robolectric and runs it for five seconds, with every log line written to
 * standard output.
 */
package com.gloriane.vampiresvszombies;

import com.game.GameDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * The start command (README): launches MainActivity under Robolectric and runs five seconds of
 * game time, printing the app's log, where the director names each scene as it shows.
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {
	@Test
	public void run() {
		// This is set before start, so the first scene's log lines print as well.
		ShadowLog.stream = System.out;
		GameDriver.start();
		GameDriver.advance(5);
	}
}
