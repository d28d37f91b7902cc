/**
 * Plain stand-in for Monkey's native gxtkSample, not the real engine: a sound file of the data
 * folder, known by its path. Playing it is silent.
 */
package com.galdatix.als;

class gxtkSample {
	final String _path;

	gxtkSample(String path) {
		_path = path;
	}
}
