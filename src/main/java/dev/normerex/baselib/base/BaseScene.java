/*
 * An engine entity that loads its resources as it is attached to a scene and frees them after it
 * is detached. doLoadBackgorund hands a pair of callbacks to the game's doBackGround, which calls
 * the work hook and then the completion hook.
 */
package dev.normerex.baselib.base;

import dev.normerex.baselib.myinterface.IDoBackGround;
import dev.normerex.baselib.myinterface.IScene;

import org.andengine.entity.Entity;
import org.andengine.entity.scene.Scene;

/**
 * A layer of the game's scene: attached to and detached from the scene given, with its resources
 * loaded in the background.
 */
public class BaseScene extends Entity implements IScene {
	public AndroidBaseGame mAndroidBaseGame;

	public BaseScene(AndroidBaseGame mAndroidBaseGame) {
		this.mAndroidBaseGame = mAndroidBaseGame;
	}

	@Override
	public void onLoadResourceDoBackgorund() {
	}

	@Override
	public void onLoadResourceDoBackgorundCompleted() {
	}

	@Override
	public void doLoadBackgorund() {
		mAndroidBaseGame.doBackGround(new IDoBackGround() {
			@Override
			public void onDoBackGround(boolean value) {
				onLoadResourceDoBackgorund();
			}

			@Override
			public void onComplelted() {
				onLoadResourceDoBackgorundCompleted();
			}
		});
	}

	@Override
	public void onLoadResource() {
	}

	@Override
	public void unLoadResource() {
	}

	@Override
	public void onAttached(Scene pOnAttachedScene) {
		// Loading comes before attaching, so the children exist when the entity joins the scene;
		// detaching reverses the order.
		onLoadResource();
		pOnAttachedScene.attachChild(this);
	}

	@Override
	public void onDetached(Scene pOnDetachedScene) {
		pOnDetachedScene.detachChild(this);
		unLoadResource();
	}
}
