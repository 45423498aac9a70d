/*
 * Declares one no-argument onClose callback, the same shape as the live-wallpaper IClose
 * interface.
 */
package dev.normerex.baselib.myinterface;

public interface IClose {
	public void onClose();
}
