/*
 * Activity that loads a dialog background when created, then, while building the scene, attaches a
 * BaseScene, shows the dialog and schedules its closing after five seconds and the scene's
 * detaching after ten. The scene gets a red 1, green and blue 0.5 background and a touch listener
 * that logs each action.
 */
package dev.normerex.baselib;

import android.os.Bundle;
import android.os.Handler;

import dev.normerex.baselib.base.AndroidBaseGame;
import dev.normerex.baselib.base.BaseDialog;
import dev.normerex.baselib.base.BaseScene;
import dev.normerex.baselib.mylog.Log;

import org.andengine.entity.scene.IOnSceneTouchListener;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.background.Background;
import org.andengine.input.touch.TouchEvent;

public class MainGame extends AndroidBaseGame{
	
	/**
	 * Created in onCreate, so it exists before onCreateScene shows it.
	 */
	BaseDialog mBaseDialog;
	
	@Override
	protected void onCreate(Bundle pSavedInstanceState) {
		super.onCreate(pSavedInstanceState);
		mBaseDialog = new BaseDialog(this);
		mBaseDialog.loadBg("hd/dialog/", "test.png", 359, 411);
	}

	@Override
	public void createResources() {
		
	}

	
	@Override
	protected Scene onCreateScene() {
		super.onCreateScene();
		final BaseScene mBaseScene = new BaseScene(this);
		mBaseScene.onAttached(mainScene);
		mBaseDialog.showDialog();
		// The Handlers are built inside runOnUiThread because a no-argument Handler binds to the
		// creating thread's Looper; both delays count from nearly the same moment, so the dialog
		// closes about five seconds before the scene detaches.
		runOnUiThread(new Runnable() {			
			@Override
			public void run() {
				Handler mHandler = new Handler();
				mHandler.postDelayed(new Runnable() {					
					@Override
					public void run() {
						mBaseDialog.closeDialog();						
					}
				}, 5000);
				Handler mHandler1 = new Handler();
				mHandler1.postDelayed(new Runnable() {					
					@Override
					public void run() {
						mBaseScene.onDetached(mainScene);						
					}
				}, 10000);
			}
		});
		mainScene.setBackground(new Background (1, 0.5f, 0.5f));
		mainScene.setOnSceneTouchListener(new IOnSceneTouchListener() {			
			@Override
			public boolean onSceneTouchEvent(Scene pScene,
					TouchEvent pSceneTouchEvent) {
				Log.d("", "mainScene.setOnSceneTouchListener = "+pSceneTouchEvent.getAction());
				// Returning true marks every touch as handled.
				return true;
			}
		});
		return mainScene;		
	}

	
	@Override
	public void createScene() {
		
	}
}
