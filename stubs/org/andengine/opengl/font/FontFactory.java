/* Stand-in for AndEngine (GLES2), written for this project: no OpenGL, drawn with android.graphics. */
package org.andengine.opengl.font;

import android.graphics.Typeface;

import org.andengine.opengl.texture.TextureManager;

public class FontFactory {
	public static Font create(FontManager pFontManager, TextureManager pTextureManager, int pTextureWidth,
			int pTextureHeight, Typeface pTypeface, float pSize, boolean pAntiAlias, int pColor) {
		// Both managers and the texture size are ignored, though AndEngine uses them.
		return new Font(pTypeface, pSize, pAntiAlias, pColor);
	}
}
