/* Stand-in for AndEngine (GLES2), written for this project: no OpenGL, drawn with android.graphics. */
package org.andengine.engine.options.resolutionpolicy;

/** How the camera is fitted to the view: the stand-in stretches it to the whole view. */
public interface IResolutionPolicy {
}
