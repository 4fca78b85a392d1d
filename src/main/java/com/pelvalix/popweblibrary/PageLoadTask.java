/*
 * Loads SpaceParams for an integer id off the UI thread through loadSpaceParams, then passes the
 * result to webSpaceFragment.restoreState on the UI thread.
 */
package com.pelvalix.popweblibrary;

import android.os.AsyncTask;

class PageLoadTask extends AsyncTask<Integer, Integer, SpaceParams> {
	
	final MainActivity activity;
	
	PageLoadTask(MainActivity activity) {
		this.activity = activity;
	}
	
    @Override
    protected SpaceParams doInBackground(Integer... params) {
        // Only params[0] is read, so execute must be given at least one id.
        return activity.loadSpaceParams(params[0]);
    }
  
    @Override
    protected void  onPostExecute(SpaceParams result) {
    	// Runs on the UI thread with the result of loadSpaceParams.
    	activity.webSpaceFragment.restoreState(result);
    }
    
}
