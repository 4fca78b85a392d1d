/*
 * Feeds a fixed menu of page parameters to a list. Each of positions 0 to 8 inflates its own row
 * layout and shows the matching string from items. The inflater and activity come from
 * attachActivity, which must run before any row is drawn.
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

public class WebViewParamAdapter extends BaseAdapter {

	/**
	 * Row labels in menu order; getView casts each entry to String, and the order must match the
	 * layouts chosen by position.
	 */
	public List items;
	public LayoutInflater inflater;

	private MainActivity activity;

	/**
	 * Leaves items unset; it must be assigned before getCount is called.
	 */
	public WebViewParamAdapter() {
	}

	/** Constructeur minimal */
	public WebViewParamAdapter(Context context, List data) {
		// Context is not kept; the given list itself is what getCount and getView read.
		this.items = data;
	}

	/**
	 * The activity must be a MainActivity or the cast throws ClassCastException; it is queried for
	 * the lock state of row 1.
	 */
	public void attachActivity(LayoutInflater inflater, Activity activity) {
		this.inflater = inflater;
		this.activity = (MainActivity)activity;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int i) {
		return items.get(i);
	}

	@Override
	public long getItemId(int i) {
		// The id is just the position, e.g. the share row at position 8 has id 8.
		return i;
	}

	@SuppressLint({ "ViewHolder", "InflateParams" })
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		// For positions 0 to 8, convertView is replaced by a freshly inflated view, since each
		// position has its own layout.
		View view = convertView;
		String item = (String) getItem(position);

		switch(position) {
		case 0:
			view = inflater.inflate(LayoutIds.webviewparam_bookmark, null);
			TextView bookmarkTextView = (TextView) view.findViewById(ViewIds.textView_webviewparam_bookmark);
			bookmarkTextView.setText(item);
			break;
		case 1:
			view = inflater.inflate(LayoutIds.webviewparam_lockcreation, null);
			CheckedTextView checkedView = (CheckedTextView) view.findViewById(ViewIds.chktextView_webviewparam_lockcreation);
			checkedView.setText(item);
			// The check mark follows the activity's current lock state each time the row is drawn,
			// not anything stored in items.
			checkedView.setChecked(activity.isSelectedPageLocked());
			break;
		case 2:
			view = inflater.inflate(LayoutIds.webviewparam_duplicate, null);
			TextView duplicateTextView = (TextView) view.findViewById(ViewIds.textView_webviewparam_duplicate);
			duplicateTextView.setText(item);
			break;
		case 3:
			view = inflater.inflate(LayoutIds.webviewparam_removelinkparent, null);
			TextView removelinkparentTextView = (TextView) view.findViewById(ViewIds.textView_webviewparam_removelinkparent);
			removelinkparentTextView.setText(item);
			break;
		case 4:
			view = inflater.inflate(LayoutIds.webviewparam_removelinkchild, null);
			TextView removelinkchildTextView = (TextView) view.findViewById(ViewIds.textView_webviewparam_removelinkchild);
			removelinkchildTextView.setText(item);
			break;
		case 5:
			view = inflater.inflate(LayoutIds.webviewparam_removelinkall, null);
			TextView removelinkallTextView = (TextView) view.findViewById(ViewIds.textView_webviewparam_removelinkall);
			removelinkallTextView.setText(item);
			break;
		case 6:
			view = inflater.inflate(LayoutIds.webviewparam_resize, null);
			TextView resizeTextView = (TextView) view.findViewById(ViewIds.textView_webviewparam_resize);
			resizeTextView.setText(item);
			break;
		case 7:
			view = inflater.inflate(LayoutIds.webviewparam_sendtospace, null);
			TextView sendtospaceTextView = (TextView) view.findViewById(ViewIds.textView_webviewparam_sendtospace);
			sendtospaceTextView.setText(item);
			break;
		case 8:
			view = inflater.inflate(LayoutIds.webviewparam_share, null);
			TextView shareTextView = (TextView) view.findViewById(ViewIds.textView_webviewparam_share);
			shareTextView.setText(item);
			break;
		default:
			break;	
		}

		// The tag holds the row's label string.
		view.setTag(items.get(position));
		return view;
	}

}
