/* Stand-in for AndEngine (GLES2), written for this project: no OpenGL, drawn with android.graphics. */
package org.andengine.opengl.texture.atlas.buildable.builder;

import java.util.List;

import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.region.TextureRegion;

/** Places the regions in rows, left to right, with the given padding and spacing. */
public class BlackPawnTextureAtlasBuilder<S, T> implements ITextureAtlasBuilder<S, T> {
	private final int mSourceSpacing, mSourcePadding;

	public BlackPawnTextureAtlasBuilder(int pTextureAtlasBorderSpacing, int pTextureAtlasSourceSpacing,
			int pTextureAtlasSourcePadding) {
		mSourceSpacing = pTextureAtlasBorderSpacing + pTextureAtlasSourceSpacing;
		mSourcePadding = pTextureAtlasSourcePadding;
	}

	@Override
	public void build(BitmapTextureAtlas pAtlas, List<TextureRegion> pRegions) throws TextureAtlasBuilderException {
		// Packs in simple rows rather than AndEngine's Black Pawn binary-tree split, so the same
		// sources can need a larger atlas here.
		int x = mSourcePadding, y = mSourcePadding, rowHeight = 0;
		for (TextureRegion region : pRegions) {
			if (x + region.getWidth() > pAtlas.getWidth()) {
				x = mSourcePadding;
				y += rowHeight + mSourceSpacing;
				rowHeight = 0;
			}
			if (x + region.getWidth() > pAtlas.getWidth() || y + region.getHeight() > pAtlas.getHeight()) {
				throw new TextureAtlasBuilderException("Could not build the atlas: a source does not fit");
			}
			region.setTexturePosition(x, y);
			x += region.getWidth() + mSourceSpacing;
			rowHeight = Math.max(rowHeight, Math.round(region.getHeight()));
		}
	}
}
