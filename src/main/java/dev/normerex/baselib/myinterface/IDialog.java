/*
 * Declares hooks for showing and closing a dialog, each with a completion hook, plus
 * background-loading and not-loaded-resource notifications.
 */
package dev.normerex.baselib.myinterface;

public interface IDialog {
	public void showDialog();

	public void showDialogCompleted();

	public void closeDialog();

	public void closeDialogCompleted();

	public void loadBackgroundCompleted();

	public void notLoadResource();

	public void loadBackground(boolean value);
}
