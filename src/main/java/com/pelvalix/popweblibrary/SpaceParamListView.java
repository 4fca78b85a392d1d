/*
 * A list of eight space settings that maps taps by position to actions on the hosting MainActivity
 * and keeps some row icons and check marks in step with activity state. Each constructor builds
 * the labels, reads the organize and overview zoom modes from preferences and attaches the click
 * and long-click listeners. performAction handles plain taps, and performCheckedAction handles the
 * toggles at positions 2, 4 and 5. The row helpers reach rows through getChildAt, which counts
 * visible children rather than list positions.
 */
package com.pelvalix.popweblibrary;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.graphics.drawable.Drawable;
import android.text.InputType;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class SpaceParamListView extends ListView {

	MainActivity activity;
	List items;
	/**
	 * toggleOrganize flips this between "normal" and "center"; any other stored value is left
	 * unchanged.
	 */
	private String organizeMode;
	/**
	 * toggleZoomBar flips this between "zoombaron" and "zoombaroff", and setOverviewChk reads it
	 * to pick the icon.
	 */
	private String overviewZoomMode;
	
	
	public SpaceParamListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
		setListeners();
	}

	public SpaceParamListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
		setListeners();
	}

	public SpaceParamListView(Context context) {
		super(context);
		init();
		setListeners();
	}
	
	public void init() {
		// The cast throws ClassCastException unless the view's context is a MainActivity.
		activity = (MainActivity) getContext();
		this.setClickable(true);
		initItems();
		// Both modes are read only here, so a preference change made elsewhere is not seen until
		// the view is built again.
		organizeMode = activity.getStringPref(AppResourceIds.pref_organizemode, AppResourceIds.pref_organizemode_default);
		overviewZoomMode = activity.getStringPref(AppResourceIds.pref_overviewmode, AppResourceIds.pref_overviewmode_default);
	}
	
	public void performAction(int position) {
		
		// Position 5 has no plain-tap action here; it is handled only in performCheckedAction.
		// Positions past 7 do nothing.
		switch(position) {
			case 0:
				showTitlePopup(position);
				break;
			case 1:
				toggleOffline();
				break;
			case 2:
				organizeSpaces();
				break;
			case 3:
				resizeAll();
				break;
			case 4:
				toggleOverview();
				break;
			case 6:
				toggleDesktopVersion();
				break;
			case 7:
				togglePrivateBrowsing();
				break;
		}
		
	}
	
	/**
	 * Removing and then inserting at the same index keeps the size and the order of the other
	 * labels. The position must be below the list size, or remove throws
	 * IndexOutOfBoundsException.
	 */
	public void replaceItem(int position, String newItem) {
		items.remove(position);
		items.add(position,newItem);
	}
	
	public void setListeners() {
		this.setOnItemClickListener(new SpaceParamItemClickListener(this));
		this.setOnItemLongClickListener(new SpaceParamItemLongClickListener(this));
	}
	
	public void performCheckedAction(int position) {

		// Example: position 4 flips the zoom bar mode here, while performAction toggles overview
		// itself for the same position.
		switch(position) {
			case 2:
				toggleOrganize();
				break;
			case 4:
				toggleZoomBar();
				break;
			case 5:
				cleanSpace();
				break;
		}
		
	}
	
	public void toggleOffline() {
		activity.toggleOffline();
	}
	
	/**
	 * The edit field starts with the current label at this position, which replaceItem may have
	 * changed.
	 */
	public void showTitlePopup(int position) {

		String title = (String) items.get(position);
		
	    LayoutInflater layoutInflater 
	     = (LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	    View popupView = layoutInflater.inflate(LayoutIds.popup_spaceparam_title, null);  
	    // The last argument makes the popup focusable, so the edit text can take keyboard input.
	    final PopupWindow popupWindow = new PopupWindow(
	      popupView, 
	      LayoutParams.WRAP_CONTENT,  
	            LayoutParams.WRAP_CONTENT,
	            true);  
	    
	    Resources res = getResources(); 
	    Drawable dr = null;
	    try {
		    XmlResourceParser parser = res.getXml(DrawableIds.boxshadow); 
		    dr = Drawable.createFromXml(res, parser); 
		    parser.close();
		} catch (Exception e) {
		    Log.e("Error", "Exception loading drawable");
		}
	    
	    
	    popupWindow.setBackgroundDrawable(dr);
	    // Centred horizontally on the parent view, with a vertical offset of -200 from the gravity
	    // position.
	    popupWindow.showAtLocation(
	    	    (View) this.getParent(), 
	    	    Gravity.CENTER_HORIZONTAL, 
	    	    0,
	    	    -200);   
	    
		EditText titleEdit = (EditText)popupView.findViewById(ViewIds.editText_popupspaceparam_title_value);
		titleEdit.setText(title);
		titleEdit.setSelectAllOnFocus(true);
		titleEdit.requestFocus();
		InputMethodManager imm = (InputMethodManager)getContext().getSystemService(
			      Context.INPUT_METHOD_SERVICE);
		// The keyboard is forced open so typing can start at once; the editor listener set below
		// receives Done.
		imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
		titleEdit.setImeOptions(EditorInfo.IME_ACTION_DONE);
		titleEdit.setInputType(InputType.TYPE_CLASS_TEXT);      	
		titleEdit.setOnEditorActionListener(new SpaceParamEditorActionListener(this, popupWindow));	
	  
		
	}
	
	public void organizeSpaces() {
		activity.organizeSpaces();
	}
	
	public void toggleOverview() {
		activity.toggleOverview();
	}
	
	public void toggleOrganize() {
		activity.vibrateShort();
		// getChildAt counts visible rows, so index 2 is the Organize row only while the list is
		// scrolled to its top.
		View view = this.getChildAt(2);
		if (view != null) {
			TextView organizeText = (TextView) view.findViewById(ViewIds.textView_spaceparam_organize);
			if (organizeText!= null) {
				
				// Example: with organizeMode "normal", the row gets the centre icon and the mode
				// becomes "center"; the next call switches it back.
				if (organizeMode.compareTo("normal") == 0) {
					organizeText.setCompoundDrawablesWithIntrinsicBounds(0, 0, DrawableIds.ic_organize_center, 0);
					organizeMode="center";
				} else if (organizeMode.compareTo("center") == 0) {
					organizeText.setCompoundDrawablesWithIntrinsicBounds(0, 0, DrawableIds.ic_organize_normal, 0);
					organizeMode="normal";
				}
					
				// The new mode is saved and passed to the activity only when both the row and its
				// text view were found.
				activity.putStringPref(AppResourceIds.pref_organizemode, organizeMode);
				activity.setOrganizeMode(organizeMode);
			}
		}
		
	}
	
	public void toggleZoomBar() {		
		activity.vibrateShort();
		// Unlike toggleOrganize, the preference write and applyOverviewZoomMode run whenever the row
		// exists, even if its text view is not found.
		View view = this.getChildAt(4);
		if (view != null) {
			TextView overviewText = (TextView) view.findViewById(ViewIds.textView_spaceparam_overview);
			if (overviewText!= null) {
				
				// The icon shows both states; for example, with the bar going from on to off while
				// overview mode is active, ic_overview_on_zbar_off is used.
				if (overviewZoomMode.compareTo("zoombaron") == 0) {
					if (activity.isOverviewMode())
						overviewText.setCompoundDrawablesWithIntrinsicBounds(0, 0, DrawableIds.ic_overview_on_zbar_off, 0);
					else
						overviewText.setCompoundDrawablesWithIntrinsicBounds(0, 0, DrawableIds.ic_overview_off_zbar_off, 0);
					overviewZoomMode="zoombaroff";
				} else if (overviewZoomMode.compareTo("zoombaroff") == 0) {
					if (activity.isOverviewMode())
						overviewText.setCompoundDrawablesWithIntrinsicBounds(0, 0, DrawableIds.ic_overview_on_zbar_on, 0);
					else			
						overviewText.setCompoundDrawablesWithIntrinsicBounds(0, 0, DrawableIds.ic_overview_off_zbar_on, 0);
					overviewZoomMode="zoombaron";
				}

			}
			
			activity.putStringPref(AppResourceIds.pref_overviewmode, overviewZoomMode);

			activity.setOverviewZoomMode(overviewZoomMode);
			activity.applyOverviewZoomMode();
			
		}
		
	}

	public List getlistItem() {
		return items;
	}
		
	public void resizeAll() {
		activity.resizeAllPages();
	}
	
	public void cleanSpace() {
		activity.deleteAllWebViews();
	}
	
	public void toggleDesktopVersion() {
		activity.toggleDesktopMode();
	}
	
	public void togglePrivateBrowsing() {
		activity.togglePrivateBrowsing();
	}
	
	
	/**
	 * The label order here defines the positions used by performAction, performCheckedAction and
	 * the getChildAt indexes, so a reorder must change all of them together.
	 */
	public void initItems() {
		items = new ArrayList();
		items.add(getResources().getString(AppResourceIds.Title));
		items.add(getResources().getString(AppResourceIds.Offline));
		items.add(getResources().getString(AppResourceIds.Organize));
		items.add(getResources().getString(AppResourceIds.ResizeAll));
		items.add(getResources().getString(AppResourceIds.Overview));
		items.add(getResources().getString(AppResourceIds.CleanSpace));
		items.add(getResources().getString(AppResourceIds.DesktopVersion));
		items.add(getResources().getString(AppResourceIds.PrivateBrowsing));
	}

	public void setDesktopVersionChk(boolean isDesktopMode) {
		// Does nothing when row 6 is not a visible child or has no desktop check view.
		View view = this.getChildAt(6);
		if (view != null) {
			CheckedTextView ctv = (CheckedTextView) view.findViewById(ViewIds.chktextView_spaceparam_desktopversion);
			if (ctv != null)
				ctv.setChecked(isDesktopMode);
		}
	}
	
	public void setOfflineChk(boolean isOffline) {
		// Same lookup as setDesktopVersionChk, applied to row 1.
		View view = this.getChildAt(1);
		if (view != null) {
			CheckedTextView ctv = (CheckedTextView) view.findViewById(ViewIds.chktextView_spaceparam_offline);
			if (ctv != null)
				ctv.setChecked(isOffline);
		}
	}
	
	/**
	 * Uses the same icon choice as toggleZoomBar but leaves overviewZoomMode unchanged.
	 */
	public void setOverviewChk(boolean inOverview) {
		View view = this.getChildAt(4);
		if (view != null) {
			TextView overviewText = (TextView) view.findViewById(ViewIds.textView_spaceparam_overview);
			if (overviewText != null) {
				if (overviewZoomMode.compareTo("zoombaron") == 0) {
					if (inOverview)
						overviewText.setCompoundDrawablesWithIntrinsicBounds(0, 0, DrawableIds.ic_overview_on_zbar_on, 0);
					else
						overviewText.setCompoundDrawablesWithIntrinsicBounds(0, 0, DrawableIds.ic_overview_off_zbar_on, 0);
				} else if (overviewZoomMode.compareTo("zoombaroff") == 0) {
					if (inOverview)
						overviewText.setCompoundDrawablesWithIntrinsicBounds(0, 0, DrawableIds.ic_overview_on_zbar_off, 0);
					else
						overviewText.setCompoundDrawablesWithIntrinsicBounds(0, 0, DrawableIds.ic_overview_off_zbar_off, 0);
				}
						
			}
		}
	}
		
	public void setPrivateBrowsingChk(boolean isPrivateBrowsing) {
		View view = this.getChildAt(7);
		if (view != null) {
			CheckedTextView ctv = (CheckedTextView) view.findViewById(ViewIds.chktextView_spaceparam_private);
			if (ctv != null)
				ctv.setChecked(isPrivateBrowsing);
		}
	}
	
}
