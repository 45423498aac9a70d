/* Stand-in for AndEngine (GLES2), written for this project: no OpenGL, drawn with android.graphics. */
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

/** Changes an entity over time; the entity advances it on each update. */
public abstract class EntityModifier {
	protected boolean mFinished;

	public boolean isFinished() {
		return mFinished;
	}

	/** Advances by up to the given seconds and returns the seconds used. */
	public abstract float onUpdate(float pSecondsElapsed, IEntity pItem);

	public abstract void reset();

	/**
	 * Empty here; AndEngine's calls the registered modifier listeners.
	 */
	protected void onModifierFinished(IEntity pItem) {
	}
}
