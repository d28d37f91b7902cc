/**
 * Plain stand-in for Monkey's native BBInputDevice, not the real engine: the input device behind
 * bb_input. Keys pressed and characters typed since the last update are counted for the next
 * update and cleared after it. The first finger also moves the mouse and presses its left button.
 */
package com.galdatix.als;

class BBInputDevice {
	final boolean[] _keyDown = new boolean[512];
	final int[] _keyHit = new int[512];
	final int[] _keyHitQueue = new int[33];
	int _keyHitPut;
	final int[] _charQueue = new int[32];
	int _charPut;
	int _charGet;
	final float[] _touchX = new float[32];
	final float[] _touchY = new float[32];
	float _mouseX;
	float _mouseY;

	void BeginUpdate() {
	}

	void EndUpdate() {
		for (int i = 0; i < _keyHitPut; i++) _keyHit[_keyHitQueue[i]] = 0;
		_keyHitPut = 0;
		_charGet = 0;
		_charPut = 0;
	}

	void PutKeyHit(int key) {
		if (_keyHitPut == _keyHitQueue.length) return;
		_keyHit[key] += 1;
		_keyHitQueue[_keyHitPut++] = key;
	}

	void KeyEvent(int event, int data) {
		if (event == BBGameEvent.KeyChar) {
			if (_charPut < _charQueue.length) _charQueue[_charPut++] = data;
			return;
		}
		if (data <= 0 || data >= 512) return;
		if (event == BBGameEvent.KeyDown) {
			if (!_keyDown[data]) {
				_keyDown[data] = true;
				PutKeyHit(data);
				if (data == bb_input.g_KEY_LMB) {
					_keyDown[bb_input.g_KEY_TOUCH0] = true;
					PutKeyHit(bb_input.g_KEY_TOUCH0);
				} else if (data == bb_input.g_KEY_TOUCH0) {
					_keyDown[bb_input.g_KEY_LMB] = true;
					PutKeyHit(bb_input.g_KEY_LMB);
				}
			}
		} else if (event == BBGameEvent.KeyUp) {
			if (_keyDown[data]) {
				_keyDown[data] = false;
				if (data == bb_input.g_KEY_LMB) {
					_keyDown[bb_input.g_KEY_TOUCH0] = false;
				} else if (data == bb_input.g_KEY_TOUCH0) {
					_keyDown[bb_input.g_KEY_LMB] = false;
				}
			}
		}
	}

	void TouchEvent(int event, int finger, float x, float y) {
		if (finger < 0 || finger >= 32) return;
		if (event == BBGameEvent.TouchDown) {
			KeyEvent(BBGameEvent.KeyDown, bb_input.g_KEY_TOUCH0 + finger);
		} else if (event == BBGameEvent.TouchUp) {
			KeyEvent(BBGameEvent.KeyUp, bb_input.g_KEY_TOUCH0 + finger);
		}
		_touchX[finger] = x;
		_touchY[finger] = y;
		if (finger == 0) {
			_mouseX = x;
			_mouseY = y;
		}
	}

	int KeyHit(int key) {
		return key > 0 && key < 512 ? _keyHit[key] : 0;
	}

	boolean KeyDown(int key) {
		return key > 0 && key < 512 && _keyDown[key];
	}

	int GetChar() {
		return _charGet < _charPut ? _charQueue[_charGet++] : 0;
	}

	float MouseX() {
		return _mouseX;
	}

	float MouseY() {
		return _mouseY;
	}
}
