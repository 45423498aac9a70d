/*
 * Loads image assets into AndEngine texture atlases and returns texture regions that point into
 * them. The constructor takes the wallpaper service it works with, which supplies the texture
 * manager and vertex buffer manager. Each loader sets a global asset base path, creates an atlas
 * sized by the caller, places the image at its origin, uploads the atlas, and appends it to the
 * list passed in. The loaders append to that parameter list, not to this class's fields, unless
 * the caller passes those fields.
 */
package dev.normerex.baselib.livewallpaper;

import dev.normerex.baselib.livewallpaper.mylog.Log;

import java.util.ArrayList;

import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.atlas.bitmap.BuildableBitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;
import org.andengine.opengl.texture.atlas.buildable.builder.BlackPawnTextureAtlasBuilder;
import org.andengine.opengl.texture.atlas.buildable.builder.ITextureAtlasBuilder;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class BaseObject {
	public MainBaseLiveWallpaperService mMainBaseLiveWallpaperService;
	public VertexBufferObjectManager mVertexBufferObjectManager;
	public ArrayList<BitmapTextureAtlas> mListBitmapTextureAtlas;
	public ArrayList<BuildableBitmapTextureAtlas> mBuildableBitmapTextureAtlas;
	public BaseObject(MainBaseLiveWallpaperService mMainBaseLiveWallpaperService) {
		this.mMainBaseLiveWallpaperService = mMainBaseLiveWallpaperService;
		mListBitmapTextureAtlas = new ArrayList<BitmapTextureAtlas>();
		mBuildableBitmapTextureAtlas = new ArrayList<BuildableBitmapTextureAtlas>();
		mVertexBufferObjectManager = this.mMainBaseLiveWallpaperService.getVertexBufferObjectManager();
	}
	/**
	 * Width and height are the atlas size and must be at least the image size, because the image
	 * is placed at 0,0. Any failure is logged and gives null, and the atlas is not added to the
	 * list.
	 */
	public ITextureRegion loadTextureRegion(String mPath, String mFileName, int width, int height, ArrayList<BitmapTextureAtlas> mListBitmapTextureAtlas) {
		BitmapTextureAtlas mBitmapTextureAtlas = null;
		TextureRegion mITextureRegion = null;
		try {
			// The asset base path is static and shared, so it stays in force for later asset loads
			// anywhere.
			BitmapTextureAtlasTextureRegionFactory.setAssetBasePath(mPath);
			mBitmapTextureAtlas = new BitmapTextureAtlas(
					mMainBaseLiveWallpaperService.getTextureManager(), width,
					height, TextureOptions.BILINEAR);
			mITextureRegion = BitmapTextureAtlasTextureRegionFactory
					.createFromAsset(mBitmapTextureAtlas,
							mMainBaseLiveWallpaperService, mFileName, 0, 0);
			mBitmapTextureAtlas.load();
			mListBitmapTextureAtlas.add(mBitmapTextureAtlas);
		} catch (Exception e) {
			Log.e("", "loadTextureRegion flase e = " + e.toString());
			mITextureRegion = null;
		}
		return mITextureRegion;
	}
	/**
	 * The image is split into colum by row equal tiles; a failure while the tiles are being
	 * created is not caught here and reaches the caller.
	 */
	public TiledTextureRegion loadTiledTextureRegion(String mPath,
			String mFileName, int width, int height, int colum, int row,
			ArrayList<BuildableBitmapTextureAtlas> mListBuildableBitmapTextureAtlas) {
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath(mPath);
		// The atlas is 10 px larger than the given size in each dimension, so 200x100 gives
		// 210x110.
		BuildableBitmapTextureAtlas mBitmapTextureAtlas = new BuildableBitmapTextureAtlas(
				mMainBaseLiveWallpaperService.getTextureManager(), width + 10,
				height + 10, TextureOptions.BILINEAR);
		TiledTextureRegion mTiledTextureRegion = BitmapTextureAtlasTextureRegionFactory
				.createTiledFromAsset(mBitmapTextureAtlas,
						mMainBaseLiveWallpaperService, mFileName, colum, row);
		try {
			// A buildable atlas must be built, which lays out its added sources, before it is
			// loaded.
			mBitmapTextureAtlas
					.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(
							0, 0, 1));
			mBitmapTextureAtlas.load();
			mListBuildableBitmapTextureAtlas.add(mBitmapTextureAtlas);
		} catch (ITextureAtlasBuilder.TextureAtlasBuilderException e) {
			Log.e("", "e = " + e.toString());
			// On a failed build the atlas is neither loaded nor added to the list.
			mTiledTextureRegion = null;
		}
		return mTiledTextureRegion;
	}

}
