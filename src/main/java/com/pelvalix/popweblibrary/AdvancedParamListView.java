/*
 * Shows a fixed list of thirteen advanced settings and turns each tap into an action on the
 * hosting MainActivity. populateItems fills menuItems in the order that handleItemClick and the
 * long-click switch both rely on, so a row's position selects its action. Rows 0 and 1 run
 * one-shot actions, while rows 2 to 12 read a control inside the tapped row, change it and pass
 * the new value to the activity. A long press on rows 2 to 12 shows an explanatory popup instead.
 */
package com.pelvalix.popweblibrary;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckedTextView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class AdvancedParamListView extends ListView 
{
	/**
	 * Labels in row order, exposed through getlistItem: the index of each label is the position
	 * the click handlers expect for that setting.
	 */
	List menuItems; 
	/**
	 * Hosting activity, taken from the view's context in init; every setting change is forwarded
	 * to it.
	 */
	MainActivity activity;
	
	/**
	 * Each constructor runs the same init and listener setup, so the view behaves the same whether
	 * it is built in code or inflated from XML.
	 */
	public AdvancedParamListView(Context context)
	{
		super(context);
		init();
		setListeners();
	}
	public AdvancedParamListView(Context context, AttributeSet attrs)
	{			
		super(context, attrs);
		init();
		setListeners();
	}
	public AdvancedParamListView(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
		init();
		setListeners();
	}
	public void init()
	{
		// The context must be a MainActivity; any other context makes this cast throw
		// ClassCastException.
		activity = (MainActivity)getContext();
		setClickable(true);

		populateItems();
	}

	/**
	 * Pattern shared by every toggle: the checked state of the row's CheckedTextView is the source
	 * of truth, so the new value is its inverse, which is written back to the row and then handed
	 * to the activity. The tapped row must contain this id, or findViewById returns null and the
	 * call fails.
	 */
	public void toggleAutofocus(View parentVw)
	{
		CheckedTextView checkBox_Autofocus = (CheckedTextView)parentVw.findViewById(ViewIds.chktextView_advancedparam_autofocus);
		boolean isChecked = !checkBox_Autofocus.isChecked();
		checkBox_Autofocus.setChecked(isChecked);
		activity.setAutoFocus(isChecked);
	}
	/**
	 * Called with the tapped row and its position, and each case must stay aligned with the label
	 * order in populateItems; for example, position 3 holds the Autofocus label and goes to
	 * toggleAutofocus.
	 */
	public void handleItemClick(View parentVw, int position)
	{
		// Positions outside 0 to 12 are ignored.
		switch(position)
		{
		case 0:
			clearHistory();
			break;
		case 1:
			importBookmarks();
			break;
		case 2:
			toggleDefaultDownloadFolder(parentVw);
			break;
		case 3:
			toggleAutofocus(parentVw);
			break;
		case 4:
			toggleVibration(parentVw);
			break;
		case 5:
			toggleLinkMaps(parentVw);
			break;
		case 6:
			toggleGooglePlayLink(parentVw);
			break;
		case 7:
			toggleYoutubeLink(parentVw);
			break;
		case 8:
			toggleJavascript(parentVw);
			break;
		case 9:
			toggleBlockPopup(parentVw);
			break;
		case 10:
			cycleTouchSensitivity(parentVw);
			break;
		case 11:
			toggleBlackBackground(parentVw);
			break;
		case 12:
			toggleAnonymousStats(parentVw);
			break;
		}        
	}

	public void setListeners() 
	{
		// parentVw is the row view that was tapped, and the toggle methods search inside it for
		// their controls.
		setOnItemClickListener(new AdapterView.OnItemClickListener()
		{
			@Override
			public void onItemClick(AdapterView<?> parent, final View parentVw, int position, long id)
			{
				handleItemClick(parentVw, position);
			}
		});
		
		setOnItemLongClickListener(new OnItemLongClickListener()
		{

            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id)
            {
                // Positions without a case (rows 0 and 1) keep this empty literal: instead of a
                // popup, the long press runs the row's action through AdvancedParamLongClickListener.
                String infoMsg = "";
                
                // Picks the help text for rows 2 to 12, in the same order as populateItems.
                switch (position)
                {
                case 2:
                    infoMsg = getResources().getString(AppResourceIds.InfoDownloadFolder) ;
                    break;
                case 3:
                    infoMsg = getResources().getString(AppResourceIds.InfoAutoFocus) ;
                    break;
                case 4:
                    infoMsg = getResources().getString(AppResourceIds.InfoVibration) ;
                    break;
                case 5:
                    infoMsg = getResources().getString(AppResourceIds.InfoMapsLink) ;
                    break;
                case 6:
                    infoMsg = getResources().getString(AppResourceIds.InfoPlayStoreLink) ;
                    break;
                case 7:
                    infoMsg = getResources().getString(AppResourceIds.InfoYoutubeLink) ;
                    break;
                case 8:
                    infoMsg = getResources().getString(AppResourceIds.InfoJavascript) ;
                    break;
                case 9:
                    infoMsg = getResources().getString(AppResourceIds.InfoBlockPopup) ;
                    break;
                case 10:
                    infoMsg = getResources().getString(AppResourceIds.InfoTouchSensitivity) ;
                    break;
                case 11:
                    infoMsg = getResources().getString(AppResourceIds.InfoBlackBackground) ;
                    break;
                case 12:
                    infoMsg = getResources().getString(AppResourceIds.InfoAmonymousStats) ;
                    break;
                }
                
                // After a popup the method returns true, which consumes the long press so it does
                // not also count as a tap that flips the setting.
                if (infoMsg != "")
                    activity.showInfoPopup(view, activity, infoMsg);
                else
                    return new AdvancedParamLongClickListener(AdvancedParamListView.this).onItemLongClick(parent, view, position, id);
                
                return true;
            }
            
		});
	}
	
	/**
	 * A short vibration plays only when vibration is being turned on, after the new setting is
	 * stored; turning it off stays silent.
	 */
	public void toggleVibration(View parentVw)
	{
		CheckedTextView checkBox_Vibration = (CheckedTextView)parentVw.findViewById(ViewIds.chktextView_advancedparam_vibration);
		boolean isChecked = !checkBox_Vibration.isChecked();
		checkBox_Vibration.setChecked(isChecked);
		activity.setVibration(isChecked);
		if (isChecked)
			activity.vibrateShort();
	}

	public void clearHistory()
	{		
		activity.clearHistory();
	}
	public void toggleLinkMaps(View parentVw)
	{
		CheckedTextView checkBox_LinkMaps= (CheckedTextView)parentVw.findViewById(ViewIds.chktextView_advancedparam_linkmaps);
		boolean isChecked = !checkBox_LinkMaps.isChecked();
		checkBox_LinkMaps.setChecked(isChecked);
		activity.setHandleMapsLinks(isChecked);
	}
	public void importBookmarks()
	{		
		activity.importBrowserBookmarks();
	}	
	public void toggleGooglePlayLink(View parentVw)
	{
		CheckedTextView checkBox_LinkGooglePlay = (CheckedTextView)parentVw.findViewById(ViewIds.chktextView_advancedparam_linkgoogleplay);
		boolean isChecked = !checkBox_LinkGooglePlay.isChecked();
		checkBox_LinkGooglePlay.setChecked(isChecked);
		activity.setHandlePlayStoreLinks(isChecked);
	}
	/**
	 * Rebuilds menuItems from string resources on each call, replacing the old list. The add order
	 * defines row positions 0 to 12 for both click handlers, so inserting a row means shifting
	 * every case number after it.
	 */
	public void populateItems()
	{
		menuItems = new ArrayList();
		
		menuItems.add(getResources().getString(AppResourceIds.ClearHistory));
		menuItems.add(getResources().getString(AppResourceIds.ImportBookmarks));
		menuItems.add(getResources().getString(AppResourceIds.UseDefaultDownloadFolder));
		menuItems.add(getResources().getString(AppResourceIds.Autofocus));
		menuItems.add(getResources().getString(AppResourceIds.Vibration));
		menuItems.add(getResources().getString(AppResourceIds.MapsLink));
		menuItems.add(getResources().getString(AppResourceIds.GooglePlayLink));
		menuItems.add(getResources().getString(AppResourceIds.YoutubeLink));
		menuItems.add(getResources().getString(AppResourceIds.EnableJavascript));
		menuItems.add(getResources().getString(AppResourceIds.BlockPopUp));
		menuItems.add(getResources().getString(AppResourceIds.TouchSensitivity));
		menuItems.add(getResources().getString(AppResourceIds.BlackBackground));
		menuItems.add(getResources().getString(AppResourceIds.AnonymousStats));
	}
	public void toggleYoutubeLink(View parentVw)
	{
		CheckedTextView checkBox_LinkYoutube = (CheckedTextView)parentVw.findViewById(ViewIds.chktextView_advancedparam_linkyoutube);
		boolean isChecked = !checkBox_LinkYoutube.isChecked();
		checkBox_LinkYoutube.setChecked(isChecked);
		activity.setHandleYoutubeLinks(isChecked);
	}
	/**
	 * Steps the displayed value through the first five entries of touchsensitivity_array and wraps
	 * around, so text equal to array[4] becomes array[0]. Text that matches none of them is kept
	 * and stored again unchanged. Each later comparison reads a later index, so an array shorter
	 * than five entries can throw ArrayIndexOutOfBoundsException.
	 */
	public void cycleTouchSensitivity(View parentVw)
	{
		TextView txtView_touchSensValue = (TextView)parentVw.findViewById(ViewIds.textView_advancedparam_touchsens_value);
        final String[] array = getResources().getStringArray(ArrayIds.touchsensitivity_array);
        
        String currentSelectVal = txtView_touchSensValue.getText().toString();
        
        String newValue = currentSelectVal;
        
        if (currentSelectVal.equals(array[0]))
        	newValue = array[1];
        else if (currentSelectVal.equals(array[1]))
        	newValue = array[2];
        else if (currentSelectVal.equals(array[2]))
        	newValue = array[3];
        else if (currentSelectVal.equals(array[3]))
        	newValue = array[4];        
        else if (currentSelectVal.equals(array[4]))
        	newValue = array[0];        
        
		txtView_touchSensValue.setText(newValue);
		
		activity.setTouchSensitivity(newValue);
		
		// Touch sensitivity is reapplied only after the new value has been stored, so it uses the
		// updated value.
		activity.applyTouchSensitivity();
	}
	public void toggleDefaultDownloadFolder(View parentVw)
	{
		CheckedTextView checkBox_DefaultDownloadFolder = (CheckedTextView)parentVw.findViewById(ViewIds.chktextView_advancedparam_defaultdownloadfolder);
		boolean isChecked = !checkBox_DefaultDownloadFolder.isChecked();
		checkBox_DefaultDownloadFolder.setChecked(isChecked);
		activity.setDefaultDownloadFolder(isChecked);
	}

	/**
	 * Returns the field itself rather than a copy, so callers share the list with this view.
	 */
	public List getlistItem()
	{
		return menuItems;
	}

	/**
	 * Both activity setters receive the same new state.
	 */
	public void toggleJavascript(View parentVw)
	{
		CheckedTextView checkBox_Javascript = (CheckedTextView)parentVw.findViewById(ViewIds.chktextView_advancedparam_javascript);
		boolean isChecked = !checkBox_Javascript.isChecked();
		checkBox_Javascript.setChecked(isChecked);
		activity.setJavascript(isChecked);
		activity.setJavascriptEnabled(isChecked);
	}

	/**
	 * Both activity setters receive the same new state.
	 */
	public void toggleBlockPopup(View parentVw)
	{
		CheckedTextView checkBox_BlockPopup = (CheckedTextView)parentVw.findViewById(ViewIds.chktextView_advancedparam_blockpopup);
		boolean isChecked = !checkBox_BlockPopup.isChecked();
		checkBox_BlockPopup.setChecked(isChecked);
		activity.setBlockPopup(isChecked);
		activity.setBlockPopups(isChecked);
	}

	/**
	 * applyTheme is called only after setBlackBackground, following the same store-then-apply
	 * order as touch sensitivity.
	 */
	public void toggleBlackBackground(View parentVw)
	{
		CheckedTextView checkBox_BlackBackground = (CheckedTextView)parentVw.findViewById(ViewIds.chktextView_advancedparam_blackbg);
		boolean isChecked = !checkBox_BlackBackground.isChecked();
		checkBox_BlackBackground.setChecked(isChecked);
		activity.setBlackBackground(isChecked);
		activity.applyTheme();
	}

	public void toggleAnonymousStats(View parentVw)
	{
		CheckedTextView checkBox_AnonymousStats= (CheckedTextView)parentVw.findViewById(ViewIds.chktextView_advancedparam_anonymstats);
		boolean isChecked = !checkBox_AnonymousStats.isChecked();
		checkBox_AnonymousStats.setChecked(isChecked);
		activity.setAnonymousStats(isChecked);
	}

}
