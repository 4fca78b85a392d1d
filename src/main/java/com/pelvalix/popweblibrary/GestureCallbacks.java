package com.pelvalix.popweblibrary;

/**
 * Maps forward, back and close gestures to the PageView; close passes true.
 */
class GestureCallbacks implements FlingListener {
    final PageView browser;

    GestureCallbacks(PageView browser) {
        this.browser = browser;
    }

    @Override
    public void onFlingLeft() {
        browser.stepForward();
    }

    @Override
    public void onFlingRight() {
        browser.stepBack();
    }

    @Override
    public void onFlingUp() {
        browser.close(true);
    }
}
