/* Stand-in for AndEngine (GLES2), written for this project: no OpenGL, drawn with android.graphics. */
package org.andengine.opengl.texture.region;

import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;

/** A rectangle of an atlas. */
public class TextureRegion implements ITextureRegion {
	private final BitmapTextureAtlas mTexture;
	private float mTextureX, mTextureY, mWidth, mHeight;

	public TextureRegion(BitmapTextureAtlas pTexture, float pX, float pY, float pWidth, float pHeight) {
		mTexture = pTexture;
		mTextureX = pX;
		mTextureY = pY;
		mWidth = pWidth;
		mHeight = pHeight;
	}

	@Override public float getTextureX() { return mTextureX; }
	@Override public float getTextureY() { return mTextureY; }
	/**
	 * AndEngine's getWidth and getHeight apply the region's scale and swap the two for rotated
	 * regions; this stub has neither.
	 */
	@Override public float getWidth() { return mWidth; }
	@Override public float getHeight() { return mHeight; }
	@Override public void setTextureWidth(float pWidth) { mWidth = pWidth; }
	@Override public void setTextureHeight(float pHeight) { mHeight = pHeight; }
	@Override public BitmapTextureAtlas getTexture() { return mTexture; }

	public void setTexturePosition(float pX, float pY) {
		mTextureX = pX;
		mTextureY = pY;
	}
}
