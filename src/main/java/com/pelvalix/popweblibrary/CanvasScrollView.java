/*
 * Three callbacks keep the canvas's button and URL bar inside the visible area: scrolling and
 * resizing move both, and layout moves the bar once its width is known. Positions are canvas
 * coordinates, that is, the scroll offset plus a place on the screen. mSwipeMoves is set from
 * outside; MainActivity passes it the Auto focus setting.
 */
package com.pelvalix.popweblibrary;

import android.annotation.SuppressLint;
import android.content.Context;

/**
 * The scroll view of one space. Its id is the space id and its one child is the space's
 * WebPageCanvas. While the canvas scrolls, the "+" button stays in the lower right corner of the
 * screen and the URL bar at its top. With swipe moves on, a fling moves to the next page in its
 * direction instead of sliding freely.
 */
@SuppressLint("ViewConstructor")
public class CanvasScrollView extends ZoomScrollView {

    /**
     * Public: MainActivity reaches the canvas through this field.
     */
    public WebPageCanvas overview;
    private String mTitre = "";
    private boolean mSwipeMoves = false;

    public CanvasScrollView(Context context, int spaceId) {
        super(context);
        setId(spaceId);
        overview = new WebPageCanvas(context, spaceId);
        addView(overview);
    }

    /**
     * The button's top left corner is the screen's lower right corner minus the diameter and the
     * margin. With scroll 500, 800, a 1080x1920 view, a diameter of 168 and margins of 48, it goes
     * to 1364, 2504.
     */
    private void placeControls(int scrollX, int scrollY) {
        int diameter = getResources().getDimensionPixelSize(DimenIds.fab_button_diameter_big);
        overview.setButtonPosition(
                scrollX + getWidth() - diameter - getResources().getDimensionPixelSize(DimenIds.fab_button_margin_right),
                scrollY + getHeight() - diameter - getResources().getDimensionPixelSize(DimenIds.fab_button_margin_bottom));
        overview.setPopupPosition(scrollX, scrollY);
    }

    public String getmTitre() {
        return mTitre;
    }

    public void setmTitre(String titre) {
        mTitre = titre;
    }

    public void setmSwipeMoves(boolean swipeMoves) {
        mSwipeMoves = swipeMoves;
    }

    /**
     * With swipe moves on, the larger of the two distances picks the direction: a swipe to the
     * left moves to the page on the right, a swipe up to the page below, and so on.
     */
    @Override
    void onFling(float velocityX, float velocityY, float distanceX, float distanceY) {
        // Horizontal wins a tie. For distanceX -300 and distanceY 100, the call is
        // handleRightScroll(300); the handlers always get a positive distance.
        if (!mSwipeMoves) {
            super.onFling(velocityX, velocityY, distanceX, distanceY);
        } else if (Math.abs(distanceX) >= Math.abs(distanceY)) {
            if (distanceX > 0) overview.handleLeftScroll(distanceX);
            else overview.handleRightScroll(-distanceX);
        } else {
            if (distanceY > 0) overview.handleBottomScroll(distanceY);
            else overview.handleTopScroll(-distanceY);
        }
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        placeControls(l, t);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        placeControls(getScrollX(), getScrollY());
    }

    // The URL bar has its width only once the children are laid out; placed before, it would be
    // centred on its left edge.
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        overview.setPopupPosition(getScrollX(), getScrollY());
    }
}
