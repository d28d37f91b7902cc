/**
 * Plain stand-in for Monkey's native BBGame, not the real engine: the running game. It makes the
 * graphics, audio and input devices, and calls the app (bb_app.g__app) to create, update, render,
 * suspend and resume. BBAndroidGame adds what needs Android.
 */
package com.galdatix.als;

import android.os.SystemClock;

class BBGame {
	static BBGame _game;
	boolean _started;
	boolean _suspended;
	boolean _keyboardEnabled;
	long _startMillis = SystemClock.uptimeMillis();

	BBGame() {
		_game = this;
	}

	/** The running game. */
	static BBGame Game() {
		return _game;
	}

	int Millisecs() {
		return (int) (SystemClock.uptimeMillis() - _startMillis);
	}

	/**
	 * This base ignores the rate, unlike Monkey's BBGame, which keeps it and times its updates by
	 * it; only BBAndroidGame's override acts on it.
	 */
	void SetUpdateRate(int hertz) {
	}

	String LoadString(String path) {
		return "";
	}

	boolean OpenUrl(String url) {
		return false;
	}

	int GetDeviceWidth() {
		return 1024;
	}

	int GetDeviceHeight() {
		return 768;
	}

	void SetKeyboardEnabled(boolean enabled) {
		_keyboardEnabled = enabled;
	}

	/** Makes the devices and calls the app's OnCreate, once. */
	void StartGame() {
		if (_started) return;
		_started = true;
		bb_graphics.g_device = new gxtkGraphics();
		bb_audio.g_device = new gxtkAudio();
		bb_input.g_device = new BBInputDevice();
		bb_app.g_ValidateDeviceWindow();
		bb_app.g__app.p_OnCreate();
	}

	void SuspendGame() {
		if (!_started || _suspended) return;
		_suspended = true;
		bb_app.g__app.p_OnSuspend();
	}

	void ResumeGame() {
		if (!_started || !_suspended) return;
		_suspended = false;
		bb_app.g__app.p_OnResume();
	}

	/** One update: the input seen since the last update is visible to OnUpdate, then cleared. */
	void UpdateGame() {
		if (!_started || _suspended) return;
		bb_app.g_ValidateDeviceWindow();
		bb_input.g_device.BeginUpdate();
		bb_app.g__app.p_OnUpdate();
		bb_input.g_device.EndUpdate();
	}

	void RenderGame() {
		if (!_started || _suspended) return;
		bb_app.g_ValidateDeviceWindow();
		if (bb_graphics.g_device.BeginRender() != 0) {
			bb_graphics.g_BeginRender();
			bb_app.g__app.p_OnRender();
			bb_graphics.g_EndRender();
			bb_graphics.g_device.EndRender();
		}
	}

	void KeyEvent(int event, int data) {
		if (bb_input.g_device != null) bb_input.g_device.KeyEvent(event, data);
	}

	void TouchEvent(int event, int finger, float x, float y) {
		if (bb_input.g_device != null) bb_input.g_device.TouchEvent(event, finger, x, y);
	}
}
