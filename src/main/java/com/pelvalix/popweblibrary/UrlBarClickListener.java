/*
 * Opens the bookmark popup through UrlBar.openBookmark when the bookmark button is clicked.
 */
package com.pelvalix.popweblibrary;

import android.view.View;

class UrlBarClickListener implements View.OnClickListener {
    final UrlBar bar;

    UrlBarClickListener(UrlBar bar) {
        this.bar = bar;
    }

    @Override
    public void onClick(View v) {
        bar.openBookmark();
    }
}
