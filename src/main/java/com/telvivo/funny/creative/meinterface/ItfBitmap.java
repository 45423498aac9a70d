/*
 * Callback that hands a Bitmap back to the caller when work completes.
 */
package com.telvivo.funny.creative.meinterface;

import android.graphics.Bitmap;

public interface ItfBitmap {
	public abstract void onCompleted(Bitmap mBitmap);
}
