/*
 * Drives the shop screen (34) through GameDriver taps and checks the outcome in the shared game
 * globals: the picked item in g_shop.showed, the gold difference in g_buyPop and the profile's
 * gold, items and swords. Items are found on screen by their grid position and in data by their
 * order in bb_T_Shop.g_shopItems, so both helpers assume the same order. Gold is bought through
 * StoreTest with the paid flag on, and the @After method turns that flag off again.
 */
package com.galdatix.als;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J21 (buy shop items with gold), J21a (not enough gold, 500) and J21b (wild card bought, 41). */
@RunWith(RobolectricTestRunner.class)
public class ShopTest {
	/** The buy rectangle of the picked item's panel (600, 480, 200 by 100). */
	static final int BUY_X = 700, BUY_Y = 530;

	@After
	public void unpaid() {
		// Resets the paid flag so a later test starts with a store that answers unpaid.
		BBMonkeyStore.setPaidForTests(false);
	}

	/** Taps the n-th item (from 1) of the grid, four a row, as the shop lays them out. */
	static void tapShopItem(GameDriver game, int n) {
		Shop shop = GameGlobals.g_shop;
		// Four items a row: n = 6 gives column (5 % 4) = 1 and row 5 / 4 = 1, so the tap lands at
		// startX + stepX, startY + stepY.
		game.tap(shop.startX + shop.stepX * ((n - 1) % 4), shop.startY + shop.stepY * ((n - 1) / 4));
		game.waitMs(500);
	}

	static c_TShopItem item(int n) {
		c_TShopItem found = null;
		ShopItemEnumerator it = bb_T_Shop.g_shopItems.objectEnumerator();
		// Steps the enumerator n times, so the result is the n-th item, with item 1 the first.
		for (int i = 1; i <= n; i++) found = it.nextObject();
		return found;
	}

	static GameDriver shop() {
		GameDriver game = GameDriver.atMainMenu();
		game.tapItem("STORE");
		assertTrue("the shop did not show", game.waitForScreen(34, 10000));
		game.waitMs(1500);
		return game;
	}

	@Test
	public void anItemTooDearOpensNotEnoughGoldWhoseBuyOpensTheGoldPanel() {
		GameDriver game = shop();
		// With no gold, the shortfall the popup holds is the whole price: cena - 0 = cena.
		assertEquals("a new profile has no gold", 0, GameGlobals.g_profileManager.m_profile.getTotalScore());

		tapShopItem(game, 1);
		assertSame(item(1), GameGlobals.g_shop.showed);
		game.tap(BUY_X, BUY_Y);
		assertTrue("not enough gold did not show", game.waitForScreen(500, 5000));
		assertSame(item(1), GameGlobals.g_buyPop.m_item);
		assertEquals(item(1).cena, GameGlobals.g_buyPop.m_roznica);
		game.waitMs(1000);
		game.tapItem("LATER");
		assertTrue(game.waitForScreen(34, 5000));
		game.waitMs(1000);
		// dGAlpha 0 means the gold panel stays shut; 1.0 at the end means it is fully shown.
		assertEquals("LATER leaves the gold panel shut", 0.0f, GameGlobals.g_shop.dGAlpha, 0f);
		assertEquals(0, GameGlobals.g_profileManager.m_profile.items.count());

		tapShopItem(game, 1);
		game.tap(BUY_X, BUY_Y);
		assertTrue(game.waitForScreen(500, 5000));
		game.waitMs(1000);
		game.tapItem("BUY");
		assertTrue(game.waitForScreen(34, 5000));
		assertEquals("BUY opens the gold panel", 1.0f, GameGlobals.g_shop.dGAlpha, 0f);
	}

	@Test
	public void itemsBoughtWithGoldAreOwnedOnceAndAWildCardShowsItsPopup() {
		GameDriver game = GameDriver.atMainMenu();
		Profile profile = GameGlobals.g_profileManager.m_profile;
		// the gold comes from a gold pack (J22), bought with the stand-in answering paid
		StoreTest.openGoldPanel(game);
		BBMonkeyStore.setPaidForTests(true);
		StoreTest.buyGold(game, StoreTest.iap()[0]);
		game.tapItem("BACK");
		game.waitMs(1500);
		int gold = profile.getTotalScore();
		assertEquals(5000, gold);

		tapShopItem(game, 1);
		game.tap(BUY_X, BUY_Y);
		// With enough gold the buy is done in place: no popup, still on 34.
		assertEquals(34, game.screen());
		assertEquals(gold - item(1).cena, profile.getTotalScore());
		assertNotNull("the item is not owned", profile.getMyItem2(item(1).id));

		// an owned item can't be bought again
		tapShopItem(game, 1);
		assertSame(item(1), GameGlobals.g_shop.showed);
		game.tap(BUY_X, BUY_Y);
		game.waitMs(500);
		assertEquals(34, game.screen());
		assertEquals(gold - item(1).cena, profile.getTotalScore());
		assertEquals(1, profile.items.count());

		// the wild card (the twelfth item): a sword rank the profile lacks, then the popup
		game.tap(100, 100);
		game.waitMs(500);
		c_TShopItem card = item(12);
		assertEquals("CARD", card.pwrId);
		// Counts taken before the buy, so the asserts below check one sword added and one possible
		// wild card fewer.
		int swords = profile.swords.count();
		int left = profile.getPotencialWildCards().count();
		tapShopItem(game, 12);
		assertSame(card, GameGlobals.g_shop.showed);
		game.tap(BUY_X, BUY_Y);
		assertTrue("the wild card popup did not show", game.waitForScreen(41, 5000));
		assertEquals(swords + 1, profile.swords.count());
		assertEquals(left - 1, profile.getPotencialWildCards().count());
		// Both prices come off: 5000 - item(1).cena - card.cena.
		assertEquals(gold - item(1).cena - card.cena, profile.getTotalScore());
		assertNotNull(GameGlobals.g_buyPopUp.m_cd);
		assertNotNull("the card shown is not the sword added", profile.getMySwordBySeqN(GameGlobals.g_buyPopUp.m_cd.seqN));
		game.waitMs(1000);
		game.tapItem("YES");
		assertTrue(game.waitForScreen(34, 5000));
	}
}
