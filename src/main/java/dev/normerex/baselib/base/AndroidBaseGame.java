/*
 * Subclasses supply createResources and createScene. AndEngine calls onCreateEngineOptions,
 * onCreateResources and onCreateScene in that order, and these forward to the subclass after
 * setting up ConfigScreen, the camera and mainScene. The flag setters must be called before
 * super.onCreate, because the flags are read during it: isMultiTouch when the engine options are
 * built, isAdsFull in onCreate and isAdmob in onSetContentView. Work posted with handlerDoWork
 * runs on the UI thread, and removeEntity defers scene changes to the update thread under the
 * engine lock.
 */
package dev.normerex.baselib.base;

import android.os.Handler;
import android.os.Message;
import android.view.Display;
import android.view.Gravity;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.ironsource.mobilcore.MobileCore;

import dev.normerex.baselib.myconfig.ConfigScreen;
import dev.normerex.baselib.myinterface.AsyncCallBack;
import dev.normerex.baselib.myinterface.AsyncTaskLoader;
import dev.normerex.baselib.myinterface.IClose;
import dev.normerex.baselib.myinterface.IDoBackGround;
import dev.normerex.baselib.myinterface.IHandler;
import dev.normerex.baselib.mylog.Log;

import java.util.ArrayList;

import org.andengine.engine.Engine.EngineLock;
import org.andengine.engine.camera.Camera;
import org.andengine.engine.camera.hud.HUD;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.andengine.entity.Entity;
import org.andengine.entity.scene.Scene;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.ui.activity.SimpleBaseGameActivity;

/**
 * AndEngine activity base: the scene, HUD and camera, a banner over the game view and MobileCore's
 * full ads, texture loading, entity removal on the update thread and work posted to the UI thread
 * or run in the background.
 */
public abstract class AndroidBaseGame extends SimpleBaseGameActivity {
	public Scene mainScene;
	public HUD mHud;
	public Camera mCamera;
	public EngineOptions mEngineOptions;
	public VertexBufferObjectManager mVertexBufferObjectManager;
	protected boolean isMultiTouch = false;
	boolean isAdmob = true;
	boolean isAdsFull = true;
	AdView adView;
	AsyncTaskLoader asyncTaskLoader;

	// Runs posted IHandler work on the thread that owns this handler
	final Handler mIHandlerHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// handlerDoWork puts the IHandler into msg.obj, and it runs here on the UI thread that
			// built the activity.
			super.handleMessage(msg);
			((IHandler) msg.obj).doWork();
		}
	};

	public abstract void createResources();

	public abstract void createScene();

	@Override
	protected void onCreate(android.os.Bundle pSavedInstanceState) {
		super.onCreate(pSavedInstanceState);
		// The engine exists only after super.onCreate, so its buffer manager is read here.
		mVertexBufferObjectManager = getVertexBufferObjectManager();
		if (isAdsFull) {
			// Posted rather than run here, so the ad setup runs after onCreate has returned.
			handlerDoWork(new IHandler() {
				@Override
				public void doWork() {
					MobileCore.init(AndroidBaseGame.this, "YOUR_MOBILECORE_APP_KEY", MobileCore.LOG_TYPE.PRODUCTION, MobileCore.AD_UNITS.ALL_UNITS);
				}
			});
		}
	}

	@Override
	protected void onSetContentView() {
		super.onSetContentView();
		// Adds the banner over the game view, bottom-centred; a subclass that replaces
		// onSetContentView without calling super gets none.
		if (isAdmob) {
			adView = new AdView(this);
			adView.setAdSize(AdSize.BANNER);
			adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
			addContentView(adView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
					FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
			adView.loadAd(new AdRequest.Builder().build());
		}
	}

	@Override
	public EngineOptions onCreateEngineOptions() {
		Display display = getWindowManager().getDefaultDisplay();
		// Every class that sizes itself from ConfigScreen depends on these being set here, before
		// resources and the scene are made.
		ConfigScreen.SCREENWIDTH = display.getWidth();
		ConfigScreen.SCREENHEIGHT = display.getHeight();
		// The camera spans the screen in pixels, so scene coordinates equal screen pixels, for
		// example 720 by 1280 on such a screen.
		mCamera = new Camera(0, 0, ConfigScreen.SCREENWIDTH, ConfigScreen.SCREENHEIGHT);
		ConfigScreen.mRatioResolutionPolicy = new RatioResolutionPolicy(ConfigScreen.SCREENWIDTH, ConfigScreen.SCREENHEIGHT);
		ConfigScreen.mScreenOrientation = ScreenOrientation.PORTRAIT_FIXED;
		// The first argument asks for full screen.
		mEngineOptions = new EngineOptions(true, ConfigScreen.mScreenOrientation,
				ConfigScreen.mRatioResolutionPolicy, mCamera);
		mEngineOptions.getTouchOptions().setNeedsMultiTouch(isMultiTouch);
		return mEngineOptions;
	}

	@Override
	protected void onCreateResources() {
		createResources();
	}

	@Override
	protected Scene onCreateScene() {
		mainScene = new Scene();
		// A HUD is attached only when a subclass sets mHud before this runs.
		if (mHud != null) {
			mCamera.setHUD(mHud);
		}
		// mainScene must exist before createScene, which fills it.
		createScene();
		return mainScene;
	}

	/**
	 * Returns null if any step throws, as BaseObject does.
	 */
	public ITextureRegion loadTextureRegion(String mPath, String mFileName, int width, int height, ArrayList<BitmapTextureAtlas> mListBitmapTextureAtlas) {
		TextureRegion mITextureRegion = null;
		try {
			// The base path is static in the factory, so it stays set for later createFromAsset
			// calls elsewhere.
			BitmapTextureAtlasTextureRegionFactory.setAssetBasePath(mPath);
			// width and height size the atlas and must cover the image.
			BitmapTextureAtlas mBitmapTextureAtlas = new BitmapTextureAtlas(getTextureManager(), width,
					height, TextureOptions.BILINEAR);
			mITextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mBitmapTextureAtlas,
					this, mFileName, 0, 0);
			mBitmapTextureAtlas.load();
			// The atlas goes into the caller's list so the caller can unload it later; it is added
			// only on success.
			mListBitmapTextureAtlas.add(mBitmapTextureAtlas);
		} catch (Exception e) {
			Log.e("", "loadTextureRegion flase e = " + e.toString());
			mITextureRegion = null;
		}
		return mITextureRegion;
	}

	/**
	 * The removal runs later on the update thread. This always returns null.
	 */
	public Entity removeEntity(final Entity mEntity) {
		return removeEntity(mEntity, null);
	}

	/**
	 * The callback runs after the removal on the update thread, and only when it is not null.
	 */
	public Entity removeEntity(final Entity mEntity, final IClose mIClose) {
		runOnUpdateThread(new Runnable() {
			@Override
			public void run() {
				if (mEntity != null) {
					// The lock keeps the engine from updating or drawing while the entity is taken
					// out.
					EngineLock mEngineLock = mEngine.getEngineLock();
					mEngineLock.lock();
					try {
						// Modifiers and handlers are cleared first so none of them runs again on
						// the detached entity; dispose then releases its resources, so the entity
						// must not be reused.
						mEntity.clearEntityModifiers();
						mEntity.clearUpdateHandlers();
						mEntity.detachSelf();
						mEntity.dispose();
					} finally {
						mEngineLock.unlock();
					}
				}
				// Runs even when mEntity is null.
				if (mIClose != null) {
					mIClose.onClose();
				}
			}
		});
		return null;
	}

	/**
	 * Always delivers asynchronously on the handler's thread.
	 */
	public void handlerDoWork(IHandler mIHandler) {
		// sendMessage only queues the work, so doWork never runs inside this call, even when it is
		// made on the UI thread.
		mIHandlerHandler.sendMessage(mIHandlerHandler.obtainMessage(0, mIHandler));
	}

	/**
	 * Runs onDoBackGround off the UI thread, then onComplelted on it.
	 */
	public void doBackGround(final IDoBackGround mIDoBackGround) {
		// The loader is made and started on the handler's thread, whichever thread called
		// doBackGround.
		handlerDoWork(new IHandler() {
			@Override
			public void doWork() {
				asyncTaskLoader = new AsyncTaskLoader();
				asyncTaskLoader.execute(new AsyncCallBack(mIDoBackGround) {
					@Override
					public void onComplete() {
						mIDoBackGround.onComplelted();
					}

					@Override
					public void workToDo() {
						// The cancelled flag is read once, when the work starts, and passed in.
						mIDoBackGround.onDoBackGround(asyncTaskLoader.isCancelled());
					}
				});
			}
		});
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// adView is set only when the banner was added.
		if (adView != null) {
			adView.destroy();
		}
	}

	public void setMultiTouch(boolean isMultiTouch) {
		this.isMultiTouch = isMultiTouch;
	}

	public void setAdmobBaner(boolean isAdmob) {
		this.isAdmob = isAdmob;
	}

	public void setAdsFull(boolean isAdsFull) {
		this.isAdsFull = isAdsFull;
	}
}
