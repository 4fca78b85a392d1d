package com.pelvalix.popweblibrary;

import android.widget.PopupWindow;
import android.widget.SeekBar;

class SeekBarDismissListener implements PopupWindow.OnDismissListener {
	final MenuExpandableListView menuView;
	private final SeekBar seekBar;
	SeekBarDismissListener(MenuExpandableListView e, SeekBar s) { menuView = e; seekBar = s; }

	@Override
	public void onDismiss() {
		// The same 10 to 90 clamp as the live label, so the stored value matches what was shown.
		int percentage  = Math.max(10, Math.min(seekBar.getProgress(), 90));
		menuView.setPercentValue(String.valueOf(percentage));
	}
}
