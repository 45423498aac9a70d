/* Stand-in for AndEngine (GLES2), written for this project: no OpenGL, drawn with android.graphics. */
package org.andengine.opengl.texture.region;

/** A region cut into columns and rows of equal tiles. */
public class TiledTextureRegion extends TextureRegion {
	private final int mTileColumns, mTileRows;

	public TiledTextureRegion(TextureRegion pRegion, int pTileColumns, int pTileRows) {
		super(pRegion.getTexture(), pRegion.getTextureX(), pRegion.getTextureY(), pRegion.getWidth(),
				pRegion.getHeight());
		mTileColumns = pTileColumns;
		mTileRows = pTileRows;
	}

	public int getTileCount() {
		return mTileColumns * mTileRows;
	}
}
