package com.pelvalix.popweblibrary;

import android.os.AsyncTask;

/**
 * Waits params[0] milliseconds off the UI thread, then calls the fragment's restoreScroll on the
 * UI thread.
 */
class SpaceRestoreTask extends AsyncTask<Integer, Void, Integer> {
	final SpaceFragment fragment;
	
	SpaceRestoreTask(SpaceFragment f) { fragment= f; }
	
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
		fragment.restoreScroll();
	}
}
