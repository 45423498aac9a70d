/*
 * AndEngine sprite that acts as a button. A press shrinks it to 0.8 scale, a release restores it
 * and reports onUp and onClick to an ItfButtonSp listener, and it can loop a gentle pulse. isUp
 * records whether the current press still counts as a click, and dragging outside the bounds
 * clears it. The listener is attached with setmIButtonSprite; without one, touches still scale and
 * animate.
 */
package com.telvivo.funny.creative.base;

import com.telvivo.funny.creative.meinterface.ItfButtonSp;

import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class MainButton extends Sprite {

	boolean isAni = false;
	boolean isMoveEnabled = false;
	boolean isScale = true;

	public MainButton(float pX, float pY, float pWidth, float pHeight,
			ITextureRegion pTextureRegion,
			VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pWidth, pHeight, pTextureRegion, pVertexBufferObjectManager);
	}

	public MainButton(float pX, float pY, float pWidth, float pHeight,
			ITextureRegion pTextureRegion,
			VertexBufferObjectManager pVertexBufferObjectManager,
			boolean isAni) {
		super(pX, pY, pWidth, pHeight, pTextureRegion, pVertexBufferObjectManager);
		this.isAni = isAni;
	}

	public MainButton(float pX, float pY, ITextureRegion pTextureRegion,
			VertexBufferObjectManager pVertexBufferObjectManager, boolean isAni) {
		super(pX, pY, pTextureRegion, pVertexBufferObjectManager);
		this.isAni = isAni;
	}

	/**
	 * Pulse scales 1 to 1.05 over one second and back, repeating forever; existing modifiers are
	 * cleared first so pulses never stack.
	 */
	public void animationSprite() {
		if (isAni) {
			clearEntityModifiers();
			this.registerEntityModifier(new LoopEntityModifier(
					new SequenceEntityModifier(new ScaleModifier(1f, 1f, 1.05f),
							new ScaleModifier(1f, 1.05f, 1f))));
		}
	}

	private ItfButtonSp mIButtonSprite;

	public MainButton(float pX, float pY,
			ITextureRegion pTextureRegion,
			VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pTextureRegion, pVertexBufferObjectManager);
	}

	public ItfButtonSp getmIButtonSprite() {
		return this.mIButtonSprite;
	}

	public boolean isAni() {
		return this.isAni;
	}

	public boolean isMoveEnabled() {
		return this.isMoveEnabled;
	}

	public boolean isScale() {
		return this.isScale;
	}

	/**
	 * True from touch-down until the pointer leaves the bounds; a release fires onClick only while
	 * it is still true.
	 */
	boolean isUp = true;

	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
			float pTouchAreaLocalX, float pTouchAreaLocalY) {
		if (pSceneTouchEvent.isActionDown()) {
			// Stops the pulse so it cannot override the 0.8 press scale.
			this.clearEntityModifiers();
			if (isScale)
				setScale(0.8f);
			isUp = true;
			if (mIButtonSprite != null)
				mIButtonSprite.onDown(this);
		} else if (pSceneTouchEvent.isActionUp()) {
			if (isScale)
				setScale(1f);
			if (mIButtonSprite != null)
				mIButtonSprite.onUp(this);
			if (isUp) {
				if (mIButtonSprite != null)
					mIButtonSprite.onClick(this);
				animationSprite();
			}
		} else if (pSceneTouchEvent.isActionMove()) {
			// Bounds are inset by one pixel: for width 100, local x 0.5 or 99.5 counts as outside.
			if (pTouchAreaLocalX < 1 || pTouchAreaLocalX > this.getWidth() - 1
					|| pTouchAreaLocalY < 1
					|| pTouchAreaLocalY > this.getHeight() - 1) {
				if (isScale) {
					setScale(1f);
				}
				// With no listener, the pulse restarts and the click is cancelled, but the event
				// is still consumed by the final return true.
				if (mIButtonSprite == null) {
					animationSprite();
					isUp = false;
				} else {
					mIButtonSprite.onMoveOut(this);
					// With isMoveEnabled, leaving the button finishes the press as if it were
					// released there, once.
					if (isMoveEnabled && isUp) {
						if (isScale)
							setScale(1f);
						if (mIButtonSprite != null)
							mIButtonSprite.onUp(this);
						if (isUp) {
							if (mIButtonSprite != null)
								mIButtonSprite.onClick(this);
							animationSprite();
						}
					}
					// Cleared so the later release does not click again; returning false leaves
					// the move event unconsumed.
					isUp = false;
					return false;
				}
			}
			if (mIButtonSprite != null)
				mIButtonSprite.onMove(this);

		} else if (pSceneTouchEvent.isActionOutside()) {

		}
		return true;
	}
	/**
	 * Starts the pulse as soon as the sprite joins the scene, if isAni is set.
	 */
	@Override
	public void onAttached() {
		super.onAttached();
		animationSprite();
	}

	public void setAni(boolean isAni) {
		this.isAni = isAni;
	}

	public void setMoveEnabled(boolean isMoveEnabled) {
		this.isMoveEnabled = isMoveEnabled;
	}

	/**
	 * Overload taking a boolean that only turns press feedback on or off; Sprite's setScale(float)
	 * is a different method.
	 */
	public void setScale(boolean isScale) {
		this.isScale = isScale;
	}

	public void setmIButtonSprite(ItfButtonSp mIButtonSprite) {
		this.mIButtonSprite = mIButtonSprite;
	}

}
