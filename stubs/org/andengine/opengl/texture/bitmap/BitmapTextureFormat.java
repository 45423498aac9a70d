/* Stand-in for AndEngine (GLES2), written for this project: no OpenGL, drawn with android.graphics. */
package org.andengine.opengl.texture.bitmap;

public enum BitmapTextureFormat {
	/**
	 * Only RGBA_8888; AndEngine also has RGB_565, RGBA_4444 and A_8.
	 */
	RGBA_8888
}
