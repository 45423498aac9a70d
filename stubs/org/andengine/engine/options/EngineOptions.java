/* Stand-in for AndEngine (GLES2), written for this project: no OpenGL, drawn with android.graphics. */
package org.andengine.engine.options;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.options.resolutionpolicy.IResolutionPolicy;

/** The options the game asks for; of these the stand-in acts on the camera, orientation and touch. */
public class EngineOptions {
	private final ScreenOrientation mScreenOrientation;
	private final Camera mCamera;
	private final AudioOptions mAudioOptions = new AudioOptions();
	private final TouchOptions mTouchOptions = new TouchOptions();
	private final RenderOptions mRenderOptions = new RenderOptions();

	/**
	 * pFullscreen and pResolutionPolicy are dropped here, unlike AndEngine, whose EngineOptions
	 * keeps them and returns them from isFullscreen and getResolutionPolicy.
	 */
	public EngineOptions(boolean pFullscreen, ScreenOrientation pScreenOrientation,
			IResolutionPolicy pResolutionPolicy, Camera pCamera) {
		mScreenOrientation = pScreenOrientation;
		mCamera = pCamera;
	}

	public ScreenOrientation getScreenOrientation() { return mScreenOrientation; }
	public Camera getCamera() { return mCamera; }
	public AudioOptions getAudioOptions() { return mAudioOptions; }
	public TouchOptions getTouchOptions() { return mTouchOptions; }
	public RenderOptions getRenderOptions() { return mRenderOptions; }

	public static class AudioOptions {
		boolean mNeedsSound, mNeedsMusic;

		public void setNeedsSound(boolean p) { mNeedsSound = p; }
		public void setNeedsMusic(boolean p) { mNeedsMusic = p; }
	}

	public static class TouchOptions {
		boolean mNeedsMultiTouch;

		public void setNeedsMultiTouch(boolean p) { mNeedsMultiTouch = p; }
		public boolean needsMultiTouch() { return mNeedsMultiTouch; }
	}

	public static class RenderOptions {
		boolean mDithering, mMultiSampling;

		public void setDithering(boolean p) { mDithering = p; }
		public void setMultiSampling(boolean p) { mMultiSampling = p; }
	}
}
