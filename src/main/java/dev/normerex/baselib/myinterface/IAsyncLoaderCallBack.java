/*
 * Declares the four hooks AsyncTaskLoader calls: background work, completion, and two cancellation
 * forms.
 */
package dev.normerex.baselib.myinterface;

public interface IAsyncLoaderCallBack {
	public void workToDo();
	public void onComplete();
	public void onCancelled();
	public void onCancelled(boolean result);
}
