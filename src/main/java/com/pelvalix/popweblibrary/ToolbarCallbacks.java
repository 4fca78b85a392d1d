/*
 * Relays toolbar item events to the PageView: showing dismisses its pop-up, hiding hides its
 * controls, and the enabled state is passed on to showUrlBar.
 */
package com.pelvalix.popweblibrary;

class ToolbarCallbacks implements DisplayItemListener {
    final PageView browser;

    ToolbarCallbacks(PageView browser) {
        this.browser = browser;
    }

    @Override
    public void onItemsShow() {
        browser.dismissPopUp();
    }

    @Override
    public void setItemsEnabled(boolean enabled) {
        browser.showUrlBar(enabled);
    }

    @Override
    public void onItemsHide() {
        browser.hideControls();
    }
}
