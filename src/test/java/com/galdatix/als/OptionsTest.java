/*
 * Drives the options screen of the running game from the main menu. Taps and drags are given in
 * the 1024x768 virtual screen, then the tests read the options object, the audio device and the
 * saved OPTIONS file to check the volumes, the clamping at a bar's ends, the music fade between
 * tracks and the credits round trip. openOptions, drag and optionsOk are chained by each test, and
 * ProfilesTest reuses drag.
 */
package com.galdatix.als;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Options (9) opened from the main menu: the two volume bars, and the credits (39) reached from there. */
@RunWith(RobolectricTestRunner.class)
public class OptionsTest {
	// the bars run from x 406 to 671 (options.txt and c_TOptions); the music bar at y 279..309, the sound bar at 368..398
	static final int MUSIC_Y = 294, SOUND_Y = 383;

	/** From the main menu: SETTINGS (the menu's hit rectangle 575,470,280,50) opens the options. */
	static void openOptions(GameDriver game) {
		// The centre of the hit rectangle: 575 + 280/2 = 715 and 470 + 50/2 = 495.
		game.tap(715, 495);
		assertTrue("the options did not show", game.waitForScreen(9, 3000));
		game.waitMs(500);
	}

	/** A finger put down at x0, y, moved to x1 in ten steps, and lifted there. */
	static void drag(GameDriver game, float x0, float x1, float y) {
		// The MotionEvents take view pixels while x0, x1 and y are virtual, so each is scaled; a
		// view 2048 wide gives kx = 2.
		float kx = game.activity._view.getWidth() / 1024f, ky = game.activity._view.getHeight() / 768f;
		// Every event below reuses this down time, so they form one gesture.
		long down = SystemClock.uptimeMillis();
		game.activity._view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x0 * kx, y * ky, 0));
		// Two frames between events let the game's update see each position before the next
		// arrives.
		game.waitMs(2 * GameDriver.FRAME_MS);
		for (int i = 1; i <= 10; i++) {
			// i runs 1..10, so the tenth move lands exactly on x1; from 600 to 459 each step is
			// 14.1.
			float x = x0 + (x1 - x0) * i / 10f;
			game.activity._view.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, x * kx, y * ky, 0));
			game.waitMs(2 * GameDriver.FRAME_MS);
		}
		game.activity._view.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x1 * kx, y * ky, 0));
		game.waitMs(3 * GameDriver.FRAME_MS);
	}

	/** The options' OK, back to the main menu. */
	static void optionsOk(GameDriver game) {
		game.tap(650, 470);
		assertTrue("the main menu did not show", game.waitForScreen(10, 3000));
	}

	@Test
	public void draggingTheBarsSetsTheVolumesAndOkSavesThem() {
		GameDriver game = GameDriver.atMainMenu();
		openOptions(game);
		// With the bar 265 wide from 406, x 459 gives (459 - 406) / 265 = 0.2 and x 618 gives 212
		// / 265 = 0.8, the values asserted below.
		drag(game, 600, 459, MUSIC_Y);
		drag(game, 500, 618, SOUND_Y);

		assertEquals(0.2f, GameGlobals.g_options.m_musicVol, 0.001f);
		assertEquals(0.8f, GameGlobals.g_options.m_soundVol, 0.001f);
		assertEquals("the music plays at the music volume", 0.2f, bb_audio.g_device._musicVolume, 0.001f);
		// The channel last used by the "test" sound is looked up to show a sample is on it, at the
		// sound bar's volume.
		int chn = GameGlobals.g_globalSnd.getSoundData("test").m_chnID;
		assertNotNull("the test sound did not play", bb_audio.g_device._channelSample[chn]);
		assertEquals("the test sound plays at the sound volume", 0.8f, bb_audio.g_device._channelVolume[chn], 0.001f);

		optionsOk(game);
		// The saved OPTIONS text is parsed back, so this checks what OK wrote, not only the live
		// values.
		c_TRCMFile saved = bb_basics.g_loadRCMFileFromString(bb_specFiles.g_getFile("OPTIONS").file);
		assertEquals(0.2f, saved.getFloat("settings::musicVolume", 0, 0), 0.001f);
		assertEquals(0.8f, saved.getFloat("settings::soundVolume", 0, 0), 0.001f);
	}

	@Test
	public void aNewTrackComesInAfterTheOldOneHasFadedOut() {
		GameDriver game = GameDriver.atMainMenu();
		GlobalSnd snd = GameGlobals.g_globalSnd;
		assertEquals(snd.getMusicData("title").url, bb_audio.g_device._music);
		// The title track starts at volume 0.7, the level this test expects to return to.
		assertEquals(0.7f, bb_audio.g_device._musicVolume, 0.001f);
		// the story and the levels change the track so
		snd.playMyMusic("level-1");
		// 150 ms in, the old track must still be current and partly faded, between 0.05 and 0.65.
		game.waitMs(150);
		float v = bb_audio.g_device._musicVolume;
		assertEquals("the old track stopped before fading out", snd.getMusicData("title").url, bb_audio.g_device._music);
		assertTrue("the old track does not fade: " + v, v > 0.05f && v < 0.65f);
		// Polls one frame at a time, up to 1000 ms, until the device's track is no longer the
		// title's.
		for (int t = 0; t < 1000 && bb_audio.g_device._music.equals(snd.getMusicData("title").url); t += GameDriver.FRAME_MS) {
			game.waitMs(GameDriver.FRAME_MS);
		}
		assertEquals(snd.getMusicData("level-1").url, bb_audio.g_device._music);
		assertTrue("the new track starts loud", bb_audio.g_device._musicVolume < 0.1f);
		game.waitMs(1000);
		assertEquals(0.7f, bb_audio.g_device._musicVolume, 0.001f);
	}

	@Test
	public void aDragPastTheEndOfABarStopsAtItsEndAndATapBesideABarDoesNothing() {
		GameDriver game = GameDriver.atMainMenu();
		openOptions(game);
		// x 900 and x 100 lie outside the bars' 406..671, so both volumes keep their 0.7.
		game.tap(900, MUSIC_Y);
		game.tap(100, SOUND_Y);
		assertEquals(0.7f, GameGlobals.g_options.m_musicVol, 0.001f);
		assertEquals(0.7f, GameGlobals.g_options.m_soundVol, 0.001f);

		drag(game, 600, 900, MUSIC_Y);
		drag(game, 500, 100, SOUND_Y);
		assertEquals(1f, GameGlobals.g_options.m_musicVol, 0.001f);
		assertEquals(0f, GameGlobals.g_options.m_soundVol, 0.001f);
	}

	@Test
	public void creditsScrollAndATapLeadsBackToTheOptions() {
		GameDriver game = GameDriver.atMainMenu();
		openOptions(game);
		// The credits must have moved above y 738 after a second to count as scrolling.
		game.tap(390, 470);
		assertTrue("the credits did not show", game.waitForScreen(39, 3000));
		game.waitMs(1000);
		assertTrue("the credits do not scroll", GameGlobals.g_credits.m_y < 768 - 30);

		game.tap(512, 384);
		assertTrue("a tap did not lead back to the options", game.waitForScreen(9, 3000));
		game.waitMs(500);
		optionsOk(game);
	}
}
