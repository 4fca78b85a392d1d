/*
 * A gesture first passes through onInterceptTouchEvent, which records the down point, feeds the
 * velocity tracker and takes the gesture once the finger moves past the touch slop or lands on a
 * running fling. From then on, onTouchEvent scrolls by the finger's whole-pixel moves and, on
 * release, hands a fast enough velocity to onFling. Flings and animateScrollBy share one
 * OverScroller, and ScrollStepRunnable calls stepScroll on each animation frame until it reports
 * the end. Both touch methods share the down point, the last point and the dragging flag, and the
 * scroll ranges count the child's scale.
 */
package com.pelvalix.popweblibrary;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.OverScroller;

/**
 * Frame scrolling its one child both ways, by drag and by fling. The child keeps the size of its
 * layout params, however large. A child that asked for requestDisallowInterceptTouchEvent keeps
 * its gesture, because the frame only takes a gesture from onInterceptTouchEvent. It holds the
 * overview of ZoomLayout and, as CanvasScrollView, the canvas of each space.
 */
public class ZoomScrollView extends FrameLayout {

    /**
     * One scroller serves both flings and smooth scrolls; each new start, and each touch down,
     * ends whatever motion it was running.
     */
    private final OverScroller scroller;
    /**
     * Created on the first tracked event and cleared at each down, so a fling uses only the
     * current gesture's movement.
     */
    private VelocityTracker velocityTracker;
    private final int touchSlop;
    private final int minFlingVelocity;
    private final int maxFlingVelocity;
    /**
     * The last finger point already turned into scroll; any fractional remainder stays here.
     */
    private float lastX, lastY;
    /**
     * The gesture's start point, used for the slop test and for the distances passed to onFling.
     */
    private float downX, downY;
    private boolean dragging = false;

    public ZoomScrollView(Context context) {
        super(context);
        scroller = new OverScroller(context);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledTouchSlop();
        minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        maxFlingVelocity = configuration.getScaledMaximumFlingVelocity();
    }

    // Scroll range of the child as drawn, scale included; 0 when it fits.
    private int getScrollRangeX() {
        if (getChildCount() == 0) return 0;
        View child = getChildAt(0);
        // Example: a child 2000 wide at scale 0.5 is drawn 1000 wide, so in a 1080 frame without
        // padding the range is max(0, -80) = 0; at scale 1.5 it is 3000 - 1080 = 1920.
        return Math.max(0, (int) (child.getWidth() * child.getScaleX()) - (getWidth() - getPaddingLeft() - getPaddingRight()));
    }

    private int getScrollRangeY() {
        if (getChildCount() == 0) return 0;
        View child = getChildAt(0);
        return Math.max(0, (int) (child.getHeight() * child.getScaleY()) - (getHeight() - getPaddingTop() - getPaddingBottom()));
    }

    private void scrollWithin(int x, int y) {
        // Each axis is clamped to 0..range, so a drag past an edge stops there; for example, x =
        // -30 becomes 0.
        scrollTo(Math.max(0, Math.min(x, getScrollRangeX())), Math.max(0, Math.min(y, getScrollRangeY())));
    }

    /**
     * Smooth scroll by dx, dy from the current position.
     */
    public void animateScrollBy(int dx, int dy) {
        // The current motion is ended first, so the new one starts from where the view is now
        // rather than from a fling's target.
        scroller.forceFinished(true);
        // dx and dy are used as given, without the clamp of scrollWithin, so the caller must keep
        // the target inside the range.
        scroller.startScroll(getScrollX(), getScrollY(), dx, dy);
        postOnAnimation(new ScrollStepRunnable(this));
    }

    /**
     * One frame of a running fling or smooth scroll; false once it has ended.
     */
    final boolean stepScroll() {
        // computeScrollOffset returns false once the motion is over, which stops
        // ScrollStepRunnable from posting itself again.
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.getCurrX(), scroller.getCurrY());
            return true;
        }
        return false;
    }

    /**
     * A fling of the finger from the down point: by default the content keeps moving.
     */
    void onFling(float velocityX, float velocityY, float distanceX, float distanceY) {
        // Velocities are negated because a finger moving right must lower scrollX. The bounds keep
        // the fling inside 0..range on each axis.
        scroller.fling(getScrollX(), getScrollY(), (int) -velocityX, (int) -velocityY,
                0, getScrollRangeX(), 0, getScrollRangeY());
        postOnAnimation(new ScrollStepRunnable(this));
    }

    // Children are measured at the size they ask for, not clipped to this frame.
    @Override
    protected void measureChildWithMargins(View child, int parentWidthMeasureSpec, int widthUsed,
                                           int parentHeightMeasureSpec, int heightUsed) {
        LayoutParams params = (LayoutParams) child.getLayoutParams();
        // Only a width or height of 0 or more is measured exactly; MATCH_PARENT and WRAP_CONTENT
        // are negative and get UNSPECIFIED. A child asking for 5000 pixels is measured 5000 wide
        // even inside a 1080 frame, and margins and used space are not subtracted.
        child.measure(params.width >= 0 ? MeasureSpec.makeMeasureSpec(params.width, MeasureSpec.EXACTLY)
                        : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                params.height >= 0 ? MeasureSpec.makeMeasureSpec(params.height, MeasureSpec.EXACTLY)
                        : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Velocity is tracked here as well, because the moves made before the frame takes the
        // gesture pass only through this method.
        trackVelocity(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = downX = ev.getX();
                lastY = downY = ev.getY();
                // A touch during a fling stops it and takes the gesture at once.
                dragging = !scroller.isFinished();
                scroller.forceFinished(true);
                break;
            case MotionEvent.ACTION_MOVE:
                // Either axis can pass the slop: with a slop of 8, a move from x 100 to x 109
                // starts a drag.
                if (!dragging && (Math.abs(ev.getX() - downX) > touchSlop || Math.abs(ev.getY() - downY) > touchSlop)) {
                    dragging = true;
                    // Restarting from the current point stops the slop distance from being
                    // scrolled all at once as a jump.
                    lastX = ev.getX();
                    lastY = ev.getY();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                break;
        }
        // Returning true takes the rest of the gesture away from the child, which receives a
        // cancel.
        return dragging;
    }

    private void trackVelocity(MotionEvent ev) {
        if (velocityTracker == null) velocityTracker = VelocityTracker.obtain();
        // A down that reaches both touch methods clears the tracker again in the second one, so it
        // is counted only once.
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) velocityTracker.clear();
        velocityTracker.addMovement(ev);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        trackVelocity(ev);
        switch (ev.getActionMasked()) {
            // A down arrives here when no child takes it, so the frame still starts its own drag.
            case MotionEvent.ACTION_DOWN:
                lastX = downX = ev.getX();
                lastY = downY = ev.getY();
                scroller.forceFinished(true);
                break;
            case MotionEvent.ACTION_MOVE:
                // Example: lastX 100.0 and a new x of 97.4 give dx = (int) 2.6 = 2. The view
                // scrolls 2 to the right and lastX becomes 98.0, keeping 0.6 for the next move.
                int dx = (int) (lastX - ev.getX());
                int dy = (int) (lastY - ev.getY());
                scrollWithin(getScrollX() + dx, getScrollY() + dy);
                // Only whole pixels are consumed; the remainder counts toward the next move.
                lastX -= dx;
                lastY -= dy;
                break;
            case MotionEvent.ACTION_UP:
                // Velocity is in pixels per second, capped at the system maximum.
                velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity);
                float vx = velocityTracker.getXVelocity();
                float vy = velocityTracker.getYVelocity();
                // A velocity above the minimum on either axis starts a fling; a slow release
                // leaves the content where the drag left it.
                if (Math.abs(vx) > minFlingVelocity || Math.abs(vy) > minFlingVelocity) {
                    // Distances run from the down point to the release point and are positive when
                    // the finger moved left or up.
                    onFling(vx, vy, downX - ev.getX(), downY - ev.getY());
                }
                // fall through
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                velocityTracker.clear();
                break;
        }
        // Always returns true, so a gesture that starts on an empty part of the frame still keeps
        // reaching it.
        return true;
    }
}
