/* Stand-in for AndEngine (GLES2), written for this project: no OpenGL, drawn with android.graphics. */
package org.andengine.engine.options.resolutionpolicy;

public class RatioResolutionPolicy implements IResolutionPolicy {
	public final float mRatio;

	public RatioResolutionPolicy(float pWidthRatio, float pHeightRatio) {
		// Only the ratio is kept; AndEngine's also letterboxes the view to it.
		mRatio = pWidthRatio / pHeightRatio;
	}
}
