/*
 * Callback for sprite tool buttons: color, effects, crop, flip per axis, rotation in degrees, and
 * zoom with a value and x/y coordinates.
 */
package com.telvivo.funny.creative.meinterface;

public interface ItfClickBtnToolsSprite {

    public abstract void OnColorClick();

    public abstract void OnEffectsClick();

    public abstract void OnCropClick();

    public abstract void OnFlipClick(boolean isFlipX, boolean isFlipY);

    public abstract void OnRotationClick(float degree);

    public abstract void OnZoomClick(float value, float valueX, float valueY);
}
