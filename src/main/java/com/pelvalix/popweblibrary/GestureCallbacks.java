package com.pelvalix.popweblibrary;

/**
 * Maps dock, undock and close gestures to the PageView; close passes true.
 */
class GestureCallbacks implements DockListener {
    final PageView browser;

    GestureCallbacks(PageView browser) {
        this.browser = browser;
    }

    @Override
    public void onDock() {
        browser.tryDock();
    }

    @Override
    public void onUndock() {
        browser.tryUndock();
    }

    @Override
    public void onClose() {
        browser.close(true);
    }
}
