/* Stand-in for AndEngine (GLES2), written for this project: no OpenGL, drawn with android.graphics. */
package org.andengine.entity;

import android.graphics.Canvas;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.modifier.EntityModifier;
import org.andengine.opengl.util.GLState;
import org.andengine.util.color.Color;

/**
 * A node of the scene tree: position, rotation and scale about its centre, colour, z order,
 * children, modifiers and update handlers advanced by onUpdate, and drawing onto a Canvas.
 */
public class Entity implements IEntity {
	protected float mX, mY, mRotation;
	private float mScaleX = 1, mScaleY = 1;
	protected final Color mColor = new Color(1, 1, 1, 1);
	protected boolean mVisible = true;
	protected int mZIndex;
	protected boolean mDisposed;
	private Entity mParent;
	private final ArrayList<Entity> mChildren = new ArrayList<Entity>();
	private final ArrayList<EntityModifier> mEntityModifiers = new ArrayList<EntityModifier>();
	private final ArrayList<IUpdateHandler> mUpdateHandlers = new ArrayList<IUpdateHandler>();

	public Entity() {
	}

	public Entity(float pX, float pY) {
		mX = pX;
		mY = pY;
	}

	public float getX() { return mX; }
	public float getY() { return mY; }
	public void setX(float pX) { mX = pX; }
	public void setY(float pY) { mY = pY; }

	public void setPosition(float pX, float pY) {
		mX = pX;
		mY = pY;
	}

	public float getRotation() { return mRotation; }
	public void setRotation(float pRotation) { mRotation = pRotation; }
	public float getScaleX() { return mScaleX; }
	public float getScaleY() { return mScaleY; }
	public void setScaleX(float pScaleX) { mScaleX = pScaleX; }
	public void setScaleY(float pScaleY) { mScaleY = pScaleY; }

	public void setScale(float pScale) {
		mScaleX = pScale;
		mScaleY = pScale;
	}

	/** Width and height of the entity itself; a plain entity has no size. */
	public float getWidth() { return 0; }
	public float getHeight() { return 0; }

	public Color getColor() { return mColor; }
	public float getAlpha() { return mColor.getAlpha(); }

	public void setColor(Color pColor) {
		mColor.set(pColor.getRed(), pColor.getGreen(), pColor.getBlue(), pColor.getAlpha());
	}

	public void setColor(float pRed, float pGreen, float pBlue) {
		mColor.set(pRed, pGreen, pBlue, mColor.getAlpha());
	}

	public void setColor(float pRed, float pGreen, float pBlue, float pAlpha) {
		mColor.set(pRed, pGreen, pBlue, pAlpha);
	}

	public void setAlpha(float pAlpha) {
		mColor.set(mColor.getRed(), mColor.getGreen(), mColor.getBlue(), pAlpha);
	}

	public boolean isVisible() { return mVisible; }
	public void setVisible(boolean pVisible) { mVisible = pVisible; }
	public int getZIndex() { return mZIndex; }
	public void setZIndex(int pZIndex) { mZIndex = pZIndex; }
	public Entity getParent() { return mParent; }
	public int getChildCount() { return mChildren.size(); }
	public IEntity getChildByIndex(int pIndex) { return mChildren.get(pIndex); }
	public boolean isDisposed() { return mDisposed; }

	public void attachChild(Entity pEntity) {
		if (pEntity.mParent != null) {
			throw new IllegalStateException("pEntity already has a parent!");
		}
		mChildren.add(pEntity);
		pEntity.mParent = this;
		pEntity.onAttached();
	}

	public boolean detachChild(Entity pEntity) {
		if (!mChildren.remove(pEntity)) {
			return false;
		}
		pEntity.mParent = null;
		pEntity.onDetached();
		return true;
	}

	public boolean detachSelf() {
		return mParent != null && mParent.detachChild(this);
	}

	public void onAttached() {
	}

	public void onDetached() {
	}

	/** Orders the children by z index; children of the same z index keep their order. */
	public void sortChildren() {
		Collections.sort(mChildren, new Comparator<Entity>() {
			@Override
			public int compare(Entity a, Entity b) {
				return Integer.compare(a.mZIndex, b.mZIndex);
			}
		});
	}

	public void registerEntityModifier(EntityModifier pEntityModifier) {
		mEntityModifiers.add(pEntityModifier);
	}

	public void clearEntityModifiers() {
		mEntityModifiers.clear();
	}

	public void registerUpdateHandler(IUpdateHandler pUpdateHandler) {
		mUpdateHandlers.add(pUpdateHandler);
	}

	public boolean unregisterUpdateHandler(IUpdateHandler pUpdateHandler) {
		return mUpdateHandlers.remove(pUpdateHandler);
	}

	public void clearUpdateHandlers() {
		mUpdateHandlers.clear();
	}

	public void dispose() {
		// This only sets the flag, even on a second call, whereas AndEngine's Entity throws
		// AlreadyDisposedException when disposed twice.
		mDisposed = true;
	}

	public void onUpdate(float pSecondsElapsed) {
		for (IUpdateHandler handler : new ArrayList<IUpdateHandler>(mUpdateHandlers)) {
			if (mUpdateHandlers.contains(handler)) {
				handler.onUpdate(pSecondsElapsed);
			}
		}
		for (EntityModifier modifier : new ArrayList<EntityModifier>(mEntityModifiers)) {
			if (mEntityModifiers.contains(modifier)) {
				modifier.onUpdate(pSecondsElapsed, this);
				if (modifier.isFinished()) {
					mEntityModifiers.remove(modifier);
				}
			}
		}
		for (Entity child : new ArrayList<Entity>(mChildren)) {
			child.onUpdate(pSecondsElapsed);
		}
	}

	/** Maps a point of this entity's own space into its parent's space. */
	public float[] convertLocalToParentCoordinates(float pX, float pY) {
		float cx = getWidth() / 2, cy = getHeight() / 2;
		double r = Math.toRadians(mRotation);
		float dx = (pX - cx) * mScaleX, dy = (pY - cy) * mScaleY;
		return new float[] { (float) (dx * Math.cos(r) - dy * Math.sin(r)) + cx + mX,
				(float) (dx * Math.sin(r) + dy * Math.cos(r)) + cy + mY };
	}

	public float[] convertLocalToSceneCoordinates(float pX, float pY) {
		float[] point = { pX, pY };
		for (Entity e = this; e != null; e = e.mParent) {
			point = e.convertLocalToParentCoordinates(point[0], point[1]);
		}
		return point;
	}

	public float[] convertSceneToLocalCoordinates(float pX, float pY) {
		float[] point = mParent == null ? new float[] { pX, pY }
				: mParent.convertSceneToLocalCoordinates(pX, pY);
		float cx = getWidth() / 2, cy = getHeight() / 2;
		double r = Math.toRadians(mRotation);
		float dx = point[0] - mX - cx, dy = point[1] - mY - cy;
		float rx = (float) (dx * Math.cos(r) + dy * Math.sin(r));
		float ry = (float) (-dx * Math.sin(r) + dy * Math.cos(r));
		return new float[] { rx / mScaleX + cx, ry / mScaleY + cy };
	}

	/** Draws this entity under its own transformation, then its children. */
	public void onDraw(GLState pGLState, Camera pCamera) {
		if (!mVisible) {
			return;
		}
		Canvas canvas = pGLState.mCanvas;
		float cx = getWidth() / 2, cy = getHeight() / 2;
		canvas.save();
		canvas.translate(mX + cx, mY + cy);
		canvas.rotate(mRotation);
		canvas.scale(mScaleX, mScaleY);
		canvas.translate(-cx, -cy);
		onManagedDraw(pGLState, pCamera);
		canvas.restore();
	}

	protected void onManagedDraw(GLState pGLState, Camera pCamera) {
		draw(pGLState, pCamera);
		for (Entity child : new ArrayList<Entity>(mChildren)) {
			child.onDraw(pGLState, pCamera);
		}
	}

	protected void draw(GLState pGLState, Camera pCamera) {
	}
}
