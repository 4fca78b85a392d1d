package com.pelvalix.popweblibrary;

import android.os.AsyncTask;

class PageResizeTask extends AsyncTask<Integer, Integer, Integer> {
	
	final MainActivity activity;
	
	PageResizeTask(MainActivity activity) {
		this.activity = activity;
	}
	
    @Override
    protected void onPreExecute() {
    	// Runs on the UI thread before the background step starts.
    	activity.stopCurrentWebView();
    }
    
    @Override
    protected Integer doInBackground(Integer... params) {
    	// Runs on a background thread; the tab index passes through unchanged to onPostExecute.
    	activity.pauseWebFragment();
    	return params[0];
    }
   
    @Override
    protected void onPostExecute(Integer currentTab) {
    	// The temporary image is set up before the web view for that tab is released.
    	activity.initTempImage(currentTab);
    	activity.releaseCurrentWebView(currentTab);
    }
    
}
