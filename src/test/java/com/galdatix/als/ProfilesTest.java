/*
 * Exercises the profile manager and its name dialog by tapping fixed layout points from the main
 * menu, then checks the profile list, the active profile, the menu greeting and the saved state.
 * openManager leads to screen 7; openDialog opens the name dialog (37) from NEW or RENAME,
 * nameDialogOk types and confirms, and newProfile chains the two; managerOk returns to the menu
 * (10). names() and active() read the global profile manager. Each test begins with a single
 * profile, PLAYER, which the assertions on names() rely on.
 */
package com.galdatix.als;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The profile manager (7) and the name dialog (37), reached from the main menu's greeting button:
 * create, switch, rename and delete a profile, and the checks of each.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfilesTest {
	// where the layouts put the buttons (gfx/gui/profileManager, enterText and popup)
	static final int NEW_X = 360, RENAME_X = 512, DELETE_X = 660, ROW_BUTTONS_Y = 515, MANAGER_OK_Y = 565;
	/**
	 * The same OK and CANCEL points serve the delete question (33), where they act as yes and no.
	 */
	static final int DIALOG_OK_X = 420, DIALOG_CANCEL_X = 604, DIALOG_Y = 552;

	/** From the main menu: the greeting button opens the profile manager. */
	static void openManager(GameDriver game) {
		game.tap(512, 60);
		assertTrue("the profile manager did not show", game.waitForScreen(7, 3000));
		game.waitMs(500);
	}

	/** A tap on the profile list's row (26 px rows from y 245). */
	static void tapRow(GameDriver game, int row) {
		// Aims at a row's centre: row 1 gives 245 + 26 + 13 = 284.
		game.tap(540, 245 + 26 * row + 13);
	}

	static void openDialog(GameDriver game, int x) {
		// NEW, RENAME and DELETE share the row y 515, so only x picks the button.
		game.tap(x, ROW_BUTTONS_Y);
		assertTrue("the name dialog did not show", game.waitForScreen(37, 3000));
		game.waitMs(500);
	}

	/** In the name dialog: the name typed, OK; back on the manager. */
	static void nameDialogOk(GameDriver game, String name) {
		game.type(name);
		game.tap(DIALOG_OK_X, DIALOG_Y);
		assertTrue("the name dialog did not close", game.waitForScreen(7, 3000));
	}

	/** On the profile manager: NEW, the name typed, OK; back on the manager. */
	static void newProfile(GameDriver game, String name) {
		openDialog(game, NEW_X);
		nameDialogOk(game, name);
		game.waitMs(500);
	}

	/** The profile manager's OK: back to the main menu. */
	static void managerOk(GameDriver game) {
		game.tap(512, MANAGER_OK_Y);
		assertTrue("the main menu did not show", game.waitForScreen(10, 3000));
	}

	static List<String> names() {
		List<String> names = new ArrayList<>();
		// Names come in list order, so a new profile appears after PLAYER.
		ProfileEnumerator q = GameGlobals.g_profileManager.m_profilesList.p_ObjectEnumerator();
		while (q.p_HasNext()) names.add(q.p_NextObject().m_name);
		return names;
	}

	static String active() {
		return GameGlobals.g_profileManager.m_profile.m_name;
	}

	@Test
	public void aTypedNameBecomesANewActiveProfileAndIsSaved() {
		GameDriver game = GameDriver.atMainMenu();
		openManager(game);
		newProfile(game, "anna");
		// "anna" typed is stored as ANNA, and the new profile becomes active at once.
		assertEquals("typed names are upper case", Arrays.asList("PLAYER", "ANNA"), names());
		assertEquals("ANNA", active());

		managerOk(game);
		assertEquals("ANNA", active());
		assertEquals("the greeting follows the active profile", "Hello ANNA!", GameGlobals.g_mainMenu.m_gui.getItem("MANAGER").m__txt);
		// The saved state text must hold a PROFILE entry with the id the name maps to.
		String saved = bb_specFiles.g_LoadState();
		assertTrue("the new profile was not saved", saved.contains("PROFILE " + ProfileUtils.getProfileIdByName("ANNA")));
	}

	@Test
	public void aTappedRowBecomesTheActiveProfile() {
		GameDriver game = GameDriver.atMainMenu();
		openManager(game);
		newProfile(game, "anna");
		Profile player = GameGlobals.g_profileManager.m_profilesList.p_First();

		tapRow(game, 0);
		// a finger put down beside the list, passed over ANNA's row and lifted beside it picks nothing
		OptionsTest.drag(game, 300, 750, 245 + 26 + 13);
		managerOk(game);
		// assertSame checks the very PLAYER object is active again, not an equal one.
		assertSame(player, GameGlobals.g_profileManager.m_profile);
		assertEquals("PLAYER", active());
	}

	@Test
	public void renameGivesTheProfileTheTypedName() {
		GameDriver game = GameDriver.atMainMenu();
		openManager(game);
		Profile player = GameGlobals.g_profileManager.m_profile;
		tapRow(game, 0);
		openDialog(game, RENAME_X);
		assertEquals("the dialog starts with the old name", "PLAYER", GameGlobals.g_editProfile.m_wpis);
		// Six DEL presses clear the six letters of the prefilled PLAYER before typing.
		for (int i = 0; i < "PLAYER".length(); i++) game.key(KeyEvent.KEYCODE_DEL);
		nameDialogOk(game, "bob");

		assertEquals(Arrays.asList("BOB"), names());
		assertSame("renamed, not a new profile", player, GameGlobals.g_profileManager.m_profile);
		managerOk(game);
		assertEquals("BOB", active());
		// The profile's id is recomputed from its new name, BOB.
		assertEquals("the id follows the new name", ProfileUtils.getProfileIdByName("BOB"), player.m_url);
	}

	@Test
	public void deleteWithYesRemovesTheActiveProfileAndTheFirstTakesOver() {
		GameDriver game = GameDriver.atMainMenu();
		openManager(game);
		newProfile(game, "anna");
		// Row 1 is ANNA, active since its creation; deleting it leaves PLAYER as the active
		// profile.
		tapRow(game, 1);
		game.tap(DELETE_X, ROW_BUTTONS_Y);
		assertTrue("the question did not show", game.waitForScreen(33, 3000));
		game.waitMs(500);
		game.tap(DIALOG_OK_X, DIALOG_Y);
		assertTrue("the question did not close", game.waitForScreen(7, 3000));

		assertEquals(Arrays.asList("PLAYER"), names());
		assertEquals("PLAYER", active());
		managerOk(game);
		assertEquals("PLAYER", active());
	}

	@Test
	public void deleteWithNoKeepsTheProfile() {
		GameDriver game = GameDriver.atMainMenu();
		openManager(game);
		newProfile(game, "anna");
		tapRow(game, 1);
		game.tap(DELETE_X, ROW_BUTTONS_Y);
		assertTrue("the question did not show", game.waitForScreen(33, 3000));
		game.waitMs(500);
		game.tap(DIALOG_CANCEL_X, DIALOG_Y);
		assertTrue("the question did not close", game.waitForScreen(7, 3000));

		assertEquals(Arrays.asList("PLAYER", "ANNA"), names());
		assertEquals("ANNA", active());
	}

	@Test
	public void theLastProfileCannotBeDeleted() {
		GameDriver game = GameDriver.atMainMenu();
		openManager(game);
		tapRow(game, 0);
		game.tap(DELETE_X, ROW_BUTTONS_Y);
		// With one profile, DELETE opens no question: after a second the screen is still 7.
		game.waitMs(1000);

		assertEquals("DELETE is off with one profile", 7, game.screen());
		assertEquals(Arrays.asList("PLAYER"), names());
	}

	@Test
	public void theNameDialogRefusesAnEmptyAndATakenNameAndCancelChangesNothing() {
		GameDriver game = GameDriver.atMainMenu();
		openManager(game);
		openDialog(game, NEW_X);
		// ENTER on an empty field, then OK, must leave the dialog open.
		game.key(KeyEvent.KEYCODE_ENTER);
		game.tap(DIALOG_OK_X, DIALOG_Y);
		game.waitMs(1000);
		assertEquals("an empty name was taken", 37, game.screen());

		// "player" becomes PLAYER, the existing name, so it is refused and the list stays one
		// long.
		game.type("player");
		game.key(KeyEvent.KEYCODE_ENTER);
		game.tap(DIALOG_OK_X, DIALOG_Y);
		game.waitMs(1000);
		assertEquals("a taken name was accepted", 37, game.screen());
		assertEquals(Arrays.asList("PLAYER"), names());

		game.tap(DIALOG_CANCEL_X, DIALOG_Y);
		assertTrue("CANCEL did not close the dialog", game.waitForScreen(7, 3000));
		assertEquals(Arrays.asList("PLAYER"), names());
		assertEquals("PLAYER", active());
	}
}
