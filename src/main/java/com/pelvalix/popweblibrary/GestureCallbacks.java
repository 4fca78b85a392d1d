package com.pelvalix.popweblibrary;

/**
 * Maps dock, undock and close gestures to the PageView; close passes true.
 */
class GestureCallbacks implements FlingListener {
    final PageView browser;

    GestureCallbacks(PageView browser) {
        this.browser = browser;
    }

    @Override
    public void onFlingLeft() {
        browser.tryDock();
    }

    @Override
    public void onFlingRight() {
        browser.tryUndock();
    }

    @Override
    public void onFlingUp() {
        browser.close(true);
    }
}
