package com.galdatix.als;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The in-game menu (J14), the level end with its results (J15), the objectives panel (J16), the stage end
 * (J17) and the end of the quest (J18), played through the game's screens: levels are played by tapping
 * the playable cards and the deck until the table or the deck is empty.
 */
@RunWith(RobolectricTestRunner.class)
public class LevelEndTest {
	/** Main menu PLAY with no quest held: the story (SKIP), the stage map. */
	static GameDriver toStageMap(GameDriver game) {
		// Main menu PLAY is tapped by position, at 720, 310 on the virtual screen.
		game.tap(720, 310);
		assertTrue("the story did not show", game.waitForScreen(14, 10000));
		game.waitMs(1000);
		game.tapItem("SKIP");
		assertTrue("the stage map did not show", game.waitForScreen(12, 10000));
		return game;
	}

	/** Main menu PLAY with no quest held: the story (SKIP), the stage map (PLAY), the table. */
	static GameDriver newQuest() {
		GameDriver game = toStageMap(GameDriver.atMainMenu());
		game.waitMs(1500);
		game.tapItem("PLAY");
		assertTrue("the table did not show", game.waitForScreen(26, 10000));
		return game;
	}

	/**
	 * Stands for a saved quest at the given stage and level, reached by playing the levels before it
	 * (longer than a test has). The table holds the level before, as it does for a person who has just
	 * played it; with recordEarlier the stage's earlier levels are recorded as played well (each perfect,
	 * with a long drive and a good score), so that the stage's objectives are met whatever this level
	 * gives. Then main menu PLAY shows "continue" (5), and RESUME goes on through the game's own
	 * continue step (36).
	 */
	static void continueAt(GameDriver game, int stageId, int levelId, boolean recordEarlier) {
		Profile profile = GameGlobals.g_profileManager.m_profile;
		profile.stageId = stageId;
		// Level 1 has no level before it, so for it the table is loaded with level 1 only.
		if (levelId > 1) {
			profile.levelId = levelId - 1;
			profile.loadMyLevel();
		}
		if (recordEarlier) {
			c_TStageData stage = new c_TStageData().init();
			stage.id = stageId;
			// Records levels 1 to levelId-1. For example, levelId 4 gives levels 1, 2 and 3, each
			// passed with 1000 points and a drive of 20.
			for (int id = 1; id < levelId; id++) {
				c_TLevelData ld = new c_TLevelData().init();
				ld.id = id;
				ld.passed = 1;
				ld.scores = 1000;
				ld.longestDrive = 20;
				stage.levels.addLast(ld);
			}
			// Called after the loop so it sees every added level.
			stage.findTheHighest();
			profile.stages.addLast(stage);
		}
		profile.levelId = levelId;
		profile.loadMyLevel();
		game.tap(720, 310);
		assertTrue("the continue screen did not show", game.waitForScreen(5, 10000));
		game.waitMs(1000);
		game.tapItem("RESUME");
		// RESUME's outcome is not awaited here; each caller waits for the screen it expects, 26 or
		// the buy screen 2.
		game.waitMs(2000);
	}

	/** Closes a shown tutorial tip with its OK button; tips block the cards and the deck. */
	static void closeTip(GameDriver game) {
		Tip tip = GameGlobals.g_tutorial.m_acttip;
		// No tip, or one not fully shown (alpha below 1), is left alone; move calls again after
		// 100 ms.
		if (tip == null || tip.m_alpha < 1) return;
		// A tip shows one of three OK buttons, and the first visible and active one is tapped.
		for (String id : new String[] {"OK", "OK1", "OK2"}) {
			c_TGuiObject o = GameGlobals.g_tutorial.m_gui.getItem(id);
			if (o.visible != 0 && o.active != 0) {
				game.tapItem(GameGlobals.g_tutorial.m_gui, id);
				return;
			}
		}
	}

	/** A face-up, uncovered table card that goes on the pile (one rank up or down) or a sword card to pick up. */
	static TCard playableCard() {
		MainGame mg = GameGlobals.g_mainGame;
		c_TCardData top = mg.p_getFirstCard();
		c_Enumerator4 e = mg.level.cards.p_ObjectEnumerator();
		while (e.p_HasNext()) {
			TCard c = e.p_NextObject();
			// Ids 202 to 214 are sword cards, taken whatever rank the pile shows.
			boolean sword = c.m_cd.id >= 202 && c.m_cd.id <= 214;
			// With no top card on the pile, nothing counts as playable and move taps the deck.
			if (c.m_side == 1 && c.m_odkryta && c.m_flyingCard == null && top != null && (sword || mg.p_checkSequence(c.m_cd, top) != 0)) return c;
		}
		return null;
	}

	/** Taps the deck and lets the drawn card land. */
	static void tapDeck(GameDriver game) {
		PlayTest.tapDeck(game);
		game.waitMs(500);
	}

	/** One move on the table: a playable card if cards is true and there is one, else the deck. */
	static void move(GameDriver game, boolean cards) {
		// Waits up to 10 seconds (100 waits of 100 ms) for the board to be NORMAL, and moves
		// anyway after that.
		for (int i = 0; i < 100 && !GameGlobals.g_mainGame.m_state.equals("NORMAL"); i++) game.waitMs(100);
		// Tips block the board, so they are closed first, again for at most 100 tries.
		for (int i = 0; i < 100 && GameGlobals.g_tutorial.m_acttip != null; i++) {
			closeTip(game);
			game.waitMs(100);
		}
		TCard c = cards ? playableCard() : null;
		if (c != null) game.tap(c.m_x, c.m_y);
		else tapDeck(game);
	}

	/** Plays the level on the table until it ends and the results (29) or the objectives panel (28) show. */
	static void playLevel(GameDriver game, boolean cards) {
		// At most 400 moves; the loop stops as soon as the table (26) is left.
		for (int i = 0; i < 400 && game.screen() == 26; i++) move(game, cards);
		// When objectives were newly met the panel (28) shows instead of the results, so either
		// one counts.
		assertTrue("the level did not end", game.waitForScreen(29, 10000) || game.screen() == 28);
	}

	/** The results (29): through the objectives panel (28) with OK when objectives were newly met. */
	static void toResults(GameDriver game) {
		if (game.screen() == 28) {
			game.waitMs(2000);
			game.tapItem("OK");
		}
		assertTrue("the results did not show", game.waitForScreen(29, 10000));
		game.waitMs(2000);
	}

	@Test
	public void theInGameMenuResumesTheBoardOpensTheShopAndLeavesForTheMainMenu() {
		GameDriver game = newQuest();
		MainGame mg = GameGlobals.g_mainGame;
		move(game, true);
		game.waitMs(1500);
		Level level = mg.level;
		// Taken before the menu, so the checks after OK prove nothing was dealt again.
		int cards = level.cards.p_Count(), deck = level.m_deck.p_Count(), spot = level.m_spot.p_Count();

		game.tapItem(mg.m_gui, "MENU");
		assertTrue("the menu did not show", game.waitForScreen(9, 5000));
		game.waitMs(1000);
		game.tapItem("OK");
		assertTrue("OK did not go back to the table", game.waitForScreen(26, 5000));
		game.waitMs(1000);
		// the board is kept: the same level, not dealt again
		assertSame(level, mg.level);
		assertEquals(cards, level.cards.p_Count());
		assertEquals(deck, level.m_deck.p_Count());
		assertEquals(spot, level.m_spot.p_Count());
		assertEquals("NORMAL", mg.m_state);

		game.tapItem(mg.m_gui, "MENU");
		assertTrue(game.waitForScreen(9, 5000));
		game.waitMs(1000);
		game.tapItem("SHOP");
		assertTrue("the shop did not show", game.waitForScreen(34, 5000));
		game.waitMs(1500);
		game.tapItem("EXIT");
		assertTrue("the shop's EXIT did not go back to the menu", game.waitForScreen(9, 5000));
		game.waitMs(1000);
		game.tapItem("MAINMENU");
		assertTrue("MAIN MENU did not show the main menu", game.waitForScreen(10, 5000));
		game.waitMs(2000);

		// the quest level stays held: PLAY offers to continue it
		assertSame(level, GameGlobals.g_profileManager.m_profile.questLevel);
		// A held quest level makes PLAY show the continue screen (5), not the story (14).
		game.tap(720, 310);
		assertTrue("PLAY did not offer to continue", game.waitForScreen(5, 5000));
	}

	@Test
	public void aFinishedLevelShowsTheNewlyMetObjectivesRecordsItsResultAndGoesOnToTheNextLevel() {
		GameDriver game = newQuest();
		Profile profile = GameGlobals.g_profileManager.m_profile;
		Level first = GameGlobals.g_mainGame.level;
		playLevel(game, true);

		// stage 1's score objective is met by the first level played well: the panel lists what became met
		assertEquals(28, game.screen());
		String[] met = GameGlobals.g_objectivesDone.m_cele.p_ToArray();
		assertTrue(Arrays.asList(met).contains("0"));
		for (String m : met) {
			int i = Integer.parseInt(m);
			// Listed means newly met: unmet when the level began and met at its end.
			assertEquals("listed but unmet at the level's start", 0, GameGlobals.g_mainGame.objectiveAchieved[i]);
			assertEquals("listed but not met", 1, GameGlobals.g_levelEndScreen.objectiveAchieved2(i));
		}
		toResults(game);

		LevelEndScreen results = GameGlobals.g_levelEndScreen;
		c_TLevelData record = profile.getStageData(1).getLevelData(1);
		assertTrue(results.totalScore > 0);
		assertEquals(results.totalScore, record.scores);
		assertEquals(first.cards.p_Count(), record.cardsLeft);
		assertEquals(results.totalScore, profile.getStageData(1).scores);
		// the new profile's gold is the level total, paid once though the way back from 28 builds the results again
		assertEquals(results.totalScore, profile.wonScore);
		assertEquals(String.valueOf(results.totalScore), results.m_gui.getItem("QUEST_TOTALSCORE_VALUE").m__txt);
		// the met objective is ticked on the results
		assertEquals(1, results.objectivesList.p_First().m_win);

		// SHOP and CARDS come back to these results as they were: nothing is counted again
		int gold = profile.wonScore;
		game.tapItem("SHOP");
		assertTrue("SHOP did not show the shop", game.waitForScreen(34, 5000));
		game.waitMs(1500);
		game.tapItem("EXIT");
		assertTrue("the shop did not go back to the results", game.waitForScreen(29, 5000));
		game.waitMs(1500);
		game.tapItem("CARDS");
		assertTrue("CARDS did not show the magic cards", game.waitForScreen(35, 5000));
		game.waitMs(1500);
		game.tapItem("OK");
		assertTrue("the magic cards did not go back to the results", game.waitForScreen(29, 10000));
		game.waitMs(1500);
		assertEquals(gold, profile.wonScore);
		assertEquals(results.totalScore, record.scores);

		game.tapItem("GO");
		assertTrue("GO did not lead to the next level", game.waitForScreen(26, 10000));
		assertEquals(2, profile.levelId);
		assertNotSame(first, GameGlobals.g_mainGame.level);
		assertSame(profile.questLevel, GameGlobals.g_mainGame.level);
	}

	@Test
	public void aResourceStillWaitingOnTheTableWhenTheLevelEndsCountsInItsScore() {
		GameDriver game = newQuest();
		// nothing in this game puts a resource on the table's waiting list (MainGame draws and credits it):
		// this stands for one left there
		c_TResource res = bb_T_Resource.g_createResource(bb_T_Resource.g_getResourceDataById(1), 25, 300, 300);
		GameGlobals.g_mainGame.level.m_waitingRes.p_AddLast11(res);
		// only the deck: no card scores
		playLevel(game, false);
		toResults(game);
		assertEquals(25, GameGlobals.g_levelEndScreen.scores);
	}

	@Test
	public void theLastLevelOfAStageWithItsObjectivesMetLeadsToTheNextStage() {
		GameDriver game = GameDriver.atMainMenu();
		Profile profile = GameGlobals.g_profileManager.m_profile;
		// The stage's last level number is its count of level URLs.
		int last = GameGlobals.g_levelManager.getStageById(1).levelsUrls.count();
		// With recordEarlier the stage's objectives are met whatever this level scores.
		continueAt(game, 1, last, true);
		assertTrue(game.waitForScreen(26, 5000));
		playLevel(game, true);
		toResults(game);
		// 1 means every objective of the stage is met.
		assertEquals(1, GameGlobals.g_levelEndScreen.checkAllObjectives());

		game.tapItem("GO");
		assertTrue("the next stage's map did not show", game.waitForScreen(12, 10000));
		assertEquals(2, profile.stageId);
		assertEquals(1, profile.levelId);
		game.waitMs(1500);
		game.tapItem("PLAY");
		assertTrue("the next stage's first level did not show", game.waitForScreen(26, 10000));
		assertSame(profile.questLevel, GameGlobals.g_mainGame.level);
	}

	@Test
	public void theLastLevelOfAStageWithObjectivesMissedAsksAndReplaysTheStage() {
		GameDriver game = GameDriver.atMainMenu();
		Profile profile = GameGlobals.g_profileManager.m_profile;
		int last = GameGlobals.g_levelManager.getStageById(1).levelsUrls.count();
		// There are no earlier records, so nothing but this level could meet the objectives.
		continueAt(game, 1, last, false);
		assertTrue(game.waitForScreen(26, 5000));
		// only the deck: no card played, no score and no drive, so stage 1's objectives stay unmet
		playLevel(game, false);
		toResults(game);
		assertEquals(0, GameGlobals.g_levelEndScreen.checkAllObjectives());

		game.tapItem("GO");
		assertTrue("the question did not show", game.waitForScreen(33, 5000));
		assertEquals(2, GameGlobals.g_popup.m_pytanie);
		game.waitMs(1500);
		game.tapItem("YES");
		assertTrue("the stage's map did not show again", game.waitForScreen(12, 10000));
		// The stage starts over at its first level.
		assertEquals(1, profile.stageId);
		assertEquals(1, profile.levelId);
		assertNull("the stage's records are wiped", profile.getStageData(1));
	}

	@Test
	public void theLastLevelOfTheQuestShowsTheOutroAndTheCredits() {
		GameDriver game = GameDriver.atMainMenu();
		Profile profile = GameGlobals.g_profileManager.m_profile;
		// Takes the stage count as the last stage's id, so stage ids must run from 1 without gaps.
		int lastStage = GameGlobals.g_levelManager.stages.count();
		int last = GameGlobals.g_levelManager.getStageById(lastStage).levelsUrls.count();
		continueAt(game, lastStage, last, true);
		assertTrue(game.waitForScreen(26, 5000));
		playLevel(game, true);
		toResults(game);

		game.tapItem("GO");
		assertTrue("the outro did not show", game.waitForScreen(38, 10000));
		// The quest is marked as played by the time the outro shows.
		assertEquals(1, profile.alreadyPlayed);
		game.waitMs(1500);
		game.tapItem("SKIP");
		assertTrue("the credits did not show", game.waitForScreen(39, 10000));
		game.waitMs(1500);
		// A tap at the centre of the screen leaves the credits.
		game.tap(512, 384);
		assertTrue("the credits did not lead to the main menu", game.waitForScreen(10, 10000));
		game.waitMs(2000);
		// the quest is done: PLAY offers to play it again (44)
		game.tap(720, 310);
		assertTrue(game.waitForScreen(44, 5000));
	}
}
