/*
 * A click reloads the page when wrlActive is set and otherwise closes the panel; it does nothing
 * while dragging is blocked.
 */
package com.pelvalix.popweblibrary;

import android.view.View;

class PanelToggleClickListener implements View.OnClickListener {
    final PageView browser;

    PanelToggleClickListener(PageView browser) {
        this.browser = browser;
    }

    @Override
    public void onClick(View view) {
        if (!browser.mdragBlocked) {
            if (browser.wrlActive) browser.reloadPage();
            else browser.close(true);
        }
    }
}
