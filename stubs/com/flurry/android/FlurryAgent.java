/**
 * Plain stand-in for the Flurry analytics SDK, not the real thing: it starts nothing and logs
 * nothing outside this machine.
 */
package com.flurry.android;

import android.content.Context;

import java.util.Map;

public class FlurryAgent {
	public static void init(Context context, String apiKey) {
	}

	/**
	 * Drops the event, unlike Flurry's agent, which reports it to Flurry.
	 */
	public static void logEvent(String eventId) {
	}

	public static void logEvent(String eventId, Map<String, String> parameters) {
	}
}
