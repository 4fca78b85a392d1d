package com.pelvalix.popweblibrary;

import android.widget.SeekBar;
import android.widget.TextView;

class SeekBarTextListener implements SeekBar.OnSeekBarChangeListener {
	final MenuExpandableListView menuView;
	private final TextView valueText;
	
	SeekBarTextListener(MenuExpandableListView e, TextView v) { menuView = e; valueText = v; }
	
	@Override
	public void onProgressChanged(SeekBar seekBar, int progress,
			boolean fromUser) {
		// The shown value is clamped to 10 to 90: progress 5 shows 10, progress 95 shows 90.
		int percentage  = Math.max(10, Math.min(progress, 90));
		valueText.setText(String.valueOf(percentage));			
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
		
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
		
	}
}
