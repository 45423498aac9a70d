/*
 * Gives each IAsyncLoaderCallBack method an empty body, so this package's AsyncTaskLoader can call
 * all four on any instance and subclasses override only what they need.
 */
package dev.normerex.libs;

import dev.normerex.baselib.myinterface.IAsyncLoaderCallBack;

public class AsyncCallBack implements IAsyncLoaderCallBack {
Object object;
	
	public AsyncCallBack(Object object){
		this.object = object;
	}

	@Override
	public void workToDo() {
		
	} 

	@Override
	public void onComplete() {
		
	}

	@Override
	public void onCancelled() {
		
	}

	@Override
	public void onCancelled(boolean result) {
		
	}

}
