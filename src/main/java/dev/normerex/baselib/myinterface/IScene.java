/*
 * Declares resource load and unload hooks, a background loading hook with its completion hook, and
 * callbacks taking an AndEngine Scene on attach and detach.
 */
package dev.normerex.baselib.myinterface;

import org.andengine.entity.scene.Scene;

public interface IScene {
	public void onLoadResourceDoBackgorund();

	public void onLoadResourceDoBackgorundCompleted();

	public void doLoadBackgorund();

	public void onLoadResource();

	public void unLoadResource();

	public void onAttached(Scene pOnDetachedScene);

	public void onDetached(Scene pOnDetachedScene);
}
