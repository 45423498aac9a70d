/* Stand-in for AndEngine (GLES2), written for this project: no OpenGL, drawn with android.graphics. */
package org.andengine.opengl.texture.atlas.bitmap;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import java.util.ArrayList;

import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;
import org.andengine.opengl.texture.bitmap.BitmapTextureFormat;
import org.andengine.opengl.texture.region.TextureRegion;

/**
 * A bitmap of a fixed size holding the sources placed in it. load() draws them into the bitmap,
 * unload() frees it; a placed source must fit inside.
 */
public class BitmapTextureAtlas {
	private final int mWidth, mHeight;
	protected final ArrayList<IBitmapTextureAtlasSource> mSources = new ArrayList<IBitmapTextureAtlasSource>();
	protected final ArrayList<TextureRegion> mRegions = new ArrayList<TextureRegion>();
	private Bitmap mBitmap;

	public BitmapTextureAtlas(TextureManager pTextureManager, int pWidth, int pHeight,
			TextureOptions pTextureOptions) {
		// The manager and options, and the format in the other constructor, are ignored;
		// AndEngine's atlas keeps them for loading and filtering.
		mWidth = pWidth;
		mHeight = pHeight;
	}

	public BitmapTextureAtlas(TextureManager pTextureManager, int pWidth, int pHeight,
			BitmapTextureFormat pBitmapTextureFormat, TextureOptions pTextureOptions) {
		this(pTextureManager, pWidth, pHeight, pTextureOptions);
	}

	public int getWidth() { return mWidth; }
	public int getHeight() { return mHeight; }

	/** The pixels while loaded, else null. */
	public Bitmap getBitmap() { return mBitmap; }

	public TextureRegion addTextureAtlasSource(IBitmapTextureAtlasSource pSource, int pX, int pY) {
		TextureRegion region = new TextureRegion(this, pX, pY, pSource.getTextureWidth(),
				pSource.getTextureHeight());
		checkBounds(region);
		mSources.add(pSource);
		mRegions.add(region);
		if (mBitmap != null) {
			drawSource(pSource, region);
		}
		return region;
	}

	protected void checkBounds(TextureRegion pRegion) {
		if (pRegion.getTextureX() < 0 || pRegion.getTextureY() < 0
				|| pRegion.getTextureX() + pRegion.getWidth() > mWidth
				|| pRegion.getTextureY() + pRegion.getHeight() > mHeight) {
			throw new IllegalArgumentException("Supplied source must not exceed bounds of the texture");
		}
	}

	public void load() {
		if (mBitmap == null) {
			mBitmap = Bitmap.createBitmap(mWidth, mHeight, Bitmap.Config.ARGB_8888);
			for (int i = 0; i < mSources.size(); i++) {
				drawSource(mSources.get(i), mRegions.get(i));
			}
		}
	}

	public void unload() {
		mBitmap = null;
	}

	private void drawSource(IBitmapTextureAtlasSource pSource, TextureRegion pRegion) {
		new Canvas(mBitmap).drawBitmap(pSource.onLoadBitmap(Bitmap.Config.ARGB_8888),
				pRegion.getTextureX(), pRegion.getTextureY(), null);
	}
}
