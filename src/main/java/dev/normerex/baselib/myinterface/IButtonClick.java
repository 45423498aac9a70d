/*
 * Declares one no-argument onClick callback for implementers to handle a click.
 */
package dev.normerex.baselib.myinterface;

public interface IButtonClick {
	public void onClick();
}
