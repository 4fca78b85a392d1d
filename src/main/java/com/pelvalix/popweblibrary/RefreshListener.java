package com.pelvalix.popweblibrary;

import android.os.Handler;

class RefreshListener implements android.support.v4.widget.az {
    final PageView browser;

    RefreshListener(PageView browser) {
        this.browser = browser;
    }

    @Override
    public void a() {
        // Posts the refresh so it runs after this callback returns.
        new Handler().post(new RefreshRunnable(this));
    }
}
