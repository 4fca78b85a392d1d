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
    	activity.stopSelectedPage();
    }
    
    @Override
    protected Integer doInBackground(Integer... params) {
    	// Runs on a background thread; the page id passes through unchanged to onPostExecute.
    	activity.pauseWebFragment();
    	return params[0];
    }
   
    @Override
    protected void onPostExecute(Integer pageId) {
    	// The page takes the web page size, then is centred on the screen.
    	activity.resizePage(pageId);
    	activity.scrollToPage(pageId);
    }
    
}
