/*
 * Callback for a button sprite's touch phases (up, down, move, move-out, click), each returning a
 * Sprite.
 */
package com.telvivo.funny.creative.meinterface;

import org.andengine.entity.sprite.Sprite;

public interface ItfButtonSp {
	public abstract Sprite onUp(Sprite sprite);
	public abstract Sprite onDown(Sprite sprite);
	public abstract Sprite onMove(Sprite sprite);
	public abstract Sprite onMoveOut( Sprite sprite);
	public abstract Sprite onClick( Sprite sprite);
}
