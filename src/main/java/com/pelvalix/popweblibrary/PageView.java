/*
 * Builds and manages one floating web page card on a canvas: a toolbar row with a settings button,
 * title and close button, a thin progress bar, a pull-to-refresh layout wrapping a WebView, and a
 * corner resize handle, all with ids derived from one base id. Touch handling splits the card into
 * zones: a top strip drags the card, the bottom-right corner resizes it, and other touches are
 * passed on to the web content. Expanding saves position and size into the saved fields and grows
 * the card to the scroll root's size; collapsing restores them, with expanded and wrlActive
 * tracking the state. Links go through handleUrl, which may hand them to other apps by intent.
 * Most actions reach the hosting MainActivity or the parent WebPageCanvas through casts of the
 * context and parent.
 */
package com.pelvalix.popweblibrary;

import android.animation.LayoutTransition;
import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Point;
import android.net.Uri;
import android.os.Build;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.io.File;

@SuppressLint("ViewConstructor")
public class PageView extends RelativeLayout {

	/**
	 * Created in initWebView and set to null by destroyWebView; the methods below use it without
	 * null checks, so none of them may run after destruction.
	 */
	public CustomWebView webView;
	public ProgressBar mProgressBar;
	public TextView mTitle;
	private ImageButton mParam;
	public ImageButton mClose;
	public ImageView mResizeBttn;
	/**
	 * Wraps the WebView; it starts disabled and only setisPopUpDismissed changes whether
	 * pull-to-refresh is enabled.
	 */
	SwipeRefreshLayout mRefreshLayout;
	
	/**
	 * Id of this view; each child id is this plus a fixed offset (10000 title, 20000 progress,
	 * 30000 web view, 40000 close, 50000 settings, 60000 resize), and decrementIds keeps those
	 * offsets in step.
	 */
	private int baseId;	
	/**
	 * Target path for saveArchive; it is set only through setWebArchFile.
	 */
	private String webArchFile;
	private CustomViewChromeClient mChromeClient;

	/**
	 * Position of the last press in this view's own coordinates, used as the reference point for
	 * drag deltas and zone tests.
	 */
	private float touchX = 0;
	private float touchY = 0;

	/**
	 * Set when a press lands in the bottom-right square so moves resize rather than drag; every
	 * assignment pairs it with mDragging so the two are never both true.
	 */
	boolean mResizing = false;
	private boolean mDragging = false;

	private int mParentId = 0;
	/**
	 * Id used in expandToRoot to find the CanvasScrollView from the root view.
	 */
	private int mScrollParentId = 0;

	public int mColorLine = 0;

	/**
	 * Last URL accepted by updateUrl; reloadPage and showUrlBar use it instead of the WebView URL
	 * when an archive file is showing.
	 */
	String mUrltoLoad = "";
	
	/**
	 * True while the card fills the scroll root; it blocks drag and resize in onTouchEvent and
	 * makes configuration changes resize the card.
	 */
	boolean expanded = false;

	/**
	 * Position and size before expansion, restored by collapse; getWrlWidth and getWrlHeight
	 * report the saved size while wrlActive is set.
	 */
	private float savedY;
	private float savedX;
	private int savedWidth;
	private int savedHeight;

	private GestureDetector gestureDetector;
	
	/**
	 * Scroll offsets of the scroll root captured in expandToRoot to compute the scroll correction.
	 */
	private int scrollX;
	private int scrollY;

	boolean mLockCreation = false;
	boolean mdragBlocked = false;	
	boolean isDragged = false;
	boolean misStillLoading = false;
	
	/**
	 * Side in pixels of the drag strip and resize corner; computed in setTouchLimits together with
	 * touchSlop and resizeDelta.
	 */
	private int edgeSize = 0;
	private int touchSlop = 0;
	private int mDuplicationOrigin = 0;
	private int mDuplicationBitmapOrigin = 0;
	private int mWidth = 0;
	private int mHeight = 0;
	int counter = 0;
	/**
	 * Step for toggleWidth; unlike edgeSize it is not scaled by touch sensitivity.
	 */
	private int resizeDelta;
	
	private int animDuration = 0;
	/**
	 * Remembers which half of the toggleWidth cycle the card is in.
	 */
	private boolean widened = false;
	
	/**
	 * Decides what toggleFullScreen does next; expandFrom and toggleFullScreen set it, and it is
	 * cleared only after a collapse.
	 */
	boolean wrlActive = false;
	
    private boolean isPopUpDismissed = true;
    
    boolean enableBtnsInvalidated = true;

    /**
     * PageView is a view manager under the control of the WebPageCanvas for the view objects.
     * The PageView is responsible of creation and destruction of the multiple elements it
     * contains, moreover it interfaces these elements with the main activity using callbacks.
     *
     * @param context the MainActivity context
     * @param id unique id for this view
     * @param scrollParentId id of the scrolling parent view
     *
     */
	public PageView(Context context, int id, int scrollParentId) {
		super(context);		
		
		// Ids must be stored before initLayout, because setId and every child id derive from
		// baseId.
		setBaseIds(id, scrollParentId); 		
		
		initLayout();		
		
		initGestures();	
	}
	
	/**
	 * Creates the pull-to-refresh wrapper in a disabled state; a refresh starts reloadPage and
	 * stops the spinner at once, since reloadPage does not wait for the load to finish.
	 */
	private void initRefreshLayout(){
        mRefreshLayout = new NoInterceptLayout(this, getContext());
	    mRefreshLayout.setEnabled(false);
	    mRefreshLayout.setColorSchemeResources(R.color.DarkOrange1);
	    mRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {	    	
			@Override
			public void onRefresh() {
				
				//Refresh the WebView
				reloadPage();
				
				// Set the animation to stop, otherwise wont disappear
				mRefreshLayout.setRefreshing(false);
				
			}
		});
	        	
	}
	
	/**
	* Toggle the width of the page by a small delta.
	*
	*/
	final void toggleWidth(){
		
		// Alternately adds and subtracts resizeDelta, so two calls return to the start: a 300 px
		// width with a 30 px delta becomes 330, then 300 again. The width param is treated as a
		// pixel count.
		ViewGroup.LayoutParams params = getLayoutParams();		
		
		int newWidth = 0;
				
		if(!(widened)){
			widened = true;
			newWidth = params.width + resizeDelta;			
		}
		else{
			widened = false;
			newWidth = params.width - resizeDelta;
		}
		
		params.width = newWidth;
			
		setLayoutParams(params);		
		invalidate();
	}
	
	/**
	* Register this page with the parent view as the one playing a video. 
	*
	*/	
	final void attachVideo(){
		// The parent must be a WebPageCanvas, as the cast requires it.
		WebPageCanvas parent = (WebPageCanvas) getParent();
		parent.setVideoWbrl(this);
	}
	
	final void detachVideo(){
		// Clears the parent's video page by passing null, without checking which page was
		// registered.
		WebPageCanvas parent = (WebPageCanvas) getParent();
		parent.setVideoWbrl(null);
	}
	
	/**
	* Expand the dimensions of the iframe to the size of the parent container. 
	*
	*/
	private void expandToRoot(){		
		
		//Enforce alpha to 1
		setAlpha(1.0f);
		
		//Save position and scroll state		
		CanvasScrollView scrollRoot = (CanvasScrollView) getRootView().findViewById(mScrollParentId);		
		// Scroll offsets are read before resizing so the correction below is computed against the
		// scroll position at the moment of expansion.
		scrollX = scrollRoot.getScrollX();
		scrollY = scrollRoot.getScrollY();
			
		//Update the background and buttons
		updateStyle();	
		
		// Remove the padding
		setPadding(0, 0, 0, 0);

		//Resize canvas to cover the entire screen
		ViewGroup.LayoutParams params = getLayoutParams();
		// Size comes from the scroll root, so the card covers the visible viewport rather than the
		// whole canvas.
		params.width = scrollRoot.getWidth();
		params.height = scrollRoot.getHeight();
		setLayoutParams(params);
		// Scrolls by the gap between the card's saved position and the current scroll, bringing
		// the viewport to the card's top-left: with savedX 800 and scrollX 500 it scrolls 300 px
		// right.
		scrollRoot.scrollBy((int) savedX - scrollX, (int) savedY - scrollY);
		
		// Raised above sibling cards so no other page draws over the expanded one.
		bringToFront();	
	}
	
	/**
	* Keep the top left corner of the page on screen after it was dragged.
	*
	*/
	private void keepOnScreen(){		
		
		// Only negative coordinates are corrected, each by snapping to 30 px; a card pushed past
		// the right or bottom edge stays where it is.
		if(getX() < 0){
			setX(30);
		}
		
		if(getY() < 0){	
			setY(30);
		}		
	}

    boolean controlsVisible = true;
	
	/**
	* Toggle (Show) the view toolbar, this method will avoid unecessary changes by 
	* checking the state of the toolbar with a boolean field called "controlsVisible".
	*
	*/
	final void showControls(){

		// The flag makes repeated calls do nothing; hideControls clears it again.
		if(!(controlsVisible)){
			controlsVisible = true;
			
			if(mTitle != null)				
				mTitle.setVisibility(View.VISIBLE);
			
			if(mParam != null)
				mParam.setVisibility(View.VISIBLE);
			
			if(mClose != null)
				mClose.setVisibility(View.VISIBLE);
		}	
	}
	
	/**
	* Forces the iframe to clear its history.
	*
	*/
	final void clearWebHistory(){
		if(this != null)
			if(webView != null)
				webView.clearHistory();		
	}
	
	/**
	 * Called from onConfigurationChanged while expanded. In portrait the status and navigation bar
	 * heights are added to the height; in landscape the navigation bar goes onto the width and the
	 * status bar onto the height. Other orientation values leave params untouched but still
	 * reapply them.
	 */
	private void applyOrientationSize(int dx, int dy, int orientation){
		
		ViewGroup.LayoutParams params = getLayoutParams();
		
		MainActivity activity = (MainActivity) getContext();		
		
		if(orientation == Configuration.ORIENTATION_PORTRAIT){
						
			//Resize canvas to cover the entire screen			
			params.width = dx;
			params.height = dy  + activity.getStatusBarHeight() + activity.getNavigationBarHeight();		
		}
		else if(orientation == Configuration.ORIENTATION_LANDSCAPE){
			
			//Resize canvas to cover the entire screen			

			params.width = dx + activity.getNavigationBarHeight();
			params.height = dy  + activity.getStatusBarHeight();		
		}
		
		//Apply new size to the layout
		setLayoutParams(params);		
		
	}
	
	/**
	 * Returns true only when startActivity did not throw ActivityNotFoundException; other
	 * exceptions propagate to the caller.
	 */
	private boolean launchIntent(Intent intent){
		
		boolean launched = false;

			try{								
					((MainActivity)getContext()).startActivity(intent);
					launched = true;
			} 
			catch (ActivityNotFoundException e){
				/*Nothing to do*/
			}
	
		return launched;		
	}	
	
	private boolean isMhtFile(String url){
		
		if(url != null){
			if(url.startsWith("file://") && url.endsWith(".mht")){			
				return true;		
			}
		}
		return false;
	}

	final void updateUrl(String url){
		
		// Archive file URLs are skipped, so mUrltoLoad keeps the last non-archive address.
		if(!isMhtFile(url))
			mUrltoLoad = url;
		
	}	
	
	@SuppressLint("DefaultLocale")
	final UrlTarget handleUrl(String url){
		
		//Parse the URL and check relative and absolute URI's
		Uri uri = Uri.parse(url);
		
		boolean urlHandled = false;
		
		if (uri.isAbsolute()) {			
			
			MainActivity activity = (MainActivity) getContext();
			
			String scheme = uri.getScheme().toLowerCase();						
			
			String host;
			// A URI without a host, such as a mailto link, gets an empty host so the startsWith
			// checks below need no null test.
			if (uri.getHost() != null) {
			    host = uri.getHost().toLowerCase();
			} else {
			   host = "";
			}
			
			boolean httpScheme =(	scheme.compareTo("http") == 0 ||
									scheme.compareTo("https") ==0 ||
									uri.getScheme().toLowerCase().compareTo("file") == 0);
			
			// Schemes other than http, https and file are never loaded directly here; each branch
			// tries an intent instead.
			if(!httpScheme){
									
										//Could not handle this Protocol, try to launch it as Intent
				if(		scheme.compareTo("mailto") == 0 ||			//email protocol
						scheme.compareTo("tel") == 0	||			//telephone protocol
						scheme.compareTo("geo:0,0?q=") == 0){		//Maps protocol
					
					Intent i = new Intent(Intent.ACTION_VIEW, uri);				
					urlHandled = launchIntent(i);					
						
				}
				else if(scheme.compareTo("vnd.youtube") == 0){ 	 	//vnd.youtube protocol
					
					Intent i = new Intent(  Intent.ACTION_VIEW, uri);
					
					urlHandled = launchIntent(i);
			
				}			
				else if(scheme.compareTo("market") == 0){ 		 	//market protocol
					
					Intent i = new Intent(Intent.ACTION_VIEW,uri);
					
					urlHandled = launchIntent(i);
					
					if(!urlHandled){
						url = "http://play.google.com/store/apps/"+ uri.getHost()+ "?"+ uri.getQuery();
					}
					
				}
				else if(scheme.compareTo("intent") == 0){		//try to handle other Intent based Urls								
					
					url = "http"+ url.substring(6);					
					
					Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
					
					// Only hosts matching one of three prefixes, with the matching activity
					// setting off, get an intent with a fixed package; other intent URLs stay
					// unhandled.
					if(host.startsWith("maps.google.") && 
						!activity.isHandleMapsLinks()){
						
						i.setPackage("com.google.android.apps.maps");
						
						urlHandled = launchIntent(i);					
						
					}
					else if(host.startsWith("play.google.") && 
							!activity.isHandlePlayStoreLinks()){

						i.setPackage("com.android.vending");

						urlHandled = launchIntent(i);					
						
					}
					else if(host.contains(".youtube") && 
							!activity.isHandleYoutubeLinks()){
						
						i.setPackage("com.google.android.youtube");

						urlHandled = launchIntent(i);					
						
					}					
				}
				else {
					
					// Any remaining scheme is offered to whichever app can view it.
					urlHandled = launchIntent(new Intent(Intent.ACTION_VIEW, uri));
					
				}				
			}	
			else {
				//Else we only have to deal with HTTP links
				if(host.startsWith("play.google.") && 
					!activity.isHandlePlayStoreLinks()){

						/* LAUNCH PLAY STORE INTENT */
					
					Intent i = new Intent(Intent.ACTION_VIEW, uri);
					i.setPackage("com.android.vending");

					urlHandled = launchIntent(i);					
					
				}
				else if(host.startsWith("www.youtube.") || host.startsWith("m.youtube.")){

				    if (!activity.isHandleYoutubeLinks()) {
				        //We can handle most youtube links using an intent
				        Intent i = new Intent(Intent.ACTION_VIEW, uri);
				        i.setPackage("com.google.android.youtube");

				        urlHandled = launchIntent(i);
				    }
					
				}
				else if(host.startsWith("maps.google.") && 
						!activity.isHandleMapsLinks()){

					/* LAUNCH MAPS INTENT */
					Intent i = new Intent(Intent.ACTION_VIEW, uri);
					i.setPackage("com.google.android.apps.maps");

					urlHandled = launchIntent(i);					
					
				}
			}			
		}
		
		return new UrlTarget(this, url, urlHandled);
		
	}
	
	final boolean getMainLockCreation(){
		return ((MainActivity) getContext()).isLockCreation();
	}
	
	private String getUserAgent(){
		return ((MainActivity) getContext()).getUserAgent();
	}
	
	final void reloadPage(){
		
		// An archive on disk is replaced by a fresh load of its source address instead of
		// reloading the saved file.
		if(isMhtFile(webView.getUrl())){
			
			//Load the original URL 
			webView.loadUrl(mUrltoLoad);			
								
		}
		else{
			//Refresh the WebView
			webView.reload();			
		}        								
	}
	
	final void removeFromParent(){
		
		// Leaving fullscreen first resets the activity's fullscreen flag and the saved size before
		// teardown.
		if(expanded)
			toggleFullScreen();
		
		destroyWebView();
		
		//Remove in memory instances
		WebPageCanvas parent = (WebPageCanvas) getParent();
		parent.removePage(getId());
		
		//Remove from the parent
		parent.removeView(this);
	}
	
	//Suppress new API - Will Check the api version.
	@SuppressLint({"SetJavaScriptEnabled","NewApi"})
	private void initWebView(){

		// Runs inside buildLayout after buildControls, since the chrome client is handed
		// mProgressBar. Settings follow the activity's preferences for JavaScript, popups, user
		// agent and private browsing.
		MainActivity activity = (MainActivity) getContext();		
		
		//Create and setup the WebView
		webView = new CustomWebView(getContext());
		webView.setId(baseId + 30000);
		webView.setVisibility(View.VISIBLE);
		webView.setFocusable(true);
		webView.setClickable(true);
		webView.setFocusableInTouchMode(true);		
		webView.setWebViewClient(new BrowserWebViewClient(this));
		
		// Chrome client to link with our app
		mChromeClient = new CustomViewChromeClient();
		// Fullscreen video mode changes are reported through ModeChangeListener, which is handed
		// this page.
		mChromeClient.setFullscreenListener(new ModeChangeListener(this));		
		webView.setWebChromeClient(mChromeClient);
		mChromeClient.setViews(getContext(), activity.getFullScreenContainer(), mProgressBar);
					
		WebSettings webSettings = webView.getSettings();
		
		// Settings related to the WebView
		webSettings.setJavaScriptEnabled(activity.isJavascript());
		// Inverted: blocking popups means JavaScript may not open windows on its own.
		webSettings.setJavaScriptCanOpenWindowsAutomatically(!activity.isBlockPopup());
		webSettings.setBuiltInZoomControls(true);
		webSettings.setDisplayZoomControls(false);
		webSettings.setLoadWithOverviewMode(true);
		webSettings.setUseWideViewPort(true);
	    
		// On API 19 or newer we can enable dynamic text size adjust
		if(activity.getSdkVersion() > Build.VERSION_CODES.JELLY_BEAN_MR2) {
			webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING);
		}
	    	    
		// Apply the user agent chosen by the activity
		webSettings.setUserAgentString(getUserAgent());
	
		//HTML5 API below
		webSettings.setDomStorageEnabled(true);
		webSettings.setDatabaseEnabled(true);	
		// Below KITKAT the database path is set explicitly, inside the app's data directory.
		if(activity.getSdkVersion() < Build.VERSION_CODES.KITKAT){
			String databasePath = getContext().getApplicationInfo().dataDir + "/databases";
			webSettings.setDatabasePath(databasePath);
		}
		//APP_CACHE
		webSettings.setAppCachePath(getContext().getCacheDir().getPath());
		// Private browsing turns off both the app cache and saved form data.
		webSettings.setAppCacheEnabled(!activity.isPrivateBrowsing() ? true : false);
	    
		webSettings.setSaveFormData(!activity.isPrivateBrowsing() ? true : false);
		
		//Below API 17 set the smooth transition
		if(activity.getSdkVersion() < Build.VERSION_CODES.JELLY_BEAN_MR1){
			webSettings.setEnableSmoothTransition(true); //Deprecated
		}
		
		
		
		// Loading, toolbar and fling events from the WebView are each routed to a callback object
		// holding this page.
		webView.setOnLoadingListener(new UrlCallback(this));
		
		webView.setOnDisplayItemListener(new ToolbarCallbacks(this));
		
		//Attach the fling listener that detects gestures on the webview
		webView.setOnFlingListener(new GestureCallbacks(this));
	
	}
	
	/**
	 * The icon depends on private mode; updateStyle later swaps or clears it when the card expands
	 * or collapses.
	 */
	private void initResizeButton(){
		
		mResizeBttn = new ImageView(getContext());
		
		mResizeBttn.setId(baseId + 60000);
		
		if(!((MainActivity)getContext()).isPrivateBrowsing()){
			
			mResizeBttn.setBackgroundResource(R.drawable.ic_resize);
			
		}
		else{
			
			mResizeBttn.setBackgroundResource(R.drawable.ic_resize_private);
			
		}    
			
	}

	public void initLayout(){
		
		// Order matters: buildControls creates mParam and mProgressBar, whose ids buildLayout
		// needs for its BELOW rule, and setTouchLimits(0) reads the sensitivity preference from
		// the activity.
		setId(baseId);
		
		// Animates child changes such as the control visibility toggles; close removes it before
		// tearing down.
		LayoutTransition transition = new LayoutTransition();
		setLayoutTransition(transition);

		MainActivity activity = (MainActivity) getContext();
		
		if(!activity.isPrivateBrowsing()){
		
			if(activity.isBlackBackground()){
				setBackgroundResource(R.drawable.boxshadow_white);
			}
			else{
				setBackgroundResource(R.drawable.boxshadow);
			}
		}
		else{
			setBackgroundResource(R.drawable.boxshadow_private);
		}
		
		setVisibility(View.VISIBLE);
		setClickable(true);
		setFocusable(true);
		setFocusableInTouchMode(true);
		setDescendantFocusability(ViewGroup.FOCUS_AFTER_DESCENDANTS);

		buildControls();		
		buildLayout();
		
		setTouchLimits(0);
		
		// Duration for the close animation, taken from the platform's short animation time.
		animDuration = getResources().getInteger(android.R.integer.config_shortAnimTime);
		
	}

    /**
     * Expand a "normal" view to fullscreen size/scroll.
     *
     * @param sx original X.
     * @param sy original Y.
     * @param sw original Width.
     * @param sh original Height.
     *
     */
    public void expandFrom(float sx, float sy, int sw, int sh){

        // Unlike expand, this takes the normal span from the caller and neither resizes the view
        // nor scrolls; it records state, sets the activity's fullscreen flag and restyles.
        wrlActive = true;
       	
       	expanded = true;
       	
        MainActivity activity = (MainActivity) getContext();
        activity.setFullScreenFlag(true);
       	        
       	//Set original span of the element
       	savedX = sx;
       	savedY = sy;
       	savedWidth = sw;
       	savedHeight = sh;
        
       	//If dimensions were empty, set them to fullscreen;
        if(savedWidth == 0 || savedHeight == 0){
        	
        	Point screenSize = activity.getScaledScreenSize();
        	
        	savedWidth = screenSize.x;   		        		        	
    		savedHeight = screenSize.y;
    		        		
        }
    		       		
       	updateStyle();     	
       	
    }

    /**
     * Sets the variable references needed for events of this View.
     *
     * @param thisID unique view id.
     * @param scrollparent unique id of the scroll parent.
     *
     */
	public void setBaseIds(int thisID, int scrollparent){
		baseId = thisID;
		mScrollParentId = scrollparent;
	}

    /**
     * Opens the hyperlink in a new page placed beside this one.
     *
     * @param hyperlink string containing a valid URL http/https.
     *
     */
	public void openInNewWindow(String hyperlink){
	    
		// Read before leaving fullscreen, so while wrlActive it is the saved normal width rather
		// than the full-screen one.
		int pageWidth = getWrlWidth();
		boolean isWrlActive = false;
		
		// An expanded page collapses first, and the new page is told through the last argument to
		// open expanded.
		if(expanded){
			isWrlActive = true;
			((MainActivity)getContext()).hideKeyboardIfShown();
			toggleFullScreen();	
		}
		
	    WebPageCanvas parent = (WebPageCanvas) getParent();		    
	    
	    // The new page goes 150 px right of this card's right edge at the same top, 200 px wider
	    // than this view's current getWidth, with this page's id recorded as its parent.
	    parent.addPage(getX() + pageWidth + 150,
	    				getY(),
	    				hyperlink,
	    				"hyperlink",
	    				getId(),
	    				getWidth() + 200,
	    				0,0,0,0,0,0,isWrlActive);
	}
	
    /**
     * Closes this view and removes it from its parent.
     *
     * @param animated whether the removal is animated.
     *
     */
	public void close(final boolean animated){

		((MainActivity)getContext()).vibrateShort();
		
		// The child layout transition is dropped so the later removeAllViews in destroyWebView
		// runs without child animations.
		setLayoutTransition(null);
		
		mColorLine = 0;
		
		if(animated)
		{
			//Create the view exit animation		
			requestLayout();
			// Fades and shrinks to 20 percent over animDuration; AnimationEndListener receives the
			// end of the animation.
			animate().alpha(0f).scaleX(0.2f).scaleY(0.2f).setDuration(animDuration).setListener(new AnimationEndListener(this));
		}
		else
			removeFromParent();
			
	}
	
    /**
     * Loads an external file (.mht) and probes if the operation was successful.
     *
     * @param source file archive path.
	 * @param mode identifies if method must use a hyperlink or a file path.
     *
     */
	public boolean loadSource(String source, boolean mode){
				
		// In file mode success is judged only by a nonzero file length; a missing file reports
		// length 0, so nothing loads and false is returned. In URL mode the address is loaded and
		// false is returned.
		boolean result = false;
		
	    if(mode){
	    	
	    	File file = new File(source);

			if(file.length() > 0){
				result = true;
	    		webView.loadUrl("file://" + source);
			}
	    		
        }
        else{
        	webView.loadUrl(source);
        }
		
	    return result;
	}
	
	/**
	* Shifts the ids of this view and its children down by one slot.
	*
	*/
	public void decrementIds(){
		
		// Page ids are spaced 1000 apart while scroll parent ids step by one, so this moves both
		// down one slot: with baseId 3000 the web view id goes from 33000 to 32000.
		baseId -= 1000;
		
		// The scroll parent is the space's scroll view, whose id is the space id
		mScrollParentId--;
		
		//Set correct ID to self
		setId(baseId);
		
        //Adjust ID of children items
        mParam.setId(baseId + 50000);
        mClose.setId(baseId + 40000);
        mTitle.setId(baseId + 10000);
        mProgressBar.setId(baseId + 20000);
        webView.setId(baseId + 30000);
        mResizeBttn.setId(baseId + 60000);
				
	}
		
	public void recordHistory(String hyperlink){

		MainActivity activity = (MainActivity) getContext();
		
		// Private browsing records no history.
		if(!activity.isPrivateBrowsing())
			activity.database.recordHistoryVisit(new TitledPosition(hyperlink, 1));
	}
	
	public void showUrlBar(boolean showKeyboard){
		
		WebPageCanvas parent = (WebPageCanvas) getParent();
					
		// Display text is the WebView URL, swapped for mUrltoLoad when an archive shows and
		// emptied for about:blank or a null URL, before the parent's popup is filled and shown.
		String display = webView.getUrl();

		if(display != null){
			if(isMhtFile(display)){
				display = mUrltoLoad;
			}
			
			if(display.compareTo("about:blank") == 0)
				display = "";
			
		}
		else {
			display = "";
		}
		
		parent.popupBox.urlEditText.setText(display);
		// The popup keeps a reference to this page's WebView alongside the text it shows.
		parent.popupBox.webView = webView;		
		parent.showPopupBox(showKeyboard);
	}
	
	public void buildControls(){
		
		// Settings button pins top-left and close top-right; the title fills the space between
		// them through RIGHT_OF and LEFT_OF rules.
		LayoutParams mParamParams = new LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		
		mParamParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
		mParamParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
    
		mParam = new ImageButton(getContext());		        
	    mParam.setId(baseId + 50000);
	    mParam.setBackgroundResource(R.drawable.ic_webviewparam);
	    mParam.setOnClickListener(new PanelClickListener(this));

		LayoutParams mCloseParams = new LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		
		mCloseParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
		mCloseParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);		

		mClose = new ImageButton(getContext());
	    mClose.setId(baseId + 40000);
	    mClose.setBackgroundResource(R.drawable.ic_close);
	    mClose.setOnClickListener(new PanelToggleClickListener(this));

		LayoutParams mTitleParams = new LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);

		mTitleParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
		// Both button ids must already be set, since addRule stores the id value at this point.
		mTitleParams.addRule(RelativeLayout.RIGHT_OF, mParam.getId());
		mTitleParams.addRule(RelativeLayout.LEFT_OF, mClose.getId());                

		mTitle = new TextView(getContext());
	    mTitle.setBackgroundColor(Color.TRANSPARENT);
	    mTitle.setId(baseId + 10000);
	    mTitle.setPadding(1, 7, 0, 0);
	    mTitle.setText("New Web Page");
	    mTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
	    mTitle.setTextColor(Color.WHITE);
	    mTitle.setSingleLine();
	    mTitle.setVisibility(View.VISIBLE);
	    mTitle.setFocusable(false);
	    mTitle.setClickable(false);
	    mTitle.setFocusableInTouchMode(false);

	    addView(mParam, mParamParams );
	    addView(mTitle, mTitleParams );
	    addView(mClose, mCloseParams );
        
		// Used as progress indicator
		LayoutParams mProgressParams = new LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				5);
		
		mProgressParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
		mProgressParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
		mProgressParams.addRule(RelativeLayout.BELOW, mParam.getId());
	 
		mProgressBar = new ProgressBar(getContext(), null, android.R.attr.progressBarStyleHorizontal);
		mProgressBar.setProgressDrawable(getResources().getDrawable(R.drawable.progbarcolor));    
		mProgressBar.setId(baseId + 20000);
		mProgressBar.setProgress(0);
		// A maximum of 100 lets progress values be used as percentages.
		mProgressBar.setMax(100);
		mProgressBar.setVisibility(View.VISIBLE);
		    
		addView(mProgressBar, mProgressParams );
		
	}

	public void notifyPageSelected(){

		MainActivity activity = (MainActivity) getContext();
		// The activity receives this page's id, URL and title before the page menu is shown.
		activity.setSelectedPage(getId(), getmUrltoLoad(), getmTitle());
		activity.showPageMenu();
	}
        
	public void centerOnScreen(){

		MainActivity activity = (MainActivity) getContext();
		// Asks the activity to scroll to this card's bounds, passing true where collapse passes
		// false.
		activity.scrollToPoint(getX(), getY(), getWidth(), getHeight(),true);		
	}
	
	public void destroyWebView(){		
	
		// Controls are disabled and hidden first, then loading stops and the WebView pauses before
		// removeAllViews detaches it and destroy releases it. Nulling webView and mChromeClient
		// means no method that uses them may be called afterwards.
		webView.setEnabled(false);
		mParam.setEnabled(false);
		mClose.setEnabled(false);
		mTitle.setEnabled(false);
		
		webView.setVisibility(View.GONE);
		mParam.setVisibility(View.GONE);
		mClose.setVisibility(View.GONE);
		mTitle.setVisibility(View.GONE);
			
		//Might free some memory before setting null
		webView.stopLoading(); 			
		webView.onPause();
		
		//Clean View and force destroy WebView in memory
		removeAllViews();
		// Destroyed only after removeAllViews has taken it out of the view hierarchy.
		webView.destroy();					
		
		webView = null;
		mChromeClient = null;
			
	}

	public void stopAndPause(){
		// Stops the current load before pausing the WebView.
		webView.stopLoading();
		webView.onPause();
	}
	
	public void pauseWebView(){
		webView.onPause();
	}
	
	public String getWebArchFile() {
		return webArchFile;
	}
	
	public int getWrlHeight(){
		
		// While wrlActive, reports the saved normal height rather than the full-screen one.
		return wrlActive ? savedHeight : getHeight();
		
	}
	
	public int getWrlWidth(){
	
		return wrlActive ? savedWidth : getWidth();
	}
	
	
	public boolean getdoubletapflag(){
	
		return expanded;
		
	}
	
	public boolean getisStillLoading() {
		return 	misStillLoading;
	}
	
	public int getmColorLine(){
		
		return mColorLine;
	}

	public int getmDuplicationBitmapOrigin(){
		
		return mDuplicationBitmapOrigin;
	}
	
	public int getmDuplicationOrigin(){
		
		return mDuplicationOrigin;
	}
	
	public int getmHeight(){
		
		return mHeight;
	}
	
	public boolean getmLockCreation(){
		
		return mLockCreation;
	}
	
	public int getmParentId(){
		
		return mParentId;
	}
	
	public String getmTitle(){
	
		// String.valueOf turns the CharSequence from getText into a String.
		return String.valueOf(mTitle.getText());
	}
	
	public String getmUrltoLoad(){
	
		return mUrltoLoad;
	}
	
	public int getmWidth(){
		return mWidth;
	}

	public void buildLayout(){
	
		// Needs mProgressBar from buildControls. The refresh layout fills the area below the
		// progress bar and wraps the WebView; the resize icon is added last so it is drawn over
		// the web content in the bottom-right corner.
		LayoutParams params = new LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT);
		
		params.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);        
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
		params.addRule(RelativeLayout.BELOW, mProgressBar.getId());
			        
        // The refresh layout must exist before the WebView is added into it below.
        initRefreshLayout();
		initWebView();		

		addView(mRefreshLayout, params);		
		mRefreshLayout.addView(webView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

		initResizeButton();		
		
		LayoutParams mResizeParams = new LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);

		mResizeParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
		mResizeParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);

		addView(mResizeBttn, mResizeParams);
		
	}
	
	public void saveArchive() {
	    
	    MainActivity activity = (MainActivity) getContext();
	    
		// Saves only in offline mode outside private browsing; the old archive is deleted first so
		// the WebView writes a fresh file. webArchFile must be set, since File rejects a null
		// path.
		if(activity.isOfflineMode() && !activity.isPrivateBrowsing()){
			
			File archive = new File(webArchFile);
			
			archive.delete();
			
		    webView.saveWebArchive(webArchFile);		    
		}
	}

	public void refreshUserAgent() {
		webView.getSettings().setUserAgentString(getUserAgent());				
	}
	
	public boolean exitVideoFullscreen() {
		// Result comes from the chrome client, so this may only run before destroyWebView.
		return mChromeClient.exitFullscreen();
	}
	@SuppressLint("ClickableViewAccessibility")
	public void initGestures(){		
				
		// Gesture detection
		gestureDetector = new GestureDetector(getContext(), new GestureHandler(this));
		
	}

	public void updateStyle(){
		
		// Background and icons are chosen from private mode and expanded. Normal cards get a
		// shadow drawable picked by the black-background setting; expanded ones get a flat color,
		// the close button shows a refresh icon and the resize icon is removed.
		MainActivity activity = (MainActivity) getContext();
		
		if(activity.isPrivateBrowsing()){
			
			if(!expanded){
				
				if(activity.isBlackBackground()){
					setBackgroundResource(R.drawable.boxshadow_private_white);
				}
				else{
					setBackgroundResource(R.drawable.boxshadow_private);
				}

				mClose.setBackgroundResource(R.drawable.ic_close);
				mResizeBttn.setBackgroundResource(R.drawable.ic_resize_private);
			}
			else{
								
				setBackgroundResource(R.color.Gray);
				
				mClose.setBackgroundResource(R.drawable.ic_refresh);
				// Resource 0 clears the background, hiding the resize icon while expanded.
				mResizeBttn.setBackgroundResource(0);
				
			}			
		}
		else{
			if(!expanded){
				
				if(activity.isBlackBackground()){
					setBackgroundResource(R.drawable.boxshadow_white);
				}
				else{
					setBackgroundResource(R.drawable.boxshadow);
				}
				
				mClose.setBackgroundResource(R.drawable.ic_close);				
				mResizeBttn.setBackgroundResource(R.drawable.ic_resize);
			}
			else{
				
				setBackgroundResource(R.color.DarkOrange1);				
				mClose.setBackgroundResource(R.drawable.ic_refresh);
				mResizeBttn.setBackgroundResource(0);			
			}
			
		}
		
		invalidate();		
	}
	
	public void toggleFullScreen(){				
		// Decides on wrlActive rather than expanded; collapse and expand set expanded while this
		// method sets wrlActive, so the two stay in step along this path.
		if(wrlActive)
		{
			collapse();
			wrlActive = false;
		}
		else
		{
			expand();
			wrlActive = true;
		}
	}
	
	@Override	
	public void onConfigurationChanged(Configuration newConfig) {
		
		super.onConfigurationChanged(newConfig);
		
		if(expanded) {
				
			// Converts the new screen size from dp to pixels: 360 dp at density 3.0 becomes 1080
			// px. Only an expanded card is resized.
			int dpHeight = newConfig.screenHeightDp;
			int dpWidth = newConfig.screenWidthDp;
			
			int dx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpWidth, getResources().getDisplayMetrics());
			int dy = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpHeight, getResources().getDisplayMetrics());
			
			applyOrientationSize(dx, dy, newConfig.orientation);				
		}
		
	}
	
	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		
		// Only a press is examined; returning true takes the gesture away from the WebView so
		// later events reach onTouchEvent.
		switch (ev.getAction()) {        
		
		case MotionEvent.ACTION_DOWN:

			final float xt = ev.getX();
			final float yt = ev.getY();	
			
			
			bringToFront();		
			
			touchX = xt;
			touchY = yt;
			
			// The bottom-right square, edgeSize on each side, starts a resize.
			if(		touchY > getHeight() - edgeSize && 
					touchX > getWidth() - edgeSize){
				
				mResizing = true;
				mDragging = false;				
				
				dismissPopUp();						
				
				return true;
			}			
			else if(touchY < edgeSize){				
				
				dismissPopUp();					
				
				if(		controlsVisible && touchX < getWidth()  - edgeSize && 
						touchX > edgeSize){
				
					mResizing = false;
					mDragging = true;
					return true;
				}	
				else {
					if(!controlsVisible){
						mResizing = false;
						mDragging = true;
						return true;
					}
				}
			}
			else
			{
				// Other presses leave both flags false and return false, so the children keep the
				// event.
				mResizing = false;
				mDragging = false;
			}

		default:
			break;			
		}	
		return false;
	}
	
	@SuppressLint("ClickableViewAccessibility")
	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		
		//Detectors
		if(gestureDetector.onTouchEvent(ev))
			return true;
		
		// Tools
		ViewGroup.LayoutParams params = getLayoutParams();
		// Assumes a WebPageCanvas parent inside a CanvasScrollView.
		WebPageCanvas parent = (WebPageCanvas) getParent();
		CanvasScrollView scrollRoot = (CanvasScrollView) parent.getParent();
		
		switch (ev.getAction()) {        

			case MotionEvent.ACTION_DOWN:

				//Disable scrolling. Let us handle it.
				getParent().requestDisallowInterceptTouchEvent(true);			
				
				dismissPopUp();

				bringToFront();		

				// Get the touch position for correcting the offset.
				touchX = ev.getX();
				touchY = ev.getY();

				
				// Same zones as onInterceptTouchEvent: the bottom-right corner resizes and the
				// middle of the top strip drags, while the top corners and the body fall back to
				// the default handling.
				if(		touchY > getHeight() - edgeSize && 
						touchX > getWidth() - edgeSize){

					mResizing = true;
					mDragging = false;

					return true;
				}
				else{
					if(touchY < edgeSize && 
					   touchX < getWidth() - edgeSize){
						
						if(		touchX > edgeSize){
						
							mResizing = false;
							mDragging = true;
							
							return true;
						}	
						else{
							mResizing = false;
							mDragging = false;
							
							requestDisallowInterceptTouchEvent(true);
							return super.onTouchEvent(ev);
						}
					}
				}
				
				mResizing = false;
				mDragging = false;
				requestDisallowInterceptTouchEvent(true);
				return super.onTouchEvent(ev);
				
			case MotionEvent.ACTION_UP:
			
				// keepOnScreen runs only after a real drag; the parent recomputes the canvas size
				// after any gesture ends.
				if(isDragged){
					keepOnScreen();
					isDragged = false;
				}				
							
				//Disable scrolling. Let us handle it.
				getParent().requestDisallowInterceptTouchEvent(true);
				
				mResizing = false;
				mDragging = false;		

				parent.updateCanvasSize();
				
	            return true;
	            
	        case MotionEvent.ACTION_MOVE:
	        	
				
				getParent().requestDisallowInterceptTouchEvent(true);
				
	        	// Expanded or blocked cards ignore moves but still consume them.
	        	if(!expanded && !mdragBlocked){
	        		
					if(mResizing){
					
						final float x = ev.getX();
						final float y = ev.getY();
						
						// Coordinates are relative to this view's top-left, so the finger position
						// becomes the new size: a move to (500, 400) makes the card 500 by 400 px.
						params.width = (int) x;
						params.height = (int) y;
							
						setLayoutParams(params);
											
						return true;
					
					}
					else if (mDragging) {
					
						final float x = ev.getX();
						final float y = ev.getY();

						//Check finger movement is big enough
						if(Math.abs(x - touchX) > touchSlop || Math.abs(y - touchY) > touchSlop)
						{
							isDragged = true;
						}
								
						if(isDragged){

							// touchX and touchY stay at the press point; because the view moves
							// under the finger, x minus touchX is the step since the previous
							// move, not a running total.
							setX(getX() + (x - touchX));
							setY(getY() + (y - touchY));		            	
   
							//Scroll the parent by half of the movement
			            	scrollRoot.scrollBy((int)((x - touchX)/2), (int)((y - touchY)/2));              
			            	
			            	requestLayout();
						}
			            
		           		return true;
					}

					requestDisallowInterceptTouchEvent(true);
					return super.onTouchEvent(ev);
	        	}
	        	
				return true;
	        
		}	
		
		requestDisallowInterceptTouchEvent(true);
		return super.onTouchEvent(ev);
	}
	
	public void collapse(){
	
		// Only size and scroll are restored, because expandToRoot changes size and scroll but
		// never the card's X and Y.
		expanded = false;
		
		MainActivity activity = (MainActivity) getContext();
		activity.setFullScreenFlag(false);
		
		updateStyle();

		// Resize the canvas to the original dimensions
		ViewGroup.LayoutParams params = getLayoutParams();
		params.width = savedWidth;
		params.height = savedHeight;
		setLayoutParams(params);			
		
		activity.scrollToPoint(savedX, savedY, savedWidth, savedHeight, false);	
			
	}
	
	public void expand(){
		
		expanded = true;
		
		MainActivity activity = (MainActivity) getContext();
		activity.setFullScreenFlag(true);		
		
		// Current size is saved before expandToRoot overwrites it; a zero size, as before the
		// first layout, falls back to the scaled screen size.
		savedWidth = getWidth();
		savedHeight = getHeight();
		
		if(savedWidth  == 0 || savedHeight == 0){
        	
        	Point screenSize = activity.getScaledScreenSize();
        	   		   		         	
    		savedWidth = screenSize.x;
    		savedHeight = screenSize.y;
		}
		
		savedX = getX();
		savedY = getY();
		
		expandToRoot();
	}
	
    public void dismissPopUp(){
	
    	WebPageCanvas parent = (WebPageCanvas) getParent();
    	
		// Marking the popup dismissed also disables pull-to-refresh through setisPopUpDismissed.
		parent.hidePopupIfVisible();
		
		setisPopUpDismissed(true);
	
    }

    /**
     * Captures the current PageView state and returns a bitmap Object.
     */
	public Bitmap captureBitmap(){
		
		int width = getWidth(); 
		int height = getHeight();
			
		// Before layout the stored mWidth and mHeight are used and the activity is told a reload
		// is pending; if those are also 0, createBitmap throws IllegalArgumentException.
		if (width == 0 || height == 0) {
			
		    width = mWidth; 
		    height = mHeight;
		    
			((MainActivity) getContext()).setReloadPending(true);
		}
			
		Bitmap bmp = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		
		Canvas canvas = new Canvas(bmp);					
		
		// Renders this view and its children into the bitmap at their current state.
		draw(canvas);
		
		return bmp;
	}
	
	public void setBlockPopUp(boolean mBlockPopUp){
		// Inverted: blocking popups stops JavaScript from opening windows automatically.
		webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(!mBlockPopUp);
	}
	
	@SuppressLint("SetJavaScriptEnabled")
	public void setJavaScript(boolean enableJavascript){
		webView.getSettings().setJavaScriptEnabled(enableJavascript);
	}
	
	public void setTouchLimits(float param){
		
		float multiplier = param;
		
		// A zero argument reads the sensitivity preference; unknown values use 1.0.
		if(multiplier == 0){
			
			MainActivity activity = (MainActivity) getContext();		
			
			if(activity.getTouchSensitivity().equals("small")){
				multiplier = 0.7f;
			}				
			else if(activity.getTouchSensitivity().equals("normal")){
				multiplier = 1.0f;
			}
			else if(activity.getTouchSensitivity().equals("large")){
				multiplier = 1.3f;
			}
			else if(activity.getTouchSensitivity().equals("xlarge")){
				multiplier = 1.7f;
			}						
			else if(activity.getTouchSensitivity().equals("xxlarge")){
				multiplier = 2.2f;
			}
			else{
				multiplier = 1.0f;
			}
		}
		
		DisplayMetrics metrics = getResources().getDisplayMetrics();
		
		// At multiplier 1.3 and density 2.0, edgeSize is 32 times 1.3 times 2, or 83.2, truncated
		// to 83 px, and touchSlop becomes 26 px.
		edgeSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 32 * multiplier, metrics);		

		touchSlop = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10 * multiplier, metrics);
		
		// Stays 10 dp whatever the multiplier, so toggleWidth steps are the same at every
		// sensitivity.
		resizeDelta = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, metrics);		

		
	}

	public void setWebArchFile(String pWebArchFile) {
		webArchFile = pWebArchFile;
	}
	
	public void setisPopUpDismissed(boolean value) {
		
		isPopUpDismissed = value;
		
		// Pull-to-refresh is enabled exactly when the value passed is false.
		mRefreshLayout.setEnabled(!value);		
	}

	
	public void setmDuplicationBitmapOrigin(int mDuplicationBitmapOrigin) {
		this.mDuplicationBitmapOrigin = mDuplicationBitmapOrigin;
	}
	
	public void setmDuplicationOrigin(int mDuplicationOrigin) {
		this.mDuplicationOrigin = mDuplicationOrigin;
	}
	
	public void setmHeight(int mHeight) {
		this.mHeight = mHeight;
	}
	
	public void setmLockCreation(boolean mLockCreation) {
		this.mLockCreation = mLockCreation;
	}
	
	public void setmParentId(int mParentId) {
		this.mParentId = mParentId;
	}

	public void setmUrltoLoad(String mUrltoLoad) {
		this.mUrltoLoad = mUrltoLoad;
	}

	public void setmWidth(int mWidth) {
		this.mWidth = mWidth;
	}        
        
	public void stepForward() {
		
	    WebPageCanvas parent = (WebPageCanvas) getParent();
	    int id = getId();
	    
	    // When the parent's goForwardPage returns false, a normal card is scrolled into view; an
	    // expanded one is left as is.
	    if(!parent.goForwardPage(id, true)){    	
	    	if(!expanded)
	    		centerOnScreen();    	
	    }
	}		

	public void stepBack() {
		
	    WebPageCanvas parent = (WebPageCanvas) getParent();	    
	    int id = getId();
	    
	    // Mirrors stepForward: a false result from goBackPage centers a card that is not expanded.
	    if(!parent.goBackPage(id, true)){
	    	if(!expanded)
	    		centerOnScreen();    	
	    }
	    
	}
	

	public void hideControls() {	

		MainActivity activity = (MainActivity) getContext();
		
		// Controls hide only when the title bar setting is off; otherwise controlsVisible stays
		// true and showControls has nothing to undo.
		if(activity != null){			
	
			if(controlsVisible){
				if(!activity.isShowTitleBar()){
					
					controlsVisible = false;
					
					if(mTitle != null)				
						mTitle.setVisibility(View.GONE);
					
					if(mParam != null)
						mParam.setVisibility(View.GONE);
					
					if(mClose != null)
						mClose.setVisibility(View.GONE);
				}
			}
		}
	}	
	
}
