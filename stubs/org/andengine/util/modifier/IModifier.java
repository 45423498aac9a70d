/* Stand-in for AndEngine (GLES2), written for this project: no OpenGL, drawn with android.graphics. */
package org.andengine.util.modifier;

/**
 * Unlike AndEngine's interface, this stub declares no modifier methods.
 */
public interface IModifier<T> {
	class DeepCopyNotSupportedException extends RuntimeException {
	}
}
