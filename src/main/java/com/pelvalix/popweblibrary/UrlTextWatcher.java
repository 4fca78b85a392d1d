/*
 * Calls UrlBar.updateSuggestions with the whole new text on every change, including a setText made
 * from code, which the tests rely on. The before and after callbacks do nothing.
 */
package com.pelvalix.popweblibrary;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Each change of the typed text refreshes the history suggestions of the bar.
 */
class UrlTextWatcher implements TextWatcher {
    final UrlBar bar;

    UrlTextWatcher(UrlBar bar) {
        this.bar = bar;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        bar.updateSuggestions(s);
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
