package com.galdatix.als;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * J20 (buy the full game, restore it) and J22 (gold packs) through the store stand-in, which
 * answers unpaid unless the test itself calls BBMonkeyStore.setPaidForTests(true).
 */
@RunWith(RobolectricTestRunner.class)
public class StoreTest {
	static final String UNLOCK = "com.galdatix.als.unlock";

	@After
	public void unpaid() {
		// The paid answer is static and would carry over into the next test.
		BBMonkeyStore.setPaidForTests(false);
	}

	/** Waits for the info window (303), checks its text, closes it with OK and waits for the screen it returns to. */
	static void closeInfo(GameDriver game, String text, int back) {
		assertTrue("the store's answer did not show", game.waitForScreen(303, 10000));
		// Expected texts come from the wait window's own list, so the check follows its wording.
		assertEquals(text, GameGlobals.g_infoWindow.m_text);
		game.waitMs(1000);
		game.tapItem("YES");
		assertTrue("the info window did not go back to " + back, game.waitForScreen(back, 10000));
		game.waitMs(1500);
	}

	/** From the main menu to the buy screen (2); the first visit opens the store through the wait window (301). */
	static void openBuyScreen(GameDriver game) {
		game.tapItem("BUY");
		assertTrue("the buy screen did not show", game.waitForScreen(2, 10000));
		game.waitMs(2000);
		assertEquals("the store did not open", 1, Promo.storeIsOpen());
		assertEquals(2, game.screen());
	}

	static File marker(GameDriver game) {
		// Deleting this file alone makes isProductPurchased answer 0, as checked below.
		return new File(game.activity.getFilesDir(), ".libvdtm_00219");
	}

	static String[] iap() {
		return GameGlobals.g_waitWindow.m_txtIAP;
	}

	@Test
	public void unpaidTheFullGameIsCancelledAndRestoreFindsNothing() {
		GameDriver game = GameDriver.atMainMenu();
		openBuyScreen(game);

		game.tapItem("BUY");
		closeInfo(game, iap()[11], 2);
		game.tapItem("ALREADY");
		closeInfo(game, iap()[9], 2);

		assertEquals(0, Promo.isProductPurchased());
		assertFalse(marker(game).exists());
		game.tapItem("OK");
		assertTrue(game.waitForScreen(10, 10000));
		game.waitMs(500);
		assertEquals("the menu's BUY button stays", 1, GameGlobals.g_mainMenu.m_gui.getItem("BUY").visible);
	}

	@Test
	public void paidTheFullGameIsSavedAndRestoredWhenTheStoreOwnsIt() {
		GameDriver game = GameDriver.atMainMenu();
		BBMonkeyStore.setPaidForTests(true);
		openBuyScreen(game);

		game.tapItem("BUY");
		assertTrue("the store's answer did not show", game.waitForScreen(303, 10000));
		assertEquals(iap()[0] + " " + iap()[1], GameGlobals.g_infoWindow.m_text);
		game.waitMs(1000);
		game.tapItem("YES");
		// back on 2, which now finds the purchase and fades out to where it was opened from
		assertTrue("the buy screen did not close to the menu", game.waitForScreen(10, 10000));
		game.waitMs(1000);
		assertEquals(1, Promo.isProductPurchased());
		assertEquals("the menu's BUY button goes", 0, GameGlobals.g_mainMenu.m_gui.getItem("BUY").visible);

		// Stands for a reinstall: the app's files go, the store account keeps the purchase.
		assertTrue(marker(game).delete());
		// So the app's own answer rests on the file, even while the store still holds the
		// purchase.
		assertEquals(0, Promo.isProductPurchased());

		// J26: without the marker the paid pack (the second) is locked, and tapping it opens 2
		game.tapItem("MORELEVELS");
		assertTrue(game.waitForScreen(46, 10000));
		game.waitMs(1500);
		c_TMoreLevels more = GameGlobals.g_moreLevels;
		c_TStage paidPack = GameGlobals.g_levelManager.getPackStage(2);
		assertEquals(1, paidPack.m_locked);
		// One step right of the first pack, plus 40 px into its tile: the second pack, which is
		// the paid one.
		game.tap(more.startX + more.stepX + 40, more.startY + 40);
		assertTrue("a locked pack did not open the buy screen", game.waitForScreen(2, 5000));
		// The buy screen keeps 46 as the screen to go back to, and the restore below ends there.
		assertEquals(46, GameGlobals.g_buyNow.m_dokad);
		game.waitMs(1500);

		game.tapItem("ALREADY");
		assertTrue("the store's answer did not show", game.waitForScreen(303, 10000));
		assertEquals(iap()[3] + " " + iap()[4], GameGlobals.g_infoWindow.m_text);
		game.waitMs(1000);
		game.tapItem("YES");
		assertTrue("the buy screen did not close to the packs", game.waitForScreen(46, 10000));
		game.waitMs(500);
		assertEquals(1, Promo.isProductPurchased());
		// Restoring unlocks the paid pack without going back through the menu.
		assertEquals(0, paidPack.m_locked);
	}

	/** From the main menu: the shop, its gold panel (the first time through 301, the store opening), the first pack picked. */
	static void openGoldPanel(GameDriver game) {
		game.tapItem("STORE");
		assertTrue("the shop did not show", game.waitForScreen(34, 10000));
		game.waitMs(1500);
		game.tapItem("BUYMORE");
		game.waitMs(1500);
		// The first opening passes through the wait window, so this waits for the shop to come
		// back.
		assertTrue("the gold panel did not come back after the store opened", game.waitForScreen(34, 10000));
		game.waitMs(1500);
		Shop shop = GameGlobals.g_shop;
		assertEquals(1.0f, shop.goldAlpha, 0f);
		game.tap(shop.gstartX, shop.gstartY);
		game.waitMs(500);
		assertEquals("gold.pack.1", shop.clickGold.productId);
	}

	/** Buys the picked gold pack and closes the store's answer. */
	static void buyGold(GameDriver game, String answer) {
		game.tapItem("BUY");
		closeInfo(game, answer, 34);
	}

	@Test
	public void aGoldPackGivesItsGoldOnlyWhenPaid() {
		GameDriver game = GameDriver.atMainMenu();
		Profile profile = GameGlobals.g_profileManager.m_profile;
		int gold = profile.getTotalScore();
		openGoldPanel(game);

		buyGold(game, iap()[11]);
		assertEquals(gold, profile.getTotalScore());

		BBMonkeyStore.setPaidForTests(true);
		buyGold(game, iap()[0]);
		// The first gold pack adds 5000, and only once it is paid.
		assertEquals(gold + 5000, profile.getTotalScore());
		// Read back from the saved state, so the gold bought is on file, not only in memory.
		assertTrue("the gold was not saved", bb_specFiles.g_LoadState().contains("boughtScore = " + profile.boughtScore));
		// Gold is apart from the full-game purchase, which stays unbought.
		assertEquals("a gold pack is not the full game", 0, Promo.isProductPurchased());
	}
}
