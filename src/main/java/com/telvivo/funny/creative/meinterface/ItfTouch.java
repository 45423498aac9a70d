/*
 * No-argument callback that Config.onTouchView fires when a touch ends with ACTION_UP.
 */
package com.telvivo.funny.creative.meinterface;

public interface ItfTouch {
    public abstract void onCompleted();
}
