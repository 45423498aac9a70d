/* Stand-in for AndEngine (GLES2), written for this project: no OpenGL, drawn with android.graphics. */
package org.andengine.engine;

import android.graphics.Canvas;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.concurrent.locks.ReentrantLock;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.options.EngineOptions;
import org.andengine.entity.scene.Scene;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.font.FontManager;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.ui.IGameInterface;

/**
 * Runs the game: while started, an update tick on the main looper (about 60 a second) runs the
 * queued update-thread work and advances the scene and the HUD, then asks for a new frame.
 */
public class Engine {
	private static final long TICK_MILLIS = 16;

	public static class EngineLock extends ReentrantLock {
		public EngineLock(boolean pFair) {
			super(pFair);
		}
	}

	private final EngineOptions mEngineOptions;
	private final Camera mCamera;
	private final TextureManager mTextureManager = new TextureManager();
	private final FontManager mFontManager = new FontManager();
	private final VertexBufferObjectManager mVertexBufferObjectManager = new VertexBufferObjectManager();
	private final EngineLock mEngineLock = new EngineLock(false);
	private final ArrayList<Runnable> mUpdateThreadRunnables = new ArrayList<Runnable>();
	private final Handler mHandler = new Handler(Looper.getMainLooper());
	private Scene mScene;
	private Runnable mOnFrame;
	private boolean mRunning;
	private long mLastTick;

	/**
	 * Ticks come from a Handler on the main looper, about every 16 ms of uptime, whereas AndEngine
	 * runs its updates on a separate update thread. Here, scene and HUD updates run on the UI
	 * thread.
	 */
	private final Runnable mTick = new Runnable() {
		@Override
		public void run() {
			long now = SystemClock.uptimeMillis();
			onUpdate((now - mLastTick) / 1000f);
			mLastTick = now;
			if (mRunning) {
				mHandler.postDelayed(this, TICK_MILLIS);
			}
		}
	};

	public Engine(EngineOptions pEngineOptions) {
		mEngineOptions = pEngineOptions;
		mCamera = pEngineOptions.getCamera();
	}

	public EngineOptions getEngineOptions() { return mEngineOptions; }
	public Camera getCamera() { return mCamera; }
	public Scene getScene() { return mScene; }
	public void setScene(Scene pScene) { mScene = pScene; }
	public TextureManager getTextureManager() { return mTextureManager; }
	public FontManager getFontManager() { return mFontManager; }
	public VertexBufferObjectManager getVertexBufferObjectManager() { return mVertexBufferObjectManager; }
	public EngineLock getEngineLock() { return mEngineLock; }
	public boolean isRunning() { return mRunning; }

	/** Creates the game as a new surface does: resources, then the scene, which is then populated. */
	public void onCreateGame(final IGameInterface pGame) {
		call(() -> pGame.onCreateResources(() -> call(() -> pGame.onCreateScene(scene -> {
			setScene(scene);
			call(() -> pGame.onPopulateScene(scene, () -> {
			}));
		}))));
	}

	private interface Step {
		void run() throws Exception;
	}

	private static void call(Step pStep) {
		try {
			pStep.run();
		} catch (RuntimeException e) {
			throw e;
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	/** Called after each update: the view or surface draws a new frame. */
	public void setOnFrame(Runnable pOnFrame) {
		mOnFrame = pOnFrame;
	}

	/**
	 * Queued work waits for the next tick and then runs on the main looper, not on a separate
	 * thread as in AndEngine.
	 */
	public void runOnUpdateThread(Runnable pRunnable) {
		synchronized (mUpdateThreadRunnables) {
			mUpdateThreadRunnables.add(pRunnable);
		}
	}

	public synchronized void start() {
		if (!mRunning) {
			mRunning = true;
			mLastTick = SystemClock.uptimeMillis();
			mHandler.postDelayed(mTick, TICK_MILLIS);
		}
	}

	public synchronized void stop() {
		mRunning = false;
		mHandler.removeCallbacks(mTick);
	}

	public void onUpdate(float pSecondsElapsed) {
		ArrayList<Runnable> runnables;
		synchronized (mUpdateThreadRunnables) {
			runnables = new ArrayList<Runnable>(mUpdateThreadRunnables);
			mUpdateThreadRunnables.clear();
		}
		mEngineLock.lock();
		try {
			for (Runnable runnable : runnables) {
				runnable.run();
			}
			if (mScene != null) {
				mScene.onUpdate(pSecondsElapsed);
			}
			if (mCamera.getHUD() != null) {
				mCamera.getHUD().onUpdate(pSecondsElapsed);
			}
		} finally {
			mEngineLock.unlock();
		}
		if (mOnFrame != null) {
			mOnFrame.run();
		}
	}

	/** Draws the scene, then the HUD, with the camera stretched over a view of the given size. */
	public void onDrawFrame(Canvas pCanvas, int pViewWidth, int pViewHeight) {
		pCanvas.save();
		if (pViewWidth > 0 && pViewHeight > 0) {
			pCanvas.scale(pViewWidth / mCamera.getWidth(), pViewHeight / mCamera.getHeight());
		}
		pCanvas.translate(-mCamera.getXMin(), -mCamera.getYMin());
		if (mScene != null) {
			mScene.drawScene(pCanvas, mCamera);
		}
		if (mCamera.getHUD() != null) {
			mCamera.getHUD().onDraw(new org.andengine.opengl.util.GLState(pCanvas), mCamera);
		}
		pCanvas.restore();
	}

	/** Turns a MotionEvent on a view of the given size into touch events in camera coordinates. */
	public boolean onTouchEvent(MotionEvent pEvent, int pViewWidth, int pViewHeight) {
		float sx = pViewWidth > 0 ? mCamera.getWidth() / pViewWidth : 1;
		float sy = pViewHeight > 0 ? mCamera.getHeight() / pViewHeight : 1;
		int masked = pEvent.getActionMasked();
		boolean handled = false;
		for (int i = 0; i < pEvent.getPointerCount(); i++) {
			int action;
			if (masked == MotionEvent.ACTION_MOVE || masked == MotionEvent.ACTION_CANCEL) {
				action = masked;
			} else if (i != pEvent.getActionIndex()) {
				continue;
			} else if (masked == MotionEvent.ACTION_DOWN || masked == MotionEvent.ACTION_POINTER_DOWN) {
				action = TouchEvent.ACTION_DOWN;
			} else if (masked == MotionEvent.ACTION_UP || masked == MotionEvent.ACTION_POINTER_UP) {
				action = TouchEvent.ACTION_UP;
			} else {
				action = masked;
			}
			int pointerID = pEvent.getPointerId(i);
			if (pointerID != 0 && !mEngineOptions.getTouchOptions().needsMultiTouch()) {
				continue;
			}
			handled |= onTouch(new TouchEvent(pEvent.getX(i) * sx + mCamera.getXMin(),
					pEvent.getY(i) * sy + mCamera.getYMin(), action, pointerID, pEvent));
		}
		return handled;
	}

	/** The HUD gets the touch first, then the scene. */
	public boolean onTouch(TouchEvent pTouchEvent) {
		mEngineLock.lock();
		try {
			if (mCamera.getHUD() != null && mCamera.getHUD().onSceneTouchEvent(pTouchEvent)) {
				return true;
			}
			return mScene != null && mScene.onSceneTouchEvent(pTouchEvent);
		} finally {
			mEngineLock.unlock();
		}
	}
}
