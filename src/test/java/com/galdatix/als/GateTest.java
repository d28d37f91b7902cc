package com.galdatix.als;

import static com.galdatix.als.LevelEndTest.continueAt;
import static com.galdatix.als.LevelEndTest.playLevel;
import static com.galdatix.als.LevelEndTest.toResults;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The purchase gate (J19): from stage 2 on, levels past the fifth need the unlock. The store stand-in
 * answers unpaid and no purchase marker exists, so the gate must hold on the next-level step and on
 * Continue from the main menu.
 */
@RunWith(RobolectricTestRunner.class)
public class GateTest {
	@Test
	public void withoutTheUnlockTheLevelAfterStageTwoLevelFiveAndContinueStopAtTheBuyScreen() {
		GameDriver game = GameDriver.atMainMenu();
		Profile profile = GameGlobals.g_profileManager.m_profile;
		// No earlier results are recorded; Continue puts stage 2 level 5 on the table.
		continueAt(game, 2, 5, false);
		// level 5 itself is free: Continue leads to the table
		assertTrue("stage 2 level 5 did not show", game.waitForScreen(26, 5000));
		playLevel(game, true);
		toResults(game);

		game.tapItem("GO");
		assertTrue("the buy screen did not show", game.waitForScreen(2, 10000));
		assertEquals(0, Promo.isProductPurchased());
		// The profile already stands on level 6, though the gate holds it.
		assertEquals(6, profile.levelId);
		assertEquals("a purchase would start the level", 26, GameGlobals.g_buyNow.m_dokad);
		// the buy screen opens the store first (the wait window, 301), then offers the purchase
		game.waitMs(3000);
		assertEquals(2, game.screen());
		game.tapItem("OK");
		assertTrue("OK did not lead to the main menu", game.waitForScreen(10, 10000));
		game.waitMs(2000);

		// the held level 6 can't be reached through Continue either
		game.tap(720, 310);
		assertTrue("PLAY did not offer to continue", game.waitForScreen(5, 5000));
		game.waitMs(1000);
		game.tapItem("RESUME");
		assertTrue("Continue did not stop at the buy screen", game.waitForScreen(2, 10000));
		// Through Continue, a purchase would lead to the continue step (36), not straight to the
		// table.
		assertEquals(36, GameGlobals.g_buyNow.m_dokad);
		game.waitMs(3000);
		assertEquals(2, game.screen());
		game.tapItem("OK");
		assertTrue(game.waitForScreen(10, 10000));
		// Turning the offer down leaves level 6 held.
		assertEquals(6, profile.levelId);
	}
}
