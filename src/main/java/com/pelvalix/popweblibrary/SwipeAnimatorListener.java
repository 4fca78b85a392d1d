package com.pelvalix.popweblibrary;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.os.Handler;

class SwipeAnimatorListener extends AnimatorListenerAdapter {
	final WebPageCanvas swipeView;
	SwipeAnimatorListener(WebPageCanvas w) { swipeView = w; }
	
	
	@Override
	public void onAnimationEnd(Animator animation) {
		// The popup is removed on a later pass of this thread's looper, not inside the animation
		// callback.
		new Handler().post(new SwipeFinishRunnable(this));
	}
}
