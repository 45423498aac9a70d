/* Stand-in for AndEngine (GLES2), written for this project: no OpenGL, drawn with android.graphics. */
package org.andengine.engine.camera.hud;

import org.andengine.entity.scene.Scene;

/** A scene drawn over the camera's scene; it gets touches first. */
public class HUD extends Scene {
}
