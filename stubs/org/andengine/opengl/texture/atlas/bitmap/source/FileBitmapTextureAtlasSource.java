/* Stand-in for AndEngine (GLES2), written for this project: no OpenGL, drawn with android.graphics. */
package org.andengine.opengl.texture.atlas.bitmap.source;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

/** An image decoded from a file, or from any stream (assets use this too). */
public class FileBitmapTextureAtlasSource implements IBitmapTextureAtlasSource {
	private final Bitmap mBitmap;

	public FileBitmapTextureAtlasSource(Bitmap pBitmap) {
		mBitmap = pBitmap;
	}

	public static FileBitmapTextureAtlasSource create(File pFile) {
		// Decodes the file at once; AndEngine's file source reads only its size here and the
		// pixels on load.
		return new FileBitmapTextureAtlasSource(BitmapFactory.decodeFile(pFile.getAbsolutePath()));
	}

	public static FileBitmapTextureAtlasSource create(InputStream pInputStream) throws IOException {
		try {
			Bitmap bitmap = BitmapFactory.decodeStream(pInputStream);
			if (bitmap == null) {
				throw new IOException("not an image");
			}
			return new FileBitmapTextureAtlasSource(bitmap);
		} finally {
			pInputStream.close();
		}
	}

	@Override public int getTextureWidth() { return mBitmap.getWidth(); }
	@Override public int getTextureHeight() { return mBitmap.getHeight(); }

	@Override
	public Bitmap onLoadBitmap(Bitmap.Config pBitmapConfig) {
		return mBitmap;
	}

	@Override
	public FileBitmapTextureAtlasSource deepCopy() {
		return new FileBitmapTextureAtlasSource(mBitmap);
	}
}
