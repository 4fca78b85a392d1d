/*
 * Sleeps on a background thread for the given number of milliseconds, then clears the PageView's
 * web history on the UI thread. Only the first argument is used, and an interrupted sleep still
 * ends in the clear.
 */
package com.pelvalix.popweblibrary;

import android.os.AsyncTask;

class DelayTask extends AsyncTask<Integer, Void, Integer> {
    final PageView browser;

    DelayTask(PageView browser) {
        this.browser = browser;
    }

    protected Integer sleepFor(Integer... time) {
        Integer inputVal = time[0];
        try {
            Thread.sleep(inputVal);
        } catch (InterruptedException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return inputVal;
    }

    protected void finishDelay(Integer inputVal) {
        browser.clearWebHistory();
    }

    @Override
    protected Integer doInBackground(Integer... time) {
        return sleepFor(time);
    }

    @Override
    protected void onPostExecute(Integer outputVal) {
        finishDelay(outputVal);
    }
}
