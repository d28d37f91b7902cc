package com.galdatix.als;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The newsletter sign-up (screen 304) through the game, against the stand-in server. The screen is
 * opened by the game's own entry that needs no 20 minutes of play: the main menu's key N in cheats mode.
 */
@RunWith(RobolectricTestRunner.class)
public class NewsletterTest {
	/**
	 * This is the device id the server records with a sign-up, checked against m_aid below.
	 */
	static final String DEVICE = "android5f3c9a1b2d4e6f70";

	/** From the main menu: opens 304, types the name and e-mail, presses SIGN UP, waits for the answer. */
	static void signUp(GameDriver game, String name, String email) {
		// Key N opens the sign-up only in cheats mode.
		GameGlobals.g_cheatsMode = 1;
		game.key(KeyEvent.KEYCODE_N);
		assertTrue("the newsletter screen did not show", game.waitForScreen(304, 5000));
		game.waitMs(1000);
		game.type(name);
		game.tap(540, 270);
		game.type(email);
		// SIGN UP is at 512, 440, in virtual screen coordinates.
		game.tap(512, 440);
		// The 15 s allow for the round trip to the server before the screen returns to the menu.
		assertTrue("the sign-up did not end back in the menu", game.waitForScreen(10, 15000));
		game.waitMs(1000);
	}

	@Test
	public void aSignUpReachesTheServerMarksTheProfileAndGivesTheGold() {
		GameDriver game = GameDriver.atMainMenu();
		Profile profile = GameGlobals.g_profileManager.m_profile;
		// Status 2 means not registered and 1 means registered.
		assertEquals("the status check at profile load: not registered", 2, bb_newsletterHelper.g_NewsletterHelper().p_GetSubscriptionStatus());
		int gold = profile.boughtScore;

		signUp(game, "Ann Example", "ann@mail.example");

		assertEquals(1, GameDriver.newsletter.m_signUps.size());
		NewsletterServer.SignUp s = GameDriver.newsletter.m_signUps.get(0);
		assertEquals(DEVICE, s.m_aid);
		assertEquals("Ann Example", s.m_name);
		assertEquals("ann@mail.example", s.m_email);
		assertEquals(1, profile.newsletterSigned);
		// Signing up gives 5000 gold, added to boughtScore.
		assertEquals(gold + 5000, profile.boughtScore);

		// The status is refreshed only by this check; the wait covers the server's answer.
		bb_newsletterHelper.g_NewsletterHelper().p_CheckSubscriptionStatus();
		game.waitMs(2000);
		assertEquals("registered", 1, bb_newsletterHelper.g_NewsletterHelper().p_GetSubscriptionStatus());
	}

	@Test
	public void aSecondSignUpOfTheDeviceIsAnsweredAlreadySubscribed() {
		GameDriver game = GameDriver.atMainMenu();
		signUp(game, "Ann Example", "ann@mail.example");
		// "Already subscribed." is taken as signed and closes the screen (an error would stop at the info window, 303)
		signUp(game, "Ann Again", "ann.again@mail.example");

		// The second sign-up is not recorded, and the first e-mail stays as it was.
		assertEquals(1, GameDriver.newsletter.m_signUps.size());
		assertEquals("ann@mail.example", GameDriver.newsletter.m_signUps.get(0).m_email);
		assertEquals(1, GameGlobals.g_profileManager.m_profile.newsletterSigned);
	}
}
