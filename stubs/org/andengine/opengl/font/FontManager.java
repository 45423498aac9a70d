/* Stand-in for AndEngine (GLES2), written for this project: no OpenGL, drawn with android.graphics. */
package org.andengine.opengl.font;

/** Keeps no fonts: a stand-in font needs no texture. */
public class FontManager {
}
