package com.galdatix.als;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The quest from the main menu: a new quest (J9), continuing it (J10), and playing it again once finished (J11). */
@RunWith(RobolectricTestRunner.class)
public class QuestTest {
	/** From the story: SKIP, then PLAY on the stage map, and waits for the deal to end. */
	static void skipStoryAndPlay(GameDriver game) {
		game.waitMs(500);
		game.tapItem("SKIP");
		assertTrue("the stage map did not show", game.waitForScreen(12, 10000));
		game.waitMs(500);
		game.tapItem("PLAY");
		assertTrue("the table did not show", game.waitForScreen(26, 10000));
		waitForDeal(game);
	}

	/** Waits on the table until the deal has landed and play begins. */
	static void waitForDeal(GameDriver game) {
		// Polls up to 100 times 100 ms (10 s) for NORMAL; the assert then reports the state it
		// stuck in.
		for (int t = 0; t < 100 && !GameGlobals.g_mainGame.m_state.equals("NORMAL"); t++) game.waitMs(100);
		assertEquals("NORMAL", GameGlobals.g_mainGame.m_state);
	}

	/** Closes the tutorial tips that show now or within half a second (one can follow another), each with its OK. */
	static void closeTips(GameDriver game) {
		// At most six tips in a row are closed; more than that fails the check at the end instead
		// of looping on.
		for (int n = 0; n < 6; n++) {
			// Up to 30 frames, the half second of the doc comment, for a tip to come; none by then
			// ends the closing.
			for (int t = 0; t < 30 && GameGlobals.g_tutorial.m_acttip == null; t++) game.waitMs(GameDriver.FRAME_MS);
			Tip tip = GameGlobals.g_tutorial.m_acttip;
			if (tip == null) return;
			// The tip's panel number picks its button: 0 is OK, 1 is OK1, 2 is OK2. Any other
			// number throws.
			game.tapItem(GameGlobals.g_tutorial.m_gui, new String[] {"OK", "OK1", "OK2"}[tip.m_nrPanelu]);
			// Compared by identity, so a new tip that follows at once still counts as this one
			// closed.
			for (int t = 0; t < 30 && GameGlobals.g_tutorial.m_acttip == tip; t++) game.waitMs(100);
			assertTrue("the tip " + tip.m_id + " did not close", GameGlobals.g_tutorial.m_acttip != tip);
		}
		assertNull("the tips did not stop", GameGlobals.g_tutorial.m_acttip);
	}

	/** Boots the game and starts a new quest the way a person does, up to the first level's table, tips closed. */
	static GameDriver newQuestTable() {
		GameDriver game = GameDriver.atMainMenu();
		// The centre of that rectangle: 620 + 200/2 = 720, 260 + 100/2 = 310.
		game.tap(720, 310); // PLAY: the menu's hit rectangle 620,260,200,100
		assertTrue("the story did not show", game.waitForScreen(14, 10000));
		skipStoryAndPlay(game);
		game.waitMs(100);
		assertNotNull("the first tip did not show", GameGlobals.g_tutorial.m_acttip);
		// some tips wait for the level's opening caption to go
		for (int t = 0; t < 100 && bb_T_Captions.g_captionsList.p_Count() != 0; t++) {
			closeTips(game);
		}
		closeTips(game);
		return game;
	}

	@Test
	public void aNewQuestShowsTheStoryTheStageMapAndDealsStage1Level1() {
		GameDriver game = newQuestTable();
		Profile profile = GameGlobals.g_profileManager.m_profile;
		assertEquals("QUEST", profile.mode);
		assertEquals(1, profile.stageId);
		assertEquals(1, profile.levelId);
		assertNotNull(profile.questLevel);
		assertSame("the table plays the profile's quest level", profile.questLevel, GameGlobals.g_mainGame.level);
		assertTrue("no cards dealt", profile.questLevel.cards.p_Count() > 0);
		assertEquals("the first spot card from the deck", 1, profile.questLevel.m_spot.p_Count());
		assertEquals(1, profile.canResumeQuest());
		assertEquals(26, game.screen());
	}

	@Test
	public void anEmptyLineOfAStageStoryIsPassedOverOnTheStageMap() {
		GameDriver game = GameDriver.atMainMenu();
		// Stands for a story text file with an empty line between the stage's two texts.
		c_TStage stage = GameGlobals.g_levelManager.getStageById(1);
		// The empty line goes between the two texts, so the second one can only show if it is
		// passed over.
		stage.m_texts = new String[] {stage.m_texts[0], "", stage.m_texts[1]};
		LevelEndTest.toStageMap(game);
		game.waitMs(5000);
		StoryText last = GameGlobals.g_stageScreen.m_storyTexts.p_Last();
		// The last character of the last text reaching exactly 1.0 means the text after the empty
		// line was shown in full.
		assertEquals("the text after the empty line did not show", 1.0f, last.a[last.txt.length() - 1], 0f);
	}

	@Test
	public void aHeldQuestLevelIsResumedFromTheMenuWithItsPlayedCards() {
		GameDriver game = newQuestTable();
		Level level = GameGlobals.g_mainGame.level;
		TCard played = PlayTest.playableCard(game);
		PlayTest.tapCard(game, played);
		// Counted after the play, so the resumed table must hold the same number.
		int cards = level.cards.p_Count();
		// in-game MENU, then MAIN MENU on the options panel
		game.tapItem("MENU");
		assertTrue("the options did not show", game.waitForScreen(9, 5000));
		game.waitMs(500);
		game.tapItem("MAINMENU");
		assertTrue("the main menu did not show", game.waitForScreen(10, 10000));
		game.waitMs(500);

		game.tap(720, 310);
		assertTrue("the continue screen did not show", game.waitForScreen(5, 5000));
		game.waitMs(500);
		game.tapItem("RESUME");
		assertTrue("the table did not show again", game.waitForScreen(26, 10000));
		waitForDeal(game);
		assertSame(level, GameGlobals.g_mainGame.level);
		assertEquals(cards, level.cards.p_Count());
		assertFalse("the played card is back on the table", level.cards.p_Contains(played));
		// The played card's own card is now the top of the spot.
		assertSame(played.m_cd, level.m_spot.p_Last());
	}

	@Test
	public void aFinishedQuestIsPlayedAgainFromStage1AfterTheQuestion() {
		GameDriver game = GameDriver.atMainMenu();
		Profile profile = GameGlobals.g_profileManager.m_profile;
		// Playing every stage through takes far longer than a test: this stands for it with what
		// Profile.p_getNextLevel does after the last stage (a new quest held back, alreadyPlayed set).
		profile.questStartNew();
		profile.alreadyPlayed = 1;

		game.tap(720, 310);
		assertTrue("the play-again screen did not show", game.waitForScreen(44, 5000));
		game.waitMs(500);
		game.tapItem("NEW");
		assertTrue("the question did not show", game.waitForScreen(33, 5000));
		game.waitMs(500);
		game.tapItem("NO");
		assertTrue("NO did not go back to the play-again screen", game.waitForScreen(44, 5000));
		// NO leaves the quest as questStartNew left it, with no level loaded.
		assertNull(profile.questLevel);
		game.waitMs(500);
		game.tapItem("NEW");
		assertTrue("the question did not show again", game.waitForScreen(33, 5000));
		game.waitMs(500);
		game.tapItem("YES");
		assertTrue("the story did not show", game.waitForScreen(14, 10000));
		assertEquals(1, profile.stageId);
		assertEquals(1, profile.levelId);
		assertNotNull("no quest level loaded", profile.questLevel);
		skipStoryAndPlay(game);
		assertSame(profile.questLevel, GameGlobals.g_mainGame.level);
	}
}
