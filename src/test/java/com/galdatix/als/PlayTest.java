package com.galdatix.als;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A solitaire level on the table (J12) and its undo (J13), on stage 1 level 1 of a new quest. Where to tap is read
 * from the level: its cards, their positions and the spot.
 */
@RunWith(RobolectricTestRunner.class)
public class PlayTest {
	static Level level() {
		return GameGlobals.g_mainGame.level;
	}

	static boolean inSequence(c_TCardData a, c_TCardData b) {
		return GameGlobals.g_mainGame.p_checkSequence(a, b) != 0;
	}

	/** A plain face-up, uncovered table card that follows the spot card (or, with false, one that doesn't). */
	static TCard faceUpCard(boolean playable) {
		for (TCard c : level().cards) {
			// This gives the first matching card in list order, or null if there is none. The ==
			// lets one call find either kind.
			if (c.m_side == 1 && c.m_odkryta && c.m_cd.id < 100 && inSequence(c.m_cd, level().m_spot.p_Last()) == playable) return c;
		}
		return null;
	}

	static void tapCard(GameDriver game, TCard c) {
		game.tap(c.m_x, c.m_y);
		game.waitMs(800);
	}

	/** Taps the middle of the deck's hit area (MainGame.p__update_deckOver). */
	static void tapDeck(GameDriver game) {
		TPattern holder = GameGlobals.g_mainGame.guiDeckHolder[1];
		// This is the hit area's centre. A holder of 340x65 adds 50 + 50 across and 25 + 10 down.
		game.tap(level().m_deckHolderX + 50 + (holder.width - 240) / 2f, level().m_deckHolderY + 25 + (holder.height - 45) / 2f);
	}

	/** Draws from the deck until a plain card on the table can be played, and gives that card. */
	static TCard playableCard(GameDriver game) {
		// The cap is 15 draws. An open tip is closed first, since it would catch the taps.
		for (int i = 0; i < 15 && faceUpCard(true) == null; i++) {
			tapDeck(game);
			game.waitMs(700);
			if (GameGlobals.g_tutorial.m_acttip != null) QuestTest.closeTips(game);
		}
		TCard c = faceUpCard(true);
		assertNotNull("no playable card after 15 draws", c);
		return c;
	}

	/** Card data of a plain card of rank seq (2..14, 14 the ace). */
	static c_TCardData rank(int seq) {
		for (c_TCardData cd : CardManager.cardsList) {
			// This gives the first plain card of that rank, whatever its suit.
			if (cd.id < 100 && cd.seqN == seq) return cd;
		}
		throw new AssertionError("no card of rank " + seq);
	}

	static void tapUndo(GameDriver game) {
		game.tapItem(GameGlobals.g_mainGame.m_gui, "UNDO");
		game.waitMs(1000);
	}

	@Test
	public void aPlayableCardGoesToTheSpotScoresAndDrivesAWrongCardStays() {
		GameDriver game = QuestTest.newQuestTable();
		Level level = level();
		TCard card = playableCard(game);
		float score = level.m_score;
		int spot = level.m_spot.p_Count();
		tapCard(game, card);
		assertFalse("the card is still on the table", level.cards.p_Contains(card));
		assertEquals(spot + 1, level.m_spot.p_Count());
		assertSame(card.m_cd, level.m_spot.p_Last());
		// A played card scores 3 and starts a drive of 1.
		assertEquals(score + 3, level.m_score, 0);
		assertEquals("drive", 1, level.m_driveN);

		TCard wrong = faceUpCard(false);
		assertNotNull("no card out of sequence on the table", wrong);
		tapCard(game, wrong);
		assertTrue("a wrong card left the table", level.cards.p_Contains(wrong));
		assertEquals(spot + 1, level.m_spot.p_Count());
		assertEquals(score + 3, level.m_score, 0);
		assertEquals(1, level.m_driveN);

		// the rule behind both: one rank up or down, the 2 and the ace (14) follow each other
		assertTrue(inSequence(rank(7), rank(8)));
		assertTrue(inSequence(rank(8), rank(7)));
		assertTrue(inSequence(rank(2), rank(14)));
		assertTrue(inSequence(rank(14), rank(2)));
		assertTrue(inSequence(rank(13), rank(14)));
		assertFalse(inSequence(rank(7), rank(7)));
		assertFalse(inSequence(rank(7), rank(9)));
		// The wrap joins only the 2 and the ace; 3-ace and king-2 do not follow each other.
		assertFalse(inSequence(rank(3), rank(14)));
		assertFalse(inSequence(rank(13), rank(2)));

		// the pointer over a card, tested as p__updateOver tests it: the pointer's 2x2 point (handle
		// at its top-left) one pixel left of the card's edge still touches the card, three pixels left doesn't
		float left = card.m_x - TCard.m_mask.p_HandleX();
		// The card's mask is registered (last argument 1), then the point is tested against it.
		bb_functions.resetCollisions();
		bb_functions.CollideImage(TCard.m_mask, card.m_x, card.m_y, 0, 0, 1);
		// At left - 1 the 2x2 point covers columns left - 1 and left, so it overlaps the card. At
		// left - 3 it reaches only left - 2.
		assertEquals(1, bb_functions.CollideImage(bb_functions.g_collidePoint, left - 1, card.m_y, 0, 1, 0));
		assertEquals(0, bb_functions.CollideImage(bb_functions.g_collidePoint, left - 3, card.m_y, 0, 1, 0));
	}

	@Test
	public void theDeckGivesANewSpotCardAtMostOnceIn500msAndEndsTheDrive() {
		GameDriver game = QuestTest.newQuestTable();
		Level level = level();
		tapCard(game, playableCard(game));
		assertEquals(1, level.m_driveN);
		int deck = level.m_deck.p_Count();
		c_TCardData next = level.m_deck.p_First();

		tapDeck(game);
		// A tap within 500 ms of the last counted one is dropped, so only one card leaves the
		// deck.
		tapDeck(game); // 100 ms later: thrown away
		game.waitMs(1000);
		assertEquals(deck - 1, level.m_deck.p_Count());
		assertSame(next, level.m_spot.p_Last());
		assertEquals("the drive did not end", 0, level.m_driveN);

		// After 1 s a deck tap counts again.
		tapDeck(game);
		game.waitMs(1000);
		assertEquals(deck - 2, level.m_deck.p_Count());
	}

	@Test
	public void aCoveredCardTurnsFaceUpWhenTheCardsOverItAreGone() {
		GameDriver game = QuestTest.newQuestTable();
		Level level = level();
		// which cards cover which, by the game's own overlap test (a card is covered by those after it in the list)
		Map<TCard, List<TCard>> coveredBy = new HashMap<>();
		List<TCard> all = new ArrayList<>();
		for (TCard c : level.cards) all.add(c);
		for (int i = 0; i < all.size(); i++) {
			List<TCard> over = new ArrayList<>();
			for (int j = i + 1; j < all.size(); j++) {
				if (CardManager.collideCards(all.get(i), all.get(j))) over.add(all.get(j));
			}
			if (!over.isEmpty()) coveredBy.put(all.get(i), over);
		}
		assertFalse("the layout has no covered cards", coveredBy.isEmpty());

		int flipped = 0;
		// The loop stops at the first uncovered card or after 40 moves.
		for (int move = 0; move < 40 && flipped == 0; move++) {
			if (GameGlobals.g_tutorial.m_acttip != null) QuestTest.closeTips(game);
			TCard c = faceUpCard(true);
			if (c != null) {
				tapCard(game, c);
			} else {
				tapDeck(game);
				game.waitMs(1000);
			}
			for (Map.Entry<TCard, List<TCard>> e : coveredBy.entrySet()) {
				TCard covered = e.getKey();
				// Cards already played are skipped.
				if (!level.cards.p_Contains(covered)) continue;
				boolean free = true;
				for (TCard over : e.getValue()) free &= !level.cards.p_Contains(over);
				// Each move checks every covered card both ways: face down while covered, face up
				// once free.
				assertEquals("card " + covered.m_cd.id + (free ? " uncovered but face down" : " covered but face up"), free ? 1 : 0, covered.m_side);
				if (free) flipped++;
			}
		}
		assertTrue("no card was uncovered in 40 moves", flipped > 0);
	}

	@Test
	public void aSwordCardTappedOnTheTableJoinsTheProfilesSwords() {
		GameDriver game = QuestTest.newQuestTable();
		Level level = level();
		Profile profile = GameGlobals.g_profileManager.m_profile;
		assertEquals(0, profile.swords.p_Count());
		TCard card = faceUpCard(false);
		assertNotNull(card);
		// Swords are dealt from level 2 on, in about 60% of the levels, at random: this stands for that roll
		// (Level.shuffleSwords) on a face-up card of this table.
		card.p_changeToSword();
		assertTrue(card.m_cd.p_isSword());
		tapCard(game, card);
		game.waitMs(1000);
		assertFalse("the sword card is still on the table", level.cards.p_Contains(card));
		assertEquals(1, profile.swords.p_Count());
		// The profile keeps the sword's card data, matched here by id.
		assertEquals(card.m_cd.id, profile.swords.p_First().swordData.id);
	}

	@Test
	public void aSwordKindPickedAgainWhileTheFirstIsInFlightIsHeldOnce() {
		GameDriver game = QuestTest.newQuestTable();
		Profile profile = GameGlobals.g_profileManager.m_profile;
		TCard first = faceUpCard(false), second = null;
		for (TCard c : level().cards) {
			if (c != first && c.m_side == 1 && c.m_odkryta && c.m_cd.id < 100) second = c;
		}
		assertNotNull(second);
		// two cards of the table dealt as the same sword, as the random rolls of Level.shuffleSwords and
		// shuffleDeckSwords can give; the second is tapped before the first one's pick-up has landed
		first.p_changeToSword();
		// Both cards share one card data object, so both are the same sword.
		second.m_cd = first.m_cd;
		game.tap(first.m_x, first.m_y);
		// The second tap follows the first with no wait, while the first pick-up is still in
		// flight.
		game.tap(second.m_x, second.m_y);
		game.waitMs(2000);
		assertFalse("the second sword card is still on the table", level().cards.p_Contains(second));
		assertEquals(1, profile.swords.p_Count());
	}

	@Test
	public void aLevelWithItsUnlockCardUncoveredAndASwordAfterItLoadsWhileAnotherIsOnTheTable() {
		QuestTest.newQuestTable();
		// level 1-3 leaves its unlock card (105, card21) uncovered; card22 dealt as a sword stands for a
		// roll of Level.shuffleSwords; the level end loads the next level while this one is on the table
		String text = bb_app.g_LoadString("data/levels/level-1-3.txt").replaceFirst("id = 16", "id = 202");
		Level next = Levels.loadLevelFromString(text, 0, 1, 1);
		for (TCard c : next.cards) assertTrue("the unlock card stays", c.m_cd.id != 105);
	}

	@Test
	public void aHeldLevelReadBackLoadsItsBackgroundAndOneWithAnUnlistedBackgroundLoadsWithout() {
		QuestTest.newQuestTable();
		// the held level's text, read back as the profile's load does (ProfileUtils)
		String saved = Levels.saveLevel(level());
		Level held = Levels.loadLevelFromString(saved, 0, 1, 1);
		assertNotNull("the level's background is not loaded with it", held.background.m_img);
		// stands for a saved level whose background id data/backgrounds.txt does not list
		Level none = Levels.loadLevelFromString(saved.replaceFirst("background = \\d+", "background = 9"), 0, 1, 1);
		assertEquals(9, none.backgroundId);
		// The level still loads, with its id kept and no background.
		assertNull(none.background);
	}

	@Test
	public void undoPutsThePlayedCardBackAndSpendsTheOnlyUndo() {
		GameDriver game = QuestTest.newQuestTable();
		Level level = level();
		Profile profile = GameGlobals.g_profileManager.m_profile;
		c_TGuiObject undo = GameGlobals.g_mainGame.go;
		assertEquals("undos of a level with no undo items", 1, profile.undos);
		// UNDO is off until a move has been made.
		assertEquals("UNDO is active with no move to undo", 0, undo.active);

		TCard card = playableCard(game);
		float x = card.m_x, y = card.m_y, score = level.m_score;
		int spot = level.m_spot.p_Count();
		tapCard(game, card);
		assertEquals(1, undo.active);
		assertEquals(score + 3, level.m_score, 0);

		tapUndo(game);
		assertTrue("the card is not back on the table", level.cards.p_Contains(card));
		// The undone card must return to within half a pixel of where it lay.
		assertEquals(x, card.m_x, 0.5f);
		assertEquals(y, card.m_y, 0.5f);
		assertEquals(spot, level.m_spot.p_Count());
		assertEquals(score, level.m_score, 0);
		assertEquals(0, level.m_driveN);
		assertEquals(0, profile.undos);

		// no undo left: UNDO stays off after the next move, and a tap there changes nothing
		game.waitMs(500);
		tapCard(game, card);
		assertFalse(level.cards.p_Contains(card));
		// With profile.undos at 0, the move does not switch UNDO on.
		assertEquals(0, undo.active);
		tapUndo(game);
		assertFalse("a second undo with none left", level.cards.p_Contains(card));
		assertSame(card.m_cd, level.m_spot.p_Last());
	}
}
