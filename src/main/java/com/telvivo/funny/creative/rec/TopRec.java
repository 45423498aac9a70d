/*
 * Top bar with a Back button on the left, a Save button on the right, and two centred
 * Frame/Sticker tabs that act as a two-way toggle. The type field records the selected tab.
 * Switching recolours both tabs, pops the chosen one, and calls registerClip for frame or
 * unRegisterClip for sticker on the activity. Save captures the scene to a PNG named with the
 * current time. After any click, the activity's colour-pick and blur layouts are hidden.
 */
package com.telvivo.funny.creative.rec;

import com.telvivo.funny.creative.base.MainButton;
import com.telvivo.funny.creative.main.Config;
import com.telvivo.funny.creative.main.MainEditorActivity;
import com.telvivo.funny.creative.meinterface.ItfButtonSp;

import org.andengine.entity.modifier.AlphaModifier;
import org.andengine.entity.modifier.ParallelEntityModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.color.Color;

public class TopRec extends BaseRec implements ItfButtonSp {
	private Sprite SpriteBgTop;
	private MainButton btnSave, btnBack, btnIntruction, btnShare;
	private ITextureRegion mbtnSaveTTR, mFrameTTR, mStickerTTR;
	private Rectangle mRectangleFrame, mRectangleSticker;
	private ITextureRegion txBgTop, mBackTTR;
	/**
	 * Bar size taken once at construction and used for every layout figure below.
	 */
	float PH, PW;
	private int type = 0;// 0: frame, 1: sticker
	private EditorRec mRectangleEditor;
	private Rectangle mRectangBg;

	public TopRec(MainEditorActivity maingame, Scene scene, Font font, float pX,
			float pY, float pWidth, float pHeight,
			VertexBufferObjectManager pVertexBufferObjectManager) {
		super(maingame, scene, pX, pY, pWidth, pHeight,
				pVertexBufferObjectManager);
		setColor(Color.TRANSPARENT);
		PH = getHeight();
		PW = getWidth();
		mFont = font;
	}

	@Override
	public void onAttached() {
		super.onAttached();
		loadResource();
		// bonus is the side margin and mspaceX the width of each text button. With PW 720 and PH
		// 92 they are 9.2 and 90, so Save sits at x 620.8 and Back at 9.2.
		float bonus = PH / 10;
		float mspaceX = PW / 8;
		SpriteBgTop = new Sprite(0, 0, getWidth(), getHeight(), txBgTop,
				mVertexBufferObjectManager);
		attachChild(SpriteBgTop);
		mRectangBg = new Rectangle(0, 0, getWidth(), PH,
				mVertexBufferObjectManager);
		attachChild(mRectangBg);
		mRectangBg.setColor(Color.TRANSPARENT);
		// Height follows the image aspect: the 150x51 save text scaled to width 90 gives 30.6, so
		// Y is 46 - 15.3 = 30.7.
		float hfv = (mbtnSaveTTR.getHeight() * mspaceX) / mbtnSaveTTR.getWidth();
		float pYfv = PH / 2 - hfv / 2;
		btnSave = new MainButton(getWidth() - mspaceX - bonus, pYfv, mspaceX,
				hfv, mbtnSaveTTR, mVertexBufferObjectManager);
		mRectangBg.attachChild(btnSave);
		btnSave.setmIButtonSprite(this);
		mScene.registerTouchArea(btnSave);
		hfv = (mBackTTR.getHeight() * mspaceX) / mBackTTR.getWidth();
		pYfv = PH / 2 - hfv / 2;
		btnBack = new MainButton(bonus, pYfv, mspaceX, hfv, mBackTTR,
				mVertexBufferObjectManager);
		mRectangBg.attachChild(btnBack);
		btnBack.setmIButtonSprite(this);
		mScene.registerTouchArea(btnBack);
		iniBtnFrameSticker();
	}

	/**
	 * The tabs are 1.2·PH wide and 7/8·PH tall, with PH/16 margins above and below. Frame ends
	 * exactly at the horizontal centre and Sticker starts there. With PH 92 and width 720, frame
	 * spans 249.6–360 and sticker spans 360–470.4.
	 */
	public void iniBtnFrameSticker() {
		float pY = PH / 8 / 2;
		float scale = 1.2f;
		float pWf = PH * scale, pX = getWidth() / 2 - scale * PH, pHf = PH
				- PH / 8;
		mRectangleFrame = new Rectangle(pX, pY, pWf, pHf,
				mVertexBufferObjectManager) {
			// Reset on each press and cleared once a drag comes within 1 unit of the edge. A
			// release then selects the tab only if the press never left it and the tab isn't
			// already selected.
			boolean isClick = true;

			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionDown()) {
					isClick = true;

				} else if (pSceneTouchEvent.isActionUp()) {
					if (isClick && type != 0) {
						setFrame();
					}
				} else if (pSceneTouchEvent.isActionMove()) {
					// dragging out of the button cancels the click
					if (pTouchAreaLocalX < 1 || pTouchAreaLocalX > getWidth() - 1
							|| pTouchAreaLocalY < 1 || pTouchAreaLocalY > getHeight() - 1) {
						isClick = false;
					}
				} else if (pSceneTouchEvent.isActionOutside()) {

				}
				// Consumes every touch phase, so touches on the tab don't reach other areas.
				return true;
			}
		};
		// Frame starts highlighted to match the initial type 0.
		setColorActive(mRectangleFrame);
		mRectangBg.attachChild(mRectangleFrame);
		mScene.registerTouchArea(mRectangleFrame);
		// The icon is as wide as the tab, so a 150x150 image is 110.4 tall in a tab 80.5 tall. It
		// is centred with a negative Y and then drawn at 0.8 scale.
		float hfv = (mFrameTTR.getHeight() * pWf) / mFrameTTR.getWidth();
		float pXfv = mRectangleFrame.getWidth() / 2 - pWf / 2;
		float pYfv = mRectangleFrame.getHeight() / 2 - hfv / 2;
		Sprite mSprite = new Sprite(pXfv, pYfv, pWf, hfv, mFrameTTR,
				mVertexBufferObjectManager);
		mSprite.setScale(0.8f);
		mRectangleFrame.attachChild(mSprite);

		mRectangleSticker = new Rectangle(mRectangleFrame.getX()
				+ mRectangleFrame.getWidth(), pY, pWf, pHf,
				mVertexBufferObjectManager) {
			boolean isClick = true;

			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionDown()) {
					isClick = true;
				} else if (pSceneTouchEvent.isActionUp()) {
					if (isClick && type != 1) {
						setSticker();
					}
				} else if (pSceneTouchEvent.isActionMove()) {
					// dragging out of the button cancels the click
					if (pTouchAreaLocalX < 1 || pTouchAreaLocalX > getWidth() - 1
							|| pTouchAreaLocalY < 1 || pTouchAreaLocalY > getHeight() - 1) {
						isClick = false;
					}
				} else if (pSceneTouchEvent.isActionOutside()) {

				}
				return true;
			}
		};
		setColorNotActive(mRectangleSticker);
		mRectangBg.attachChild(mRectangleSticker);
		mScene.registerTouchArea(mRectangleSticker);
		// Reuses the frame icon's position and size, which holds because both tabs and both icon
		// textures share the same dimensions.
		mSprite = new Sprite(pXfv, pYfv, pWf, hfv, mStickerTTR,
				mVertexBufferObjectManager);
		mSprite.setScale(0.8f);
		mRectangleSticker.attachChild(mSprite);
	}

	@Override
	public void loadResource() {
		txBgTop = mMainGame.loadTextureRegion("bottom/", "bg_bottom.png", 720,
				92, mListBitmapTextureAtlas);
		mbtnSaveTTR = mMainGame.loadTextureRegion("top/", "txtSave.png", 150,
				51, mListBitmapTextureAtlas);
		mBackTTR = mMainGame.loadTextureRegion("top/", "txtBack.png", 130, 50,
				mListBitmapTextureAtlas);
		mFrameTTR = mMainGame.loadTextureRegion("top/", "txtFrame.png", 150,
				150, mListBitmapTextureAtlas);
		mStickerTTR = mMainGame.loadTextureRegion("top/", "txtSticker.png",
				150, 150, mListBitmapTextureAtlas);
	}

	@Override
	public Sprite onClick(Sprite pButtonSprite) {
		if (pButtonSprite == btnSave) {
			// The file name is Config.PHOTO_SAVE plus the current milliseconds plus ".png", and
			// "SAVE" is passed as the capture mode.
			mMainGame.capture(Config.PHOTO_SAVE
					+ System.currentTimeMillis() + ".png", "SAVE", null, null);
		} else if (pButtonSprite == btnBack) {
			mMainGame.onBackPressed();
		} else if (pButtonSprite == btnIntruction) {
			mMainGame.showIntruction();
		} else if (pButtonSprite == btnShare) {
			mMainGame
					.capture(Config.PHOTO_SAVE
							+ System.currentTimeMillis() + ".png", "SHARE",
							null, null);
		}
		// Runs whether or not the sprite matched a button.
		mMainGame.hideLayoutColorPick();
		mMainGame.hideLlBlur();
		return pButtonSprite;
	}

	public void setSticker() {
		// The type guard makes repeated selection of the active tab a no-op, so the animation and
		// the clip call run only on a real switch.
		if (type != 1) {
			type = 1;
			setColorActive(mRectangleSticker);
			setColorNotActive(mRectangleFrame);
			animation(mRectangleSticker);
			mMainGame.unRegisterClip();
		}
	}

	public void setFrame() {
		if (type != 0) {
			type = 0;
			setColorActive(mRectangleFrame);
			setColorNotActive(mRectangleSticker);
			animation(mRectangleFrame);
			mMainGame.registerClip();
		}
	}

	/**
	 * Both tracks last 1s: a fade from 0 to 1 runs in parallel with a scale from 0.8 up to 1.2
	 * over 0.5s, then back to 1 over 0.5s.
	 */
	public void animation(Rectangle pRectangle) {
		pRectangle.registerEntityModifier(new ParallelEntityModifier(
				new AlphaModifier(1, 0, 1),
				new SequenceEntityModifier(new ScaleModifier(.5f, 0.8f, 1.2f),
						new ScaleModifier(.5f, 1.2f, 1f))));
	}

	public void setColorActive(Rectangle r) {
		// Sets alpha to 1, while setColorNotActive sets only RGB and leaves alpha as it was.
		r.setColor(1, 61f / 255f, 0, 1);
	}

	public void setColorNotActive(Rectangle r) {
		r.setColor(49f / 255f, 48f / 255f, 48f / 255f);
	}

	@Override
	public Sprite onDown(Sprite pButtonSprite) {
		return null;
	}

	@Override
	public Sprite onUp(Sprite pButtonSprite) {
		return null;
	}

	@Override
	public Sprite onMove(Sprite pButtonSprite) {
		return null;
	}

	@Override
	public Sprite onMoveOut(Sprite pButtonSprite) {
		return null;
	}

	public void setmRectangleEditor(EditorRec pRectangleEditor) {
		mRectangleEditor = pRectangleEditor;
	}

	public EditorRec getmRectangleEditor() {
		return mRectangleEditor;
	}

	Font mFont;
}
