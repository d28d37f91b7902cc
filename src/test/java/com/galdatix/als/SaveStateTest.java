package com.galdatix.als;

import static org.junit.Assert.assertEquals;

import android.view.KeyEvent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** What a run saves is there at the next launch of the app: the profiles, the active one and the volumes. */
@RunWith(RobolectricTestRunner.class)
public class SaveStateTest {
	/** The app is left and closed by the system; a new activity starts the game again from its saved state. */
	static GameDriver relaunch(GameDriver game) {
		// This follows the lifecycle order; the pause is where the game saves, so no save is made
		// unless it comes first.
		game.controller.pause().stop().destroy();
		return GameDriver.atMainMenu();
	}

	@Test
	public void profilesTheActiveOneAndTheVolumesAreThereAtTheNextLaunch() {
		GameDriver game = GameDriver.atMainMenu();
		ProfilesTest.openManager(game);
		ProfilesTest.newProfile(game, "anna");
		ProfilesTest.newProfile(game, "bob");
		// Row 0 is PLAYER, so row 1 is ANNA, the one expected to be active.
		ProfilesTest.tapRow(game, 1);
		ProfilesTest.managerOk(game);
		game.waitMs(500);
		OptionsTest.openOptions(game);
		OptionsTest.drag(game, 600, 459, OptionsTest.MUSIC_Y);
		OptionsTest.drag(game, 500, 618, OptionsTest.SOUND_Y);
		OptionsTest.optionsOk(game);

		relaunch(game);
		// PLAYER stays first, and the typed names come back in capitals: "anna" is ANNA.
		assertEquals(Arrays.asList("PLAYER", "ANNA", "BOB"), ProfilesTest.names());
		assertEquals("ANNA", ProfilesTest.active());
		assertEquals(0.2f, GameGlobals.g_options.m_musicVol, 0.001f);
		assertEquals(0.8f, GameGlobals.g_options.m_soundVol, 0.001f);
	}

	@Test
	public void aProfileMadeJustBeforeTheAppIsLeftIsSavedOnLeaving() {
		GameDriver game = GameDriver.atMainMenu();
		ProfilesTest.openManager(game);
		ProfilesTest.newProfile(game, "anna");
		// no OK on the profile manager: the only save is the one made when the app is paused

		relaunch(game);
		assertEquals(Arrays.asList("PLAYER", "ANNA"), ProfilesTest.names());
		assertEquals("ANNA", ProfilesTest.active());
	}

	@Test
	public void aRenamedActiveProfileIsStillTheActiveOneAtTheNextLaunch() {
		GameDriver game = GameDriver.atMainMenu();
		ProfilesTest.openManager(game);
		ProfilesTest.newProfile(game, "anna");
		ProfilesTest.openDialog(game, ProfilesTest.RENAME_X);
		// Four deletes clear the four letters of ANNA before the new name is typed.
		for (int i = 0; i < 4; i++) game.key(KeyEvent.KEYCODE_DEL);
		ProfilesTest.nameDialogOk(game, "eve");
		// no OK on the profile manager: the save made when the app is paused is the first under the new name

		relaunch(game);
		assertEquals(Arrays.asList("PLAYER", "EVE"), ProfilesTest.names());
		assertEquals("EVE", ProfilesTest.active());
	}

	@Test
	public void theStageRecordsAndTheLastPackKeepTheirValuesAtTheNextLaunch() {
		GameDriver game = GameDriver.atMainMenu();
		// finishing quest and pack levels takes far longer than a test: these stand for the stage
		// records Profile.updateLevelAndStage keeps for them
		c_TStageData quest = new c_TStageData().init(), pack = new c_TStageData().init();
		quest.id = 1;
		quest.scores = 1200;
		quest.win = 1;
		pack.id = 2;
		pack.scores = 800;
		GameGlobals.g_profileManager.m_profile.stages.addLast(quest);
		GameGlobals.g_profileManager.m_profile.packStages.addLast(pack);
		// the pack picker continues the pack last played only while lastPackStageId names it
		GameGlobals.g_profileManager.m_profile.lastPackStageId = 2;
		GameGlobals.g_profileManager.m_profile.lastPackLevelId = 3;

		relaunch(game);
		Profile profile = GameGlobals.g_profileManager.m_profile;
		assertEquals(1200, profile.getStageData(1).scores);
		assertEquals(1, profile.getStageData(1).win);
		assertEquals(800, profile.getPackStageData(2).scores);
		// win was left as init gave it, so this checks that the default is read back too.
		assertEquals(0, profile.getPackStageData(2).win);
		assertEquals(2, profile.lastPackStageId);
		assertEquals(3, profile.lastPackLevelId);
	}

	static List<String> columnResources(Level level) {
		List<String> res = new ArrayList<>();
		for (TCard c : level.columns) res.add(c.m_res.m_rd.m_id + " x" + c.m_res.m_ammount);
		return res;
	}

	@Test
	public void aHeldQuestLevelKeepsTheResourcesUnderItsColumnsAtTheNextLaunch() {
		GameDriver game = QuestTest.newQuestTable();
		Level level = GameGlobals.g_profileManager.m_profile.questLevel;
		// the levels here name no resources, so each column got a drawn one of 10; other amounts
		// stand for a level file that names its own
		int n = 20;
		// Amounts 20, 21, 22 and so on differ by column, so columns that trade places fail the
		// comparison.
		for (TCard c : level.columns) c.m_res.m_ammount = n++;
		List<String> held = columnResources(level);

		relaunch(game);
		assertEquals(held, columnResources(GameGlobals.g_profileManager.m_profile.questLevel));
	}

	static String piece(String tag, String text) {
		// Tag, length and text, each on its own line: piece("A", "xy") is "A\n2\nxy".
		return tag + "\n" + text.length() + "\n" + text;
	}

	@Test
	public void aStateWrittenByHandWithACountAfterTheGroupsAndAnEmptyValueIsRead() {
		GameDriver game = GameDriver.atMainMenu();
		// The app is closed first, so its own save when paused can't write over the state put in
		// below.
		game.controller.pause().stop().destroy();
		// the profile list's count after its groups, and the mode given no value
		String url = ProfileUtils.getProfileIdByName("ANNA");
		String profiles = "profiles {\n\tprof1 {\n\t\tname = \"ANNA\"\n\t\turl = \"" + url + "\"\n\t}\n\ti = 1\n\tact = \"" + url + "\"\n}\n";
		String anna = "profile {\n\tname = \"ANNA\"\n\twhere = 0\n\ttryb =\n}\n";
		bb_specFiles.g_SaveState(piece("PROFILES", profiles) + piece("PROFILE " + url, anna));

		GameDriver.atMainMenu();
		assertEquals(Arrays.asList("ANNA"), ProfilesTest.names());
		assertEquals("ANNA", ProfilesTest.active());
		assertEquals("", GameGlobals.g_profileManager.m_profile.mode);
	}
}
