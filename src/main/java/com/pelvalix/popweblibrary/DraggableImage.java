/*
 * A draggable image node inside a ParamLinkLayout: touches go first to a GestureDetector driven by
 * DragGestureListener, which reports taps, long presses and double taps back here, and the rest
 * feed the drag logic in onTouchEvent. A move past touchSlop starts a drag; lifting the finger
 * clamps the position and asks the parent to resize and save. The parent must be a ParamLinkLayout
 * and the context a MainActivity, since both are cast without checks.
 */
package com.pelvalix.popweblibrary;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.RelativeLayout;

public class DraggableImage extends RelativeLayout {

    private ImageView imageView;
    private GestureDetector gestureDetector;

    /**
     * Touch coordinates of monitored touch event
     */
    private float downX = 0, downY = 0;

    /**
     * threshold used to make sure view moves only on move
     * to distinguish from click action
     * scaled by the activity's touch sensitivity
     */
    private int touchSlop = 0;

    /**
     * flag whether currently dragging or not
     */
    boolean dragging = false;

    /**
     * parentId and colorLine are only stored and returned through their getters; itemId is the key
     * passed to the parent on taps and long presses.
     */
    private int parentId = 0;
    private int colorLine = 0;
    private int itemId = 0;
    /**
     * When true, a drag goes to the parent's moveSelected instead of moving this view alone;
     * setSelectionHighlight also changes the background, setmSelection does not.
     */
    private boolean selected = false;

    private void moveSelectedNodes(float dx, float dy) {
        ParamLinkLayout parent = (ParamLinkLayout) getParent();
        parent.moveSelected(dx, dy);
    }

    /**
     * Converts view-local touch coordinates into the parent's by adding this view's position: a
     * tap at (12, 8) on a node at X=100, Y=50 is reported at (112, 58).
     */
    void notifyParentDoubleTap(MotionEvent e) {
        ParamLinkLayout parent = (ParamLinkLayout) getParent();
        float x = e.getX() + getX();
        float y = e.getY() + getY();
        parent.onDoubleTapAt(x, y);
    }

    private void initViews() {
        setVisibility(VISIBLE);
        imageView = new ImageView(getContext());
        imageView.setVisibility(VISIBLE);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        this.addView(imageView, params);
        // Zero means look up the activity's touch sensitivity, so this needs the context to be a
        // MainActivity.
        setTouchLimits(0);
    }

    final void notifySingleTap() {
        ParamLinkLayout parent = (ParamLinkLayout) getParent();
        parent.toggleNode(itemId);
    }

    final void notifyLongPress() {
        ParamLinkLayout parent = (ParamLinkLayout) getParent();
        parent.showNodeMenu(itemId, 0, selected);
    }

    private void clampToParent() {
        // Only negative coordinates are corrected, and they snap to 30 rather than 0: a node
        // dropped at X=-12 ends at X=30; no right or bottom bound is applied.
        if (getX() < 0) {
            setX(30);
        }

        if (getY() < 0) {
            setY(30);
        }
    }

    private void commitPosition() {
        ParamLinkLayout parent = (ParamLinkLayout) getParent();
        parent.resizeToContent();
        parent.saveNodePositions();
    }

    /**
     * A non-zero sensitivity is used as given; unknown preference strings fall back to 1.0.
     * Example: "large" gives 1.3 × 10 = 13 dp, which at display density 2.0 becomes 26 px,
     * truncated to int.
     */
    private void setTouchLimits(float sensitivity) {
        if (sensitivity == 0) { // take the activity's touch sensitivity
            MainActivity mainActivity = (MainActivity) getContext();
            if (mainActivity.getTouchSensitivity().equals("small")) {
                sensitivity = 0.7f;
            } else if (mainActivity.getTouchSensitivity().equals("normal")) {
                sensitivity = 1.0f;
            } else if (mainActivity.getTouchSensitivity().equals("large")) {
                sensitivity = 1.3f;
            } else if (mainActivity.getTouchSensitivity().equals("xlarge")) {
                sensitivity = 1.7f;
            } else if (mainActivity.getTouchSensitivity().equals("xxlarge")) {
                sensitivity = 2.2f;
            } else {
                sensitivity = 1.0f; // default
            }
        }

        int dpTouch = 10;
        touchSlop = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, sensitivity * dpTouch, getResources().getDisplayMetrics());
    }

    @SuppressLint("ClickableViewAccessibility")
    public void initGestureDetector() {
        gestureDetector = new GestureDetector(getContext(), new DragGestureListener(this));
    }

    /**
     * Compound assignment casts back to int at each step and each call shrinks the slop again: 26
     * px at scale 2 becomes 13, then 13 × 0.66 = 8.58, stored as 8.
     */
    public void scaleTouchSlop(float scale) {
        touchSlop /= scale;
        touchSlop *= 0.66;
    }

    public void setImage(Bitmap bitmap) {
        imageView.setImageBitmap(bitmap);
    }

    public void setSelectionHighlight(boolean selected) {
        this.selected = selected;

        if (selected) {
            setBackgroundColor(getResources().getColor(ColorIds.DeepSkyBlue));
            // The 5 px padding shrinks the image inside so the blue background shows as a border;
            // deselecting clears both.
            setPadding(5, 5, 5, 5);
        } else {
            setBackgroundResource(0);
            setPadding(0, 0, 0, 0);
        }
    }

    /**
     * Only bitmap drawables are recycled, and the ImageView keeps the recycled bitmap, so it must
     * not be drawn again. Call this before releaseImage, which nulls imageView.
     */
    public void recycleImage() {
        Drawable current = imageView.getDrawable();

        if (current instanceof BitmapDrawable) {
            ((BitmapDrawable) current).getBitmap().recycle();
        }
    }

    /**
     * Afterwards setImage and recycleImage throw NullPointerException, since imageView is null.
     */
    public void releaseImage() {
        imageView.destroyDrawingCache();
        imageView = null;
        destroyDrawingCache();
    }

    //@formatter:off
    public int getmColorLine() {
        return colorLine;
    }

    public int getmId() {
        return itemId;
    }

    public int getmParentId() {
        return parentId;
    }

    public boolean getmSelection() {
        return selected;
    }

    public void setmColorLine(int colorLine) {
        this.colorLine = colorLine;
    }

    public void setmId(int id) {
        itemId = id;
    }

    public void setmParentId(int parentId) {
        this.parentId = parentId;
    }

    public void setmSelection(boolean selection) {
        selected = selection;
    }
    //@formatter:on

    public DraggableImage(Context context) {
        super(context);
        initViews();
        initGestureDetector();
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public boolean onTouchEvent(MotionEvent event) {
        // let the standard detector sort out gestures
        if (gestureDetector.onTouchEvent(event)) {
            return true;
        }

        // DragGestureListener returns false from onDown and onDoubleTap, so down events are not
        // consumed above and still reach this switch to record the start point.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: // as soon as we touch, disallow interception by the parent
                getParent().requestDisallowInterceptTouchEvent(true);
                bringToFront();
                // downX and downY stay fixed during the drag because the view follows the finger:
                // down at local x=20, finger moves to local 35, the view shifts 15 px right and
                // the finger is again at local x=20.
                downX = event.getX();
                downY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE: {
                getParent().requestDisallowInterceptTouchEvent(true);

                float x = event.getX();
                float y = event.getY();

                // Once the slop is exceeded, dragging stays true until ACTION_UP or ACTION_CANCEL,
                // even if the finger returns near the start.
                if (Math.abs(x - downX) > touchSlop || Math.abs(y - downY) > touchSlop) {
                    dragging = true;
                }

                if (dragging) {
                    float changeX = x - downX;
                    float changeY = y - downY;

                    if (selected) {
                        moveSelectedNodes(changeX, changeY);
                    } else {
                        setX(getX() + (x - downX));
                        setY(getY() + (y - downY));
                    }

                    invalidate();
                    getParent().requestLayout();
                }

                break;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                getParent().requestDisallowInterceptTouchEvent(true);

                // A tap or long press with no drag skips clamping and saving.
                if (dragging) {
                    dragging = false;
                    clampToParent();
                    commitPosition();
                }

                break;
            }
        }

        return true;
    }
}
