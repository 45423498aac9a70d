/*
 * Declares callbacks that receive an AndEngine Scene on attach and on detach, plus a no-argument
 * destroy callback.
 */
package dev.normerex.baselib.myinterface;

import org.andengine.entity.scene.Scene;

public interface IBaseScene {
	public void onAttachScene(Scene mScene);

	public void onDettachScene(Scene mScene);

	public void onDestroyScene();
}
