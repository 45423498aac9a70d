/* Stand-in for AndEngine (GLES2), written for this project: no OpenGL, drawn with android.graphics. */
package org.andengine.entity.sprite;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.LightingColorFilter;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.shape.RectangularShape;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.util.GLState;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/** Draws its texture region scaled to its size, flipped when asked and tinted by its colour. */
public class Sprite extends RectangularShape {
	protected final ITextureRegion mTextureRegion;
	private boolean mFlippedHorizontal, mFlippedVertical;
	private final Paint mPaint = new Paint(Paint.FILTER_BITMAP_FLAG);

	public Sprite(float pX, float pY, ITextureRegion pTextureRegion,
			VertexBufferObjectManager pVertexBufferObjectManager) {
		this(pX, pY, pTextureRegion.getWidth(), pTextureRegion.getHeight(), pTextureRegion,
				pVertexBufferObjectManager);
	}

	public Sprite(float pX, float pY, float pWidth, float pHeight, ITextureRegion pTextureRegion,
			VertexBufferObjectManager pVertexBufferObjectManager) {
		// The manager goes unused here; AndEngine's Sprite builds its vertex buffer with it.
		super(pX, pY, pWidth, pHeight, pVertexBufferObjectManager);
		mTextureRegion = pTextureRegion;
	}

	public boolean isFlippedHorizontal() { return mFlippedHorizontal; }
	public boolean isFlippedVertical() { return mFlippedVertical; }
	public void setFlippedHorizontal(boolean pFlipped) { mFlippedHorizontal = pFlipped; }
	public void setFlippedVertical(boolean pFlipped) { mFlippedVertical = pFlipped; }

	@Override
	protected void draw(GLState pGLState, Camera pCamera) {
		Bitmap bitmap = mTextureRegion.getTexture().getBitmap();
		if (bitmap == null) {
			return;
		}
		Canvas canvas = pGLState.mCanvas;
		int color = mColor.getARGBPackedInt();
		mPaint.setAlpha(Math.round(mColor.getAlpha() * 255));
		mPaint.setColorFilter((color | 0xFF000000) == 0xFFFFFFFF ? null
				: new LightingColorFilter(color | 0xFF000000, 0));
		int x = Math.round(mTextureRegion.getTextureX()), y = Math.round(mTextureRegion.getTextureY());
		Rect src = new Rect(x, y, x + Math.round(mTextureRegion.getWidth()),
				y + Math.round(mTextureRegion.getHeight()));
		canvas.save();
		canvas.scale(mFlippedHorizontal ? -1 : 1, mFlippedVertical ? -1 : 1, mWidth / 2, mHeight / 2);
		canvas.drawBitmap(bitmap, src, new RectF(0, 0, mWidth, mHeight), mPaint);
		canvas.restore();
	}
}
