package com.galdatix.als;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The screens around the game: magic cards (J23), awards (J24), tutorial tips (J25), level packs (J26)
 * and the sequel screen (J28), and the texts and fonts the screens draw with. Levels are played with
 * LevelEndTest's helpers. A locked pack (J26) opening the buy screen is in StoreTest, on the way to
 * restoring the purchase.
 */
@RunWith(RobolectricTestRunner.class)
public class MenuScreensTest {
	@Test
	public void theSequelScreenOpensTheStorePageAndHidesItsButton() {
		// The sequel screen is 3 and the main menu is 10, as the assertion messages below name
		// them.
		GameDriver game = GameDriver.atMainMenu();
		game.tapItem("SEQUEL");
		assertTrue("the sequel screen did not show", game.waitForScreen(3, 5000));
		game.waitMs(1500);
		game.tapItem("CLICK");
		assertTrue("the sequel screen did not go back to the menu", game.waitForScreen(10, 5000));
		game.waitMs(1000);

		// Robolectric records the activities the app starts. This takes the first one, and gives
		// null if tapping CLICK started none.
		Intent sent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertNotNull("no store page was asked for", sent);
		assertEquals(Intent.ACTION_VIEW, sent.getAction());
		assertEquals("market://details?id=com.example.app", sent.getDataString());
		// After one tap, sequelClicked holds exactly 1; the zero delta allows no drift.
		assertEquals(1.0f, GameGlobals.g_profileManager.m_profile.sequelClicked, 0f);
		// Visible 0 means hidden. The button stays gone as long as the profile keeps
		// sequelClicked.
		assertEquals("the menu's SEQUEL button goes", 0, GameGlobals.g_mainMenu.m_gui.getItem("SEQUEL").visible);
	}

	@Test
	public void aFreePackStartsPackModeOnItsFirstLevel() {
		GameDriver game = GameDriver.atMainMenu();
		Profile profile = GameGlobals.g_profileManager.m_profile;
		game.tapItem("MORELEVELS");
		assertTrue("the packs did not show", game.waitForScreen(46, 5000));
		game.waitMs(1500);
		c_TMoreLevels more = GameGlobals.g_moreLevels;
		c_TStage pack = GameGlobals.g_levelManager.getPackStage(1);
		// The tap only opens the pack because pack 1 is unlocked; a locked pack goes to the buy
		// screen instead.
		assertEquals("the first pack is free", 0, pack.m_locked);
		// This taps 40 px in from the top-left corner of the packs' layout, inside the first
		// pack's tile.
		game.tap(more.startX + 40, more.startY + 40);

		// the pack's first level opens with its objectives (203) over the table
		assertTrue("the pack's objectives did not show", game.waitForScreen(203, 10000));
		// The mode and the pack and level ids are set as soon as the objectives show, before their
		// OK.
		assertEquals("PACK", profile.mode);
		assertEquals(1, profile.packStageId);
		assertEquals(1, profile.packLevelId);
		game.waitMs(1500);
		game.tapItem("OK");
		assertTrue("the table did not show", game.waitForScreen(26, 5000));
		assertNotNull(profile.m_packLevel);
		// The table plays the profile's own pack level object, so the identity must hold, not just
		// equal contents.
		assertSame(profile.m_packLevel, GameGlobals.g_mainGame.level);
		assertSame(pack, GameGlobals.g_mainGame.actStage);
	}

	@Test
	public void tutorialTipsShowOnceAndOkHidesThem() {
		GameDriver game = LevelEndTest.newQuest();
		Profile profile = GameGlobals.g_profileManager.m_profile;
		c_TTutorial tutorial = GameGlobals.g_tutorial;
		Tip begin = tutorial.p_getTip("BEGIN1");
		Tip cards = tutorial.p_getTip("CARDS");
		// BEGIN1 waits in the profile's pending list before the quest's first level is played.
		assertTrue(profile.lekcjeTutoriala.p_Contains(begin));

		// The first tip comes only after the table has been up for a while; 3 s covers that delay.
		game.waitMs(3000);
		assertSame("the first tip did not show", begin, tutorial.m_acttip);
		// Taking a tip off the pending list when it shows is what keeps it from showing twice.
		assertFalse("a shown tip stays pending", profile.lekcjeTutoriala.p_Contains(begin));
		game.tapItem(tutorial.m_gui, "OK1");
		game.waitMs(1000);
		assertEquals("OK did not hide the tip", 0.0f, begin.m_alpha, 0f);

		// the level's other tips follow one at a time; the cards light-up tip has its switch
		for (int i = 0; i < 10 && tutorial.m_acttip != null; i++) {
			game.waitMs(1000);
			Tip tip = tutorial.m_acttip;
			assertFalse("a shown tip stays pending", profile.lekcjeTutoriala.p_Contains(tip));
			if (tip == cards) {
				int light = profile.cardsLightUp;
				// This taps the option opposite the current setting, so the next line can see the
				// switch flip.
				game.tapItem(tutorial.m_gui, light != 0 ? "ON" : "OFF");
				assertEquals(light != 0 ? 0 : 1, profile.cardsLightUp);
				cards = null;
			}
			LevelEndTest.closeTip(game);
			game.waitMs(1000);
		}
		assertNull("the cards light-up tip did not show", cards);
		assertNull(tutorial.m_acttip);

		// back on the table from the in-game menu: the tips shown don't come again
		game.tapItem(GameGlobals.g_mainGame.m_gui, "MENU");
		assertTrue(game.waitForScreen(9, 5000));
		game.waitMs(1000);
		game.tapItem("OK");
		assertTrue(game.waitForScreen(26, 5000));
		game.waitMs(3000);
		assertNull(tutorial.m_acttip);
	}

	/** Reddish pixels (the colour of a won award's title) in a box of the virtual screen, as last drawn. */
	static int redPixels(float x1, float y1, float x2, float y2) {
		// The bitmap may differ from the 1024x768 virtual screen. With a 2048-wide bitmap, sx is 2
		// and a box from x 210 to 450 reads pixels 420 to 900.
		Bitmap b = bb_graphics.g_device._bitmap;
		float sx = b.getWidth() / 1024f, sy = b.getHeight() / 768f;
		int n = 0;
		for (int y = (int) (y1 * sy); y < (int) (y2 * sy); y++) {
			for (int x = (int) (x1 * sx); x < (int) (x2 * sx); x++) {
				int c = b.getPixel(x, y);
				// Only strong red with little green or blue counts, so white or faded black titles
				// add nothing.
				if (Color.red(c) > 110 && Color.green(c) < 50 && Color.blue(c) < 50) n++;
			}
		}
		return n;
	}

	/** Pixels lit (drawn over the black that the test clears to) in a box of the device. */
	static int litPixels(float x1, float y1, float x2, float y2) {
		// Unlike redPixels, this box is in device pixels with no scaling. The box must lie inside
		// the bitmap, or getPixel throws.
		Bitmap b = bb_graphics.g_device._bitmap;
		int n = 0;
		for (int y = (int) y1; y < (int) y2; y++) {
			for (int x = (int) x1; x < (int) x2; x++) {
				// Only the red channel is tested, so white text and outlines count.
				if (Color.red(b.getPixel(x, y)) > 100) n++;
			}
		}
		return n;
	}

	@Test
	public void justifiedTextDrawsEveryWordOfAWrappedLineSpreadAcrossTheWidth() {
		GameDriver.atMainMenu();
		TAngelFont font = bb_functions.g__standardFont;
		bb_functions.g_SetImageFont(font);
		bb_functions.g_SetScale(1, 1);
		bb_functions.g_SetRotation(0);
		// three words (or, wrapped by character as for Japanese, three letters) a line
		float w = bb_functions.g_TextWidth("MMM MMM MMM") + 2, w2 = bb_functions.g_TextWidth("MMM") + 2;
		int line = (int) bb_functions.g__TextHeight("ACH") + 4;
		bb_graphics.g_BeginRender();
		bb_graphics.g_Cls(0, 0, 0);
		bb_functions.g_drawSpecText("MMM MMM MMM MMM MMM MMM MMM", 100, 100, w, "JUSTIFY", -1, font, 4);
		bb_functions.g_drawSpecTextJP("MMMMMMMMMM", 100, 400, w2, "JUSTIFY", -1, font, 4);
		bb_graphics.g_EndRender();
		// the second line's middle word (letter) sits in the middle of the width, halfway down the line
		assertTrue("the second line's middle word is missing", litPixels(100 + w / 2 - 8, 100 + line * 1.25f, 100 + w / 2 + 8, 100 + line * 1.75f) > 0);
		assertTrue("the second line's middle letter is missing", litPixels(100 + w2 / 2 - 4, 400 + line * 1.25f, 100 + w2 / 2 + 4, 400 + line * 1.75f) > 0);
	}

	/** Runs load with the data folder holding one more text file, path, as the game reads it. */
	static void withFile(String path, String text, Runnable load) {
		// Only the exact path is answered with text, so callers pass the path in the form the game
		// asks for it (see giveLangDir below).
		BBGame real = bb_app.g__game;
		bb_app.g__game = new BBGame() {
			@Override
			String LoadString(String p) {
				return p.equals(path) ? text : real.LoadString(p);
			}
		};
		BBGame._game = real; // a new BBGame makes itself the running game
		try {
			load.run();
		} finally {
			// The real game comes back even when load throws, so a failing load cannot leak into
			// later tests.
			bb_app.g__game = real;
		}
	}

	@Test
	public void aGuiFileWithUncolouredItemsDrawsAndAFontWithManyGlyphsAbove255Loads() {
		GameDriver.atMainMenu();
		// RGB "-1 ..." gives a text or a button no colour of its own
		String gui = "FONT F1 {\n URL = gfx/fonts/32\n SIZE = 32\n}\n"
			+ "TEXT PLAIN {\n POSITION = \"100 100 600\"\n FONT = F1\n TXT = \"WORDS\"\n RGB = \"-1 -1 -1\"\n}\n"
			+ "BUTTON OUTLINED {\n TYP = TEXT_SPEC_BUTTON2\n POSITION = \"600 300\"\n GFX = \"gfx/point.png\"\n FONT = F1\n TXT = \"B\"\n"
			+ " RGB = \"-1 -1 -1\"\n OUTLINE = \"255 255 255\"\n}\n";
		c_TGui g = new c_TGui().init();
		// giveLangDir turns the path into the one load will request.
		withFile(bb_functions.g_giveLangDir("gfx/gui/extra/extra.txt"), gui, () -> g.load("gfx/gui/extra/extra.txt", 0));
		assertEquals("the GUI's folder", "gfx/gui/extra", bb_functions.g__dirPath);
		bb_graphics.g_BeginRender();
		bb_graphics.g_Cls(0, 0, 0);
		g.p_draw();
		bb_graphics.g_EndRender();
		assertTrue("the text was not drawn", litPixels(100, 100, 300, 150) > 0);
		// The button sits at 600, 300, and the box reaches 30 px around it.
		assertTrue("the button's outline was not drawn", litPixels(570, 270, 630, 330) > 0);

		// the 32 font's glyphs and 400 more above code 255, in under 512 lines
		StringBuilder desc = new StringBuilder(bb_app.g_LoadString("gfx/fonts/32.txt"));
		// Codes 0x400 to 0x58F are 400 glyphs, each given a width of 12 as asserted below.
		for (int c = 0x400; c < 0x590; c++) desc.append(c).append(",0,0,10,20,0,7,12,0,0\n");
		TAngelFont[] font = new TAngelFont[1];
		withFile("gfx/fonts/wide.txt", desc.toString(), () -> font[0] = bb_functions.g_LoadImageFont("gfx/fonts/wide", 32));
		assertEquals(12, font[0].charWidth(0x58F));
		// Two added glyphs widen the text by 2 * 12 = 24.
		assertEquals(font[0].textWidth("A") + 24, font[0].textWidth("A\u0400\u058F"));
	}

	@Test
	public void aLevelEndShowsTheMagicCardsAndAnAwardWonShowsInTheAwards() {
		GameDriver game = LevelEndTest.newQuest();
		Profile profile = GameGlobals.g_profileManager.m_profile;
		// Stands for a perfect level played before: clearing a randomly dealt table is luck, not sure
		// in a test's time. The award for it is given by the level end's own check.
		profile.perfects = 1;
		LevelEndTest.playLevel(game, true);
		LevelEndTest.toResults(game);
		TAward perfect = bb_T_Awards.g_getAward(8);
		assertEquals("the level end did not give the award", 1, profile.haveAward(perfect));

		// J23: every magic card laid out on the three rings (24, 18, the rest), the ones found among them
		game.tapItem("CARDS");
		assertTrue("the magic cards did not show", game.waitForScreen(35, 5000));
		MagicCardsScreen magic = GameGlobals.g_magicCardsScreen;
		assertEquals(24, magic.list1.p_Count());
		assertEquals(18, magic.list2.p_Count());
		// The first two rings hold 24 + 18 = 42 cards, and the third holds the rest up to 52. With
		// 60 magic cards, list3 holds 10; with 45, it holds 3.
		assertEquals(Math.min(52, CardManager.magicCardsList.p_Count()), 42 + magic.list3.p_Count());
		c_Enumerator7 owned = profile.magicCards.p_ObjectEnumerator();
		while (owned.p_HasNext()) {
			c_TCardData cd = owned.p_NextObject();
			assertTrue(CardManager.cardsDataListContains(magic.list1, cd) || CardManager.cardsDataListContains(magic.list2, cd)
				|| CardManager.cardsDataListContains(magic.list3, cd));
		}
		game.waitMs(1500);
		game.tapItem("OK");
		assertTrue("the magic cards did not go back to the results", game.waitForScreen(29, 5000));
		game.waitMs(1000);

		// J24: on to the next level, and through the in-game menu to the main menu's awards
		game.tapItem("GO");
		assertTrue(game.waitForScreen(26, 10000));
		game.waitMs(1500);
		game.tapItem(GameGlobals.g_mainGame.m_gui, "MENU");
		assertTrue(game.waitForScreen(9, 5000));
		game.waitMs(1000);
		game.tapItem("MAINMENU");
		assertTrue(game.waitForScreen(10, 5000));
		game.waitMs(2000);
		game.tapItem("AWARDS");
		assertTrue("the awards did not show", game.waitForScreen(1, 5000));
		game.waitMs(1500);
		// two columns of seven; a won award's title is drawn in red, the others faded in black
		int k = 0, won = 0;
		c_Enumerator28 e = bb_T_Awards.g_awardsList.p_ObjectEnumerator();
		while (e.p_HasNext()) {
			TAward aw = e.p_NextObject();
			// Awards 0..6 go in the column at x 330 and the rest at 714, with rows 60 px apart
			// from y 215. For k = 9 that is x 714, y 335.
			float x = k < 7 ? 330 : 714, y = 215 + 60 * (k % 7);
			int red = redPixels(x - 120, y - 20, x + 120, y + 15);
			if (profile.haveAward(aw) != 0) {
				assertTrue("award " + aw.m_id + " is won but not shown as won", red > 0);
				won++;
			} else {
				assertEquals("award " + aw.m_id + " is shown as won", 0, red);
			}
			k++;
		}
		// Equal counts mean every won award was found in the list and shown as won.
		assertEquals(profile.awards.p_Count(), won);
		game.tapItem("GO");
		assertTrue("GO did not go back to the menu", game.waitForScreen(10, 5000));
	}
}
