/*
 * Callback for a background choice: either a packed color int or an image path.
 */
package com.telvivo.funny.creative.meinterface;

public interface ItfChangeBackground {
    public abstract void onColorClick(int color);

    public abstract void onImageClick(String path);
}
