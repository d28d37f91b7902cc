/**
 * Plain stand-in for Monkey's native gxtkSurface, not the real engine: a picture loaded from the
 * data folder, held as a Bitmap.
 */
package com.galdatix.als;

import android.graphics.Bitmap;

class gxtkSurface {
	Bitmap _bitmap;

	gxtkSurface(Bitmap bitmap) {
		_bitmap = bitmap;
	}

	int Width() {
		return _bitmap.getWidth();
	}

	int Height() {
		return _bitmap.getHeight();
	}

	void Discard() {
		if (_bitmap != null) {
			_bitmap.recycle();
			_bitmap = null;
		}
	}
}
