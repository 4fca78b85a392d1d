/*
 * A WebView subclass that turns touches, top-edge over-scroll and flings into calls on its
 * display-item, fling and loading listeners, and that builds a long-press menu for images and
 * links. Its context must be MainActivity, because several methods cast getContext() to read
 * fullscreen, video, touch-sensitivity and download-folder settings. setTouchLimits sizes the
 * gesture thresholds, which FlingGestureListener reads directly. That listener also resets the
 * shared overScrollTop, overScrollArmed and multiTouch flags after a fling it handles. Downloads
 * enter through promptDownload, which either downloads at once or shows a folder dialog whose
 * callback later calls download.
 */
package com.pelvalix.popweblibrary;

import android.annotation.SuppressLint;
import android.app.DownloadManager;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.ContextMenu;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.webkit.WebView;
import android.widget.Toast;

import com.pelvalix.dialog.FolderNameDialog;

import java.util.Map;

public class CustomWebView extends WebView {	

	/**
	 * Called on every touch down and up with no null check, so it must be set before touches
	 * arrive.
	 */
	private DisplayItemListener displayItemListener;
	private LoadingListener loadingListener;
	private FlingListener flingListener;
	/**
	 * Set to true on each ACTION_DOWN; only seturlfromuserflag clears it, and other code reads it
	 * through geturlfromuserflag.
	 */
	private boolean urlFromUserFlag = false;
	/**
	 * Set by each load override through markLoadPending; only initialize resets it to false.
	 */
	private boolean loadPending;	
	/**
	 * True once onOverScrolled has seen a pull past the top edge; the next ACTION_UP reads it and
	 * clears it.
	 */
	boolean overScrollTop = false;
	/**
	 * Marks the first of the two top-clamped over-scroll callbacks needed before overScrollTop is
	 * set.
	 */
	boolean overScrollArmed = false;	
	/**
	 * Y of the last ACTION_DOWN in view pixels; ACTION_UP compares against it to measure a
	 * downward pull.
	 */
	private float touchDownY = 0;	
	/**
	 * Stays true from any event with two or more pointers until ACTION_UP or a handled fling, so
	 * FlingGestureListener treats the fling as a two-finger vertical gesture.
	 */
	boolean multiTouch = false;
	/**
	 * Pixel distance, scaled by setTouchLimits, that a pull at the top edge must travel downward
	 * to disable the display items.
	 */
	private int dragThreshold;
	int flingMinX;
	int flingMinY;
	int flingMaxDrift;
	private GestureDetector gestureDetector;
	/**
	 * Kept so FolderNameCallback can dismiss the dialog that promptDownload opened.
	 */
	FolderNameDialog folderDialog;



	public CustomWebView(Context context) {
		super(context);
		// initialize calls setTouchLimits(0), which reads touch sensitivity from the context, so
		// the view must be created with a MainActivity.
		initialize();

	}



	@SuppressLint("ClickableViewAccessibility")
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Stays true when a video is fullscreen or when the gesture detector consumes the event,
		// so in both cases WebView never receives the event.
		boolean result = true;
		if (! getVideoFullscreen()) { // gestures are not handled while a video is fullscreen
			// Checked on every event, so a second finger added at any point in the gesture marks
			// it as multi-touch.
			if (event.getPointerCount() > 1) { 
				multiTouch = true;
			}
			if (! gestureDetector.onTouchEvent(event)) {        
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN: 
					hideItemsOnTouch();
					urlFromUserFlag = true;
					touchDownY = event.getY(); 
					break;
				case MotionEvent.ACTION_UP: 
					// Example: with dragThreshold 250 px, a press at y=100 and a lift at y=400
					// after a top over-scroll give 300 > 250, so the items are disabled instead of
					// shown.
					if (overScrollTop) {
						if (((event.getY() - touchDownY) > dragThreshold)) {
							setDisplayItemEnabled(false);
						} else {
							showItemsOnTap();
						}
					} else {
						showItemsOnTap();
					}
					overScrollTop = false;
					overScrollArmed = false;
					multiTouch = false;
					break;
				}
				// Stops parent views from taking over the touch stream while WebView handles it.
				this.requestDisallowInterceptTouchEvent(true);
				result = super.onTouchEvent(event);
			}
		}
		return result;
	}






	public void initialize() {
		// A coefficient of 0 means the touch-sensitivity setting picks the scale.
		setTouchLimits(0);
		setBackgroundColor(getResources().getColor(ColorIds.LightSkyBlueVeryLight));
		loadPending = false;
		gestureDetector = new GestureDetector(getContext(), new FlingGestureListener(this));

		// Sends downloads that the page starts into the same promptDownload path as the
		// context-menu save items.
		setDownloadListener(new WebViewDownloadListener(this));
	}    



	public boolean geturlfromuserflag() {
		return urlFromUserFlag;
	}



	@Override
	public void loadData(String pData, String pMimetype, String pCEncoding) {
		// Every load entry point marks a load as pending before handing it to WebView.
		markLoadPending();
		super.loadData(pData, pMimetype, pCEncoding);
	}



	@Override
	public void loadDataWithBaseURL(String pBaseUrl, String pData, String pMimetype, String pCEncoding, String pHistoryUrl) {
		markLoadPending();
		super.loadDataWithBaseURL(pBaseUrl, pData, pMimetype, pCEncoding, pHistoryUrl);
	}



	@Override
	public void loadUrl(String pUrl) {
		markLoadPending();
		super.loadUrl(pUrl);
	}



	@Override
	public void loadUrl(String pUrl, Map<String, String> pExtraHeaders) {
		markLoadPending();
		super.loadUrl(pUrl, pExtraHeaders);
	}



	// item ids are handled by ContextMenuItemListener
	@Override
	protected void onCreateContextMenu(ContextMenu pMenu) {
		super.onCreateContextMenu(pMenu);

		// The hit result is taken now and stored in the listener, so a later click acts on the
		// element that was long-pressed.
		HitTestResult wresult = getHitTestResult();
		ContextMenuItemListener il = new ContextMenuItemListener(CustomWebView.this, wresult);

		MainActivity mainActivity = (MainActivity) getContext();

		// Images, including linked images, get the image items, and plain links get the link
		// items; any other hit type adds nothing beyond the superclass menu.
		if ((wresult.getType() == HitTestResult.IMAGE_TYPE) || (wresult.getType() == HitTestResult.SRC_IMAGE_ANCHOR_TYPE)) {
			pMenu.setHeaderTitle(wresult.getExtra());
			pMenu.add(0, 300001, 0, getResources().getString(AppResourceIds.cmenu_openimage)).setOnMenuItemClickListener(il);
			// The new-page item is offered only in fullscreen, because outside fullscreen
			// openHitTestTarget already opens in a new page.
			if (mainActivity.isFullScreen()) {
				pMenu.add(0, 300002, 0, getResources().getString(AppResourceIds.cmenu_openimageinnewwebpage)).setOnMenuItemClickListener(il);
			}
			pMenu.add(0, 300003, 0, getResources().getString(AppResourceIds.cmenu_copyimagelink)).setOnMenuItemClickListener(il);
			pMenu.add(0, 300004, 0, getResources().getString(AppResourceIds.cmenu_saveimage)).setOnMenuItemClickListener(il);
			pMenu.add(0, 300005, 0, getResources().getString(AppResourceIds.cmenu_sharelink)).setOnMenuItemClickListener(il);
		} else if (wresult.getType() == HitTestResult.SRC_ANCHOR_TYPE) {
			pMenu.setHeaderTitle(wresult.getExtra());
			pMenu.add(0, 300006, 0, getResources().getString(AppResourceIds.cmenu_openlink)).setOnMenuItemClickListener(il);
			if (mainActivity.isFullScreen()) {
				pMenu.add(0, 300007, 0, getResources().getString(AppResourceIds.cmenu_openlinkinnewwebpage)).setOnMenuItemClickListener(il);
			}
			pMenu.add(0, 300008, 0, getResources().getString(AppResourceIds.cmenu_copylink)).setOnMenuItemClickListener(il);
			pMenu.add(0, 300009, 0, getResources().getString(AppResourceIds.cmenu_savelink)).setOnMenuItemClickListener(il);
			pMenu.add(0, 300010, 0, getResources().getString(AppResourceIds.cmenu_sharelink)).setOnMenuItemClickListener(il);
		}
	}    

	/**
	 * Needs two consecutive callbacks clamped at scrollY 0, the top edge, before overScrollTop
	 * is set; any other scroll disarms.
	 */
	@Override
	protected void onOverScrolled (int scrollX, int scrollY, boolean clampedX, boolean clampedY) {
		super.onOverScrolled(scrollX, scrollY, clampedX, clampedY);
		// After overScrollTop is set the arm flag is cleared, so a further clamped callback
		// re-arms without clearing overScrollTop; only ACTION_UP or a fling clears it.
		if (clampedY && (scrollY == 0)) { 
			if (overScrollArmed) {
				overScrollTop = true;
				overScrollArmed = false;
			} else {
				overScrollArmed = true;
			}
		} else {
			overScrollArmed = false;
		}
	}


	@Override
	public void onPause() { 
		super.onPause();
	}



	@Override
	public void postUrl(String pUrl, byte[] pPostData) {
		super.postUrl(pUrl, pPostData);
	}


	void downloadHitTestTarget(HitTestResult pResult) {
		if (pResult != null) {
			promptDownload(pResult.getExtra().toString());
		}
	}

	/**
	 * When no default download folder is set, the download is deferred: FolderNameCallback calls
	 * download with the folder the user confirms, or drops it on cancel.
	 */
	void promptDownload(String purl) {
		MainActivity mainActivity = (MainActivity) getContext();
		if (! mainActivity.isDefaultDownloadFolder()) {
			folderDialog = FolderNameDialog.newInstance("NewFolder", null);
			folderDialog.show(mainActivity.getFragmentManager(), null);
			folderDialog.setListener(new FolderNameCallback(this, purl));	
		} else {
			download(purl, null);
	 	} 	
	}

	final void download(String purl, String folderPath) {
		// Checks run in order (non-empty URL, mounted external storage, then http or https
		// scheme), and each failure shows its own toast.
		if ((purl != null) && (purl.length() > 0)) {
			String storageState = Environment.getExternalStorageState();
			if (storageState.compareTo(Environment.MEDIA_MOUNTED) == 0) {
				Uri link = Uri.parse(purl);
				if ("http".equals(link.getScheme()) || "https".equals(link.getScheme())) {
					DownloadManager downloader = (DownloadManager) getContext().getSystemService(Context.DOWNLOAD_SERVICE);
					DownloadManager.Request request = new DownloadManager.Request(link);
					request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
					String fileName = link.getLastPathSegment();
					if ((fileName == null) || (fileName.length() == 0) || ! fileName.contains(".")) {
						fileName = "url.htm";
					}
					if (folderPath == null) {
						request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName);
					} else {
						// folderPath is treated as an absolute file-system path and joined to the
						// file name with a slash.
						request.setDestinationUri(Uri.parse("file://" + folderPath + "/" + fileName));				 
					}
					request.allowScanningByMediaScanner();
					downloader.enqueue(request);
					Toast.makeText(getContext(), AppResourceIds.cmenu_downloadstart, Toast.LENGTH_SHORT).show();
				} else {
					Toast.makeText(getContext(), AppResourceIds.cmenu_downloadimpossible, Toast.LENGTH_LONG).show();		 								 
				}
			} else {
				Toast.makeText(getContext(), AppResourceIds.cmenu_downloadnostorage, Toast.LENGTH_LONG).show();		 								 
			}
		} else {
			Toast.makeText(getContext(), AppResourceIds.cmenu_downloadnothing, Toast.LENGTH_LONG).show();
		}
	}

	private void setDisplayItemEnabled(boolean pEnabled) {
		displayItemListener.setItemsEnabled(pEnabled);
	}

	public void setOnDisplayItemListener(DisplayItemListener pItemListener) {
		displayItemListener = pItemListener;
	}

	public void setOnFlingListener(FlingListener pFlingListener) {
		flingListener = pFlingListener;
	}

	public void setOnLoadingListener(LoadingListener pLoadingListener) {
		loadingListener = pLoadingListener;
	}

	private void markLoadPending() {
		// Setting it only once means repeated loads leave it true; nothing here clears it after a
		// load finishes.
		if (! loadPending) {
			loadPending = true;		
		}
	}

	final void openHitTestTarget(HitTestResult pResult) {
		MainActivity mainActivity = (MainActivity) getContext();
		// In fullscreen the target replaces the current page through onOpenInPlace; otherwise it
		// goes to onOpenInNewPage.
		if (mainActivity.isFullScreen()) {
			openHitTestTargetInPlace(pResult);
		} else {
			openHitTestTargetInNewPage(pResult);
		}
	}
	
	private void showItemsOnTap() {
		displayItemListener.onItemsShow();		
	}

	private void openHitTestTargetInPlace(HitTestResult pResult) {
		if (pResult != null) {
			String downlink = pResult.getExtra().toString();
			if (downlink.length() > 0) {
				loadingListener.onOpenInPlace(downlink);
			}
		}
	}

	private void hideItemsOnTouch() {
		displayItemListener.onItemsHide();
	}
	
	final void openHitTestTargetInNewPage(HitTestResult pResult) {
		if (pResult != null) {
			String downlink = pResult.getExtra().toString();
			if (downlink.length() > 0) {
				loadingListener.onOpenInNewPage(downlink);
			}
		}
	}
	
	final void showDisplayItems() {
		// Clears over-scroll state so that the ACTION_UP ending this gesture does not disable the
		// items it has just enabled.
		overScrollTop = false;
		overScrollArmed = false;
		setDisplayItemEnabled(true);
	}

	final void copyHitTestLink(HitTestResult pResult) {
		if (pResult != null) { 
			ClipboardManager cliper = (ClipboardManager) ((MainActivity) getContext()).getSystemService(Context.CLIPBOARD_SERVICE);
			// The clip holds the hit result's extra, which is the image source or the link URL.
			cliper.setPrimaryClip(ClipData.newPlainText("url_link", pResult.getExtra().toString()));
		}
	}
	
	final void onFlingUp() {
		flingListener.onFlingUp();		
	}
	
	final void onFlingLeft() {
		flingListener.onFlingLeft();		
	}
	
	final void onFlingRight() {
		flingListener.onFlingRight();		
	}
	
	final void shareHitTestTarget(HitTestResult pResult) {
		if (pResult != null) { 
			String downlink = pResult.getExtra().toString();
			if ((downlink != null) && (downlink.length() > 0)) {
				((MainActivity) getContext()).shareLink(downlink, getTitle());
			}
		}
	}

	
	private boolean getVideoFullscreen() {
		return ((MainActivity) getContext()).isVideoFullScreen();
	}


	public void seturlfromuserflag(boolean urlFromUserFlag) {
		this.urlFromUserFlag = urlFromUserFlag;
	}
	
	
	public void setTouchLimits(float pCoef) {
		float lCoef;
		// Known sensitivity strings map to 0.7, 1.0, 1.3, 1.7 or 2.2; an unknown string falls back
		// to 1.0, and a non-zero pCoef skips the setting entirely.
		if (pCoef == 0) {
			MainActivity lActivity = (MainActivity) getContext();
			if (lActivity.getTouchSensitivity().equals("small")) {
				lCoef = 0.7f;
			} else if (lActivity.getTouchSensitivity().equals("normal")) {
				lCoef = 1.0f;
			} else if (lActivity.getTouchSensitivity().equals("large")) {
				lCoef = 1.3f;
			} else if (lActivity.getTouchSensitivity().equals("xlarge")) {
				lCoef = 1.7f;
			} else if (lActivity.getTouchSensitivity().equals("xxlarge")) {
				lCoef = 2.2f;
			} else {
				lCoef = 1.0f;
			}	 
		} else {
			lCoef = pCoef;
		}
		
		DisplayMetrics metrics = getResources().getDisplayMetrics();
		// Example: "large" gives 1.3, so dragThreshold is 162.5 dp, which is 325 px at density
		// 2.0, and flingMinX is 78 dp, or 156 px; the int cast truncates.
		dragThreshold = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 125*lCoef, metrics);
		flingMinX = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 60*lCoef, metrics);
		flingMinY = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 60*lCoef, metrics);
		flingMaxDrift = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 125*lCoef, metrics);
	}


}
