/*
 * Adapter that turns a list of label strings into the advanced settings rows, with one fixed
 * layout for each position from 0 to 12. Each row shows its label from the list. Checkbox rows
 * read their checked state from MainActivity getters each time the row is built, and the touch
 * sensitivity row also shows the activity's current value. attach must run before the list draws,
 * because getView uses the inflater and activity it stores.
 */
package com.pelvalix.popweblibrary;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckedTextView;
import android.widget.TextView;

import java.util.List;

public class AdvancedParamAdapter extends BaseAdapter {
 
    /**
     * Set only by attach and null until then.
     */
    private MainActivity activity;
   
    /**
     * Labels in display order; a label's position decides which layout getView builds for it.
     */
    public List items;
    
    public LayoutInflater inflater;
     
    public AdvancedParamAdapter() {
    	
    }
    
    /**
     * The context is not kept; only the list reference is stored, so getCount and getView see
     * later changes to that same list.
     */
    public AdvancedParamAdapter(Context context, List items) {
    	this.items = items;
    }

    
    /**
     * The activity is cast to MainActivity, so passing any other Activity type throws
     * ClassCastException here.
     */
    public void attach(LayoutInflater inflater, Activity activity) {
        this.inflater = inflater;
        this.activity = (MainActivity)activity;
    }
    
    @Override
    public int getCount() {
        // Row count follows the list size, so a list with more than 13 labels reaches positions
        // that no case in getView handles.
        return items.size();
    } 
 
    @Override
    public Object getItem(int position) {
        return items.get(position);
    }
 
    @Override
    public long getItemId(int position) {
        // The position doubles as the id.
        return position;
    }
    
 
    /**
     * A new row is inflated on every call and the recycled row argument is overwritten, so each
     * row shows the activity's current settings. Inflating with a null parent drops the layout
     * root's layout parameters, which the lint suppressions accept.
     */
    @SuppressLint({ "ViewHolder", "InflateParams" })
	@Override
    public View getView(int position, View row, ViewGroup parent) {
    	
    	
        String item = (String) getItem(position);
        // Example: position 4 inflates the vibration layout, puts items[4] on its check text and
        // ticks it when isVibration is true. A position outside 0 to 12 matches no case, so row
        // keeps the recycled view that was passed in.
        switch (position) { 
	        case 0:
	            row = this.inflater.inflate(LayoutIds.advancedparam_clearhistory, null);
	            TextView clearHistoryText = (TextView) row.findViewById(ViewIds.textView_advancedparam_clearhistory);
	            clearHistoryText.setText(item);
	            // Only positions 0 and 1 receive a fixed view id.
	            row.setId(222222);
	            break;   
	        case 1:
	            row = this.inflater.inflate(LayoutIds.advancedparam_importbookmarks, null);
	            TextView importBookmarksText = (TextView) row.findViewById(ViewIds.textView_advancedparam_importbookmarks);
	            importBookmarksText.setText(item);
	            row.setId(222223);
	            break;        
	        case 2:
	            row = this.inflater.inflate(LayoutIds.advancedparam_defaultdownloadfolder, null);
	            CheckedTextView defaultDownloadFolderCheck = (CheckedTextView) row.findViewById(ViewIds.chktextView_advancedparam_defaultdownloadfolder);
	            defaultDownloadFolderCheck.setText(item);
	            defaultDownloadFolderCheck.setChecked(activity.isDefaultDownloadFolder());
	            break;
	        case 3:
	            row = this.inflater.inflate(LayoutIds.advancedparam_autofocus, null);
	            CheckedTextView autofocusCheck = (CheckedTextView) row.findViewById(ViewIds.chktextView_advancedparam_autofocus);
	            autofocusCheck.setText(item);
	            autofocusCheck.setChecked(activity.isAutoFocus());        	
	            break;
	        case 4:
	            row = this.inflater.inflate(LayoutIds.advancedparam_vibration, null);           
	            CheckedTextView vibrationCheck = (CheckedTextView) row.findViewById(ViewIds.chktextView_advancedparam_vibration);
	            vibrationCheck.setText(item);
	            vibrationCheck.setChecked(activity.isVibration());        	
	            break;
	        case 5:
	            row = this.inflater.inflate(LayoutIds.advancedparam_linkmaps, null);           
	            CheckedTextView linkMapsCheck = (CheckedTextView) row.findViewById(ViewIds.chktextView_advancedparam_linkmaps);
	            linkMapsCheck.setText(item);
	            linkMapsCheck.setChecked(activity.isHandleMapsLinks());        	
	            break;
	        case 6:
	            row = this.inflater.inflate(LayoutIds.advancedparam_linkgoogleplay, null);           
	            CheckedTextView linkGooglePlayCheck = (CheckedTextView) row.findViewById(ViewIds.chktextView_advancedparam_linkgoogleplay);
	            linkGooglePlayCheck.setText(item);
	            linkGooglePlayCheck.setChecked(activity.isHandlePlayStoreLinks());        	
	            break;
	        case 7:
	            row = this.inflater.inflate(LayoutIds.advancedparam_linkyoutube, null);   
	            CheckedTextView linkYoutubeCheck = (CheckedTextView) row.findViewById(ViewIds.chktextView_advancedparam_linkyoutube);
	            linkYoutubeCheck.setText(item);
	            linkYoutubeCheck.setChecked(activity.isHandleYoutubeLinks());        	
	            break;
	        case 8:
	            row = this.inflater.inflate(LayoutIds.advancedparam_javascript, null);   
	            CheckedTextView javascriptCheck = (CheckedTextView) row.findViewById(ViewIds.chktextView_advancedparam_javascript);
	            javascriptCheck.setText(item);
	            javascriptCheck.setChecked(activity.isJavascript());        	
	            break;
	        case 9:
	            row = this.inflater.inflate(LayoutIds.advancedparam_blockpopup, null);   
	            CheckedTextView blockPopupCheck = (CheckedTextView) row.findViewById(ViewIds.chktextView_advancedparam_blockpopup);
	            blockPopupCheck.setText(item);
	            blockPopupCheck.setChecked(activity.isBlockPopup());        	
	            break;
	        case 10:
	            row = this.inflater.inflate(LayoutIds.advancedparam_touchsensitivity, null);   
	            TextView touchSensText = (TextView) row.findViewById(ViewIds.textView_advancedparam_touchsens);            
	            touchSensText.setText(item);
	            TextView touchSensValueText = (TextView) row.findViewById(ViewIds.textView_advancedparam_touchsens_value); 
	            // The value is read from getTouchSensitivity each time the row is built, so a
	            // change shows once the list rebuilds its rows.
	            touchSensValueText.setText(activity.getTouchSensitivity());
	            break;
	        case 11:
	            row = this.inflater.inflate(LayoutIds.advancedparam_blackbackground, null);   
	            CheckedTextView blackBackgroundCheck = (CheckedTextView) row.findViewById(ViewIds.chktextView_advancedparam_blackbg);
	            blackBackgroundCheck.setText(item);
	            blackBackgroundCheck.setChecked(activity.isBlackBackground());        	
	            break;
	        case 12:
	            row = this.inflater.inflate(LayoutIds.advancedparam_anonymstats, null);   
	            CheckedTextView anonymousStatsCheck = (CheckedTextView) row.findViewById(ViewIds.chktextView_advancedparam_anonymstats);
	            anonymousStatsCheck.setText(item);
	            anonymousStatsCheck.setChecked(activity.isAnonymousStats());        	
	            break;
        }
        
        // The tag is the same label string shown in the row, so the label can be read back from
        // the view itself.
        row.setTag(items.get(position));
		return row;
    }
    


}
