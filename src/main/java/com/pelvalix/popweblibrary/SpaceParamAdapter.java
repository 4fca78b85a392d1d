/*
 * Supplies the rows of a fixed eight-entry settings list, where each position inflates its own
 * layout and shows current state read from MainActivity. The row is chosen by position, not by the
 * item's content; the item only supplies the row's text. setInflaterAndActivity must be called
 * before getView, since that method uses the inflater and MainActivity. Building the organize and
 * overview rows also writes the stored preference back into the activity. Each call to getView
 * inflates a fresh view for positions 0 to 7 instead of reusing convertView.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

public class SpaceParamAdapter extends BaseAdapter {

	/**
	 * Each entry is cast to String in getView and also stored as the row's tag; the no-argument
	 * constructor leaves it unset, so it must be assigned before getCount runs.
	 */
	public List items;
	public LayoutInflater inflater;
	public Activity activity;
	/**
	 * Affects only row 0, the title row.
	 */
	private boolean titleVisible = false;
	/**
	 * Set only by setInflaterAndActivity, which casts the activity, so that activity must be a
	 * MainActivity.
	 */
	private MainActivity mainActivity;

	public SpaceParamAdapter() {
		super();
	}
	
    public SpaceParamAdapter(Context context, List pItems) {
        super();
        this.items = pItems;      
    }
    
    
    public void setInflaterAndActivity(LayoutInflater pInflater, Activity pActivity) {
    	inflater = pInflater;
    	activity = pActivity;
    	mainActivity = (MainActivity) activity;
    }

    public void setTitleVisible(boolean pTitleVisible) {
    	titleVisible = pTitleVisible;
    }
    
    
    
    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, matching how getView picks rows by position.
        return position;
    }    





	@SuppressLint({ "ViewHolder", "InflateParams" })
	@Override
    public View getView(int position, View convertView, ViewGroup parent) 
    {
        View view = convertView;
        String text = (String) getItem(position);

        switch (position)
        {
            case 0:
            	// Inflated with no parent and without reusing convertView, so each call builds a
            	// new row.
            	view = inflater.inflate(LayoutIds.spaceparam_title, null);
            	TextView tt = (TextView) view.findViewById(ViewIds.textView_spaceparam_title);
            	tt.setText(text);
            	if (titleVisible) {
            		LinearLayout lt = (LinearLayout) view.findViewById(ViewIds.layout_spaceparam_title);
            		lt.setVisibility(View.VISIBLE);
            		tt.setVisibility(View.VISIBLE);
            	} else {
                	LinearLayout lt = (LinearLayout) view.findViewById(ViewIds.layout_spaceparam_title);
                	// Setting the minimum height to 0 and both views to GONE makes the hidden
                	// title row take no space.
                	lt.setMinimumHeight(0);
            		lt.setVisibility(View.GONE);
                	tt.setVisibility(View.GONE);
            	}
                break;
            case 1:
            	view = inflater.inflate(LayoutIds.spaceparam_offline, null);
            	CheckedTextView offline = (CheckedTextView) view.findViewById(ViewIds.chktextView_spaceparam_offline);
            	offline.setText(text);
            	// The check mark shows the activity's current offline mode each time the row is
            	// built.
            	offline.setChecked(mainActivity.isOfflineMode());
                break;
            case 2:
            	view = inflater.inflate(LayoutIds.spaceparam_organize, null);
            	TextView tos = (TextView) view.findViewById(ViewIds.textView_spaceparam_organize);
            	tos.setText(text);
            	// The stored organize mode is pushed into the activity each time this row is
            	// built; a value other than "normal" or "center" leaves the row without an icon.
            	String omode = mainActivity.getStringPref(AppResourceIds.pref_organizemode, AppResourceIds.pref_organizemode_default);
            	mainActivity.setOrganizeMode(omode);
            	if (omode.compareTo("normal") == 0) {
            		tos.setCompoundDrawablesWithIntrinsicBounds(0, 0, DrawableIds.ic_organize_normal, 0);
            	} else if (omode.compareTo("center") == 0) {
            		tos.setCompoundDrawablesWithIntrinsicBounds(0, 0, DrawableIds.ic_organize_center, 0);
            	}
                break;
            case 3:
            	view = inflater.inflate(LayoutIds.spaceparam_resizeall, null);
            	TextView tr = (TextView) view.findViewById(ViewIds.textView_spaceparam_resizeall);
            	tr.setText(text);
                break;
            case 4:
            	view = inflater.inflate(LayoutIds.spaceparam_overview, null);
            	TextView ov = (TextView) view.findViewById(ViewIds.textView_spaceparam_overview);
            	ov.setText(text);
            	// The icon combines the zoom-bar setting with whether overview mode is on, giving
            	// four icons; any other stored value leaves no icon.
            	String ovmode = mainActivity.getStringPref(AppResourceIds.pref_overviewmode, AppResourceIds.pref_overviewmode_default);
            	mainActivity.setOverviewZoomMode(ovmode);
            	if (ovmode.compareTo("zoombaron") == 0) {
            		if (! mainActivity.isOverviewMode()) {
               			ov.setCompoundDrawablesWithIntrinsicBounds(0, 0, DrawableIds.ic_overview_off_zbar_on, 0);
            		} else {
                   		ov.setCompoundDrawablesWithIntrinsicBounds(0, 0, DrawableIds.ic_overview_on_zbar_on, 0);            			
            		}
            	} else if (ovmode.compareTo("zoombaroff") == 0) {
            		if (! mainActivity.isOverviewMode()) {
               			ov.setCompoundDrawablesWithIntrinsicBounds(0, 0, DrawableIds.ic_overview_off_zbar_off, 0);
            		} else {
                   		ov.setCompoundDrawablesWithIntrinsicBounds(0, 0, DrawableIds.ic_overview_on_zbar_off, 0);            			
            		}
            	}
                break;
            case 5:
            	view = inflater.inflate(LayoutIds.spaceparam_cleanspace, null);
            	TextView cs = (TextView) view.findViewById(ViewIds.textView_spaceparam_cleanspace);
            	cs.setText(text);
                break;
            case 6:
            	view = inflater.inflate(LayoutIds.spaceparam_desktopversion, null);
            	CheckedTextView dv = (CheckedTextView) view.findViewById(ViewIds.chktextView_spaceparam_desktopversion);
            	dv.setText(text);
            	// Reflects the activity's desktop mode at the time the row is built.
            	dv.setChecked(mainActivity.isDesktopMode());
                break;
            case 7:
            	view = inflater.inflate(LayoutIds.spaceparam_private, null);
            	CheckedTextView pb = (CheckedTextView) view.findViewById(ViewIds.chktextView_spaceparam_private);
            	pb.setText(text);
            	// Reflects the activity's private-browsing state at the time the row is built.
            	pb.setChecked(mainActivity.isPrivateBrowsing());
                break;
        }
        // Tags the row with its item so click handlers can read it from the view.
        view.setTag(items.get(position));
        return view;
    }    
	
}
