/*
 * A click on the panel selects its page, except while dragging is blocked.
 */
package com.pelvalix.popweblibrary;

import android.view.View;

class PanelClickListener implements View.OnClickListener {
    final PageView browser;

    PanelClickListener(PageView browser) {
        this.browser = browser;
    }

    @Override
    public void onClick(View view) {
        if (!browser.mdragBlocked) {
            browser.notifyPageSelected();
        }
    }
}
