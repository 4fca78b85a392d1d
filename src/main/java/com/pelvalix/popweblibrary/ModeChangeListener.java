/*
 * Switches the PageView and its MainActivity into or out of full-screen video when the custom view
 * changes, and blocks dragging for as long as full screen lasts.
 */
package com.pelvalix.popweblibrary;

class ModeChangeListener implements CustomViewListener {
    final PageView browser;

    ModeChangeListener(PageView browser) {
        this.browser = browser;
    }

    @Override
    public void onCustomViewChanged(boolean fullScreen) {
        MainActivity context = (MainActivity) browser.getContext();
        if (fullScreen) {
            browser.attachVideo();
            context.enterFullScreen();
            context.hideActionBar();
        } else {
            browser.detachVideo();
            context.exitFullScreen();
            context.showActionBar();
            // The width is toggled only when leaving full screen.
            browser.toggleWidth();
        }
        browser.mdragBlocked = fullScreen;
        context.setVideoFullScreen(fullScreen);
    }
}
