/* Stand-in for AndEngine (GLES2), written for this project: no OpenGL, drawn with android.graphics. */
package org.andengine.entity.primitive;

import android.graphics.Paint;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.shape.RectangularShape;
import org.andengine.opengl.util.GLState;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/** A rectangle filled with its colour. */
public class Rectangle extends RectangularShape {
	private final Paint mPaint = new Paint();

	public Rectangle(float pX, float pY, float pWidth, float pHeight,
			VertexBufferObjectManager pVertexBufferObjectManager) {
		// The manager goes unused here; AndEngine's Rectangle builds its vertex buffer with it.
		super(pX, pY, pWidth, pHeight, pVertexBufferObjectManager);
	}

	@Override
	protected void draw(GLState pGLState, Camera pCamera) {
		if (mColor.getAlpha() > 0) {
			mPaint.setColor(mColor.getARGBPackedInt());
			pGLState.mCanvas.drawRect(0, 0, mWidth, mHeight, mPaint);
		}
	}
}
