/**
 * Plain stand-in for the APK expansion downloader sample's service, not the real thing: it holds
 * only the licence key that the game sets. No download service exists here.
 */
package com.example.expansion.downloader;

public class SampleDownloaderService {
	public static String BASE64_PUBLIC_KEY;
}
