/*
 * Runnable posted by AnimationEndListener; running it detaches that listener's PageView from its
 * parent.
 */
package com.pelvalix.popweblibrary;

class AnimationEndRunnable implements Runnable {
    final AnimationEndListener listener;

    AnimationEndRunnable(AnimationEndListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.browser.removeFromParent();
    }
}
