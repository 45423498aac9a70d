/* Stand-in for AndEngine (GLES2), written for this project: no OpenGL, drawn with android.graphics. */
package org.andengine.entity.text;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.shape.RectangularShape;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.util.GLState;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/** One line of text in its font; its size is that of the text. */
public class Text extends RectangularShape {
	private final Font mFont;
	private final CharSequence mText;

	public Text(float pX, float pY, Font pFont, CharSequence pText,
			VertexBufferObjectManager pVertexBufferObjectManager) {
		// Width and height cover one line only; AndEngine's Text lays out each line split at
		// newlines.
		super(pX, pY, pFont.getPaint().measureText(pText.toString()), pFont.getLineHeight(),
				pVertexBufferObjectManager);
		mFont = pFont;
		mText = pText;
	}

	@Override
	protected void draw(GLState pGLState, Camera pCamera) {
		mFont.getPaint().setAlpha(Math.round(mColor.getAlpha() * 255));
		pGLState.mCanvas.drawText(mText.toString(), 0, -mFont.getPaint().ascent(), mFont.getPaint());
	}
}
