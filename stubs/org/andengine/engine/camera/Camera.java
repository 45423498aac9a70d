/* Stand-in for AndEngine (GLES2), written for this project: no OpenGL, drawn with android.graphics. */
package org.andengine.engine.camera;

import org.andengine.engine.camera.hud.HUD;

public class Camera {
	private final float mX, mY, mWidth, mHeight;
	private int mSurfaceWidth, mSurfaceHeight;
	private HUD mHUD;

	public Camera(float pX, float pY, float pWidth, float pHeight) {
		mX = pX;
		mY = pY;
		mWidth = pWidth;
		mHeight = pHeight;
		// The surface size starts as the camera size, rounded; AndEngine's camera gets it only
		// from setSurfaceSize.
		mSurfaceWidth = Math.round(pWidth);
		mSurfaceHeight = Math.round(pHeight);
	}

	public float getXMin() { return mX; }
	public float getYMin() { return mY; }
	public float getWidth() { return mWidth; }
	public float getHeight() { return mHeight; }
	public int getSurfaceWidth() { return mSurfaceWidth; }
	public int getSurfaceHeight() { return mSurfaceHeight; }
	public HUD getHUD() { return mHUD; }
	public void setHUD(HUD pHUD) { mHUD = pHUD; }

	public void setSurfaceSize(int pWidth, int pHeight) {
		mSurfaceWidth = pWidth;
		mSurfaceHeight = pHeight;
	}
}
