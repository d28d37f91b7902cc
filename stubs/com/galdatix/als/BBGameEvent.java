/**
 * Plain stand-in for Monkey's native BBGameEvent, not the real engine: the event codes that the
 * view hands to the input device.
 */
package com.galdatix.als;

class BBGameEvent {
	static final int KeyDown = 1;
	static final int KeyUp = 2;
	static final int KeyChar = 3;
	static final int TouchDown = 7;
	static final int TouchUp = 8;
	static final int TouchMove = 9;
}
