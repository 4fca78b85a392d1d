/*
 * Hosts the overview: a scroll view holding the link layout of page nodes, plus an optional zoom
 * bar along the bottom. Zoom is a view scale on the link layout, pivoted at its top-left corner.
 * applyScale then scrolls so that the content point recorded as contentX/contentY stays at the
 * focus offset. ZoomScaleListener and ZoomSeekListener write these fields, the scale and the
 * seeking flag before they change the zoom. Touches with more than one finger are taken from the
 * children and fed to the scale detector.
 */
package com.pelvalix.popweblibrary;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

/*
 * Zoom scale is kept between 0.05 and 1.
 */

public class ZoomLayout extends RelativeLayout {

    /**
     * Package-private so that the listeners can read its scroll position and size.
     */
    ZoomScrollView scrollView;              // scroll view for editor
    public View.OnTouchListener touchListener;
    ScaleGestureDetector scaleDetector;     // scale gesture detector for editor
    private SeekBar zoomBar;                // zoom bar at bottom
    private ParamLinkLayout linkLayout;     // link layout
    /**
     * True only while the user drags the zoom bar; progress changes made by code are ignored
     * otherwise.
     */
    boolean seeking = false;
    /**
     * Current zoom factor; both listeners clamp it to the range 0.05 to 1.
     */
    float scale = 1F;
    /**
     * Unscaled content point that sat under the focus when the zoom started.
     */
    float contentX = 0F;
    float contentY = 0F;
    /**
     * Position of the focus within the scroll view, in screen pixels.
     */
    float focusOffsetX = 0F;
    float focusOffsetY = 0F;

    // Constructor
    public ZoomLayout(Context context) {
        super(context);
        // initViews creates zoomBar and linkLayout, which fitToScreen uses, so it must run first.
        initViews();
        initGestures();
        fitToScreen();
    }

    // Initialize views
    private void initViews() {
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setPadding(8, 8, 8, 8);

        scrollView = new ZoomScrollView(getContext());
        scrollView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        linkLayout = new ParamLinkLayout(getContext());
        zoomBar = new SeekBar(getContext());
        LayoutParams zoomBarLayout = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        zoomBarLayout.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
        zoomBarLayout.addRule(RelativeLayout.BELOW, scrollView.getId());
        // Progress 0 to 100 maps to a scale of progress divided by 100.
        zoomBar.setMax(100);
        zoomBar.setBackgroundColor(Color.WHITE);
        zoomBarLayout.topMargin = 2;
        zoomBar.setLayoutParams(zoomBarLayout);
        zoomBar.setPadding(30, 5, 30, 5);
        // Recolors both scrollView and zoomBar, so it must run after both exist.
        updateColors();
        zoomBar.setOnSeekBarChangeListener(new ZoomSeekListener(this));
        scrollView.addView(linkLayout);
        addView(scrollView);
        updateZoomBarVisibility();

        // Builds the nodes only after the link layout is inside the scroll view.
        linkLayout.addAllNodes();
    }

    // Init touch
    @SuppressLint("ClickableViewAccessibility")
    private void initGestures() {
        scaleDetector = new ScaleGestureDetector(getContext(), new ZoomScaleListener(this));
        touchListener = new ZoomTouchListener(this);
        setOnTouchListener(touchListener);
    }

    // Fit screen
    private void fitToScreen() {
        MainActivity main = (MainActivity) getContext();

        // Get sizes
        Point screenSize = main.getScreenSize();
        Point webSize = main.getCanvasSize();

        // Calculate scale
        float scaleX = (float) screenSize.x / (webSize.x - screenSize.x);
        float scaleY = (float) screenSize.y / (webSize.y - screenSize.y);
        if (scaleY < scaleX) {
            scale = scaleY;
        } else {
            scale = scaleX;
        }
        // contentX/Y and the focus offsets are still 0 here, so applyScale scrolls to the origin.
        applyScale(scale);
        // A scale of 0.25 shows as progress 25; the seek listener ignores this change because
        // seeking is false.
        zoomBar.setProgress((int) (scale * 100F));
        pushScale();
    }

    // Sync zoombar
    final void syncZoomBar() {
        zoomBar.setProgress((int) (scale * 100F));
    }

    // Push scale to nodes
    final void pushScale() {
        linkLayout.scaleTouchSlops(scale);
    }

    // Apply scale
    final void applyScale(float scale) {
        linkLayout.setPivotX(0F);
        linkLayout.setPivotY(0F);
        linkLayout.setScaleX(scale);
        linkLayout.setScaleY(scale);
        // Keeps the recorded content point at the focus offset: content x 1000 at scale 0.5 with a
        // focus of 300 scrolls to 200.
        int scrollX = (int) (contentX * scale - focusOffsetX);
        int scrollY = (int) (contentY * scale - focusOffsetY);
        scrollView.scrollTo(scrollX, scrollY);
    }

    // Add or remove the zoom bar according to the current setting
    public void updateZoomBarVisibility() {
        MainActivity main = (MainActivity) getContext();
        String zoomMode = main.getOverviewZoomMode();
        // Any other mode leaves the bar as it is.
        if (zoomMode.equals("zoombaron")) {
            addView(zoomBar);
        } else if (zoomMode.equals("zoombaroff")) {
            removeView(zoomBar);
        }
        invalidate();
    }

    // Update preferred color filter
    public void updateColors() {
        MainActivity main = (MainActivity) getContext();
        // The background follows the preference; private browsing switches the frame and the bar
        // drawables to gray.
        if (main.isBlackBackground()) {
            scrollView.setBackgroundColor(Color.BLACK);
            zoomBar.setBackgroundColor(Color.BLACK);
        } else {
            scrollView.setBackgroundColor(Color.WHITE);
            zoomBar.setBackgroundColor(Color.WHITE);
        }
        if (main.isPrivateBrowsing()) {
            this.setBackgroundColor(getResources().getColor(ColorIds.Gray));
            zoomBar.setProgressDrawable(getResources().getDrawable(DrawableIds.item_seekbar_gray_progress_horizontal));
            zoomBar.setThumb(getResources().getDrawable(DrawableIds.item_seekbar_gray_control_selector));
        } else {
            this.setBackgroundColor(getResources().getColor(ColorIds.DarkOrange1));
            zoomBar.setProgressDrawable(getResources().getDrawable(DrawableIds.item_seekbar_do2_progress_horizontal));
            zoomBar.setThumb(getResources().getDrawable(DrawableIds.item_seekbar_do2_control_selector));
        }
    }

    // Release this
    public void release() {
        // After release, scrollView and linkLayout are null, so the layout must not be reloaded,
        // zoomed or cleared again.
        scrollView = null;
        // Images are recycled and released before the views are removed.
        linkLayout.releaseNodes();
        linkLayout.clearNodes();
        linkLayout.destroyDrawingCache();
        linkLayout = null;
        removeAllViews();
    }

    // Clear selection
    public void clearSelection() {
        linkLayout.deselectAll();
    }

    // Rebuild layout
    public void reload() {
        updateColors();
        // Recolors first, then rebuilds the nodes from the activity's current windows.
        linkLayout.reset();
    }

    // Intercept touch events
    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        // Only multi-finger touches are taken from the children. Single taps and drags still reach
        // the nodes and the scroll view, while pinches reach this layout's scale detector.
        return e.getPointerCount() > 1;
    }
}
// End of file.
