/* Stand-in for AndEngine (GLES2), written for this project: no OpenGL, drawn with android.graphics. */
package org.andengine.opengl.vbo;

/** Holds no buffers: shapes are drawn straight onto a Canvas. */
public class VertexBufferObjectManager {
}
