/*
 * Runs an AndEngine live wallpaper on a fixed portrait camera and records the real display size
 * and scale ratios in MyBaseConfig's static fields. It creates one scene with no resources or
 * content of its own and claims that scene's touches itself. The engine stops on pause and starts
 * on resume. The helpers queue entity removal or reset onto the engine's update thread, where
 * removal runs under the engine lock. One more helper loads a texture region from a file path.
 */
package dev.normerex.baselib.livewallpaper;

import android.content.Context;
import android.view.Display;
import android.view.MotionEvent;
import android.view.WindowManager;

import dev.normerex.baselib.livewallpaper.myinterface.IClose;
import dev.normerex.baselib.livewallpaper.mylog.Log;

import java.io.File;
import java.util.ArrayList;

import org.andengine.engine.Engine.EngineLock;
import org.andengine.engine.camera.Camera;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.resolutionpolicy.FillResolutionPolicy;
import org.andengine.entity.Entity;
import org.andengine.entity.scene.IOnSceneTouchListener;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.extension.ui.livewallpaper.BaseLiveWallpaperService;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.source.FileBitmapTextureAtlasSource;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TextureRegionFactory;
import org.andengine.ui.IGameInterface;

public class MainBaseLiveWallpaperService extends BaseLiveWallpaperService
		implements IOnSceneTouchListener {

	public Scene mScene;
	public Camera mCamera;

	@Override
	public EngineOptions onCreateEngineOptions() {
		// The camera uses the logical size from the config, not the real display size.
		mCamera = new Camera(0, 0, MyBaseConfig.CAMERA_WIDTH,
				MyBaseConfig.CAMERA_HEIGHT);

		WindowManager wm = (WindowManager) this
				.getSystemService(Context.WINDOW_SERVICE);
		Display display = wm.getDefaultDisplay();
		// These static fields are shared, so any reader sees the values from the most recent
		// engine setup.
		MyBaseConfig.CAMERA_HEIGHT_REAL = display.getHeight();
		MyBaseConfig.CAMERA_WIDTH_REAL = display.getWidth();
		Log.e("", "MyBaseConfig.CAMERA_HEIGHT_REAL = "
				+ MyBaseConfig.CAMERA_HEIGHT_REAL);
		Log.e("", "MyBaseConfig.CAMERA_WIDTH_REAL = "
				+ MyBaseConfig.CAMERA_WIDTH_REAL);
		// Float division of logical size by real size; a 1080 px wide display gives 720 / 1080 ≈
		// 0.667, and equal sizes give 1.
		MyBaseConfig.SCALEW = MyBaseConfig.CAMERA_WIDTH
				/ MyBaseConfig.CAMERA_WIDTH_REAL;
		MyBaseConfig.SCALEH = MyBaseConfig.CAMERA_HEIGHT
				/ MyBaseConfig.CAMERA_HEIGHT_REAL;
		Log.e("", "MyBaseConfig.SCALEW = " + MyBaseConfig.SCALEW);
		Log.e("", "MyBaseConfig.SCALEH = " + MyBaseConfig.SCALEH);

		return new EngineOptions(true, ScreenOrientation.PORTRAIT_FIXED,
				new FillResolutionPolicy(), mCamera);
	}

	@Override
	public void onCreateResources(
			IGameInterface.OnCreateResourcesCallback pOnCreateResourcesCallback)
			throws Exception {

		// No resources are created, but the callback must still be called so the engine moves on
		// to scene creation.
		pOnCreateResourcesCallback.onCreateResourcesFinished();
	}

	@Override
	public void onCreateScene(IGameInterface.OnCreateSceneCallback pOnCreateSceneCallback)
			throws Exception {

		mScene = new Scene();
		mScene.setOnSceneTouchListener(this);
		// With these bindings, the listener or touch area that gets a finger's down event keeps
		// getting that finger's later events.
		mScene.setOnSceneTouchListenerBindingOnActionDownEnabled(true);
		mScene.setTouchAreaBindingOnActionDownEnabled(true);
		mScene.setTouchAreaBindingOnActionMoveEnabled(true);
		pOnCreateSceneCallback.onCreateSceneFinished(mScene);

	}

	@Override
	public void onPopulateScene(Scene pScene,
			IGameInterface.OnPopulateSceneCallback pOnPopulateSceneCallback) throws Exception {

		pOnPopulateSceneCallback.onPopulateSceneFinished();
	}

	@Override
	protected void onPause() {
		super.onPause();
		if (mEngine.isRunning()) {
			mEngine.stop();
		}
	}

	@Override
	protected synchronized void onResume() {
		super.onResume();
		if (!mEngine.isRunning()) {
			mEngine.start();
		}
	}

	@Override
	public boolean onSceneTouchEvent(Scene pScene, TouchEvent pSceneTouchEvent) {
		// Every scene touch is consumed with no action.
		return true;
	}

	@Override
	protected void onTouchEvent(MotionEvent event) {

		super.onTouchEvent(event);
	}

	public void sortchildren() {
		try {
			// Any exception is swallowed, including the case where mScene is still null before
			// onCreateScene.
			mScene.sortChildren();
		} catch (Exception e) {

		}
	}

	@Override
	protected void onOffsetsChanged(float pXOffset, float pYOffset,
			float pXOffsetStep, float pYOffsetStep, int pXPixelOffset,
			int pYPixelOffset) {

		super.onOffsetsChanged(pXOffset, pYOffset, pXOffsetStep, pYOffsetStep,
				pXPixelOffset, pYPixelOffset);
	}

	/**
	 * Removal is queued to the update thread and done later, so the return value is always null
	 * and not the entity.
	 */
	public Entity removeEntity(final Entity mEntity) {
		mEngine.runOnUpdateThread(new Runnable() {

			@Override
			public void run() {
				remove(mEntity);
			}
		});
		return null;
	}

	/**
	 * The callback runs on the update thread after removal, even when the entity is null or
	 * removal failed.
	 */
	public Entity removeEntity(final Entity mEntity, final IClose mIClose) {
		mEngine.runOnUpdateThread(new Runnable() {

			@Override
			public void run() {
				remove(mEntity);
				if (mIClose != null) {
					mIClose.onClose();
				}
			}
		});
		return null;
	}

	/**
	 * Detaches and disposes the entity while holding the engine lock.
	 */
	private Entity remove(Entity mEntity) {
		// A null entity is skipped.
		if (mEntity != null) {
			try {
				EngineLock mEngineLock = mEngine.getEngineLock();
				// The lock is held so detach and dispose do not overlap engine work. The finally
				// block unlocks even if dispose throws, and the exception is then logged.
				mEngineLock.lock();
				try {
					mEntity.clearEntityModifiers();
					mEntity.clearUpdateHandlers();
					mEntity.detachSelf();
					mEntity.dispose();
				} finally {
					mEngineLock.unlock();
				}
			} catch (Exception e) {
				Log.e("", "remove e = " + e.toString());
			}
		}

		return null;
	}

	/**
	 * On the update thread this stops the sprite's modifiers and resets rotation to 0, alpha to 1
	 * and scale to 1. The callback runs only when the sprite is not null.
	 */
	public void clearEntity(final Sprite mSprite, final IClose mClose) {
		mEngine.runOnUpdateThread(new Runnable() {

			@Override
			public void run() {
				if (mSprite != null) {
					mSprite.clearEntityModifiers();
					mSprite.setRotation(0);
					mSprite.setAlpha(1);
					mSprite.setScale(1);
					Log.e("", "resetBall ok");
					if (mClose != null) {
						mClose.onClose();
					}
				}
			}
		});
	}

	public void deleteAllChild(Entity mEntity) {
		for (int i = 0; i < mEntity.getChildCount(); i++) {
			// Each child is only queued here and is detached later on the update thread.
			removeEntity((Entity) mEntity.getChildByIndex(i));
		}
	}

	/**
	 * Reads from a file system path, not from assets. A missing file gives null and creates no
	 * atlas.
	 */
	public ITextureRegion loadTextureRegion(String mPath, int width,
			int height, ArrayList<BitmapTextureAtlas> mListBitmapTextureAtlas) {
		BitmapTextureAtlas mBitmapTextureAtlas = null;
		TextureRegion mITextureRegion = null;
		try {
			File mFile = new File(mPath);
			if (mFile.exists()) {
				mBitmapTextureAtlas = new BitmapTextureAtlas(
						getTextureManager(), width, height,
						TextureOptions.BILINEAR);
				FileBitmapTextureAtlasSource mFileBitmapTextureAtlasSource = FileBitmapTextureAtlasSource
						.create(mFile);
				// The atlas is uploaded and listed before the region is made, so if region
				// creation throws, the atlas stays in the list and null is returned.
				getTextureManager().loadTexture(mBitmapTextureAtlas);
				mListBitmapTextureAtlas.add(mBitmapTextureAtlas);
				// The file source is placed at 0,0 without rotation, so width and height must
				// cover the image.
				mITextureRegion = TextureRegionFactory.createFromSource(
						mBitmapTextureAtlas, mFileBitmapTextureAtlasSource, 0,
						0, false);
			}
		} catch (Exception e) {
			Log.e("", "loadTextureRegion flase e = " + e.toString());
		}
		return mITextureRegion;
	}

	public Scene getmScene() {
		return mScene;
	}

	public void setmScene(Scene mScene) {
		this.mScene = mScene;
	}

	public Camera getmCamera() {
		return mCamera;
	}

	public void setmCamera(Camera mCamera) {
		this.mCamera = mCamera;
	}

}
