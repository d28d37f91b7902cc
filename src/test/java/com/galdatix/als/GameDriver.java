package com.galdatix.als;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.MotionEvent;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.time.Duration;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Runs MonkeyGame under Robolectric frame by frame and feeds it the input a person gives. */
class GameDriver {
	/**
	 * In integer math 1000/60 is 16, so a second of waiting runs 63 frames of 16 ms.
	 */
	static final int FRAME_MS = 1000 / 60;
	final ActivityController<MonkeyGame> controller;
	final MonkeyGame activity;
	/** The stand-in newsletter server, on this machine; every http request of the game goes through it as proxy. */
	static NewsletterServer newsletter;

	GameDriver() {
		try {
			// There is one server per JVM, kept static and shared by every driver made later.
			if (newsletter == null) newsletter = new NewsletterServer();
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
		// the URLs in the code stay as written; the JVM's proxy setting sends them to the stand-in
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(newsletter.port()));
		// the host device's id; Robolectric gives none by default
		Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "5f3c9a1b2d4e6f70");
		// setup runs create, start and resume, so the view exists before any frame.
		controller = Robolectric.buildActivity(MonkeyGame.class).setup();
		activity = controller.get();
	}

	/** Boots the game and waits until the main menu shows and its intro has run. */
	static GameDriver atMainMenu() {
		GameDriver game = new GameDriver();
		// Sixty seconds of the game's clock, which is advanced by hand, not of wall time.
		assertTrue("the main menu did not show", game.waitForScreen(10, 60000));
		game.waitMs(2000);
		return game;
	}

	/** Lets the game run for ms milliseconds of its clock. */
	void waitMs(long ms) {
		for (long t = 0; t < ms; t += FRAME_MS) {
			// Idling the main looper moves Robolectric's clock and runs what came due meanwhile.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(FRAME_MS));
		}
	}

	/** The id of the screen that shows now, -1 before the first. */
	int screen() {
		return ScreenControl.g_aktScreen == null ? -1 : ScreenControl.g_aktScreen.m_id;
	}

	/** Runs until the screen id shows, for at most maxMs; true when it showed. */
	boolean waitForScreen(int id, long maxMs) {
		for (long t = 0; t < maxMs; t += FRAME_MS) {
			// Checked before each frame, so a screen that is already showing returns without
			// running a frame.
			if (screen() == id) return true;
			waitMs(FRAME_MS);
		}
		return screen() == id;
	}

	/** A touch at x, y of the 1024x768 virtual screen: down, a few frames, up. */
	void tap(float x, float y) {
		// Scales to the view's pixels, so x 512 on a view 2048 pixels wide becomes 1024.
		float sx = x * activity._view.getWidth() / 1024f, sy = y * activity._view.getHeight() / 768f;
		long down = SystemClock.uptimeMillis();
		activity._view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, sx, sy, 0));
		waitMs(3 * FRAME_MS);
		activity._view.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, sx, sy, 0));
		waitMs(3 * FRAME_MS);
	}

	/** Taps the middle of a GUI item of gui; c_TGui's hit test shifts each item's box by 10. */
	void tapItem(c_TGui gui, String id) {
		Dimensions d = gui.getItem(id).m_dim;
		tap((d.m_x1 + d.m_x2) / 2 + 10, (d.m_y1 + d.m_y2) / 2 + 10);
	}

	/** Taps a GUI item of the screen that shows now. */
	void tapItem(String id) {
		// Needs a screen showing, because g_aktScreen is null before the first one.
		tapItem(ScreenControl.g_aktScreen.m_gui, id);
	}

	/** Types text as the soft keyboard does, a character at a time: the game's text fields read one character an update. */
	void type(String text) {
		for (int i = 0; i < text.length(); i++) {
			// This KeyEvent constructor gives an ACTION_MULTIPLE event that carries the character
			// as text.
			activity.dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), text.substring(i, i + 1), 0, 0));
			waitMs(2 * FRAME_MS);
		}
		waitMs(3 * FRAME_MS);
	}

	/** Presses and releases an Android key code. */
	void key(int code) {
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, code));
		waitMs(3 * FRAME_MS);
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, code));
		waitMs(3 * FRAME_MS);
	}

	/** Saves what the game view shows as a PNG file. */
	boolean shot(String file) {
		return activity._view.SavePng(file);
	}
}
