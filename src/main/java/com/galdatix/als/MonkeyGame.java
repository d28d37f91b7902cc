package com.galdatix.als;

import android.os.Bundle;
import android.provider.Settings;

import com.android.vending.expansion.zipfile.ZipResourceFile;
import com.chartboost.sdk.Chartboost;
import com.flurry.android.FlurryAgent;

import java.io.File;
import java.io.IOException;

/**
 * The app's activity. It makes the game's view and BBMonkeyGame, builds the game (bbInit, bbMain)
 * and starts the services that bbMain switched on. The static fields are the settings that
 * BBMonkeyGame reads and writes.
 */
public class MonkeyGame extends AndroidGame {
	static String androidId;
	static int expansionFileVersion;
	static long expansionFileSize;
	static boolean checkExpansionFile;
	static boolean expansionFileDownloadInProgress;
	static String chartboostAppId;
	static String chartboostAppSignature;
	static boolean chartboostActive;
	static String flurryApiKey;
	static boolean flurryActive;
	ZipResourceFile expansionFile;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		androidId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
		_view = new GameView(this);
		setContentView(_view);
		_view.requestFocus();
		_game = new BBMonkeyGame(this, _view);
		GameGlobals.bbInit();
		GameGlobals.bbMain();
		// Read only after bbMain, which sets these flags; before it they still hold Java's
		// defaults, false and null.
		if (chartboostActive) {
			Chartboost.startWithAppId(this, chartboostAppId, chartboostAppSignature);
		}
		if (flurryActive) {
			FlurryAgent.init(this, flurryApiKey);
		}
		if (checkExpansionFile) {
			CheckExpansionFile();
		}
	}

	boolean isExpansionFileDelivered() {
		// False when the check was off, the file was absent or the wrong size, or opening it
		// failed.
		return expansionFile != null;
	}

	/**
	 * Opens main.VERSION.PACKAGE.obb from the app's OBB folder when it is there with the expected
	 * size. No download service exists here, so a missing file is not downloaded and the loading
	 * screen never waits for one.
	 */
	void CheckExpansionFile() {
		// For version 3 and package p the name is main.3.p.obb.
		File obb = new File(getObbDir(), "main." + expansionFileVersion + "." + getPackageName() + ".obb");
		// A file of any other size, such as a partial copy, is left unopened.
		if (obb.isFile() && obb.length() == expansionFileSize) {
			try {
				expansionFile = new ZipResourceFile(obb.getPath());
			} catch (IOException e) {
				expansionFile = null;
			}
		}
		expansionFileDownloadInProgress = false;
	}
}
