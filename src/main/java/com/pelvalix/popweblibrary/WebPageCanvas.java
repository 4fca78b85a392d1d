/*
 * Lays out, navigates and manages a two-dimensional canvas of PageView web pages linked into
 * parent–child trees, and draws a coloured line from each child page's centre to its parent's
 * centre. Pages are kept in pageHolder.items in insertion order alongside the view hierarchy;
 * creation funnels through addPage (from openAtPoint, openNewPage, openPage and the duplication
 * methods), and removePage renumbers every higher id so ids stay contiguous. The four scroll
 * handlers locate a page relative to the parent CanvasScrollView's scroll position and centre it,
 * otherwise wrapping to the opposite edge, with the boolean flags stopping the paired handlers
 * from calling each other without end. The context must be a MainActivity and the parent a
 * CanvasScrollView, since both are cast without checks. The constructor's order matters: the stack
 * level sets ids, initState creates the objects that setupView configures, and setupView assigns
 * the id that createCacheDir names its folder after.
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
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * The canvas is only ever built with a context and a stack level, so the standard View
 * constructors are not provided.
 */
@SuppressLint("ViewConstructor")
public class WebPageCanvas extends RelativeLayout {
    /**
     * Every page lookup below is a linear scan of this list by id, so its order (creation order)
     * decides which match wins when several pages qualify.
     */
    private ListHolder pageHolder;
    /**
     * Incremented on every addPage and decremented on every removePage; a page created without an
     * explicit id gets counter plus stackLevel*1000.
     */
    private int counter = 0;
    private ImageButton newNoteButton;
    /**
     * Offsets every id owned by this canvas: the canvas gets stackLevel+100, the URL bar
     * stackLevel+200 and new pages counter+stackLevel*1000.
     */
    private int stackLevel = 0;
    private Paint paint;
    /**
     * Zero until initState reads the platform's short animation time.
     */
    private int animDuration = 0;
    /**
     * Filled in place by getsizescreen, which returns this same object, so every caller sees the
     * latest screen size.
     */
    private Point screenSize;
    /**
     * Written and returned by getWebPageSize, so a Point obtained from it changes on the next
     * call.
     */
    private Point webPageSize;
    private Random random;
    public UrlBar popupBox;
    public File cacheDir;
    /**
     * While set, goBack leaves video fullscreen instead of navigating between pages.
     */
    private PageView videoPage;
    GestureDetector gestureDetector;
    public OnTouchListener touchListener;
    /**
     * Each flag is true only while its handler runs; a handler that finds no page jumps to the
     * opposite edge only if the opposite handler is not already on the stack, so left→right→left
     * stops after one bounce.
     */
    private boolean leftScrolling = false;
    private boolean rightScrolling = false;
    private boolean bottomScrolling = false;
    private boolean topScrolling = false;

    /**
     * The order of these calls is required: ids derive from stackLevel, and setupView uses
     * popupBox, paint and newNoteButton created by initState.
     */
    public WebPageCanvas(Context context, int level) {
        super(context);
        setStackLevel(level);
        initState();
        setupView();
        setupGestures();
    }

    /**
     * Starts fully transparent and fades in; clearing the listener keeps the one attached by
     * hidePopup from firing at the end of this fade-in.
     */
    private void showPopup() {
        popupBox.setAlpha(0f);
        popupBox.setVisibility(View.VISIBLE);
        popupBox.animate()
                .alpha(1f)
                .setDuration(animDuration)
                .setListener(null);
    }

    /**
     * Only fades the box out; its visibility is left as is, and the end of the fade is handled by
     * SwipeAnimatorListener.
     */
    private void hidePopup() {

        popupBox.animate()
                .alpha(0f)
                .setDuration(animDuration)
                .setListener(new SwipeAnimatorListener(this));
    }

    /**
     * Requires the context to be a MainActivity; any other context throws ClassCastException.
     */
    final void notifyActivity(){
        MainActivity ma = (MainActivity) getContext();
        ma.hideKeyboardIfShown();
    }

    /**
     * Recursively places every child of parent in a column to its right and returns the subtree's
     * extent: x is its width plus 150-px gaps, y its height, at least parent height+150. Example:
     * a 400x300 leaf returns (550,450); a 400x300 parent with two such leaves puts them at
     * parent.x+550, at parent.y and parent.y+450, and returns (1100,900). Parent links must form a
     * tree without cycles for the recursion to end.
     */
    private Point layoutTree(PageView parent, String algo) {
        Point tot = new Point(); //resoconto totale rami e foglie
        Point r = new Point(0,0); // resoconto per l'attuale ramo
        // Children start after the parent's width plus a 150-px gap, and the returned height is
        // never below the parent's own height plus that gap.
        tot.set(parent.getWidth()+150, parent.getHeight()+150);
        int x, y;
        int size = pageHolder.items.size();
        for (int i=0; i < size; i++) {
            PageView item = (PageView) pageHolder.items.get(i);
            // Only direct children are placed here; grandchildren are handled by the recursive
            // call.
            if (item.getmParentId() == parent.getId()) {
                item.setX(parent.getX()+tot.x);
                // r.y is the total height of the earlier siblings' subtrees, so each sibling
                // starts below the previous one.
                item.setY(parent.getY()+r.y);
                Point s = new Point();
                Point sub = layoutTree(item, algo);

                // centra in altezza rispetto alle sottofoglie
                if (algo.compareTo("center") == 0) {
                    // With "center", a child moves down by half the spare height of its subtree; a
                    // 300-px child over a 450-px subtree moves down 75 px.
                    item.setY(item.getY()+((sub.y-item.getHeight())/2));
                }

                x = sub.x;
                y = sub.y;
                s.set(x, y);
                s.set(s.x, s.y+r.y);
                x = s.x;
                y = s.y;
                // Keeps the widest child subtree in r.x and adds this subtree's height to r.y.
                r.set(x > r.x?x:r.x, y);
            }
        }
        x = tot.x+r.x;
        y = r.y>tot.y?r.y:tot.y;
        tot.set(x, y);
        return tot;
    }

    /**
     * A point of (0,0) stands for the screen centre; any other point becomes the centre of the new
     * page, because addPage with "longpress" centres the page on it.
     */
    final void openAtPoint(float x, float y, String type) {
        MainActivity ma = (MainActivity)getContext();

        if (x == 0 && y == 0){
            Point sizescreen = ma.getScreenSize();
            x = sizescreen.x/2;
            y = sizescreen.y/2;
        }
        ma.vibrateShort();
        // A pending shared link is consumed exactly once: the page opens with it, then the flag
        // and URL are cleared; the flag is still set during addPage, which keeps the URL bar
        // hidden.
        if (ma.isLinkPending()) {
            addPage(x, y, ma.getSharedUrl(), "longpress", 0,0,0,0,0,0,0,0,false);
            ma.setLinkPending(false);
            ma.setSharedUrl(null);
        } else {
            addPage(x, y, "about:blank", "longpress", 0,0,0,0,0,0,0,0,false);
        }
    }

    /**
     * The page pops in from 20% to full scale over the short animation time.
     */
    private void animatePageIn(PageView pageView) {
        pageView.setScaleX(0.2f);
        pageView.setScaleY(0.2f);
        pageView
                .animate()
                .scaleX(1f)
                .scaleY(1f)
                .setDuration(animDuration)
                .setListener(null);
    }

    /**
     * Needs layout params already set on this view, which setupView guarantees; invalidate then
     * redraws the connecting lines.
     */
    private void resizeSelf(int w, int h) {
        ViewGroup.LayoutParams layoutParams = this.getLayoutParams();
        layoutParams.width = w;
        layoutParams.height = h;
        this.setLayoutParams(layoutParams);
        invalidate();
    }

    private void setFabStyle(boolean darkMode) {
        if (darkMode) {
            // The white button shape is used on the dark background.
            newNoteButton.setBackgroundResource(R.drawable.fab_shape_white);
        }
        else {
            newNoteButton.setBackgroundResource(R.drawable.fab_shape);
        }
        newNoteButton.setImageResource(R.drawable.ic_fb_new);
    }

    private void startSearchOrKeyboard(boolean showKeyboard) {
        MainActivity ma = (MainActivity) getContext();
        ma.startSearchOrKeyboard(showKeyboard);
    }

    /**
     * Returns an opaque random colour, pulling very dark and very light picks toward the middle so
     * connecting lines stay visible on either background.
     */
    private int getRandomColor() {
        int r = random.nextInt(256);
        int g = random.nextInt(256);
        int b = random.nextInt(256);
        int sum = r+g+b;

        if(r < 90 && g < 90 && b < 90) {
            // When every channel is below 90 the sum is raised to about 270; (30,60,0) sums to 90,
            // dc is 60, giving (90,120,60).
            int dc = (270-sum)/3; // "distance color"
            r += dc;
            g += dc;
            b += dc;
        }
        else if (r > 190 && g > 190 && b > 190) {
            // When every channel is above 190 the sum is lowered to about 570; (200,230,255) sums
            // to 685, dc is 38, giving (162,192,217). Channels stay within 0–255 in both branches.
            int dc = (sum-570)/3; // "distance color"
            r -= dc;
            g -= dc;
            b -= dc;
        }

        return Color.argb(255, r, g, b);
    }

    /**
     * Opens a blank (or pending shared) page just right of the rightmost page, scrolling there
     * first. Example: rightmost edge 1000, page width 800 → centre x = 1000+400+200 = 1600; with
     * no pages and a 1080-px screen, 400+200 = 600 is kept since it exceeds 540.
     */
    final void openNewPage() {
        int newPageMargin = 200;
        int sizePageMax = 0;

        PageView pageView;
        int positionX,sizePageWidth;
        int size = pageHolder.items.size();
        // sizePageMax ends as the largest right edge (x + width) of any page, or 0 when there are
        // none.
        for (int i = 0; i < size; i++) {
            pageView = (PageView) pageHolder.items.get(i);
            positionX = (int) pageView.getX();
            sizePageWidth = pageView.getWidth();
            sizePageWidth += positionX;

            if (sizePageWidth > sizePageMax) {
                sizePageMax = sizePageWidth;
            }
        }

        Point pageSize = getWebPageSize();
        Point canvasSize = getsizescreen();

        int webPageWidth = pageSize.x;
        int webPageHeight = pageSize.y;
        int posX = sizePageMax + webPageWidth / 2 + newPageMargin;
        // The new page's centre is never left of the screen's horizontal centre.
        if (posX < canvasSize.x / 2) {
            posX = canvasSize.x / 2;
        }

        // posY is half the screen height and so never 0, which keeps openAtPoint from treating the
        // point as its (0,0) case.
        int posY = canvasSize.y / 2;
        MainActivity activity = (MainActivity) getContext();

        //center on new pagecanvas
        activity.scrollToPoint(posX - webPageWidth / 2, posY - webPageHeight / 2, webPageWidth, webPageHeight, true);
        openAtPoint(posX, posY,"button");
    }

    /**
     * Hides the box and detaches it; showPopupBox adds it back.
     */
    final void removePopup() {
        popupBox.setVisibility(View.GONE);
        removeView(popupBox);
    }

    /**
     * Must run before setupView, which sets the ids, listeners and paint on these objects.
     */
    public void initState() {
        popupBox = new UrlBar(getContext());
        random = new Random();
        paint = new Paint();
        pageHolder = new ListHolder();
        pageHolder.items = new ArrayList<>();
        newNoteButton = new ImageButton(getContext());

        animDuration = getResources().getInteger(android.R.integer.config_shortAnimTime);
    }

    public void setTouchLimits(float sensitivity) {
        PageView pageView;
        int size = pageHolder.items.size();
        for (int i = 0; i < size; i++) {
            pageView = (PageView) pageHolder.items.get(i);
            pageView.setTouchLimits(sensitivity);
            // The limit is applied both to the page frame and to its inner web view.
            pageView.webView.setTouchLimits(sensitivity);
        }
    }

    public void setButtonPosition(float x, float y) {
        newNoteButton.setX(x);
        newNoteButton.setY(y);
        // Raising the button keeps it drawn above every page.
        newNoteButton.bringToFront();
    }

    // A page raised by a touch or on creation stays under the "+" button.
    @Override
    public void bringChildToFront(View child) {
        super.bringChildToFront(child);
        // Re-raising the button after any other child leaves it last in the child order, so it is
        // drawn on top; the check avoids raising it twice.
        if (child != newNoteButton) super.bringChildToFront(newNoteButton);
    }

    /**
     * Creates, sizes, places and loads one page. width and height of 0,0 mean the preference size;
     * pageId 0 means a fresh id; origin "longpress" centres the page on x,y, "hyperlink" stacks it
     * below its siblings, any other value uses x,y as its top-left; parentId 0 makes a root page.
     * Non-zero duplication origins are stored for the duplication methods.
     */
    public void addPage(float x, float y, String url, String origin, int parentId, int cposX, int cposY, int width, int height, int pageId, int duplicationOrigin, int duplicationBitmapOrigin, boolean fullscreen) {
        MainActivity activity = (MainActivity)getContext();
        int currentCounter;

        //get size of webview canvas
        if (width == 0 && height == 0) {
            // The default size applies only when both dimensions are 0; a single zero is kept as
            // given.
            webPageSize = getWebPageSize();
            width = webPageSize.x;
            height = webPageSize.y;
        }

        // The counter advances even when an archived page is reopened with its own id.
        counter++;

        if (pageId == 0) {
            // Example: stackLevel 2 and counter 5 give id 2005, so pages of different stack levels
            // do not share ids.
            currentCounter = counter+(stackLevel*1000);
        }
        else {
            //case reopen archive pagecanvas.
            currentCounter = pageId;
        }

        PageView pageView = new PageView(getContext(), currentCounter, stackLevel);
        // The page enters the list before it is positioned, so the sibling search below also meets
        // the new page and must exclude it by id.
        pageHolder.items.add(pageView);
        pageView.setmWidth(width);
        pageView.setmHeight(height);
        pageView.setmParentId(parentId);

        if (parentId != 0) {
            // A parent that has been removed from this view is not found, and the page then gets
            // its own random line colour instead of the parent's.
            PageView parentView = (PageView) findViewById(parentId);

            if (parentView != null) {//parent is alive.
                pageView.mColorLine =  parentView.mColorLine;
            }
            else {//parent is dead.
                pageView.mColorLine =  getRandomColor();
            }
        }
        else {
            pageView.mColorLine =  getRandomColor();
        }
        if (duplicationOrigin > 0 || duplicationBitmapOrigin > 0) {
            pageView.setmDuplicationOrigin(duplicationOrigin);
            pageView.setmDuplicationBitmapOrigin(duplicationBitmapOrigin);
        }

        int nw, nh;
        // A fullscreen hyperlink page takes the viewport size of the scroll view; width and height
        // are still kept for the expand animation.
        if (origin.compareTo("hyperlink") == 0 && fullscreen) {
            CanvasScrollView scrollView = (CanvasScrollView) getParent();
            nw = scrollView.getWidth();
            nh = scrollView.getHeight();
            pageView.setPadding(0,0,0,0);
            pageView.setAlpha(1.0f);
        } else {
            nw = width;
            nh = height;
        }
        addView(pageView, new ViewGroup.LayoutParams(nw, nh));

        // Example: a long press at (540,960) with an 800x1200 page gives top-left (140,360); x at
        // or below 0 and y at or below 30 are both pushed to 30.
        if (origin.compareTo("longpress") == 0) {
            //default position of current longpress touch.
            x = x-nw/2;
            y=y-nh/2;

            if (x <= 0) {
                x = 30;
            }
            if (y <= 30) {
                y = 30;
            }
        }
        else if (origin.compareTo("hyperlink") == 0) {
            PageView pageViewBrother;
            int size = pageHolder.items.size();

            // Every earlier sibling is checked and the last one in list order wins, so the page
            // goes 150 px below that sibling; a sibling at y 400 with height 1200 puts it at y
            // 1750. With no sibling the given y is kept.
            for (int i=0; i < size; i++) {
                pageViewBrother = (PageView) pageHolder.items.get(i);
                if (pageViewBrother.getmParentId() == parentId && pageViewBrother.getId() != currentCounter) {
                    //place below the sibling page, with a margin.
                    y = pageViewBrother.getY()+pageViewBrother.getHeight()+200-50;
                }
            }
        }

        // The offline archive is named after the page id inside this canvas's cache folder;
        // removePage rewrites this path when ids shift.
        String path = cacheDir.getAbsolutePath()+File.separator+ pageView.getId() +".mht";
        pageView.setWebArchFile(path);
        pageView.setX(x);
        pageView.setY(y);
        pageView.setmUrltoLoad(url);
        animatePageIn(pageView);
        boolean offlineMode = activity.isOfflineMode();

        //offline mode.
        //here we load data from archive.
        if (offlineMode) {
            // In offline mode, the saved archive is tried first, and the live url is loaded
            // only if that returns false.
            if (!pageView.loadSource(path, offlineMode)) {
                pageView.loadSource(url,false);
            }
        } else {
            pageView.loadSource(url,offlineMode);
        }

        // bringToFront goes through the overridden bringChildToFront, so the "+" button stays
        // above the new page.
        pageView.bringToFront();

        //move to position.
        if (pageId == 0 && origin.compareTo("hyperlink") == 0) {
            // A fullscreen page jumps there without smooth scrolling and expandFrom supplies the
            // zoom from the original rectangle instead.
            boolean smoothscroll = !fullscreen;
            activity.scrollToPoint(x, y, nw, nh, smoothscroll);

            //apply zoom effect in connection with smoothscroll.
            if (fullscreen) {
                pageView.expandFrom(x,y,width,height);
            }
        }

        // Grows the canvas so the new page has room around it.
        updateCanvasSize();

        // When openAtPoint opens a shared link, the pending flag is still set at this point, so
        // the URL bar is not shown.
        if (origin.compareTo("longpress") == 0 && !activity.isLinkPending()) {
            pageView.showUrlBar(true);
        }

        //register context menu
        activity.registerForContextMenu(pageView.webView);
    }

    /**
     * Must be set before setupView, since the canvas, URL bar and page ids are all derived from
     * it.
     */
    public void setStackLevel(int level) {
        stackLevel = level;
    }

    /**
     * Acts only while the box is visible; it is centred in the screen width shifted by the scroll
     * offset x, so a 1080-px box on a 1080-px screen sits exactly at x.
     */
    public void setPopupPosition(int x, int y) {
        if (popupBox != null && popupBox.getVisibility() == View.VISIBLE) {
            MainActivity ma = (MainActivity) getContext();
            popupBox.setX((ma.getScreenSize().x - popupBox.getWidth()) / 2 + x);
            popupBox.setY(y);
            popupBox.setOffset(x,y);
        }
    }

    /**
     * Opens url in a new page to the right of every existing page, then scrolls to it. Unlike
     * openNewPage there is no margin or half-page offset: rightmost edge 1000 on a 1080-px screen
     * gives centre x 1540.
     */
    public void openPage(String url) {
        int sizePageMax = 0;

        PageView pageView;
        int positionX,sizePageWidth;
        int size = pageHolder.items.size();
        for (int i = 0; i < size; i++) {
            pageView = (PageView) pageHolder.items.get(i);
            positionX = (int) pageView.getX();
            sizePageWidth = pageView.getWidth();
            sizePageWidth += positionX;

            if (sizePageWidth > sizePageMax) {
                sizePageMax = sizePageWidth;
            }
        }

        Point canvasSize = getsizescreen();

        //pagemax + (screenwidth/2)
        int posX = sizePageMax + canvasSize.x / 2;
        int posY = canvasSize.y / 2;

        // The "longpress" origin centres the page on posX,posY and shows its URL bar unless a
        // shared link is pending.
        addPage(posX, posY, url, "longpress", 0,0,0,0,0,0,0,0,false);

        Point pagesize = getWebPageSize();

        //center on new pagecanvas
        MainActivity activity = (MainActivity) getContext();
        activity.scrollToPoint(posX-pagesize.x/2,posY-pagesize.y/2,pagesize.x,pagesize.y,true);
    }

    /**
     * Copies each page whose id is in pages (Integer ids are required by the casts), then re-links
     * the copies so a copied child hangs under the copy of its parent rather than under the
     * original.
     */
    public void duplicatePages(List pages) {
        int targetId, origin,bitmaporigin,sizeList,sizeDuplicate,parentId;
        PageView item, child;

        // sizePage is read before any copy is added, so the first pass never visits the new
        // copies.
        int sizePage = pageHolder.items.size();
        sizeList = pages.size();
        for (int i=0; i < sizeList; i++) {
            targetId = (int) pages.get(i);

            for (int j = 0; j < sizePage; j++) {
                item = (PageView) pageHolder.items.get(j);

                if (item.getId() == targetId) {
                    origin = item.getId();
                    bitmaporigin = item.getmDuplicationBitmapOrigin();
                    // The bitmap origin chains back to the first source: copying a copy keeps the
                    // original's id, copying an original uses its own id.
                    if (bitmaporigin == 0) {
                        bitmaporigin = item.getId();//100% duplicate.
                    }
                    // The copy keeps the source's parent for now, is shifted 150 px right and
                    // down, and records the source id as its duplication origin; setting j ends
                    // the search for this id.
                    addPage(item.getX() + 150,item.getY() + 150, item.getmUrltoLoad(), "duplication",item.getmParentId(),0,0,item.getWidth(),item.getHeight(),0,origin,bitmaporigin,false);
                    j = sizePage;
                }
            }
        }

        // Second pass: each copy is found through its duplication origin, and its parent id, still
        // pointing at an original, is swapped for the copy whose origin is that parent. Example: 5
        // and its child 6 copied to 7 and 8; copy 8 (parent 5) finds 7 (origin 5) and gets parent
        // 7. A copy whose parent was not copied keeps the original parent.
        sizeDuplicate = pageHolder.items.size();
        for (int i = 0; i < sizeList; i++) {
            targetId = (int) pages.get(i);

            for (int j = 0; j < sizeDuplicate; j++) {
                item = (PageView) pageHolder.items.get(j);
                //clone who have same origin.
                //also get replicated.
                if (item.getmDuplicationOrigin() == targetId) {
                    //search parent.
                    parentId = item.getmParentId();

                    if (parentId>0) {
                        for (int k = 0; k < sizeDuplicate; k++) {
                            child = (PageView) pageHolder.items.get(k);

                            if (parentId != 0 && child.getmDuplicationOrigin() == item.getmParentId()) {
                                item.setmParentId(child.getId());

                                //optimization.
                                k = sizeDuplicate;
                                // Setting j also ends the outer search, so only the first matching
                                // copy per listed id is re-linked.
                                j = sizeDuplicate;
                            }
                        }
                    }
                }
            }
        }

        // Origins are cleared afterwards so a later duplicatePages call does not match copies from
        // this one.
        clearDuplicationOrigins();
    }

    /**
     * Marks every page's popup as not dismissed, re-attaches the URL bar at full screen width at
     * the current scroll offset, optionally focuses its text field and opens the keyboard or
     * search, then fades it in.
     */
    public void showPopupBox(boolean flagKeyboard) {
        setWebViewisPopupDismissed(false);
        MainActivity ma = (MainActivity) getContext();

        //enable visual status for edittext.
        popupBox.setVisibility(View.VISIBLE);

        if (!ma.isPrivateBrowsing()) {
            popupBox.setBackgroundResource(R.drawable.boxshadowbottom);
        }
        else {
            popupBox.setBackgroundResource(R.drawable.boxshadowbottom_private);
        }

        CanvasScrollView scrollView = (CanvasScrollView) getParent();
        screenSize = getsizescreen();
        int physicalDisplayWidth = screenSize.x;

        // remove from parent
        removeView(popupBox);
        // add to our canvas
        addView(popupBox, new ViewGroup.LayoutParams(physicalDisplayWidth, ViewGroup.LayoutParams.WRAP_CONTENT) );
        popupBox.setOffset(scrollView.getScrollX(),scrollView.getScrollY());

        if (flagKeyboard) {
            popupBox.urlEditText.requestFocus();
            startSearchOrKeyboard(true);
        }

        showPopup();
    }

    /**
     * Returns true if a step back happened. With keepinside and browser history the web view goes
     * back; otherwise the view moves to the parent page, carrying double-tap fullscreen over to it
     * or centring it. False when the id, a parent or the parent's page is missing.
     */
    public boolean goBackPage(int id, boolean keepinside) {
        boolean didGoBack = false;
        PageView pageView;
        int parent;
        int size = pageHolder.items.size();
        for (int count = 0; count < size; count++) {
            pageView = (PageView) pageHolder.items.get(count);
            if (pageView.getId() == id) {
                if (keepinside && pageView.webView.canGoBack()) {
                    //internal redirect.
                    pageView.webView.goBack();
                    didGoBack = true;
                    // Setting the index to size ends the loop once the page has been handled.
                    count = size;//release iteration.
                } else {
                    //external redirect to parent.
                    parent = pageView.getmParentId();
                    if (parent > 0) {

                        //scroll to parent.
                        for (int j=0; j < size; j++) {
                            PageView parentView = (PageView) pageHolder.items.get(j);
                            if (parentView.getId() == parent) {
                                //move immersive mode to the parent.
                                if (pageView.getdoubletapflag()) {
                                    pageView.toggleFullScreen();
                                    parentView.toggleFullScreen();
                                } else {
                                    parentView.centerOnScreen();
                                }
                                j=size;//stop loop.
                                didGoBack = true;
                            }
                        }
                    }
                    count=size;
                }
            }
        }
        return didGoBack;
    }

    /**
     * Configures the canvas after initState: an initial size of twice the screen (updateCanvasSize
     * later enforces at least three times), ids derived from stackLevel, line paint, cache folder
     * and the "+" button.
     */
    public void setupView() {
        setVisibility(View.VISIBLE);
        setClickable(true);
        setFocusable(true);
        setFocusableInTouchMode(true);
        // Drawing must be enabled for onDraw to paint the connecting lines; a ViewGroup skips it
        // by default.
        setWillNotDraw(false);
        setDrawingCacheEnabled(true);
        screenSize = new Point();
        webPageSize = new Point();
        screenSize = getsizescreen();
        setLayoutParams(new RelativeLayout.LayoutParams(screenSize.x*2,screenSize.y*2));

        //set Ids
        setId(stackLevel + 100);
        popupBox.setId(stackLevel + 200);
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.GREEN);
        // onDraw sets the colour for each line, so only the 20-px stroke width and anti-aliasing
        // carry over.
        paint.setStrokeWidth(20.0f);
        createCacheDir();
        setFabStyle(((MainActivity)getContext()).isBlackBackground());

        newNoteButton.setOnClickListener(new SwipeClickListener(this));
        newNoteButton.setOnTouchListener(new SwipeInterceptListener(this));
        int dimensionPixelSize = getResources().getDimensionPixelSize(DimenIds.fab_button_diameter_big);
        // Added last, the button starts above all pages.
        addView(newNoteButton, new ViewGroup.LayoutParams(dimensionPixelSize, dimensionPixelSize));
    }

    /**
     * Shifts the viewport's left edge by distanceX (scroll 1000 and distance 200 give 800) and
     * takes the first page in list order whose top-left corner lies inside the viewport. It first
     * tries to move to that page's child; failing that it centres the first page further right
     * whose top lies in the viewport's vertical band; failing both it jumps to the other edge.
     */
    public void  handleLeftScroll(float distanceX) {
        leftScrolling = true;
        PageView pageView;
        int size = pageHolder.items.size();
        screenSize = getsizescreen();

        CanvasScrollView canvasScroller = (CanvasScrollView) getParent();
        int currentScrollX = canvasScroller.getScrollX()-(int)distanceX;
        int currentScrollY = canvasScroller.getScrollY();
        int search = 0;
        float x,y;
        float foundX = 0f;
        for (int i = 0; i < size; i++) {
            pageView = (PageView) pageHolder.items.get(i);
            x = pageView.getX();
            y = pageView.getY();

            if (x > currentScrollX && x < currentScrollX+screenSize.x && y > currentScrollY && y < currentScrollY+screenSize.y) {
                search = pageView.getId();
                foundX = x;
                i = size;
            }
        }

        //navigation to a child has priority.
        boolean expand_on_browsing_mode =  false;
        // keepinside is false, so only a child page counts; the web view's forward history is not
        // used here.
        if (search == 0 || !goForwardPage(search, expand_on_browsing_mode)) {
            //search right of the visible page, or of the scroll position.
            if (foundX == 0) {
                // Without a visible page, the search starts from the shifted scroll position.
                foundX = currentScrollX;
            }
            search = 0;

            for (int i = 0; i < size; i++) {
                pageView = (PageView) pageHolder.items.get(i);
                x = pageView.getX();
                y = pageView.getY();

                if (x > foundX && y > currentScrollY && y < currentScrollY+screenSize.y) {
                    search = pageView.getId();
                    i = size;
                    pageView.centerOnScreen();
                }
            }
        }

        // search stays non-zero after a successful move to a child, so the edge jump happens only
        // when nothing at all was found.
        if (search == 0) {
            if (!rightScrolling) {
                scrollRightEdge();
            }
        }

        leftScrolling = false;
    }

    /**
     * Delegates to the activity; the touch point is not passed on.
     */
    public void toggleOverview(float x, float y) {
        MainActivity ma = (MainActivity) getContext();
        ma.toggleOverview();
    }

    /**
     * Deletes the page's archive, drops it from the list and closes the gap in ids: every higher
     * id, archive path, duplication origin and parent id drops by one, and children of the removed
     * page move to its parent. Example: removing 1002 from 1001, 1002 (child of 1001), 1003 (child
     * of 1002) leaves 1001 and 1002, the latter a child of 1001.
     */
    public void removePage(int pageId) {
        PageView pageView;
        int id;
        int parentId=0;
        MainActivity activity = (MainActivity) getContext();

        //delete offline archive
        activity.deleteWebViewFile(pageId);

        int size = pageHolder.items.size();
        for (int i = 0; i < size; i++) {
            pageView = (PageView) pageHolder.items.get(i);
            id = pageView.getId();
            if (id == pageId) {
                parentId = pageView.getmParentId();

                // Stepping i and size back keeps the loop on the element that slid into this
                // index.
                pageHolder.items.remove(i);
                i--;
                size--;
                counter--;
            } else if (id > pageId) {
                //reordering tree.

                //webarchive name.
                pageView.setWebArchFile(cacheDir.getAbsolutePath()+File.separator+(id-1)+".mht");

                //recursive must be reflect to new ids in tree.
                pageView.setId(id - 1);

                //childless duplications must forget origin.
                int originid = pageView.getmDuplicationOrigin();
                int bitmaporigin = pageView.getmDuplicationBitmapOrigin();
                if (originid != 0) {
                    // A copy whose source is removed forgets its origin; one pointing at a higher
                    // id follows the renumbering.
                    if (originid == pageId) {
                        pageView.setmDuplicationOrigin(0);
                    }
                    else if (originid > pageId) {
                        pageView.setmDuplicationOrigin(originid-1);
                    }
                }
                if (bitmaporigin != 0) {
                    if (bitmaporigin == pageId) {
                        pageView.setmDuplicationBitmapOrigin(0);
                    }
                    else if (bitmaporigin > pageId) {
                        pageView.setmDuplicationBitmapOrigin(bitmaporigin-1);
                    }
                }

                int parentid = pageView.getmParentId();
                if (parentid != 0) {
                    //attach to the parent of the removed page.
                    if (parentid == pageId) {
                        pageView.setmParentId(parentId);
                    }
                    //recursive must be reflect to new ids in tree.
                    else if (parentid > pageId) {
                        pageView.setmParentId(parentid - 1);
                    }
                }
            }
        }

        updateCanvasSize();

        //scroll to remaining parent.
        if (parentId != 0) {
            // After removal the view scrolls to the removed page's parent if it still exists.
            for (int i = 0; i < size; i++) {
                pageView = (PageView) pageHolder.items.get(i);
                if (pageView.getId() == parentId) {
                    activity.scrollToPoint(pageView.getX(),pageView.getY(),pageView.getWidth(),pageView.getHeight(), true);
                }
            }
        }
        activity.hideKeyboardIfShown();
    }

    /**
     * Links two pages with the higher id as the child: (1003,1007) and (1007,1003) both make 1007
     * a child of 1003. Only the first page with the child id changes.
     */
    public void setParentLink(int id,int parentId) {
        PageView pageView;
        int temp;

        if (id <= parentId) {
            //the higher id is the child.
            temp = parentId;
            parentId = id;
            id = temp;
        }

        int size = pageHolder.items.size();
        for (int i=0; i < size; i++) {
            pageView = (PageView) pageHolder.items.get(i);
            if (pageView.getId() == id) {
                pageView.setmParentId(parentId);
                i=size;
            }
        }
    }

    /**
     * Rearranges every tree: each root (parent id 0) sits at y 200 and each following root starts
     * at the previous root's x plus its subtree width, where layoutTree places the descendants.
     * Example: a first subtree 1100 wide puts the first root at x 200 and the second at x 1300.
     * The canvas is resized to fit afterwards.
     */
    public void layoutAll(String algo) {
        int space = 200;
        int i, x, y;
        int size = pageHolder.items.size();
        Point tot = new Point(0, 0);
        Point sub = new Point();

        for (i=0; i < size; i++) {
            PageView item = (PageView) pageHolder.items.get(i);
            if (item.getmParentId() == 0) {
                item.setX(tot.x+space);
                item.setY(space);
                sub = layoutTree(item, algo);
                // centra in altezza rispetto alle sottofoglie
                if (algo.compareTo("center") == 0) {
                    // With "center" a root is lowered to the vertical middle of its subtree, as in
                    // layoutTree.
                    item.setY(item.getY()+((sub.y-item.getHeight())/2));
                }

                x = tot.x+sub.x;
                y = tot.y+sub.y;
                tot.set(x, y);
            }
        }
        updateCanvasSize();
    }

    /**
     * Restyles the "+" button and every page for the new background.
     */
    public void setDarkMode(boolean status) {
        setFabStyle(status);

        int size = pageHolder.items.size();
        for (int i=0; i < size; i++) {
            ((PageView)pageHolder.items.get(i)).updateStyle();
        }
    }

    /**
     * Mirror of goBackPage: returns true after a step forward, either through the web view's
     * history when keepinside allows it, or to the first child in list order, carrying double-tap
     * fullscreen over to it or centring it. False when the id or a child is missing.
     */
    public boolean goForwardPage(int id, boolean keepinside) {
        int size = pageHolder.items.size();
        boolean stepForward = false;

        for (int i = 0; i < size; i++) {
            PageView pageView = (PageView) pageHolder.items.get(i);
            if (pageView.getId() == id) {
                if (keepinside && pageView.webView.canGoForward()) {
                    //internal redirect.
                    pageView.webView.goForward();
                    stepForward = true;
                    i = size;//release iteration.
                }
                else {
                    //external redirect to child.
                    for (int j=0; j<size; j++) {
                        PageView child = (PageView) pageHolder.items.get(j);
                        if (child.getmParentId() == id) {
                            //move immersive mode to the child.
                            if (pageView.getdoubletapflag()) {
                                pageView.toggleFullScreen();
                                child.toggleFullScreen();
                            }
                            else {
                                child.centerOnScreen();
                            }

                            j=size;//stop loop.
                            stepForward = true;
                        }
                    }
                    i = size;
                }
            }
        }
        return stepForward;
    }

    /**
     * Uses a folder named after this canvas's id inside the app's files directory; mkdir simply
     * returns false when it already exists, and that result is ignored.
     */
    public void createCacheDir() {
        cacheDir = new File(getContext().getFilesDir(), String.valueOf(getId()));
        cacheDir.mkdir();
    }

    /**
     * Mirror of handleLeftScroll: shifts the viewport right by distanceX and takes the first page
     * whose top-left lies inside it. It first tries to move to that page's parent; failing that it
     * centres the nearest page to the left whose top lies in the viewport's vertical band; failing
     * both it jumps to the left edge.
     */
    public void handleRightScroll(float distanceX) {
        rightScrolling = true;
        PageView pageView;
        int size = pageHolder.items.size();
        screenSize = getsizescreen();

        CanvasScrollView canvasScroller = (CanvasScrollView) getParent();
        int currentScrollX = canvasScroller.getScrollX()+(int)distanceX;
        int currentScrollY = canvasScroller.getScrollY();
        int search = 0;
        float x,y;
        for (int i = 0; i < size; i++) {
            pageView = (PageView) pageHolder.items.get(i);
            x = pageView.getX();
            y = pageView.getY();

            if (x > currentScrollX && x < currentScrollX+screenSize.x && y > currentScrollY && y < currentScrollY+screenSize.y) {
                search = pageView.getId();
                i = size;
            }
        }

        //navigation to the parent has priority.
        boolean expand_on_browsing_mode = false;
        // keepinside is false, so only the parent page counts; the web view's back history is not
        // used here.
        if (search == 0 || !goBackPage(search, expand_on_browsing_mode)) {
            float highest_x;
            search = 0;
            // Starting at 0 means only pages with x above 0 can be picked; among pages left of the
            // scroll position, the largest x wins.
            highest_x = 0f;

            for (int i = 0; i < size; i++) {
                pageView = (PageView) pageHolder.items.get(i);
                x = pageView.getX();
                y = pageView.getY();

                if (x < currentScrollX && y > currentScrollY && y < currentScrollY+screenSize.y) {
                    if (pageView.getX() > highest_x) {
                        highest_x = pageView.getX();
                        search = pageView.getId();
                    }
                }
            }

            if (search != 0) {
                for (int i = 0; i < size; i++) {
                    pageView = (PageView) pageHolder.items.get(i);
                    if (pageView.getId() == search) {
                        pageView.centerOnScreen();
                        i = size;
                    }
                }
            }
            else {
                if (!leftScrolling) {
                    //scroll left edge.
                    scrollLeftEdge();
                }
            }
        }
        rightScrolling = false;
    }

    /**
     * Leaves double-tap fullscreen first, then resizes the matching page to the preference size;
     * unlike resizeAllPages it touches only that id.
     */
    public void resizePage(int pageId) {
        Point targetSize = getWebPageSize();
        RelativeLayout.LayoutParams layoutParams;
        PageView item;
        int size = pageHolder.items.size();
        for (int i=0; i < size; i++) {
            item = (PageView) pageHolder.items.get(i);
            if (item.getId() == pageId) {
                //exit from immersiveMode.
                if (item.getdoubletapflag()) {
                    item.toggleFullScreen();
                }
                layoutParams = (RelativeLayout.LayoutParams) item.getLayoutParams();
                layoutParams.width = targetSize.x;
                layoutParams.height = targetSize.y;
                item.setLayoutParams(layoutParams);
            }
        }
    }

    /**
     * Takes the first page in list order whose x lies in the viewport's horizontal band and whose
     * top is below the viewport's middle (no lower bound), and centres it; with scroll y 0 and a
     * 1920-px screen the top must exceed 960. If none qualifies it jumps to the top edge.
     */
    public void  handleBottomScroll(float distanceY) {
        bottomScrolling = true;
        PageView pageView;
        int size = pageHolder.items.size();
        screenSize = getsizescreen();

        //we need the second half of screen only.
        CanvasScrollView canvasScroller = (CanvasScrollView) getParent();
        int currentScrollX = canvasScroller.getScrollX();
        int currentScrollY = canvasScroller.getScrollY();
        float x,y;
        int search = 0;
        for (int i = 0; i < size; i++) {
            pageView = (PageView) pageHolder.items.get(i);
            x = pageView.getX();
            y = pageView.getY();

            if (x > currentScrollX && x < currentScrollX+screenSize.x && y > currentScrollY + (screenSize.y/2)) {
                pageView.centerOnScreen();
                i = size;
                search = 1;
            }
        }
        // topScrolling guards against handleTopScroll calling back here when it also finds
        // nothing.
        if (search == 0) {
            //scroll to upper limit.
            if (!topScrolling) {
                scrollTopEdge();
            }
        }
        bottomScrolling = false;
    }

    /**
     * Flips the page's creation lock; an unknown id does nothing.
     */
    public void toggleLock(int id) {
        PageView pageView;
        int size = pageHolder.items.size();
        for (int i = 0; i < size; i++) {
            pageView = (PageView) pageHolder.items.get(i);
            if (pageView.getId() == id) {
                pageView.setmLockCreation(!pageView.getmLockCreation());
                i = size;
            }
        }
    }

    /**
     * Returns whether something was handled: a fullscreen video is left first, otherwise a page in
     * immersive mode steps back.
     */
    public boolean goBack() {
        if (videoPage != null) {
            return videoPage.exitVideoFullscreen();
        }
        else {
            return goBackAll();
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    public void setupGestures() {
        // The detector is only built here; the touch listener installed on the canvas receives the
        // touch events.
        gestureDetector = new GestureDetector(getContext(), new WebViewGestureListener(this));
        touchListener = new SwipeGestureListener(this);
        setOnTouchListener(touchListener);
    }

    /**
     * Picks the page with the largest y above the viewport top whose x lies in the viewport's
     * horizontal band and centres it; highest_y starts at 0, so only pages with y above 0 qualify.
     * If none qualifies it jumps to the bottom edge unless called from handleBottomScroll.
     */
    public void handleTopScroll(float distanceY) {
        topScrolling = true;
        PageView pageView;
        int size = pageHolder.items.size();
        screenSize = getsizescreen();

        CanvasScrollView canvasScroller = (CanvasScrollView) getParent();
        int currentScrollX = canvasScroller.getScrollX();
        int currentScrollY = canvasScroller.getScrollY();
        float highest_y = 0;
        float x,y;
        int search = 0;
        for (int i = 0; i < size; i++) {
            pageView = (PageView) pageHolder.items.get(i);
            x = pageView.getX();
            y = pageView.getY();

            if (x > currentScrollX && x < currentScrollX+screenSize.x && y < currentScrollY) {
                if (pageView.getY() > highest_y) {
                    highest_y = pageView.getY();
                    search = pageView.getId();
                }
            }
        }
        if (search != 0) {
            //scroll to that page.
            for (int i = 0; i < size; i++) {
                pageView = (PageView) pageHolder.items.get(i);
                if (pageView.getId() == search) {
                    pageView.centerOnScreen();
                    i=size;
                }
            }
        }
        else {
            //scroll to lower limit.
            if (!bottomScrolling) {
                scrollBottomEdge();
            }
        }
        topScrolling = false;
    }

    /**
     * Returns false when no page has the id.
     */
    public boolean isPageLocked(int id) {
        PageView pageView;
        int size = pageHolder.items.size();
        boolean lock = false;
        for (int i = 0; i < size; i++) {
            pageView = (PageView) pageHolder.items.get(i);
            if (pageView.getId() == id) {
                lock = pageView.getmLockCreation();
                i = size;
            }
        }
        return lock;
    }

    public void hideButton() {
        newNoteButton.setVisibility(View.GONE);
    }

    /**
     * Copies one page 150 px right and down at the same size and URL, as a root page with no
     * parent; unlike duplicatePages, the duplication origins set here are not cleared afterwards.
     */
    public void duplicatePage(int targetId) {
        PageView item;
        int size = pageHolder.items.size();
        for (int i = 0; i < size; i++) {
            item = (PageView) pageHolder.items.get(i);
            if (item.getId() == targetId) {
                int originid = item.getId();
                //if item itself is duplicated. we have a bitmaporigin as reference.
                int bitmaporigin = item.getmDuplicationBitmapOrigin();
                if (bitmaporigin == 0) {
                    bitmaporigin = item.getId();//100% duplicate.
                }
                addPage(item.getX() + 150,item.getY() + 150, item.getmUrltoLoad(), "duplication",0,0,0,item.getWidth(),item.getHeight(),0,originid,bitmaporigin,false);//offset transform.
                i = size;
            }
        }
    }

    public void showButton() {
        newNoteButton.setVisibility(View.VISIBLE);
    }

    /**
     * Makes the page a root; invalidate redraws so its connecting line disappears.
     */
    public void detachParent(int selid) {
        PageView pageView;
        int size = pageHolder.items.size();

        for (int i = 0; i < size; i++) {
            pageView = (PageView) pageHolder.items.get(i);
            if (pageView.getId() == selid) {
                pageView.setmParentId(0);
                invalidate();
            }
        }
    }

    /**
     * The raw counter, without the stackLevel*1000 offset that page ids add.
     */
    public int getCounterTWBId() {
        return counter;
    }

    /**
     * Returns the live list, so a caller's changes affect this canvas directly.
     */
    public List getHolderListWebrl() {
        return pageHolder.items;
    }

    /**
     * Scales the screen size by the page-size preference read as a percentage: "80" on a 1080x1920
     * screen gives 864x1536. A preference that is not a number makes Float.valueOf throw
     * NumberFormatException. The result is the shared webPageSize object.
     */
    public Point getWebPageSize() {
        MainActivity ma = (MainActivity) getContext();
        Point size = webPageSize;
        float finalsize = Float.valueOf(ma.getStringPref(AppResourceIds.pref_webpagesize, AppResourceIds.pref_webpagesize_default))/100;
        Point sizescreen = getsizescreen();

        size.x = (int) (sizescreen.x*finalsize);
        size.y = (int) (finalsize*sizescreen.y);
        return size;
    }

    /**
     * Fills and returns the shared screenSize object rather than a new Point.
     */
    public Point getsizescreen() {
        WindowManager windowManager = (WindowManager)getContext().getSystemService(Context.WINDOW_SERVICE);
        windowManager.getDefaultDisplay().getSize(screenSize);

        return screenSize;
    }

    public void pauseAllPages() {
        int size = pageHolder.items.size();
        for (int i=0; i < size; i++) {
            PageView item = (PageView) pageHolder.items.get(i);
            item.stopAndPause();
        }
    }

    /**
     * Every direct child of the page becomes a root; the page keeps its own parent.
     */
    public void detachChildren(int selid) {
        PageView pageView;
        int size = pageHolder.items.size();

        for (int i=0; i < size; i++) {
            pageView = (PageView) pageHolder.items.get(i);
            if (pageView.getmParentId() == selid) {
                pageView.setmParentId(0);
                invalidate();
            }
        }
    }

    public void resumeAllPages() {
        PageView pageView;
        int size = pageHolder.items.size();
        for (int i=0; i < size; i++) {
            pageView = (PageView) pageHolder.items.get(i);
            // Resuming only touches each page's web view, while pauseAllPages goes through
            // PageView.stopAndPause.
            pageView.webView.onResume();
        }
    }

    /**
     * Leaves the page with no links in either direction.
     */
    public void unlinkPage(int selid) {
        detachParent(selid); //remove attachiment with parent.
        detachChildren(selid); //remove attachiments with children.
    }

    public void clearAll() {
        PageView webrl;

        // Always takes index 0, so the countdown only sets how many times the removal runs; each
        // web view is destroyed before its view is detached.
        for (int i=pageHolder.items.size(); i > 0; i--) {
            webrl = (PageView) pageHolder.items.get(0);
            webrl.setLayoutTransition(null);
            webrl.destroyWebView();
            removeView(webrl);
            pageHolder.items.remove(0);
        }
        updateCanvasSize();//resize.
    }

    public void closePage(int id) {
        int size = pageHolder.items.size();
        boolean check_for_parent = false;
        for (int i=0; i < size; i++) {
            PageView pageView = (PageView) pageHolder.items.get(i);
            if (pageView.getId() == id) {
                // Closes the page without the parent check.
                pageView.close(check_for_parent);
                i = size;
            }
        }
    }

    public void saveAllArchives() {
        int size = pageHolder.items.size();
        for (int i=0; i < size; i++) {
            PageView item = (PageView) pageHolder.items.get(i);
            item.saveArchive();
        }
    }

    public void hidePopupIfVisible() {
        if (popupBox != null && popupBox.getVisibility() == View.VISIBLE) {
            // Pages are marked as dismissed before the fade-out starts.
            setWebViewisPopupDismissed(true);
            hidePopup();
        }
    }

    /**
     * Sizes the canvas to at least three screens in each direction, or to the farthest page edge
     * plus two screens when that is larger. Example on 1080x1920: a page at x 3000, 864 wide needs
     * 3864+2160 = 6024, which beats 3240.
     */
    public void updateCanvasSize() {
        screenSize = getsizescreen();
        //initialize
        int canvasMinWidth = screenSize.x*3;
        int canvasMinHeight = screenSize.y*3;
        PageView pageView;
        int size = pageHolder.items.size();
        int canvasWidth, canvasHeight;
        for (int i = 0; i < size; i++) {
            pageView = (PageView) pageHolder.items.get(i);
            if (pageView != null) {
                //WIDTH
                canvasWidth = (int) pageView.getX() + pageView.getWidth();
                //HEIGHT
                canvasHeight = (int) pageView.getY() + pageView.getHeight();

                //added some padding left and bottom.
                canvasWidth += screenSize.x*2;
                canvasHeight += screenSize.y*2;

                if (canvasWidth > canvasMinWidth) {
                    canvasMinWidth = canvasWidth;
                }

                if (canvasHeight > canvasMinHeight) {
                    canvasMinHeight = canvasHeight;
                }
            }
        }
        resizeSelf(canvasMinWidth, canvasMinHeight);
    }

    public void refreshUserAgents() {
        int size = pageHolder.items.size();
        for (int i=0; i < size; i++) {
            PageView item = (PageView) pageHolder.items.get(i);
            item.refreshUserAgent();
        }
    }

    /**
     * Only pages in double-tap fullscreen receive the configuration change.
     */
    public void applyConfigChange() {
        PageView pageView;
        int size = pageHolder.items.size();
        for (int i=0; i < size; i++) {
            pageView = (PageView) pageHolder.items.get(i);
            //propriety of pages in fullscreen mode only.
            if (pageView.getdoubletapflag()) {
                //notify expanded webpage.
                pageView.onConfigurationChanged(getResources().getConfiguration());
            }
        }
    }


    /**
     * Draws the child-to-parent lines in the canvas's own onDraw, so they appear beneath the
     * pages, which are drawn afterwards. Each line runs between the two page centres in the
     * child's colour; a parent at (100,200) of 800x1200 gives a start point of (500,800). A child
     * whose parent id is not in the list gets no line.
     */
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        PageView child;
        PageView parent = null;
        float x, y, px, py;
        int dw, dh, pdw, pdh, idParent, colorLine;
        int size = pageHolder.items.size();
        boolean foundId = false;

        for (int i=0; i < size; i++) {
            child = (PageView) pageHolder.items.get(i);
            idParent = child.getmParentId();
            if (idParent != 0) {
                colorLine = child.mColorLine;
                x = child.getX();
                y = child.getY();
                dh = child.getHeight();
                dw = child.getWidth();

                for (int j=0; j<size; j++) {
                    parent = (PageView) pageHolder.items.get(j);
                    if (parent.getId() == idParent) {
                        foundId = true;
                        j=size;
                    }
                }
                if (foundId) {
                    px = parent.getX();
                    py = parent.getY();
                    pdh = parent.getHeight();
                    pdw = parent.getWidth();
                    paint.setColor(colorLine);

                    canvas.drawLine(
                            px+(pdw/2),
                            py+(pdh/2),
                            x+(dw/2),
                            y+(dh/2),
                            paint
                    );
                    // Reset so the next child's lookup starts from not found.
                    foundId = false;
                }
            }
        }
    }

    /**
     * Acts only while the activity is fullscreen: each page in double-tap fullscreen steps back,
     * first through its web view's history. The returned value is from the last such page, and
     * false when there is none.
     */
    public boolean goBackAll() {
        PageView pageView;
        int size;
        boolean stepBack = false;
        boolean internalStep = true;
        boolean immersiveMode = ((MainActivity) getContext()).isFullScreen();

        //a page in immersive mode.
        if (immersiveMode) {
            size = pageHolder.items.size();
            for (int i=0; i < size; i++) {
                pageView = (PageView) pageHolder.items.get(i);

                //we have a page with immersive mode from doubletap.
                if (pageView.getdoubletapflag()) {
                    stepBack = goBackPage(pageView.getId(), internalStep);
                }
            }
        }
        return stepBack;
    }

    /**
     * Same as resizePage, applied to every page.
     */
    public void resizeAllPages() {
        Point targetSize = getWebPageSize();
        RelativeLayout.LayoutParams layoutParams;
        PageView item;
        int size = pageHolder.items.size();
        for (int i=0; i < size; i++) {
            item = (PageView) pageHolder.items.get(i);
            //exit from immersiveMode.
            if (item.getdoubletapflag()) {
                item.toggleFullScreen();
            }
            layoutParams = (RelativeLayout.LayoutParams) item.getLayoutParams();
            layoutParams.width = targetSize.x;
            layoutParams.height = targetSize.y;
            item.setLayoutParams(layoutParams);
        }
    }

    /**
     * Forgets which page each copy came from; the bitmap origins are kept.
     */
    public void clearDuplicationOrigins() {
        PageView pageView;
        int size = pageHolder.items.size();
        for (int i=0; i < size; i++) {
            pageView = (PageView) pageHolder.items.get(i);
            pageView.setmDuplicationOrigin(0);
        }
    }

    public void clearDuplicationBitmapOrigins() {
        PageView pageView;
        int size = pageHolder.items.size();
        for (int i=0; i < size; i++) {
            pageView = (PageView) pageHolder.items.get(i);
            pageView.setmDuplicationBitmapOrigin(0);
        }
    }

    public void setBlockPopUp(boolean flag) {
        for (Object obj : pageHolder.items) {
            PageView item = (PageView) obj;
            item.setBlockPopUp(flag);
        }
    }

    public void setBtnNewNoteVisibility(boolean v) {
        newNoteButton.setVisibility(((v) ? View.VISIBLE : View.GONE));
    }

    /**
     * Restores the counter so the next new page gets counter+1 plus the stack offset.
     */
    public void setCounterTWBId(int stateInt) {
        counter = stateInt;
    }

    public void setJavascript(boolean flag) {
        for (Object obj : pageHolder.items) {
            PageView item = (PageView) obj;
            item.setJavaScript(flag);
        }
    }

    /**
     * Cache, history and form data are cleared for either value; keepData only decides whether new
     * form data and app cache are kept.
     */
    public void clearBrowsingData(boolean keepData) {
        int size = pageHolder.items.size();
        for (int i=0; i < size; i++) {
            PageView pageView = (PageView) pageHolder.items.get(i);
            pageView.webView.clearCache(true);
            pageView.webView.clearHistory();
            pageView.webView.clearFormData();

            // These settings affect later browsing; the clears above have already run whatever
            // keepData is.
            pageView.webView.getSettings().setSaveFormData(keepData);
            pageView.webView.getSettings().setAppCacheEnabled(keepData);
            pageView.updateStyle();
        }
    }

    /**
     * Passing null returns goBack to page navigation.
     */
    public void setVideoWbrl(PageView selWbrl) {
        videoPage = selWbrl;
    }

    public void setWebViewisPopupDismissed(boolean flag) {
        for (Object obj : pageHolder.items) {
            PageView item = (PageView) obj;
            item.setisPopUpDismissed(flag);
        }
    }

    /**
     * A zero distance makes the handler search from the current scroll position.
     */
    public void scrollLeftEdge() {
        //simulate a scroll with no distance.
        float distanceX = 0;
        handleLeftScroll(distanceX);
    }

    public void scrollRightEdge() {
        //simulate a scroll with no distance.
        float distanceX = 0;
        handleRightScroll(distanceX);
    }

    public void scrollTopEdge() {
        //simulate a scroll with no distance.
        float distanceY = 0;
        handleTopScroll(distanceY);
    }

    public void scrollBottomEdge() {
        //simulate a scroll with no distance.
        float distanceY = 0;
        handleBottomScroll(distanceY);
    }

    /**
     * Moves this canvas one stack level down, keeping the canvas and URL bar ids in step with
     * stackLevel and asking each page to lower its ids; pages created afterwards use the lower
     * offset.
     */
    public void decrementStackLevel() {
        stackLevel--;
        setId(stackLevel + 100);
        popupBox.setId(stackLevel + 200);
        for (Object obj : pageHolder.items) {
            PageView item = (PageView) obj;
            item.decrementIds();
        }
    }


}
