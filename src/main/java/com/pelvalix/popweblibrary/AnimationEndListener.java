/*
 * Removes the PageView from its parent once an animator finishes, doing the removal through
 * AnimationEndRunnable.
 */
package com.pelvalix.popweblibrary;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.os.Handler;

class AnimationEndListener extends AnimatorListenerAdapter {
    final PageView browser;

    AnimationEndListener(PageView browser) {
        this.browser = browser;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        // Posting puts the removal after the animator's end callback has returned.
        new Handler().post(new AnimationEndRunnable(this));
    }
}
