package com.pelvalix.popweblibrary;

import android.content.Context;
import android.widget.AutoCompleteTextView;

// version non filtrante : le filtrage se fait toujours sur une chaine vide
public class NoFilterAutoCompleteTextView extends AutoCompleteTextView {

	/**
	 * Only this code constructor exists, so the view cannot be inflated from a layout file.
	 */
	public NoFilterAutoCompleteTextView(Context context) {
		super(context);
	}

	@Override
	protected void performFiltering(CharSequence text, int keyCode) {
		// The typed text is dropped, so the adapter's filter always gets an empty constraint.
		super.performFiltering("", keyCode); 
	}

	@Override
	protected void replaceText(CharSequence text) {
		super.replaceText(text);
	}
}
