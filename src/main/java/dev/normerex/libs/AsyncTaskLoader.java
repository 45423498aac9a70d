package dev.normerex.libs;

import android.os.AsyncTask;

public class AsyncTaskLoader extends AsyncTask<AsyncCallBack, Integer, Boolean> {
	AsyncCallBack[] _params;

	@Override
	protected Boolean doInBackground(AsyncCallBack... params) {
		_params = params;
		for (AsyncCallBack asyncCallBack : params) {
			asyncCallBack.workToDo();

		}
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
