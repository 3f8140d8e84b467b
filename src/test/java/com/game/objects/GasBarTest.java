/*
 * Checks the gas gauge's bounds: it starts empty, caps at 100, and drains to 0 with the empty look
 * shown.
 */
package com.game.objects;

import static com.game.GameDriver.start;
import static org.junit.Assert.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GasBarTest {
	@Test
	public void gasFillsUpToAFullBarAndDrainsToEmpty() {
		start();
		GasBar bar = new GasBar();
		assertEquals(0, bar.currentGas(), 0);
		assertFalse(bar.getUsed());

		bar.gasUp(20);
		assertEquals(20, bar.currentGas(), 0);
		// 20 of 100 on a 768-wide screen.
		assertEquals(0.2f, bar.getRealGasBar().getScaleX(), 1e-6);
		bar.gasUp(90);
		assertEquals(100, bar.currentGas(), 0);

		bar.gasDown();
		assertEquals(99.5f, bar.currentGas(), 0);
		assertTrue(bar.getUsed());
		// 199 more calls would empty it; 300 shows that the floor holds.
		for (int i = 0; i < 300; i++)
			bar.gasDown();
		assertEquals(0, bar.currentGas(), 0);
		assertFalse(bar.getUsed());
		assertTrue(bar.getGasBarDowned().getVisible());
		assertFalse(bar.getRealGasBar().getVisible());
	}
}
