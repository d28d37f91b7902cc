/**
 * Plain stand-in for the APK expansion zip library's ZipResourceFile, not the real thing. No
 * expansion file is delivered on this machine, so it never serves an entry: getAssetFileDescriptor
 * gives null.
 */
package com.android.vending.expansion.zipfile;

import android.content.res.AssetFileDescriptor;

import java.io.File;
import java.io.IOException;

public class ZipResourceFile {
	final File mFile;

	public ZipResourceFile(String zipFileName) throws IOException {
		mFile = new File(zipFileName);
		if (!mFile.isFile()) throw new IOException("no expansion file: " + zipFileName);
	}

	public AssetFileDescriptor getAssetFileDescriptor(String assetPath) {
		// Always null here, unlike the library, which returns the entry's descriptor when the zip
		// holds it.
		return null;
	}
}
