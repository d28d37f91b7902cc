/*
 * Connects game code to the hosting MonkeyGame activity. The instance method opens a prepared
 * MediaPlayer for a path inside the expansion file and returns null when it cannot. Each static
 * method does one of three things: it stores settings in static fields of MonkeyGame and raises
 * the checkExpansionFile, chartboostActive or flurryActive flag, it reads a value back from those
 * fields, or it forwards a call to Chartboost or Flurry. Flurry events are sent only while
 * flurryActive is true, but the Chartboost calls are not gated.
 */
package com.galdatix.als;

import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;

import com.chartboost.sdk.Chartboost;
import com.example.expansion.downloader.SampleDownloaderService;
import com.flurry.android.FlurryAgent;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

class BBMonkeyGame extends BBAndroidGame {
	public BBMonkeyGame(AndroidGame activity, AndroidGame.GameView view) {
		super(activity, view);
	}
	@Override
	public MediaPlayer OpenMediaFromExpansionFile(String path) {
		// The cast assumes the activity is a MonkeyGame; any other type throws ClassCastException.
		MonkeyGame monkeyActivity = (MonkeyGame)_activity;
		if(!monkeyActivity.isExpansionFileDelivered()) return null;
		AssetFileDescriptor afd = null;
		MediaPlayer mediaPlayer = null;
		try {
			afd = monkeyActivity.expansionFile.getAssetFileDescriptor(path);
			if(afd==null) return null;
			mediaPlayer = new MediaPlayer();
			// The offset and length limit playback to this entry's bytes within the larger file.
			mediaPlayer.setDataSource(afd.getFileDescriptor(),afd.getStartOffset(),afd.getLength());
			// Prepare runs synchronously, so the returned player is ready to start.
			mediaPlayer.prepare();
			// MediaPlayer lets the caller close the descriptor once setDataSource has returned.
			afd.close();
			return mediaPlayer;
		} catch(IOException e) {
			// A player that failed to prepare is released, so the caller gets null rather than a
			// half-set-up object.
			if(mediaPlayer!=null) mediaPlayer.release();
			try { afd.close(); } catch(IOException e2) {}
			return null;
		}
	}
	public static String GetAndroidId() {
		return MonkeyGame.androidId;
	}
	public static boolean ExpansionFileDownloadInProgress() {
		return MonkeyGame.expansionFileDownloadInProgress;
	}
	public static void SetExpansionFile(int expansionFileVersionIn, long expansionFileSizeIn, String BASE64_PUBLIC_KEY_In) {
		SampleDownloaderService.BASE64_PUBLIC_KEY = BASE64_PUBLIC_KEY_In;
		MonkeyGame.expansionFileVersion = expansionFileVersionIn;
		MonkeyGame.expansionFileSize = expansionFileSizeIn;
		MonkeyGame.checkExpansionFile = true;
	}
	public static void ChartboostInit(String _chartboostAppId, String _chartboostAppSignature) {
		MonkeyGame.chartboostAppId = _chartboostAppId;
		MonkeyGame.chartboostAppSignature = _chartboostAppSignature;
		MonkeyGame.chartboostActive = true;
	}
	public static void FlurryInit(String _flurryApiKey) {
		MonkeyGame.flurryApiKey = _flurryApiKey;
		MonkeyGame.flurryActive = true;
	}
	public static void ChartboostCacheInterstitial() {
		Chartboost.cacheInterstitial("Default");
	}
	public static void ChartboostShowInterstitial() {
		Chartboost.showInterstitial("Default");
	}
	public static void ChartboostCacheMoreApps() {
		Chartboost.cacheMoreApps("Game Screen");
	}
	public static void ChartboostShowMoreApps() {
		Chartboost.showMoreApps("Game Screen");
	}
	public static void FlurryLogEvent(String event) {
		if(MonkeyGame.flurryActive)
			FlurryAgent.logEvent(event);
	}
	public static void FlurryLogEventWithParam(String event, String paramName, String param) {
		if(MonkeyGame.flurryActive) {
			Map<String, String> eventParams = new HashMap<String, String>();
			eventParams.put(paramName, param);
			FlurryAgent.logEvent(event, eventParams);
		}
	}
}
