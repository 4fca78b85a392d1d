/*
 * Shows the overview editor: one draggable thumbnail node per web window in the activity's holder
 * list, with a colored line joining each child node to its parent. addAllNodes builds the nodes in
 * window order, and saveNodePositions relies on that index match to write dragged positions back
 * to the windows. toggleNode runs a two-tap selection. The first tap selects a node together with
 * its whole linked group and starts linking; a tap on another node then opens the menu for linking
 * the two. Bitmap capture stops once the estimated image memory reaches 80 percent of the smaller
 * heap limit.
 */
package com.pelvalix.popweblibrary;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.view.GestureDetector;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ParamLinkLayout extends RelativeLayout {

    /**
     * Full canvas size taken from the activity; it is used as this layout's initial size.
     */
    private Point canvasSize;               // canvas size
    /**
     * Limit in MB: 80 percent of the smaller of the large memory class and the maximum memory.
     * addNode stops capturing images once its running estimate reaches it.
     */
    private int sizeLimit;                  // memory size limit
    /**
     * Windows from the activity, fetched again in reset; nodes must follow the same order.
     */
    private List windows;                   // web windows
    public View.OnTouchListener touchListener; // touch listener
    /**
     * One DraggableImage for each window, at the same index as in windows.
     */
    private List nodes;                     // node views
    private Paint linePaint;                // line paint
    /**
     * True between the first and the second tap of a toggle sequence.
     */
    private boolean linking;                // is linking mode
    /**
     * Id of the first tapped node; it is passed to showNodeMenu as the item id when the second
     * node is tapped.
     */
    private int linkOrigin;                 // linking origin
    /**
     * Replaced by a new list on every toggleNode call, and null after showNodeMenu runs without
     * keepSelection; deselectAll checks for that null.
     */
    private List selectedIds;               // selected ids
    /**
     * One of alone, linked or different, handed to the activity with the menu target.
     */
    private String mode = "alone";          // selection mode
    /**
     * Running sum over addNode calls; only reset sets it back to zero.
     */
    private float totalSizeMb = 0;          // estimated bitmap memory in MB
    /**
     * Set when any node was left without an image, so that addAllNodes shows a single toast at the
     * end.
     */
    private boolean tooBig = false;         // too big for screens memory space
    /**
     * Package-private so that LinkTouchListener can feed events into it.
     */
    GestureDetector gestureDetector;        // gesture detector for this

    // Constructor
    public ParamLinkLayout(Context context) {
        super(context);
        // setup casts the context to MainActivity, so this layout can only be created inside that
        // activity.
        setup();
        initTouch();
    }

    // Initialize touch
    @SuppressLint("ClickableViewAccessibility")
    private void initTouch() {
        // LinkGestureListener calls back into onDoubleTapAt, and LinkTouchListener routes this
        // view's touches into the detector.
        gestureDetector = new GestureDetector(getContext(), new LinkGestureListener(this)); // gesture listener
        touchListener = new LinkTouchListener(this);
        setOnTouchListener(touchListener);
    }

    // Select linked parents and children until nothing changes
    private void selectLinkedGroup() {
        int count = nodes.size();
        boolean restart = true;
        // Each pass extends the selection from every selected node to its parent and its direct
        // children, and any new selection sets restart so that a further pass reaches their
        // relatives too. Example: nodes 1, 2 and 3, where 3's parent is 2 and 2's parent is 1,
        // with 3 selected. Pass one selects 2, pass two selects 1, and pass three finds nothing
        // new and stops. The loop ends because each node can be selected only once.
        while (restart) {
            restart = false;
            for (int i = 0; i < count; i++) {
                DraggableImage current = (DraggableImage) nodes.get(i);
                if (current.getmSelection()) {
                    for (int j = 0; j < count; j++) {
                        DraggableImage child = (DraggableImage) nodes.get(j);
                        if (child.getmId() == current.getmParentId()) {
                            if (!child.getmSelection()) {
                                child.setSelectionHighlight(true);
                                selectedIds.add(child.getmId());
                                restart = true;
                            }
                        } else if (child.getmParentId() == current.getmId()) {
                            if (!child.getmSelection()) {
                                child.setSelectionHighlight(true);
                                selectedIds.add(child.getmId());
                                restart = true;
                            }
                        }
                    }
                }
            }
        }
    }

    // Set up this layout
    public void setup() {

        // Create paint
        linePaint = new Paint();
        linePaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        linePaint.setStyle(Paint.Style.FILL);
        // Default color only; onDraw sets each line's own color before drawing it.
        linePaint.setColor(Color.GREEN);
        linePaint.setStrokeWidth(20);

        MainActivity act = (MainActivity) getContext();

        // Get canvas size
        canvasSize = act.getCanvasSize();
        
        // Get web windows
        windows = act.getHolderList();
        
        // Create node list
        nodes = new ArrayList();
        
        // Set width and height
        setLayoutParams(new LayoutParams(canvasSize.x, canvasSize.y));

        // Draw line
        setWillNotDraw(false);
        // ZoomLayout.release destroys this drawing cache.
        setDrawingCacheEnabled(true);

        // Example: a large memory class of 512 MB and a maximum of 256 MB give 256, and the 80
        // percent cut makes that 204.
        int largeHeapMb = act.getLargeMemoryClass();
        int maxHeapMb = act.getMaxMemoryMb();
        if (largeHeapMb < maxHeapMb) {
            sizeLimit = largeHeapMb;
        } else {
            sizeLimit = maxHeapMb;
        }
        sizeLimit = (int) ((float) sizeLimit * 0.80F);
    }

    // Scale the touch slops of the nodes
    public void scaleTouchSlops(float scale) {
        // ZoomLayout calls this through pushScale, so the nodes' drag thresholds follow the
        // current zoom.
        int count = nodes.size();
        for (int i = 0; i < count; i++) {
            DraggableImage node = (DraggableImage) nodes.get(i);
            if (node != null) {
                node.scaleTouchSlop(scale);
            }
        }
    }

    // Move selected items
    public void moveSelected(float dx, float dy) {
        // Shifts every highlighted node by the same offset; the windows get the new positions only
        // when saveNodePositions runs.
        int count = nodes.size();
        for (int i = 0; i < count; i++) {
            DraggableImage node = (DraggableImage) nodes.get(i);
            if (node.getmSelection()) {
                node.setX(node.getX() + dx);
                node.setY(node.getY() + dy);
            }
        }
    }

    // Toggle node
    public void toggleNode(int itemId) {
        // A fresh list on each call, so on the second tap it holds only the newly tapped node, not
        // the group chosen by the first tap. If no node has itemId, nothing else changes.
        selectedIds = new ArrayList();
        int count = nodes.size();
        for (int i = 0; i < count; i++) {
            DraggableImage node = (DraggableImage) nodes.get(i);
            if (node.getmId() == itemId) {
                if (linking) {
                    // Tapping a node that is already selected while linking cancels the whole
                    // selection.
                    if (node.getmSelection()) {
                        mode = "alone";
                        deselectAll();
                        return;
                    } else {
                        // An unselected node completes the link: the menu opens for the origin and
                        // this node, and the selection is kept.
                        mode = "different";
                        node.setSelectionHighlight(true);
                        selectedIds.add(itemId);
                        showNodeMenu(linkOrigin, itemId, true);
                        linking = false;
                        return;
                    }
                } else {
                    // First tap: select this node's whole linked group and remember it as the
                    // origin; no menu opens yet.
                    mode = "linked";
                    linking = true;
                    linkOrigin = itemId;
                    node.setSelectionHighlight(true);
                    selectedIds.add(itemId);
                    selectLinkedGroup();
                    return;
                }
            }
        }
    }

    // Show the node menu
    public void showNodeMenu(int itemId, int linkId, boolean keepSelection) {
        // Without keepSelection the selection is cleared and a null id list goes to the menu.
        if (!keepSelection) {
            deselectAll();
            linking = false;
            mode = "alone";
            selectedIds = null;
        }
        MainActivity act = (MainActivity) getContext();
        // Sorted in ascending order, so the menu receives the ids in id order whatever the tap
        // order was.
        if (selectedIds != null) {
            if (selectedIds.size() > 0) {
                Collections.sort(selectedIds, new IdComparator(this));
            }
        }
        act.setMenuTarget(mode, itemId, selectedIds, linkId);
        act.vibrateShort();
        act.showOverviewParamPopup();
    }

    // Add a node
    public void addNode(PageView window, int offset) {
        DraggableImage node = new DraggableImage(getContext());
        int width = window.getWidth();
        int height = window.getHeight();

        // A window that has not been laid out reports a size of 0, so its stored size is used
        // instead.
        if (width == 0 || height == 0) {
            width = window.getmWidth();
            height = window.getmHeight();
        }

        LayoutParams layout = new LayoutParams(width, height);
        // Assumes 4 bytes per pixel: a 1080x1920 window adds about 8.29 MB.
        float sizeMb = height * width * 4 / 1000000F;
        totalSizeMb += sizeMb;
        // The size is added before the check, so the node that crosses the limit gets no image.
        // Because the total only grows, every later node gets none either.
        if (totalSizeMb < (float) sizeLimit) {
            // A duplicated window takes its image from the window whose id equals origin; if no
            // window matches, the node stays without an image.
            int origin = window.getmDuplicationBitmapOrigin();
            if (origin > 0) {
                int size = windows.size();
                for (int i = 0; i < size; i++) {
                    PageView original = (PageView) windows.get(i);
                    if (original.getId() == origin) {
                       node.setImage(original.captureBitmap());
                       break;
                    }
                }
            } else {
                node.setImage(window.captureBitmap());
            }
        } else {
            tooBig = true;
        }
        // The node is added even without an image, so nodes still match windows one to one, in the
        // same order.
        addView(node, layout);
        node.setX(window.getX() + offset);
        node.setY(window.getY() + offset);
        // Copying the id, the parent id and the line color lets the selection code and onDraw work
        // from the nodes alone.
        node.setmId(window.getId());
        node.setmParentId(window.getmParentId());
        node.setmColorLine(window.getmColorLine());
        nodes.add(node);
    }

    // Add all nodes
    public void addAllNodes() {
        PageView window;
        // Must run on an empty node list, as the constructor and reset provide, so that nodes and
        // windows stay paired by index.
        int count = windows.size();
        for (int i = 0; i < count; i++) {
            window = (PageView) windows.get(i);
            addNode(window, 0);
        }
        if (tooBig) {
            Toast.makeText(getContext(), AppResourceIds.spacetoobig, Toast.LENGTH_SHORT).show();
        }
    }

    // On double tap at coordinates
    public void onDoubleTapAt(float x, float y) {
        // Positions are saved before leaving the overview, so drags are kept. The scroll target
        // centers the tapped point on the screen: a tap at (1500, 900) on a 1080x1920 screen gives
        // (960, -60), which becomes (960, 1).
        saveNodePositions();
        MainActivity act = (MainActivity) getContext();
        Point size = act.getScreenSize();
        int scrollX = (int) x - size.x / 2;
        int scrollY = (int) y - size.y / 2;
        if (scrollX <= 0) {
            scrollX = 1;
        }
        if (scrollY <= 0) {
            scrollY = 1;
        }
        act.saveScrollPosition(scrollX, scrollY);
        act.toggleOverview();
    }

    // Release nodes from memory
    public void releaseNodes() {
        // Recycles each node's image; reset and ZoomLayout.release both call this before
        // clearNodes.
        int count = nodes.size();
        for (int i = 0; i < count; i++) {
            DraggableImage node = (DraggableImage) nodes.get(i);
            node.recycleImage();
        }
    }

    // Clear nodes for garbage collection
    public void clearNodes() {
        int count = nodes.size();
        for (int i = 0; i < count; i++) {
            DraggableImage node = (DraggableImage) nodes.get(i);
            node.releaseImage();
            node.removeAllViews();
        }
    }

    // Deselect all
    public void deselectAll() {
        int count = nodes.size();
        for (int i = 0; i < count; i++) {
            DraggableImage node = (DraggableImage) nodes.get(i);
            node.setSelectionHighlight(false);
        }
        if (selectedIds != null) {
            selectedIds.clear();
        }
        linking = false;
        linkOrigin = 0;
    }

    // Reset layout
    public void reset() {
        // Frees the images before dropping the views, then rebuilds from a fresh window list. The
        // memory estimate is set back to zero so capture starts again against the full limit.
        releaseNodes();
        clearNodes();
        removeAllViews();
        totalSizeMb = 0F;
        tooBig = false;
        MainActivity act = (MainActivity) getContext();
        windows = act.getHolderList();
        nodes.clear();
        nodes = new ArrayList();
        addAllNodes();
    }

    // Resize to content
    public void resizeToContent() {
        MainActivity act = (MainActivity) getContext();
        Point screenSize = act.getScreenSize();
        // The content is at least twice the screen in each direction and reaches one screen beyond
        // the farthest node edge. Example: on a 1080-wide screen, a node at x 3000 with width 1000
        // gives 5080, wider than the minimum of 2160.
        int contentWidth = (screenSize.x * 2);
        int contentHeight = (screenSize.y * 2);
        int count = nodes.size();
        for (int i = 0; i < count; i++) {
            DraggableImage node = (DraggableImage) nodes.get(i);
            if (node != null) {
                int right = (int) node.getX() + node.getWidth() + screenSize.x;
                int bottom = (int) node.getY() + node.getHeight() + screenSize.y;
                if (right > contentWidth) {
                    contentWidth = right;
                }
                if (bottom > contentHeight) {
                    contentHeight = bottom;
                }
            }
        }
        // Uses the layout params that setup assigned.
        ViewGroup.LayoutParams contentLayout = this.getLayoutParams();
        contentLayout.width = contentWidth;
        contentLayout.height = contentHeight;
        this.setLayoutParams(contentLayout);
        invalidate();
    }

    // Save positions
    public void saveNodePositions() {
        int count = nodes.size();
        for (int i = 0; i < count; i++) {
            float x = ((DraggableImage) nodes.get(i)).getX();
            // Relies on nodes[i] coming from windows[i], which addAllNodes keeps by adding nodes
            // in list order.
            PageView holder = (PageView) windows.get(i);
            holder.setX(x);
            float y = ((DraggableImage) nodes.get(i)).getY();
            holder.setY(y);
        }
        MainActivity act = (MainActivity) getContext();
        // The activity is refreshed once, after all windows have moved.
        act.refreshCanvas();
    }

    // Draw items
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        DraggableImage node;
        int count = nodes.size();
        // For each node with a nonzero parent id, draws a line from the parent's center to the
        // child's center in the child's color. A parent id that matches no node draws nothing.
        boolean found = false;
        for (int i = 0; i < count; i++) {
            node = (DraggableImage) nodes.get(i);
            int parentId = node.getmParentId();
            if (parentId != 0) {
                int lineColor = node.getmColorLine();
                float childX = node.getX();
                float childY = node.getY();
                int childHeight = node.getHeight();
                int childWidth = node.getWidth();
                for (int j = 0; j < count; j++) {
                    // node is reused for the parent search, which is why the child's values were
                    // copied into locals first.
                    node = (DraggableImage) nodes.get(j);
                    if (node.getmId() == parentId) {
                        found = true;
                        break;
                    }
                }
                if (found) {
                    float parentX = node.getX();
                    float parentY = node.getY();
                    int parentHeight = node.getHeight();
                    int parentWidth = node.getWidth();
                    linePaint.setColor(lineColor);
                    // The halves use integer division, so centers round down on odd sizes: a width
                    // of 101 gives 50.
                    canvas.drawLine(parentX + (parentWidth / 2), parentY + (parentHeight / 2), childX + (childWidth / 2), childY + (childHeight / 2), linePaint);
                }
                // Reset for each child so that a parent that is not found does not reuse the
                // previous match.
                found = false;
            }
        }
    }
}

// End of file.
