/*
 * Pinch zoom for ZoomLayout. On begin it records the pinch focus and the unscaled content point
 * under it. Each scale step multiplies the zoom by the detector's factor, clamps it to 0.05 to 1
 * and reapplies it around that point. On end, the zoom bar and the node touch slops are updated.
 */
package com.pelvalix.popweblibrary;

import android.view.ScaleGestureDetector;

class ZoomScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {

    final ZoomLayout owner;

    ZoomScaleListener(ZoomLayout owner) {
        this.owner = owner;
    }

    @Override
    public boolean onScale(ScaleGestureDetector detector) {
        owner.scale *= detector.getScaleFactor();
        // Example: 0.9 times a factor of 1.2 gives 1.08, which is clamped to 1.
        owner.scale = Math.max(0.05F, Math.min(owner.scale, 1F));
        owner.applyScale(owner.scale);
        return true;
    }

    @Override
    public boolean onScaleBegin(ScaleGestureDetector detector) {
        owner.focusOffsetX = detector.getFocusX();
        owner.focusOffsetY = detector.getFocusY();
        owner.contentX = ((float) owner.scrollView.getScrollX() + owner.focusOffsetX) / owner.scale;
        owner.contentY = ((float) owner.scrollView.getScrollY() + owner.focusOffsetY) / owner.scale;
        return true;
    }

    @Override
    public void onScaleEnd(ScaleGestureDetector detector) {
        owner.syncZoomBar();
        owner.pushScale();
    }
}

// End of file.
