/*
 * A list of nine page labels whose positions map through performAction to operations on the
 * selected page in MainActivity, such as bookmarking, locking, duplicating, unlinking, resizing,
 * sending and sharing. Construction builds the labels and sets an item click listener, and the
 * view must be created with a MainActivity context.
 */
package com.pelvalix.popweblibrary;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

public class WebViewParamListView extends ListView {

	MainActivity activity;
	List items;
	
	
	public WebViewParamListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
		setListeners();
	}

	public WebViewParamListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
		setListeners();
	}

	public WebViewParamListView(Context context) {
		super(context);
		init();
		setListeners();
	}
	
	public void init() {
		// The cast throws ClassCastException unless the context is a MainActivity.
		activity = (MainActivity) getContext();

		this.setClickable(true);
		initItems();
		
	}
	
	public void performAction(int position) {
		
		// Positions follow the label order in initItems. For example, position 6 resizes the
		// selected page, and positions outside 0 to 8 do nothing.
		switch(position) {
			case 0:
				addBookmark();
				break;
			case 1:
				togglePageLock();
				break;
			case 2:
				duplicatePage();
				break;
			case 3:
				removeParentLink();
				break;
			case 4:
				removeChildLink();
				break;
			case 5:
				removeAllLinks();
				break;
			case 6:
				resizePage();
				break;
			case 7:
				sendToSpace();
				break;
			case 8:
				sharePage();
				break;
		}
		
	}
	
	
	public void setListeners() {
		this.setOnItemClickListener(new WebViewParamItemClickListener(this));		
	}
	
	
	public void addBookmark() {
		activity.saveBookmark();
	}
	
	public void togglePageLock() {		
		activity.toggleSelectedPageLock();
	}
	
	public void duplicatePage() {
		activity.duplicateSelectedPage();
	}

	public void removeParentLink() {
		activity.removeSelectedParentLink();
	}
	
	public void removeChildLink() {
		activity.removeSelectedChildLinks();
	}
	
	/**
	 * Returns the live list, so a caller's changes alter the labels this view holds.
	 */
	public List getlistItem() {
		return items;
	}
	
	public void removeAllLinks() {		
		activity.removeSelectedLinks();
	}

	public void resizePage() {
		activity.resizeSelectedPage();
	}
	
	public void sendToSpace() {
		activity.showSendToSpacePopup();
	}
	
	
	public void sharePage() {
		activity.shareSelectedPage();
	}
		
		
	/**
	 * Adding, removing or reordering a label here shifts every later position in performAction,
	 * which must be changed along with it.
	 */
	public void initItems() {
		items = new ArrayList();
		items.add(getResources().getString(AppResourceIds.Bookmark));
		items.add(getResources().getString(AppResourceIds.WebpageCreation));
		items.add(getResources().getString(AppResourceIds.Duplicate));
		items.add(getResources().getString(AppResourceIds.RemoveLinkParent));
		items.add(getResources().getString(AppResourceIds.RemoveLinkChild));
		items.add(getResources().getString(AppResourceIds.RemoveLinkAll));
		items.add(getResources().getString(AppResourceIds.Resize));
		items.add(getResources().getString(AppResourceIds.SendToSpace));
		items.add(getResources().getString(AppResourceIds.Share));
		
	}
  
}
