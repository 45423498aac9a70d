/* Stand-in for AndEngine (GLES2), written for this project: no OpenGL, drawn with android.graphics. */
package org.andengine.opengl.texture.atlas.bitmap;

import android.content.Context;

import java.io.IOException;

import org.andengine.opengl.texture.atlas.bitmap.source.FileBitmapTextureAtlasSource;
import org.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;

/** Places assets and sources into atlases; asset names are under the asset base path. */
public class BitmapTextureAtlasTextureRegionFactory {
	private static String sAssetBasePath = "";

	public static void setAssetBasePath(String pAssetBasePath) {
		if (!pAssetBasePath.endsWith("/") && pAssetBasePath.length() != 0) {
			throw new IllegalArgumentException("pAssetBasePath must end with '/' or be length zero.");
		}
		sAssetBasePath = pAssetBasePath;
	}

	public static TextureRegion createFromAsset(BitmapTextureAtlas pAtlas, Context pContext,
			String pAssetPath, int pX, int pY) {
		return pAtlas.addTextureAtlasSource(asset(pContext, pAssetPath), pX, pY);
	}

	public static TextureRegion createFromSource(BitmapTextureAtlas pAtlas,
			IBitmapTextureAtlasSource pSource, int pX, int pY) {
		return pAtlas.addTextureAtlasSource(pSource, pX, pY);
	}

	public static TiledTextureRegion createTiledFromAsset(BuildableBitmapTextureAtlas pAtlas,
			Context pContext, String pAssetPath, int pTileColumns, int pTileRows) {
		return new TiledTextureRegion(pAtlas.addTextureAtlasSource(asset(pContext, pAssetPath), 0, 0),
				pTileColumns, pTileRows);
	}

	private static IBitmapTextureAtlasSource asset(Context pContext, String pAssetPath) {
		try {
			// The asset is decoded here at once; AndEngine's asset source reads only its size now
			// and decodes the pixels when the atlas loads.
			return FileBitmapTextureAtlasSource.create(pContext.getAssets().open(sAssetBasePath + pAssetPath));
		} catch (IOException e) {
			throw new IllegalArgumentException("Failed loading asset " + sAssetBasePath + pAssetPath, e);
		}
	}
}
