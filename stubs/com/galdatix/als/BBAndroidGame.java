/**
 * Plain stand-in for Monkey's native BBAndroidGame, not the real engine: the running game on
 * Android. The data folder is the assets' monkey/ folder, the device is the GameView, and the frame
 * loop runs in the GameView at the rate the app sets.
 */
package com.galdatix.als;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.inputmethod.InputMethodManager;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

class BBAndroidGame extends BBGame {
	AndroidGame _activity;
	AndroidGame.GameView _view;

	public BBAndroidGame(AndroidGame activity, AndroidGame.GameView view) {
		_activity = activity;
		_view = view;
		view._game = this;
		view.Start();
	}

	/** Opens a file of the data folder (assets/monkey/). */
	InputStream OpenAsset(String path) throws IOException {
		return _activity.getAssets().open("monkey/" + path);
	}

	boolean AssetExists(String path) {
		try (InputStream in = OpenAsset(path)) {
			return true;
		} catch (IOException e) {
			return false;
		}
	}

	@Override
	void SetUpdateRate(int hertz) {
		_view.SetUpdateRate(hertz);
	}

	/** The text file as UTF-8, or "" when it is missing. */
	@Override
	String LoadString(String path) {
		try (InputStream in = OpenAsset(path)) {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buf = new byte[8192];
			int n;
			while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
			return out.toString(StandardCharsets.UTF_8);
		} catch (IOException e) {
			return "";
		}
	}

	@Override
	boolean OpenUrl(String url) {
		try {
			_activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
			return true;
		} catch (ActivityNotFoundException e) {
			return false;
		}
	}

	/** The view's size once it has one, 1024x768 before. */
	@Override
	int GetDeviceWidth() {
		return _view.getWidth() > 0 ? _view.getWidth() : super.GetDeviceWidth();
	}

	@Override
	int GetDeviceHeight() {
		return _view.getHeight() > 0 ? _view.getHeight() : super.GetDeviceHeight();
	}

	/** Shows or hides the soft keyboard; typed characters reach the game only while it is enabled. */
	@Override
	void SetKeyboardEnabled(boolean enabled) {
		super.SetKeyboardEnabled(enabled);
		InputMethodManager imm = (InputMethodManager) _activity.getSystemService(Context.INPUT_METHOD_SERVICE);
		if (enabled) {
			_view.requestFocus();
			if (imm != null) imm.showSoftInput(_view, 0);
		} else {
			if (imm != null) imm.hideSoftInputFromWindow(_view.getWindowToken(), 0);
		}
	}

	@Override
	void ResumeGame() {
		boolean wasSuspended = _suspended;
		super.ResumeGame();
		if (wasSuspended) _view.SetUpdateRate(bb_app.g__updateRate);
	}

	/** A player for a track in the APK expansion file; the plain game has none. */
	public MediaPlayer OpenMediaFromExpansionFile(String path) {
		return null;
	}
}
