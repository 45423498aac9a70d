/* Stand-in for AndEngine (GLES2), written for this project: no OpenGL, drawn with android.graphics. */
package org.andengine.engine.options;

public enum ScreenOrientation {
	/**
	 * AndEngine also has LANDSCAPE_SENSOR and PORTRAIT_SENSOR.
	 */
	LANDSCAPE_FIXED, PORTRAIT_FIXED
}
