package com.pelvalix.popweblibrary;

/**
 * Forwards toolbar events to the owning PageView without adding behaviour.
 */
class ToolbarCallbacks implements ToolbarListener {
    final PageView browser;

    ToolbarCallbacks(PageView browser) {
        this.browser = browser;
    }

    @Override
    public void onDismissPopUp() {
        browser.dismissPopUp();
    }

    @Override
    public void onSyncToToolbar(boolean z) {
        browser.syncToToolbar(z);
    }

    @Override
    public void onHideControls() {
        browser.hideControls();
    }
}
