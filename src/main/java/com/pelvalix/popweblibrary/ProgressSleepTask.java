package com.pelvalix.popweblibrary;

import android.os.AsyncTask;

/**
 * Waits params[0] milliseconds in the background, then restores the activity's scroll position on
 * the UI thread.
 */
class ProgressSleepTask extends AsyncTask<Integer, Void, Integer> {
	
	final MainActivity activity;
	
	ProgressSleepTask(MainActivity a) { activity = a; }
	
	@Override
	protected void onPreExecute() {
		
	}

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
	protected void onProgressUpdate(Void... values) {

	}

	@Override
	protected void onPostExecute(Integer progress) {
		activity.restoreScroll();
	}
}
