/**
 * Plain stand-in for Monkey's native gxtkGraphics, not the real engine: the graphics device behind
 * bb_graphics. It draws with the current matrix, colour, alpha, blend (0 alpha, 1 additive) and
 * scissor onto an android.graphics.Canvas over a Bitmap of the device's size, which the GameView
 * shows and can save as a PNG.
 */
package com.galdatix.als;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LightingColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;

import java.io.IOException;
import java.io.InputStream;

class gxtkGraphics {
	Bitmap _bitmap;
	Canvas _canvas;
	final Matrix _matrix = new Matrix();
	final float[] _values = new float[9];
	final Rect _scissor = new Rect();
	final Rect _src = new Rect();
	final RectF _dst = new RectF();
	final Paint _shapePaint = new Paint();
	final Paint _imagePaint = new Paint();
	final PorterDuffXfermode _additive = new PorterDuffXfermode(PorterDuff.Mode.ADD);
	int _r = 255, _g = 255, _b = 255;
	float _alpha = 1.0f;
	int _blend = 0;

	gxtkGraphics() {
		_imagePaint.setFilterBitmap(true);
		_shapePaint.setStyle(Paint.Style.FILL);
		_shapePaint.setStrokeWidth(0);
	}

	int Width() {
		return _bitmap != null ? _bitmap.getWidth() : BBGame.Game().GetDeviceWidth();
	}

	int Height() {
		return _bitmap != null ? _bitmap.getHeight() : BBGame.Game().GetDeviceHeight();
	}

	/** Makes the frame bitmap the device's size (again when the size changed); 1 when it can draw. */
	int BeginRender() {
		int w = BBGame.Game().GetDeviceWidth();
		int h = BBGame.Game().GetDeviceHeight();
		if (_bitmap == null || _bitmap.getWidth() != w || _bitmap.getHeight() != h) {
			_bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
			_canvas = new Canvas(_bitmap);
		}
		return 1;
	}

	void EndRender() {
	}

	/** A picture from the data folder, or null when it is missing or can't be decoded. */
	gxtkSurface LoadSurface(String path) {
		try (InputStream in = ((BBAndroidGame) BBGame.Game()).OpenAsset(path)) {
			Bitmap bitmap = BitmapFactory.decodeStream(in);
			return bitmap != null ? new gxtkSurface(bitmap) : null;
		} catch (IOException e) {
			return null;
		}
	}

	/** Maps (x, y) to (x*ix + y*jx + tx, x*iy + y*jy + ty). */
	void SetMatrix(float ix, float iy, float jx, float jy, float tx, float ty) {
		_values[Matrix.MSCALE_X] = ix;
		_values[Matrix.MSKEW_X] = jx;
		_values[Matrix.MTRANS_X] = tx;
		_values[Matrix.MSKEW_Y] = iy;
		_values[Matrix.MSCALE_Y] = jy;
		_values[Matrix.MTRANS_Y] = ty;
		_values[Matrix.MPERSP_0] = 0;
		_values[Matrix.MPERSP_1] = 0;
		_values[Matrix.MPERSP_2] = 1;
		_matrix.setValues(_values);
	}

	static int Clamp(float v) {
		return v <= 0 ? 0 : v >= 255 ? 255 : (int) v;
	}

	void SetColor(float r, float g, float b) {
		_r = Clamp(r);
		_g = Clamp(g);
		_b = Clamp(b);
		UpdatePaints();
	}

	void SetAlpha(float alpha) {
		_alpha = alpha;
		UpdatePaints();
	}

	void SetBlend(int blend) {
		_blend = blend;
		UpdatePaints();
	}

	void UpdatePaints() {
		int alpha = Clamp(_alpha * 255.0f);
		_shapePaint.setColor(Color.argb(alpha, _r, _g, _b));
		_imagePaint.setAlpha(alpha);
		_imagePaint.setColorFilter(_r == 255 && _g == 255 && _b == 255 ? null : new LightingColorFilter(Color.rgb(_r, _g, _b), 0));
		_shapePaint.setXfermode(_blend == 1 ? _additive : null);
		_imagePaint.setXfermode(_blend == 1 ? _additive : null);
	}

	/** In device pixels. */
	void SetScissor(int x, int y, int w, int h) {
		_scissor.set(x, y, x + w, y + h);
	}

	/** Fills the scissor area with the colour; the matrix does not apply. */
	void Cls(float r, float g, float b) {
		_canvas.save();
		_canvas.clipRect(_scissor);
		_canvas.drawColor(Color.rgb(Clamp(r), Clamp(g), Clamp(b)), PorterDuff.Mode.SRC);
		_canvas.restore();
	}

	void Begin() {
		_canvas.save();
		_canvas.clipRect(_scissor);
		_canvas.concat(_matrix);
	}

	void End() {
		_canvas.restore();
	}

	void DrawRect(float x, float y, float w, float h) {
		Begin();
		_shapePaint.setStyle(Paint.Style.FILL);
		_canvas.drawRect(x, y, x + w, y + h, _shapePaint);
		End();
	}

	/** A one-pixel line. */
	void DrawLine(float x1, float y1, float x2, float y2) {
		Begin();
		_shapePaint.setStyle(Paint.Style.STROKE);
		_canvas.drawLine(x1, y1, x2, y2, _shapePaint);
		_shapePaint.setStyle(Paint.Style.FILL);
		End();
	}

	/** The whole surface at (x, y); a discarded surface draws nothing. */
	void DrawSurface(gxtkSurface surface, float x, float y) {
		if (surface == null || surface._bitmap == null) return;
		Begin();
		_canvas.drawBitmap(surface._bitmap, x, y, _imagePaint);
		End();
	}

	/** The part (srcx, srcy, srcw, srch) of the surface at (x, y). */
	void DrawSurface2(gxtkSurface surface, float x, float y, int srcx, int srcy, int srcw, int srch) {
		if (surface == null || surface._bitmap == null) return;
		Begin();
		_src.set(srcx, srcy, srcx + srcw, srcy + srch);
		_dst.set(x, y, x + srcw, y + srch);
		_canvas.drawBitmap(surface._bitmap, _src, _dst, _imagePaint);
		End();
	}
}
