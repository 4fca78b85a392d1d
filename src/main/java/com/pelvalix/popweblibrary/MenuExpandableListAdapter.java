package com.pelvalix.popweblibrary;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckedTextView;
import android.widget.ImageButton;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Menu adapter: group positions 0 to 6 are new space, spaces, saved for later, settings, help,
 * exit and upgrade; only spaces and settings build child rows.
 */
public class MenuExpandableListAdapter extends BaseExpandableListAdapter {
	
	public LayoutInflater inflater;
	public Activity activity;
	private MainActivity mainActivity;
	private TextView currentLabel = null;
	public List groups;
	public HashMap children;
	private int selectedSpace = 0;
	public List currentChildren;

	/**
	 * The context is not kept; setup must be called before any row is built, since every row uses
	 * inflater and mainActivity.
	 */
	public MenuExpandableListAdapter(Context context, List groups,
			HashMap children) {
		this.groups = groups;
		this.children = children;
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		// Children are looked up by the group object, not by its position.
		return ((List) children.get(this.groups.get(groupPosition)))
				.get(childPosition);
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		// Ids are plain positions, matching hasStableIds returning false.
		return childPosition;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition,
			boolean isLastChild, View convertView, ViewGroup parent) {
		this.currentChildren = (ArrayList) children.get(this.groups.get(groupPosition));
		String child = (String) getChild(groupPosition, childPosition);

		// Each row builder sets currentLabel, which then receives the child text; the child text
		// also becomes the row's tag.
		switch (groupPosition) {
		case 1: // SPACE
			convertView = spaceRow(convertView, childPosition);
			break;
		case 3: // SETTINGS
			// Positions must follow the order of the settings children; rows 6 and 7 also show a
			// current value beside the label.
			switch (childPosition) {
			case 0: // TITLEBAR - CHECKBOX
				convertView = titlebarRow(convertView);
				break;
			case 1: // LOCK NEW SPACE - CHECKBOX
				convertView = lockCreationRow(convertView);
				break;
			case 2: // TILT TO MOVE - CHECKBOX
				convertView = tiltRow(convertView);
				break;
			case 3: // SHAKE TO CLEAN - CHECKBOX
				convertView = shakeRow(convertView);
				break;
			case 4: // FULLSCREEN - CHECKBOX
				convertView = fullscreenRow(convertView);
				break;
			case 5: // ROTATION - CHECKBOX
				convertView = orientationRow(convertView);
				break;
			case 6: // ZOOM
				convertView = zoomRow(convertView);
				break;
			case 7: // SEARCH ENGINE
				convertView = searchEngineRow(convertView);
				break;
			case 8: // AUTOPAUSE - CHECKBOX
				convertView = autoPauseRow(convertView);
				break;
			case 9: // ADVANCED PARAMS
				convertView = advancedParamRow(convertView);
				break;
			}
			break;
		default:
			break;
		}
		
		currentLabel.setText(child);
		convertView.setTag(child);
		return convertView;
	}
	
	

	@Override
	public int getChildrenCount(int groupPosition) {
		return ((List) this.children.get(this.groups.get(groupPosition)))
				.size();
	}

	@Override
	public Object getGroup(int groupPosition) {
		return this.groups.get(groupPosition);
	}

	@Override
	public int getGroupCount() {
		return this.groups.size();
	}

	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	/**
	 * A new row is inflated on every call; convertView is never reused. The row's tag is its group
	 * object.
	 */
	@SuppressLint("InflateParams")
	@Override
	public View getGroupView(int groupPosition, boolean isExpanded,
			View convertView, ViewGroup parent) {
		String group = (String) getGroup(groupPosition);
		
		switch (groupPosition) {
		case 0: // NEW SPACE
			convertView = this.inflater.inflate(LayoutIds.group_row_newspace, null);
			final TextView newspace = (CheckedTextView) convertView.findViewById(ViewIds.chktextView_group_newspace);
			newspace.setText(group);
			break;
		case 1: // SPACES
			convertView = this.inflater.inflate(LayoutIds.group_row_spaces, null);
			final CheckedTextView lblListHeader = (CheckedTextView) convertView.findViewById(ViewIds.chktextView_group_spaces);
			lblListHeader.setText(group);
			lblListHeader.setChecked(isExpanded);
			break;
		case 2: // SAVED FOR LATER
			convertView = this.inflater.inflate(LayoutIds.group_row_savedforlater, null);
			final CheckedTextView laterContainer = (CheckedTextView) convertView.findViewById(ViewIds.chktextView_group_savedforlater);
			laterContainer.setText(group);
			// selectedSpace 9999 marks saved for later as current and adds a selection icon on the
			// right.
			if (9999 == selectedSpace) laterContainer.setCompoundDrawablesWithIntrinsicBounds(DrawableIds.ic_savedlinks, 0, DrawableIds.ic_spacesavedlinks_selected, 0);
			else laterContainer.setCompoundDrawablesWithIntrinsicBounds(DrawableIds.ic_savedlinks, 0, 0, 0);
			break;
		case 3: // SETTINGS
			convertView = this.inflater.inflate(LayoutIds.group_row_settings, null);
			final CheckedTextView settings = (CheckedTextView) convertView.findViewById(ViewIds.chktextView_group_settings);
			settings.setText(group);
			settings.setChecked(isExpanded);
			break;
		case 4: // HELP
			convertView = this.inflater.inflate(LayoutIds.group_row_help, null);
			final CheckedTextView help = (CheckedTextView) convertView.findViewById(ViewIds.chktextView_group_help);
			help.setText(group);
			break;
		case 5: // EXIT
			convertView = this.inflater.inflate(LayoutIds.group_row_exit, null);
			final CheckedTextView exit = (CheckedTextView) convertView.findViewById(ViewIds.chktextView_group_exit);
			exit.setText(group);
			break;
		case 6: //UPGRADE
			convertView = this.inflater.inflate(LayoutIds.group_row_upgrade, null);
			final CheckedTextView upgrade = (CheckedTextView) convertView.findViewById(ViewIds.chktextView_group_upgrade);
			upgrade.setText(group);
			break;
		}

		
		convertView.setTag(groups.get(groupPosition));
		return convertView;

	}

	@Override
	public boolean hasStableIds() {
		return false;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}

	@Override
	public void onGroupCollapsed(int groupPosition) {
		super.onGroupCollapsed(groupPosition);
	}

	@Override
	public void onGroupExpanded(int groupPosition) {
		super.onGroupExpanded(groupPosition);
	}

	/**
	 * Space ids are 1-based, childPosition + 1; the row id 100000 + childPosition falls in the
	 * range the long-press listener accepts. Example: the third child is space 3 with view id
	 * 100002.
	 */
	@SuppressLint("InflateParams") public View spaceRow(View convertView, int childPosition) {
		convertView = this.inflater.inflate(LayoutIds.child_row_space, null);
		currentLabel = (TextView) convertView.findViewById(ViewIds.textView_space_text);
		RemoveSpaceButton delete = (RemoveSpaceButton) convertView.findViewById(ViewIds.button_removeSpace);
		delete.setSpaceId(childPosition+1);
		if (childPosition+1 == this.selectedSpace) {
			ImageButton currentElement = (ImageButton) convertView.findViewById(ViewIds.button_spaceselected);
			currentElement.setVisibility(View.VISIBLE);
			currentElement.setFocusable(false);
		}
		convertView.setId(100000+childPosition);
		return convertView;
	}
	
	/**
	 * 1-based space numbers select a space row; 9999 selects saved for later.
	 */
	public void setSelectedSpace(int selectedSpaceNumber) {
		this.selectedSpace = selectedSpaceNumber;
	}
	
	/**
	 * activity must be a MainActivity, otherwise the cast throws ClassCastException.
	 */
	public void setup(LayoutInflater inflater, Activity activity) {
		this.inflater = inflater;
		this.activity = activity;
		this.mainActivity = (MainActivity)this.activity;
	}
	
	/**
	 * Each checkbox row mirrors the current activity setting and becomes currentLabel so
	 * getChildView writes the label into it.
	 */
	@SuppressLint("InflateParams") public View tiltRow(View convertView) {
		convertView = this.inflater.inflate(LayoutIds.child_row_param_tilt, null);
		final CheckedTextView tilt = (CheckedTextView) convertView.findViewById(ViewIds.chktextView_param_tilt);
		tilt.setChecked(this.mainActivity.isTiltToMove());
		currentLabel = tilt;
		return convertView;
	}
	
	@SuppressLint("InflateParams") public View titlebarRow(View convertView) {
		convertView = this.inflater.inflate(LayoutIds.child_row_param_titlebar, null);
		final CheckedTextView title = (CheckedTextView) convertView.findViewById(ViewIds.chktextView_param_titlebar);	
		title.setChecked(this.mainActivity.isShowTitleBar());
		currentLabel = title;
		return convertView;
	}
	
	@SuppressLint("InflateParams") public View shakeRow(View convertView) {
		convertView = this.inflater.inflate(LayoutIds.child_row_param_shake, null);
		final CheckedTextView shake = (CheckedTextView) convertView.findViewById(ViewIds.chktextView_param_shake);
		shake.setChecked(this.mainActivity.isShakeToClean());
		currentLabel = shake;
		return convertView;
	}
	
	@SuppressLint("InflateParams") public View fullscreenRow(View convertView) {
		convertView = this.inflater.inflate(LayoutIds.child_row_param_fullscreen, null);
		final CheckedTextView fullscreen = (CheckedTextView) convertView.findViewById(ViewIds.chktextView_param_fullscreen);	
		// The fullscreen box is checked exactly when isFullScreenSetting returns true.
		fullscreen.setChecked(this.mainActivity.isFullScreenSetting());
		currentLabel = fullscreen;
		return convertView;
	}
	
	@SuppressLint("InflateParams") public View orientationRow(View convertView) {
		convertView = this.inflater.inflate(LayoutIds.child_row_param_orientation, null);
		final CheckedTextView orientationLock = (CheckedTextView) convertView.findViewById(ViewIds.chktextView_param_orientation);	
		orientationLock.setChecked(this.mainActivity.isLockOrientation());
		currentLabel = orientationLock;
		return convertView;
	}
	
	@SuppressLint("InflateParams") public View lockCreationRow(View convertView) {
		convertView = this.inflater.inflate(LayoutIds.child_row_param_lockcreation, null);
		final CheckedTextView lockspace = (CheckedTextView) convertView.findViewById(ViewIds.chktextView_param_lockcreation);		
		lockspace.setChecked(this.mainActivity.isLockCreation());
		currentLabel = lockspace;
		return convertView;
	}
	
	@SuppressLint("InflateParams") public View autoPauseRow(View convertView) {
		convertView = this.inflater.inflate(LayoutIds.child_row_param_autopause, null);
		final CheckedTextView autoPause = (CheckedTextView) convertView.findViewById(ViewIds.chktextView_param_autopause);	
		autoPause.setChecked(this.mainActivity.isAutoPause());
		currentLabel = autoPause;
		return convertView;
	}
	
	/**
	 * Only a label; no current setting is shown.
	 */
	@SuppressLint("InflateParams") public View advancedParamRow(View convertView) {
		convertView = this.inflater.inflate(LayoutIds.child_row_param_advancedparam, null);
		currentLabel = (TextView) convertView.findViewById(ViewIds.textView_param_advancedparam);
		return convertView;
	}
	
	/**
	 * Zoom and search engine share one layout: the child name goes to the label, the setting to the
	 * value column. Example: zoom 80 shows 80 followed by the percent string.
	 */
	@SuppressLint("InflateParams") public View zoomRow(View convertView) {
		convertView = this.inflater.inflate(LayoutIds.child_row_param_text, null);
		currentLabel = (TextView) convertView.findViewById(ViewIds.textView_param_text);
		final TextView zoom = (TextView) convertView.findViewById(ViewIds.textView_param_text_value);
		String currentZoom = this.mainActivity.getWebPageSize();
		zoom.setText(String.valueOf(currentZoom) + this.mainActivity.getResources().getString(AppResourceIds.pourcent));
		return convertView;
	}
	
	@SuppressLint("InflateParams") public View searchEngineRow(View convertView) {
		convertView = this.inflater.inflate(LayoutIds.child_row_param_text, null);
		currentLabel = (TextView) convertView.findViewById(ViewIds.textView_param_text);
		final TextView searchEngine = (TextView) convertView.findViewById(ViewIds.textView_param_text_value);
		searchEngine.setText(this.mainActivity.getSearchEngine());
		return convertView;
	}
	
}
