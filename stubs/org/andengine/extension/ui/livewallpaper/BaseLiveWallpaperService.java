/* Stand-in for AndEngine (GLES2), written for this project: no OpenGL, drawn with android.graphics. */
package org.andengine.extension.ui.livewallpaper;

import android.graphics.Canvas;
import android.service.wallpaper.WallpaperService;
import android.view.MotionEvent;
import android.view.SurfaceHolder;

import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.ui.IGameInterface;

/**
 * A wallpaper service that runs a game: the game is created with the service, the engine runs
 * while the wallpaper is visible, and its frames are drawn onto the wallpaper's surface.
 */
public abstract class BaseLiveWallpaperService extends WallpaperService implements IGameInterface {
	protected org.andengine.engine.Engine mEngine;
	private SurfaceHolder mSurfaceHolder;

	@Override
	public void onCreate() {
		super.onCreate();
		mEngine = new org.andengine.engine.Engine(onCreateEngineOptions());
		mEngine.setOnFrame(new Runnable() {
			@Override
			public void run() {
				drawFrame();
			}
		});
		// The game is created at once in onCreate, before any surface exists; AndEngine instead
		// creates it when its GL surface is first created.
		mEngine.onCreateGame(this);
	}

	@Override
	public Engine onCreateEngine() {
		return new WallpaperEngine();
	}

	public TextureManager getTextureManager() { return mEngine.getTextureManager(); }
	public VertexBufferObjectManager getVertexBufferObjectManager() { return mEngine.getVertexBufferObjectManager(); }

	protected void onResume() {
	}

	protected void onPause() {
	}

	protected void onTouchEvent(MotionEvent pEvent) {
		if (mSurfaceHolder != null) {
			mEngine.onTouchEvent(pEvent, mSurfaceHolder.getSurfaceFrame().width(),
					mSurfaceHolder.getSurfaceFrame().height());
		}
	}

	protected void onOffsetsChanged(float pXOffset, float pYOffset, float pXOffsetStep,
			float pYOffsetStep, int pXPixelOffset, int pYPixelOffset) {
	}

	private void drawFrame() {
		Canvas canvas = mSurfaceHolder == null ? null : mSurfaceHolder.lockCanvas();
		if (canvas != null) {
			mEngine.onDrawFrame(canvas, canvas.getWidth(), canvas.getHeight());
			mSurfaceHolder.unlockCanvasAndPost(canvas);
		}
	}

	protected class WallpaperEngine extends Engine {
		@Override
		public void onSurfaceCreated(SurfaceHolder pHolder) {
			super.onSurfaceCreated(pHolder);
			mSurfaceHolder = pHolder;
		}

		@Override
		public void onSurfaceDestroyed(SurfaceHolder pHolder) {
			mSurfaceHolder = null;
			super.onSurfaceDestroyed(pHolder);
		}

		@Override
		public void onVisibilityChanged(boolean pVisible) {
			if (pVisible) {
				onResume();
			} else {
				onPause();
			}
		}

		@Override
		public void onTouchEvent(MotionEvent pEvent) {
			BaseLiveWallpaperService.this.onTouchEvent(pEvent);
		}

		@Override
		public void onOffsetsChanged(float pXOffset, float pYOffset, float pXOffsetStep,
				float pYOffsetStep, int pXPixelOffset, int pYPixelOffset) {
			BaseLiveWallpaperService.this.onOffsetsChanged(pXOffset, pYOffset, pXOffsetStep,
					pYOffsetStep, pXPixelOffset, pYPixelOffset);
		}
	}
}
