/* Stand-in for AndEngine (GLES2), written for this project: no OpenGL, drawn with android.graphics. */
package org.andengine.entity.scene;

import android.graphics.Canvas;
import android.util.SparseArray;

import java.util.ArrayList;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.Entity;
import org.andengine.entity.scene.background.Background;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.util.GLState;

/**
 * The root of an entity tree. A touch goes to the touch area it is bound to, else to the
 * registered areas that contain it (first registered first, or the reverse when front to back)
 * until one handles it, else to the scene touch listener.
 */
public class Scene extends Entity {
	private final ArrayList<ITouchArea> mTouchAreas = new ArrayList<ITouchArea>();
	private final SparseArray<ITouchArea> mTouchAreaBindings = new SparseArray<ITouchArea>();
	private boolean mTouchAreaBindingOnActionDownEnabled, mTouchAreaBindingOnActionMoveEnabled;
	/**
	 * mSceneBound is a single flag shared by all pointers, while AndEngine keeps scene listener
	 * bindings per pointer ID. While the flag is set, every pointer's events other than down go
	 * straight to the listener, skipping the touch areas, and the first up or cancel clears the
	 * flag.
	 */
	private boolean mOnSceneTouchListenerBindingOnActionDownEnabled, mSceneBound;
	private boolean mFrontToBack;
	private IOnSceneTouchListener mOnSceneTouchListener;
	private Background mBackground = new Background(0, 0, 0);

	public void registerTouchArea(ITouchArea pTouchArea) { mTouchAreas.add(pTouchArea); }
	public boolean unregisterTouchArea(ITouchArea pTouchArea) { return mTouchAreas.remove(pTouchArea); }
	public ArrayList<ITouchArea> getTouchAreas() { return mTouchAreas; }
	public void setTouchAreaBindingOnActionDownEnabled(boolean p) { mTouchAreaBindingOnActionDownEnabled = p; }
	public void setTouchAreaBindingOnActionMoveEnabled(boolean p) { mTouchAreaBindingOnActionMoveEnabled = p; }
	public void setOnSceneTouchListenerBindingOnActionDownEnabled(boolean p) { mOnSceneTouchListenerBindingOnActionDownEnabled = p; }
	public void setOnAreaTouchTraversalFrontToBack() { mFrontToBack = true; }
	public void setOnSceneTouchListener(IOnSceneTouchListener p) { mOnSceneTouchListener = p; }
	public void setBackground(Background pBackground) { mBackground = pBackground; }

	public boolean onSceneTouchEvent(TouchEvent pSceneTouchEvent) {
		float x = pSceneTouchEvent.getX(), y = pSceneTouchEvent.getY();
		int pointer = pSceneTouchEvent.getPointerID();
		boolean ending = pSceneTouchEvent.isActionUp() || pSceneTouchEvent.isActionCancel();
		if (!pSceneTouchEvent.isActionDown()) {
			if (mSceneBound && mOnSceneTouchListener != null) {
				mSceneBound = !ending;
				return mOnSceneTouchListener.onSceneTouchEvent(this, pSceneTouchEvent);
			}
			ITouchArea bound = mTouchAreaBindings.get(pointer);
			if (bound != null) {
				if (ending) {
					mTouchAreaBindings.remove(pointer);
				}
				if (onAreaTouchEvent(pSceneTouchEvent, x, y, bound)) {
					return true;
				}
			}
		}
		int count = mTouchAreas.size();
		for (int i = 0; i < count; i++) {
			ITouchArea area = mTouchAreas.get(mFrontToBack ? count - 1 - i : i);
			if (area.contains(x, y) && onAreaTouchEvent(pSceneTouchEvent, x, y, area)) {
				if ((mTouchAreaBindingOnActionDownEnabled && pSceneTouchEvent.isActionDown())
						|| (mTouchAreaBindingOnActionMoveEnabled && pSceneTouchEvent.isActionMove())) {
					mTouchAreaBindings.put(pointer, area);
				}
				return true;
			}
		}
		if (mOnSceneTouchListener != null) {
			mSceneBound = mOnSceneTouchListenerBindingOnActionDownEnabled && pSceneTouchEvent.isActionDown();
			return mOnSceneTouchListener.onSceneTouchEvent(this, pSceneTouchEvent);
		}
		return false;
	}

	private boolean onAreaTouchEvent(TouchEvent pEvent, float pX, float pY, ITouchArea pArea) {
		float[] local = pArea.convertSceneToLocalCoordinates(pX, pY);
		return pArea.onAreaTouched(pEvent, local[0], local[1]);
	}

	/** Fills the canvas with the background colour and draws the tree on it. */
	public void drawScene(Canvas pCanvas, Camera pCamera) {
		pCanvas.drawColor(mBackground.getColor().getARGBPackedInt());
		onDraw(new GLState(pCanvas), pCamera);
	}
}
