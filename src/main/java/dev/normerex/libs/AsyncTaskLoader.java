/*
 * Runs workToDo for each of this package's AsyncCallBack instances, in argument order, on the
 * AsyncTask background thread. After all return, it calls their onComplete on the main thread.
 * Cancellation is forwarded to the same callbacks.
 */
package dev.normerex.libs;

import android.os.AsyncTask;

public class AsyncTaskLoader extends AsyncTask<AsyncCallBack, Integer, Boolean> {
	// Empty until doInBackground runs, so a task cancelled before it starts notifies no one.
	AsyncCallBack[] _params = new AsyncCallBack[0];

	@Override
	protected Boolean doInBackground(AsyncCallBack... params) {
		_params = params;
		for (AsyncCallBack asyncCallBack : params) {
			asyncCallBack.workToDo();

		}
		// This value is always true; onPostExecute ignores it, while onCancelled(Boolean) passes
		// it on as a primitive.
		return true;
	}

	@Override
	protected void onCancelled() {
		super.onCancelled();
		for (AsyncCallBack asyncCallBack : _params) {
			asyncCallBack.onCancelled();

		}
	}

	@Override
	protected void onCancelled(Boolean result) {
		// The default AsyncTask onCancelled(Boolean) calls onCancelled(), so each callback is
		// notified through onCancelled() first and onCancelled(boolean) second.
		super.onCancelled(result);
		for (AsyncCallBack asyncCallBack : _params) {
			asyncCallBack.onCancelled(result.booleanValue());

		}
	}

	@Override
	protected void onPostExecute(Boolean result) {
		for (AsyncCallBack asyncCallBack : _params) {
			asyncCallBack.onComplete();

		}
	}
}
