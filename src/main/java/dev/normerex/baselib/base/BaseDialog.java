/*
 * Shows a background image as an in-game popup. loadBg loads the texture and reports success or
 * failure through loadBackground. showDialog centres the image on the screen and grows it from
 * scale 0 to 1 in 0.3 s. closeDialog shrinks it back and removes it. The empty hooks are for
 * subclasses to override; each is called once its step ends.
 */
package dev.normerex.baselib.base;

import dev.normerex.baselib.myconfig.ConfigScreen;
import dev.normerex.baselib.myinterface.IDialog;

import java.util.ArrayList;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.region.ITextureRegion;

/**
 * A dialog drawn on the game's scene: its background grows in when shown and shrinks away when
 * closed; the *Completed calls come when each animation ends.
 */
public class BaseDialog implements IDialog {
	public AndroidBaseGame mAndroidBaseGame;
	public Sprite mSpriteBg;
	/**
	 * Handed to every loadTextureRegion call made by loadBg.
	 */
	public ArrayList<BitmapTextureAtlas> mListBitmapTextureAtlas = new ArrayList<BitmapTextureAtlas>();
	private ITextureRegion mBg;

	public BaseDialog(AndroidBaseGame mAndroidBaseGame) {
		this.mAndroidBaseGame = mAndroidBaseGame;
	}

	public void loadBg(String mPath, String mFileName, int width, int height) {
		mBg = mAndroidBaseGame.loadTextureRegion(mPath, mFileName, width, height, mListBitmapTextureAtlas);
		// A null region means loading failed; showDialog must not run then, since it reads mBg's
		// size.
		loadBackground(mBg != null);
	}

	@Override
	public void showDialog() {
		// Centres the image: on a 720-wide screen, a 400-wide image gets x = 360 - 200 = 160.
		mSpriteBg = new Sprite(ConfigScreen.SCREENWIDTH / 2 - mBg.getWidth() / 2,
				ConfigScreen.SCREENHEIGHT / 2 - mBg.getHeight() / 2, mBg,
				mAndroidBaseGame.getVertexBufferObjectManager());
		mSpriteBg.setScale(0);
		mAndroidBaseGame.mainScene.attachChild(mSpriteBg);
		mSpriteBg.registerEntityModifier(new ScaleModifier(0.3f, 0, 1) {
			@Override
			protected void onModifierFinished(IEntity pItem) {
				showDialogCompleted();
			}
		});
	}

	@Override
	public void showDialogCompleted() {
	}

	@Override
	public void closeDialog() {
		mSpriteBg.registerEntityModifier(new ScaleModifier(0.3f, 1, 0) {
			@Override
			protected void onModifierFinished(IEntity pItem) {
				mAndroidBaseGame.removeEntity(mSpriteBg);
				closeDialogCompleted();
			}
		});
	}

	@Override
	public void closeDialogCompleted() {
	}

	@Override
	public void loadBackgroundCompleted() {
	}

	@Override
	public void notLoadResource() {
	}

	@Override
	public void loadBackground(boolean value) {
		if (value) {
			loadBackgroundCompleted();
		} else {
			notLoadResource();
		}
	}
}
