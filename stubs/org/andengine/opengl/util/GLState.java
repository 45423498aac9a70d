/* Stand-in for AndEngine (GLES2), written for this project: no OpenGL, drawn with android.graphics. */
package org.andengine.opengl.util;

import android.graphics.Canvas;

import org.andengine.entity.shape.RectangularShape;

/**
 * The drawing state: the Canvas being drawn on and the shape being drawn. The scissor test clips
 * to the bounds of the shape whose draw enabled it.
 */
public class GLState {
	public final Canvas mCanvas;
	public RectangularShape mCurrentShape;
	private boolean mScissorTestEnabled;

	public GLState(Canvas pCanvas) {
		mCanvas = pCanvas;
	}

	public boolean enableScissorTest() {
		boolean previous = mScissorTestEnabled;
		mCanvas.save();
		if (mCurrentShape != null) {
			mCanvas.clipRect(0, 0, mCurrentShape.getWidth(), mCurrentShape.getHeight());
		}
		mScissorTestEnabled = true;
		return previous;
	}

	public void setScissorTestEnabled(boolean pEnabled) {
		if (mScissorTestEnabled && !pEnabled) {
			mCanvas.restore();
		}
		mScissorTestEnabled = pEnabled;
	}
}
