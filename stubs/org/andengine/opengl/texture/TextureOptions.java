/* Stand-in for AndEngine (GLES2), written for this project: no OpenGL, drawn with android.graphics. */
package org.andengine.opengl.texture;

public class TextureOptions {
	public static final TextureOptions DEFAULT = new TextureOptions(false);
	public static final TextureOptions BILINEAR = new TextureOptions(true);

	public final boolean mFilter;

	private TextureOptions(boolean pFilter) {
		mFilter = pFilter;
	}
}
