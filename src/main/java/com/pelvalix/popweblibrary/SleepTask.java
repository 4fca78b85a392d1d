package com.pelvalix.popweblibrary;

import android.os.AsyncTask;

/**
 * Waits params[0] milliseconds off the UI thread, then shows the activity's keyboard on the UI
 * thread.
 */
class SleepTask extends AsyncTask<Integer, Void, Integer> {
	
	final MainActivity activity;
	
	SleepTask(MainActivity a) { activity = a; }

	@Override
	protected Integer doInBackground(Integer... params) {
		int waitingTime = params[0].intValue();
		try {
			Thread.sleep(waitingTime);
		} catch (InterruptedException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return params[0];
	}

	@Override
	protected void onPostExecute(Integer progress) {
		activity.showKeyboard();
	}
}
