/* Stand-in for AndEngine (GLES2), written for this project: no OpenGL, drawn with android.graphics. */
package org.andengine.entity.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import java.io.FileOutputStream;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.Entity;
import org.andengine.entity.scene.Scene;
import org.andengine.opengl.util.GLState;

/** Attached to a scene, it saves an area of that scene as a PNG file. */
public class ScreenCapture extends Entity {
	public interface IScreenCaptureCallback {
		void onScreenCaptured(String pFilePath);

		void onScreenCaptureFailed(String pFilePath, Exception pException);
	}

	/**
	 * Captures at once by redrawing the root entity, unlike AndEngine's ScreenCapture, which reads
	 * the GL frame buffer on the next frame it draws.
	 */
	public void capture(int pCaptureX, int pCaptureY, int pCaptureWidth, int pCaptureHeight,
			String pFilePath, IScreenCaptureCallback pCallback) {
		try {
			Entity root = this;
			while (root.getParent() != null) {
				root = root.getParent();
			}
			Bitmap bitmap = Bitmap.createBitmap(pCaptureWidth, pCaptureHeight, Bitmap.Config.ARGB_8888);
			Canvas canvas = new Canvas(bitmap);
			canvas.translate(-pCaptureX, -pCaptureY);
			Camera camera = new Camera(pCaptureX, pCaptureY, pCaptureWidth, pCaptureHeight);
			if (root instanceof Scene) {
				((Scene) root).drawScene(canvas, camera);
			} else {
				root.onDraw(new GLState(canvas), camera);
			}
			FileOutputStream out = new FileOutputStream(pFilePath);
			try {
				bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
			} finally {
				out.close();
			}
			pCallback.onScreenCaptured(pFilePath);
		} catch (Exception e) {
			pCallback.onScreenCaptureFailed(pFilePath, e);
		}
	}
}
