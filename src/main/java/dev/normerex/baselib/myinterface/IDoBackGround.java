/*
 * Declares a background-step callback taking a boolean, and a separate completion callback.
 */
package dev.normerex.baselib.myinterface;

public interface IDoBackGround {
	public void onDoBackGround(boolean value);
	public void onComplelted();
}
