/*
 * Submits the typed text through UrlBar.submitUrl when the keyboard's Go action fires, consuming
 * it; other actions return false so default handling runs.
 */
package com.pelvalix.popweblibrary;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

class UrlBarEditorListener implements TextView.OnEditorActionListener {
    final UrlBar bar;

    UrlBarEditorListener(UrlBar bar) {
        this.bar = bar;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_GO) {
            bar.submitUrl();
            return true;
        }

        return false;
    }
}
