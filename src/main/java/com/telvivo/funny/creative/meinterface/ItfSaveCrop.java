/*
 * Callback that receives an output Bitmap together with its path string.
 */
package com.telvivo.funny.creative.meinterface;

import android.graphics.Bitmap;

public interface ItfSaveCrop {
	public abstract void onSave(Bitmap outputBitmap, String bitmapPath);
}
