/* Stand-in for AndEngine (GLES2), written for this project: no OpenGL, drawn with android.graphics. */
package org.andengine.opengl.texture.atlas.bitmap;

import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;
import org.andengine.opengl.texture.atlas.buildable.builder.ITextureAtlasBuilder;
import org.andengine.opengl.texture.region.TextureRegion;

/** An atlas whose sources get their places when it is built. */
public class BuildableBitmapTextureAtlas extends BitmapTextureAtlas {
	public BuildableBitmapTextureAtlas(TextureManager pTextureManager, int pWidth, int pHeight,
			TextureOptions pTextureOptions) {
		super(pTextureManager, pWidth, pHeight, pTextureOptions);
	}

	@Override
	public TextureRegion addTextureAtlasSource(IBitmapTextureAtlasSource pSource, int pX, int pY) {
		// The given pX and pY are ignored, and the region starts at 0,0. As in AndEngine's
		// buildable atlases, the builder sets the positions in build.
		TextureRegion region = new TextureRegion(this, 0, 0, pSource.getTextureWidth(),
				pSource.getTextureHeight());
		mSources.add(pSource);
		mRegions.add(region);
		return region;
	}

	public void build(ITextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas> pBuilder)
			throws ITextureAtlasBuilder.TextureAtlasBuilderException {
		pBuilder.build(this, mRegions);
		for (TextureRegion region : mRegions) {
			checkBounds(region);
		}
	}
}
