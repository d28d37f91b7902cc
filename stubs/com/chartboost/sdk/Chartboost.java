/**
 * Plain stand-in for the Chartboost ad SDK, not the real thing: no ad service is rebuilt here, so
 * every call does nothing and nothing leaves this machine.
 */
package com.chartboost.sdk;

import android.app.Activity;

public class Chartboost {
	public static void startWithAppId(Activity activity, String appId, String appSignature) {
	}

	public static void cacheInterstitial(String location) {
	}

	/**
	 * Shows nothing, unlike the SDK, which displays an interstitial ad.
	 */
	public static void showInterstitial(String location) {
	}

	public static void cacheMoreApps(String location) {
	}

	public static void showMoreApps(String location) {
	}
}
