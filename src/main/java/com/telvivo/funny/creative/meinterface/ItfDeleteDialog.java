/*
 * Callback reporting whether a delete confirmation was answered yes or no.
 */
package com.telvivo.funny.creative.meinterface;

public interface ItfDeleteDialog {
	public void OnYesClick();
	public void OnNoClick();
}
