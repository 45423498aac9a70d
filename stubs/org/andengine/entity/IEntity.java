/* Stand-in for AndEngine (GLES2), written for this project: no OpenGL, drawn with android.graphics. */
package org.andengine.entity;

/**
 * AndEngine's IEntity declares far more methods.
 */
public interface IEntity {
	float getX();

	float getY();
}
