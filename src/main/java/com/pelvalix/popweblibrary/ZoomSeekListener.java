/*
 * Zoom bar handling for ZoomLayout. Starting a drag sets seeking and fixes the focus at the scroll
 * view's center, recording the content point there. Each progress change during the drag then
 * zooms around the view center. Stopping the drag clears seeking and updates the node touch slops.
 */
package com.pelvalix.popweblibrary;

import android.widget.SeekBar;

class ZoomSeekListener implements SeekBar.OnSeekBarChangeListener {

    final ZoomLayout owner;

    ZoomSeekListener(ZoomLayout owner) {
        this.owner = owner;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (owner.seeking) {
            // Progress 3 gives 0.03, which is raised to the 0.05 minimum; progress 100 gives 1.
            owner.scale = (float) progress / 100F;
            owner.scale = Math.max(0.05F, Math.min(owner.scale, 1F));
            owner.applyScale(owner.scale);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        owner.seeking = true;
        owner.focusOffsetX = owner.scrollView.getWidth() / 2;
        owner.focusOffsetY = owner.scrollView.getHeight() / 2;
        owner.contentX = ((float) owner.scrollView.getScrollX() + owner.focusOffsetX) / owner.scale;
        owner.contentY = ((float) owner.scrollView.getScrollY() + owner.focusOffsetY) / owner.scale;
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        owner.seeking = false;
        owner.pushScale();
    }
}

// End of file.
