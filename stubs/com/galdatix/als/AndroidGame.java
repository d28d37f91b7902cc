/**
 * Plain stand-in for Monkey's native AndroidGame activity base, not the real engine. Pausing and
 * resuming the activity suspends and resumes the game. Its GameView runs the frame loop, shows the
 * frame the graphics device drew, and hands touches and keys to the input device.
 */
package com.galdatix.als;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import java.io.FileOutputStream;
import java.io.IOException;

public class AndroidGame extends Activity {
	GameView _view;
	BBAndroidGame _game;

	@Override
	protected void onPause() {
		super.onPause();
		if (_game != null) _game.SuspendGame();
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (_game != null) _game.ResumeGame();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (_view != null && _view.onKeyDown(keyCode, event)) return true;
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		if (_view != null && _view.onKeyUp(keyCode, event)) return true;
		return super.onKeyUp(keyCode, event);
	}

	@Override
	public boolean onKeyMultiple(int keyCode, int repeatCount, KeyEvent event) {
		if (_view != null && _view.onKeyMultiple(keyCode, repeatCount, event)) return true;
		return super.onKeyMultiple(keyCode, repeatCount, event);
	}

	/**
	 * The game's view. A handler on the main looper runs the frames: the first one starts the game
	 * (the app's OnCreate), each later one updates and renders it, at the rate the app sets.
	 */
	public static class GameView extends View implements Runnable {
		BBAndroidGame _game;
		final Handler _handler = new Handler(Looper.getMainLooper());
		double _period;
		double _nextUpdate;
		boolean _scheduled;

		public GameView(Context context) {
			super(context);
			setFocusable(true);
			setFocusableInTouchMode(true);
		}

		/** Posts the first frame, which starts the game. */
		void Start() {
			_handler.post(this);
		}

		void SetUpdateRate(int hertz) {
			_handler.removeCallbacks(this);
			_scheduled = true;
			if (hertz > 0) {
				_period = 1000.0 / hertz;
				_nextUpdate = SystemClock.uptimeMillis() + _period;
				_handler.postAtTime(this, (long) _nextUpdate);
			} else {
				_period = 0;
			}
		}

		@Override
		public void run() {
			if (!_game._started) {
				_game.StartGame();
				_game.RenderGame();
				invalidate();
				return;
			}
			if (_game._suspended) return;
			_scheduled = false;
			_game.UpdateGame();
			_game.RenderGame();
			invalidate();
			if (!_scheduled && _period > 0) {
				_nextUpdate += _period;
				long now = SystemClock.uptimeMillis();
				if (_nextUpdate < now) _nextUpdate = now;
				_handler.postAtTime(this, (long) _nextUpdate);
			}
		}

		@Override
		protected void onDraw(Canvas canvas) {
			// Copies the device's bitmap onto the canvas; Monkey's own view renders through OpenGL
			// ES instead.
			gxtkGraphics g = bb_graphics.g_device;
			if (g != null && g._bitmap != null) canvas.drawBitmap(g._bitmap, 0, 0, null);
		}

		/** Saves the last frame drawn as a PNG file; false when there is none yet or writing fails. */
		public boolean SavePng(String path) {
			gxtkGraphics g = bb_graphics.g_device;
			if (g == null || g._bitmap == null) return false;
			try (FileOutputStream out = new FileOutputStream(path)) {
				return g._bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
			} catch (IOException e) {
				return false;
			}
		}

		@Override
		public boolean onTouchEvent(MotionEvent event) {
			if (_game == null) return super.onTouchEvent(event);
			int index = event.getActionIndex();
			switch (event.getActionMasked()) {
				case MotionEvent.ACTION_DOWN:
				case MotionEvent.ACTION_POINTER_DOWN:
					_game.TouchEvent(BBGameEvent.TouchDown, event.getPointerId(index), event.getX(index), event.getY(index));
					break;
				case MotionEvent.ACTION_UP:
				case MotionEvent.ACTION_POINTER_UP:
					_game.TouchEvent(BBGameEvent.TouchUp, event.getPointerId(index), event.getX(index), event.getY(index));
					break;
				case MotionEvent.ACTION_MOVE:
					for (int i = 0; i < event.getPointerCount(); i++) {
						_game.TouchEvent(BBGameEvent.TouchMove, event.getPointerId(i), event.getX(i), event.getY(i));
					}
					break;
				case MotionEvent.ACTION_CANCEL:
					for (int i = 0; i < event.getPointerCount(); i++) {
						_game.TouchEvent(BBGameEvent.TouchUp, event.getPointerId(i), event.getX(i), event.getY(i));
					}
					break;
			}
			return true;
		}

		/** Monkey's key code for an Android key, 0 when it has none. */
		static int TranslateKey(int keyCode) {
			if (keyCode >= KeyEvent.KEYCODE_A && keyCode <= KeyEvent.KEYCODE_Z) return 65 + keyCode - KeyEvent.KEYCODE_A;
			if (keyCode >= KeyEvent.KEYCODE_0 && keyCode <= KeyEvent.KEYCODE_9) return 48 + keyCode - KeyEvent.KEYCODE_0;
			switch (keyCode) {
				case KeyEvent.KEYCODE_DEL: return 8;
				case KeyEvent.KEYCODE_TAB: return 9;
				case KeyEvent.KEYCODE_ENTER: return 13;
				case KeyEvent.KEYCODE_ESCAPE: return 27;
				case KeyEvent.KEYCODE_SPACE: return 32;
				case KeyEvent.KEYCODE_DPAD_LEFT: return 37;
				case KeyEvent.KEYCODE_DPAD_UP: return 38;
				case KeyEvent.KEYCODE_DPAD_RIGHT: return 39;
				case KeyEvent.KEYCODE_DPAD_DOWN: return 40;
			}
			return 0;
		}

		/** The character a key types: backspace 8, enter 13, escape 27, else its Unicode character. */
		static int TranslateChar(int keyCode, KeyEvent event) {
			switch (keyCode) {
				case KeyEvent.KEYCODE_DEL: return 8;
				case KeyEvent.KEYCODE_ENTER: return 13;
				case KeyEvent.KEYCODE_ESCAPE: return 27;
			}
			return event.getUnicodeChar();
		}

		@Override
		public boolean onKeyDown(int keyCode, KeyEvent event) {
			if (_game == null) return super.onKeyDown(keyCode, event);
			int key = TranslateKey(keyCode);
			if (key != 0) _game.KeyEvent(BBGameEvent.KeyDown, key);
			int chr = 0;
			if (_game._keyboardEnabled) {
				chr = TranslateChar(keyCode, event);
				if (chr != 0) _game.KeyEvent(BBGameEvent.KeyChar, chr);
			}
			if (key != 0 || chr != 0) return true;
			return super.onKeyDown(keyCode, event);
		}

		@Override
		public boolean onKeyUp(int keyCode, KeyEvent event) {
			if (_game == null) return super.onKeyUp(keyCode, event);
			int key = TranslateKey(keyCode);
			if (key != 0) {
				_game.KeyEvent(BBGameEvent.KeyUp, key);
				return true;
			}
			return super.onKeyUp(keyCode, event);
		}

		/** A typed string (ACTION_MULTIPLE with characters) becomes characters while the keyboard is enabled. */
		@Override
		public boolean onKeyMultiple(int keyCode, int repeatCount, KeyEvent event) {
			String chars = event.getCharacters();
			if (_game == null || keyCode != KeyEvent.KEYCODE_UNKNOWN || chars == null) return super.onKeyMultiple(keyCode, repeatCount, event);
			if (_game._keyboardEnabled) {
				for (int i = 0; i < chars.length(); i++) _game.KeyEvent(BBGameEvent.KeyChar, chars.charAt(i));
			}
			return true;
		}
	}
}
