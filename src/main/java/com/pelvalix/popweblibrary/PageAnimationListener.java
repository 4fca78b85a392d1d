/*
 * When an animation ends, posts a PageAnimationRunnable to a new Handler, so the splash screen is
 * hidden on a later pass of the thread's message loop and not inside the end callback.
 */
package com.pelvalix.popweblibrary;

import android.os.Handler;
import android.view.animation.Animation;

class PageAnimationListener implements Animation.AnimationListener {

	final MainActivity activity;
	
	PageAnimationListener(MainActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onAnimationEnd(Animation animation) {		
		new Handler().post(new PageAnimationRunnable(this));
    }
	
	@Override
	public void onAnimationRepeat(Animation animation) {
	}
   
	@Override
	public void onAnimationStart(Animation animation) {        	
	}

}
