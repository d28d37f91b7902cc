/*
 * Starts the app from nothing and checks that the main menu (10) shows within 60 s with the
 * default profile PLAYER and its greeting.
 */
package com.galdatix.als;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
	@Test
	public void theAppLoadsAndShowsTheMainMenuWithTheFirstProfile() {
		GameDriver game = new GameDriver();
		assertTrue("the main menu did not show", game.waitForScreen(10, 60000));
		game.waitMs(3000);
		assertEquals(10, game.screen());
		assertEquals("PLAYER", GameGlobals.g_profileManager.m_profile.m_name);
		assertEquals("the greeting", "Hello PLAYER!", GameGlobals.g_mainMenu.m_gui.getItem("MANAGER").m__txt);
	}
}
