/* Stand-in for AndEngine (GLES2), written for this project: no OpenGL, drawn with android.graphics. */
package org.andengine.opengl.texture.region;

import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;

public class TextureRegionFactory {
	public static TextureRegion createFromSource(BitmapTextureAtlas pTexture,
			IBitmapTextureAtlasSource pSource, int pX, int pY, boolean pRotated) {
		// pRotated is ignored here; AndEngine marks such a region as rotated.
		return pTexture.addTextureAtlasSource(pSource, pX, pY);
	}
}
