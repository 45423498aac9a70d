/* Stand-in for AndEngine (GLES2), written for this project: no OpenGL, drawn with android.graphics. */
package org.andengine.opengl.texture.atlas.bitmap.source.decorator;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import org.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;

/** Draws onDecorateBitmap onto a copy of the bitmap of the source it wraps. */
public abstract class BaseBitmapTextureAtlasSourceDecorator implements IBitmapTextureAtlasSource {
	protected final IBitmapTextureAtlasSource mBitmapTextureAtlasSource;
	protected Paint mPaint = new Paint();

	public BaseBitmapTextureAtlasSourceDecorator(IBitmapTextureAtlasSource pBitmapTextureAtlasSource) {
		mBitmapTextureAtlasSource = pBitmapTextureAtlasSource;
	}

	@Override public int getTextureWidth() { return mBitmapTextureAtlasSource.getTextureWidth(); }
	@Override public int getTextureHeight() { return mBitmapTextureAtlasSource.getTextureHeight(); }

	@Override
	public abstract BaseBitmapTextureAtlasSourceDecorator deepCopy();

	protected abstract void onDecorateBitmap(Canvas pCanvas) throws Exception;

	@Override
	public Bitmap onLoadBitmap(Bitmap.Config pBitmapConfig) {
		// Copies each loaded bitmap, even one that is already mutable; AndEngine copies only an
		// immutable one.
		Bitmap bitmap = mBitmapTextureAtlasSource.onLoadBitmap(pBitmapConfig).copy(pBitmapConfig, true);
		try {
			onDecorateBitmap(new Canvas(bitmap));
		} catch (Exception e) {
			android.util.Log.e("AndEngine", "onDecorateBitmap", e);
		}
		return bitmap;
	}
}
