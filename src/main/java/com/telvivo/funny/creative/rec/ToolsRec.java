/*
 * Slide-in toolbar of seven equal-slot buttons that drive a ItfClickBtnToolsSprite listener: zoom
 * in/out, rotate left/right, flip horizontal/vertical, and close. On attach it loads the icon
 * textures, lays the buttons out, and starts the bar sliding down out of view; showRectang and
 * hideRectang move it between the two positions. Zoom and rotate buttons act once on press and
 * then repeat every 0.1s through one shared TimerHandler until onUp unregisters it. Flip acts
 * once, and close hides the bar. The listener is used without a null check, so
 * setmOnClickBtnToolsSprite must run before any button is pressed.
 */
package com.telvivo.funny.creative.rec;

import com.telvivo.funny.creative.base.MainButton;
import com.telvivo.funny.creative.main.MainEditorActivity;
import com.telvivo.funny.creative.meinterface.ItfButtonSp;
import com.telvivo.funny.creative.meinterface.ItfClickBtnToolsSprite;

import dev.normerex.baselib.myconfig.ConfigScreen;

import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.MoveXModifier;
import org.andengine.entity.modifier.MoveYModifier;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.color.Color;

public class ToolsRec extends BaseRec implements ItfButtonSp {
	private Sprite SpriteBgTop;
	private ITextureRegion txBgTop;
	private MainButton btnZoomIn, btnZoomOut, btnRotationLeft, btnRotationRight,
			btnFlipV, btnClose, btnFlipH;
	private ITextureRegion mbtnFlipVTTR, mbtnFlipHTTR, mbtnCloseTTR,
			mbtnZoomInTTR, mbtnZoomOutTTR, mbtnRotationLeftTTR,
			mbtnRotationRightTTR;
	/**
	 * False while a show or hide slide is running; both methods ignore calls until
	 * onModifierFinished sets it back.
	 */
	private boolean isCompleted = true;
	/**
	 * True when the bar is at y 0; hideRectang clears it at the start of the slide, not at the
	 * end.
	 */
	private boolean isShow = true;
	/**
	 * Shared by zoom and rotation: each pick method unregisters the previous handler first, so at
	 * most one repeat runs at a time.
	 */
	private TimerHandler mTimerHandler;
	private ItfClickBtnToolsSprite mOnClickBtnToolsSprite;
	private Rectangle mRectangBg;
	/**
	 * Bar height taken once at construction; it caps the button size and centres the buttons
	 * vertically.
	 */
	private float PH;

	public ToolsRec(MainEditorActivity mEditorActivity, Scene scene, float pX,
			float pY, float pWidth, float pHeight,
			VertexBufferObjectManager pVertexBufferObjectManager) {
		super(mEditorActivity, scene, pX, pY, pWidth, pHeight,
				pVertexBufferObjectManager);
		setColor(Color.TRANSPARENT);
		PH = getHeight();
	}

	public ItfClickBtnToolsSprite getmOnClickBtnToolsSprite() {
		return mOnClickBtnToolsSprite;
	}

	/**
	 * Slides Y from its current value to the bar's own height over 0.2s. From y 0 that is one full
	 * bar height down.
	 */
	public void hideRectang() {
		if (isShow && isCompleted) {
			isCompleted = false;
			registerEntityModifier(new MoveYModifier(.2f, this.getY(), this.getHeight()) {
						@Override
						protected void onModifierFinished(IEntity pItem) {
							super.onModifierFinished(pItem);
							isCompleted = true;
						}
					});
			isShow = false;
		}
	}

	/**
	 * Acts only when the rectangle's X is exactly 0: it then slides right to the screen width over
	 * 0.5s. Any other X leaves it untouched.
	 */
	public void hideRectangOption(Rectangle pRectangle) {
		float x = pRectangle.getX();
		if (x == 0)
			pRectangle.registerEntityModifier(new MoveXModifier(.5f, x,
				ConfigScreen.SCREENWIDTH));
	}

	/**
	 * Needs loadResource first, because every texture region it reads is still null before that.
	 */
	public void iniRectangleToolsBottom() {
		SpriteBgTop = new Sprite(0, 0, getWidth(), getHeight(), txBgTop,
				mVertexBufferObjectManager);
		attachChild(SpriteBgTop);
		mRectangBg = new Rectangle(0, 0, getWidth(), PH,
				mVertexBufferObjectManager);
		attachChild(mRectangBg);
		mRectangBg.setColor(Color.TRANSPARENT);
		// Seven slots, one for each button. Example: width 840 and bar height 92 give a slot step
		// of 120 and a button size of 92.
		float mspace = getWidth() / 7;
		// slot spacing stays unclamped, the button size is limited to the bar height
		float mstep = mspace;
		if (mspace > PH) {
			mspace = PH;
		}
		// Each button is centred in its slot: 120*i - 60 - 46, so slot 1 starts at 14 and slot 2
		// at 134.
		float pX = mstep * 1 - mstep / 2 - mspace / 2;
		// All seven buttons take their height from the flip-V icon's aspect ratio. The icons are
		// 155x155, so the height equals mspace (92 in the example above).
		float hfv = (mbtnFlipVTTR.getHeight() * mspace) / mbtnFlipVTTR.getWidth();
		// Centres the buttons in the bar. With height 92 and hfv 92 this gives 0; abs keeps Y
		// non-negative if hfv ever exceeds the bar height.
		float pY = Math.abs(PH / 2 - hfv / 2);
		btnZoomIn = new MainButton(pX, pY, mspace, hfv, mbtnZoomInTTR,
				mVertexBufferObjectManager);
		// The button reports its presses to this object's onDown/onUp, and registering it as a
		// scene touch area lets it receive touches at all.
		btnZoomIn.setmIButtonSprite(this);
		mScene.registerTouchArea(btnZoomIn);
		mRectangBg.attachChild(btnZoomIn);
		pX = mstep * 2 - mstep / 2 - mspace / 2;
		btnZoomOut = new MainButton(pX, pY, mspace, hfv, mbtnZoomOutTTR,
				mVertexBufferObjectManager);
		btnZoomOut.setmIButtonSprite(this);
		mScene.registerTouchArea(btnZoomOut);
		mRectangBg.attachChild(btnZoomOut);
		pX = mstep * 3 - mstep / 2 - mspace / 2;
		btnRotationLeft = new MainButton(pX, pY, mspace, hfv,
				mbtnRotationLeftTTR, mVertexBufferObjectManager);
		btnRotationLeft.setmIButtonSprite(this);
		mScene.registerTouchArea(btnRotationLeft);
		mRectangBg.attachChild(btnRotationLeft);
		pX = mstep * 4 - mstep / 2 - mspace / 2;
		btnRotationRight = new MainButton(pX, pY, mspace, hfv,
				mbtnRotationRightTTR, mVertexBufferObjectManager);
		btnRotationRight.setmIButtonSprite(this);
		mScene.registerTouchArea(btnRotationRight);
		mRectangBg.attachChild(btnRotationRight);
		pX = mstep * 5 - mstep / 2 - mspace / 2;
		btnFlipH = new MainButton(pX, pY, mspace, hfv, mbtnFlipHTTR,
				mVertexBufferObjectManager);
		btnFlipH.setmIButtonSprite(this);
		mScene.registerTouchArea(btnFlipH);
		mRectangBg.attachChild(btnFlipH);
		pX = mstep * 6 - mstep / 2 - mspace / 2;
		btnFlipV = new MainButton(pX, pY, mspace, hfv, mbtnFlipVTTR,
				mVertexBufferObjectManager);
		btnFlipV.setmIButtonSprite(this);
		mScene.registerTouchArea(btnFlipV);
		mRectangBg.attachChild(btnFlipV);
		pX = mstep * 7 - mstep / 2 - mspace / 2;
		btnClose = new MainButton(pX, pY, mspace, hfv, mbtnCloseTTR,
				mVertexBufferObjectManager);
		btnClose.setmIButtonSprite(this);
		mScene.registerTouchArea(btnClose);
		mRectangBg.attachChild(btnClose);
	}

	@Override
	public void loadResource() {
		// The icons are declared 155x155, which is what makes the button height equal its width in
		// iniRectangleToolsBottom.
		txBgTop = mMainGame.loadTextureRegion("bottom/", "bg_bottom.png", 720,
				92, mListBitmapTextureAtlas);
		mbtnFlipVTTR = mMainGame.loadTextureRegion("bottom/", "ic_flip_v.png",
				155, 155, mListBitmapTextureAtlas);
		mbtnFlipHTTR = mMainGame.loadTextureRegion("bottom/", "ic_flip_h.png",
				155, 155, mListBitmapTextureAtlas);
		mbtnCloseTTR = mMainGame.loadTextureRegion("bottom/", "ic_hidden.png",
				155, 155, mListBitmapTextureAtlas);
		mbtnZoomOutTTR = mMainGame.loadTextureRegion("bottom/",
				"ic_zoomout.png", 155, 155, mListBitmapTextureAtlas);
		mbtnZoomInTTR = mMainGame.loadTextureRegion("bottom/", "ic_zoomin.png",
				155, 155, mListBitmapTextureAtlas);
		mbtnRotationLeftTTR = mMainGame.loadTextureRegion("bottom/",
				"ic_rotate_l.png", 155, 155, mListBitmapTextureAtlas);
		mbtnRotationRightTTR = mMainGame.loadTextureRegion("bottom/",
				"ic_rotate_r.png", 155, 155, mListBitmapTextureAtlas);
	}

	@Override
	public void onAttached() {
		super.onAttached();
		// Order matters: textures are loaded, then the buttons are built, and then hideRectang
		// runs. It succeeds because isShow and isCompleted both start true, so the bar begins
		// hidden.
		loadResource();
		iniRectangleToolsBottom();
		hideRectang();
	}

	/**
	 * Returns null when the press was handled and gives the sprite back when it matched none of
	 * the seven buttons. Zoom steps by ±0.03 with x and y set to 0, and rotation steps by ±2
	 * degrees.
	 */
	@Override
	public Sprite onDown(Sprite pButtonSprite) {
		if (pButtonSprite == btnZoomIn) {
			pickZoom(0.03f, 0, 0);
			pButtonSprite = null;
		} else if (pButtonSprite == btnZoomOut) {
			pickZoom(-0.03f, 0, 0);
			pButtonSprite = null;
		} else if (pButtonSprite == btnRotationLeft) {
			pickRotation(-2);
			pButtonSprite = null;
		} else if (pButtonSprite == btnRotationRight) {
			pickRotation(2);
			pButtonSprite = null;
		} else if (pButtonSprite == btnFlipH) {
			// The first flag is horizontal and the second vertical.
			mOnClickBtnToolsSprite.OnFlipClick(true, false);
			pButtonSprite = null;
		} else if (pButtonSprite == btnFlipV) {
			mOnClickBtnToolsSprite.OnFlipClick(false, true);
			pButtonSprite = null;
		} else if (pButtonSprite == btnClose) {
			hideRectang();
			pButtonSprite = null;
		}
		return pButtonSprite;
	}

	@Override
	public Sprite onClick(Sprite pButtonSprite) {
		return pButtonSprite;
	}

	@Override
	public Sprite onUp(Sprite pButtonSprite) {
		if (pButtonSprite == btnFlipH || pButtonSprite == btnFlipV
				|| pButtonSprite == btnClose) {

		} else if (pButtonSprite == btnZoomOut || pButtonSprite == btnZoomIn
				|| pButtonSprite == btnRotationLeft
				|| pButtonSprite == btnRotationRight) {
			// stop the repeating action started on press
			if(mTimerHandler != null)
			mScene.unregisterUpdateHandler(mTimerHandler);
		}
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

	public void showRectang() {
		// Slides Y back to 0 over 0.2s, only if the bar is hidden and no slide is running.
		if (!isShow && isCompleted) {
			isShow = true;
			isCompleted = false;
			registerEntityModifier(new MoveYModifier(.2f, this.getY(), 0) {
						@Override
						protected void onModifierFinished(IEntity pItem) {
							super.onModifierFinished(pItem);
							isCompleted = true;
						}
					});
		}
	}

	/**
	 * Fires once at once, then on each 0.1s tick. Holding for about 0.35s gives the first call
	 * plus three ticks: four steps, or 0.12 of zoom-in.
	 */
	public void pickZoom(final float z, final float x, final float y) {
		if(mTimerHandler != null)
			mScene.unregisterUpdateHandler(mTimerHandler);
		mOnClickBtnToolsSprite.OnZoomClick(z, x, y);
		// keep zooming every 0.1s while the button is held
		mTimerHandler = new TimerHandler(0.1f, true, new ITimerCallback() {

			@Override
			public void onTimePassed(TimerHandler pTimerHandler) {
				mOnClickBtnToolsSprite.OnZoomClick(z, x, y);
			}
		});
		mScene.registerUpdateHandler(mTimerHandler);
	}

	/**
	 * A d of exactly ±90 gives a single turn with no repeat. onDown passes ±2, so its rotations
	 * always repeat while held.
	 */
	public void pickRotation(final float d) {
		if(mTimerHandler != null)
			mScene.unregisterUpdateHandler(mTimerHandler);
		mOnClickBtnToolsSprite.OnRotationClick(d);
		if (d == 90 || d == -90) {

		} else {
			// keep rotating every 0.1s while the button is held
			mTimerHandler = new TimerHandler(0.1f, true, new ITimerCallback() {

				@Override
				public void onTimePassed(TimerHandler pTimerHandler) {
					mOnClickBtnToolsSprite.OnRotationClick(d);
				}
			});
			mScene.registerUpdateHandler(mTimerHandler);
		}
	}

	public void setmOnClickBtnToolsSprite(
			ItfClickBtnToolsSprite pOnClickBtnToolsSprite) {
		mOnClickBtnToolsSprite = pOnClickBtnToolsSprite;
	}
}
