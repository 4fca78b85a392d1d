/*
 * Feeds a list of menu titles to an AdapterView and builds a fresh row for each position, with a
 * layout that depends on the activity's current menu mode. The items, the inflater and the
 * activity must all be set, through the constructor and the two setters, before getView runs,
 * because getView reads them without null checks. Each title is shown in the row's text view and
 * also stored as the row's tag. The constructor does not keep its context argument.
 */
package com.pelvalix.popweblibrary;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

/**
 * Parameter list adapter.
 */

public class ParamAdapter extends BaseAdapter {

    /**
     * Row titles in display order; getView casts each one to String, so the list must hold strings
     * only.
     */
    public List items;                  // menu items
    /**
     * Null until setInflater is called, and every row is inflated with it.
     */
    public LayoutInflater inflater;     // inflater
    /**
     * Read on every getView call to get the menu mode, so it must be set before the list is shown.
     */
    private MainActivity activity;      // activity

    // Null constructor
    public ParamAdapter() {}

    // Constructor
    public ParamAdapter(Context context, List items) {
        // The adapter shares the caller's list rather than copying it.
        this.items = items;
    }

    // Set inflater
    public void setInflater(LayoutInflater inflater) {
        this.inflater = inflater;
    }

    // Set activity
    public void setActivity(MainActivity activity) {
        this.activity = activity;
    }

    // Get item count
    @Override
    public int getCount() {
        // Throws if items was never set, as happens with the no-argument constructor.
        return items.size();
    }

    // Get item
    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    // Get item id
    @Override
    public long getItemId(int position) {
        // Ids are plain positions, so they do not stay with an item when the list changes.
        return position;
    }

    // Get item view
    @SuppressLint({"ViewHolder", "InflateParams"})
    @Override
    public View getView(int position, View itemView, ViewGroup parent) {
        // The cast fails if an item is not a String.
        String title = (String)getItem(position); // param title

        // The mode strings are the same ones ParamLinkLayout passes to setMenuTarget: alone offers
        // five actions, linked offers three and different offers a single link action.
        String menuMode = activity.getMenuMode();
        if ("alone".equals(menuMode)) {
            // The row passed in is never reused; each case inflates a new one, in the order
            // delete, duplicate, remove parent link, remove child link, remove all links.
            switch (position) {
                case 0:
                    itemView = inflater.inflate(LayoutIds.overviewparam_delete, null);
                    TextView deleteMenu = (TextView) itemView.findViewById(ViewIds.textView_overviewparam_delete);
                    deleteMenu.setText(title);
                    break;
                case 1:
                    itemView = inflater.inflate(LayoutIds.webviewparam_duplicate, null);
                    TextView duplicateMenu = (TextView) itemView.findViewById(ViewIds.textView_webviewparam_duplicate);
                    duplicateMenu.setText(title);
                    break;
                case 2:
                    itemView = inflater.inflate(LayoutIds.webviewparam_removelinkparent, null);
                    TextView removeParentLink = (TextView) itemView.findViewById(ViewIds.textView_webviewparam_removelinkparent);
                    removeParentLink.setText(title);
                    break;
                case 3:
                    itemView = inflater.inflate(LayoutIds.webviewparam_removelinkchild, null);
                    TextView removeChildLink = (TextView) itemView.findViewById(ViewIds.textView_webviewparam_removelinkchild);
                    removeChildLink.setText(title);
                    break;
                case 4:
                    itemView = inflater.inflate(LayoutIds.webviewparam_removelinkall, null);
                    TextView removeAllLink = (TextView) itemView.findViewById(ViewIds.textView_webviewparam_removelinkall);
                    removeAllLink.setText(title);
                    break;
            }
        } else if ("linked".equals(menuMode)) {
            // Linked mode leaves out the two single-link removals, so position 2 here is the
            // remove-all-links row.
            switch (position) {
                case 0:
                    itemView = inflater.inflate(LayoutIds.overviewparam_delete, null);
                    TextView deleteMenu = (TextView) itemView.findViewById(ViewIds.textView_overviewparam_delete);
                    deleteMenu.setText(title);
                    break;
                case 1:
                    itemView = inflater.inflate(LayoutIds.webviewparam_duplicate, null);
                    TextView duplicateMenu = (TextView) itemView.findViewById(ViewIds.textView_webviewparam_duplicate);
                    duplicateMenu.setText(title);
                    break;
                case 2:
                    itemView = inflater.inflate(LayoutIds.webviewparam_removelinkall, null);
                    TextView removeAllLink = (TextView) itemView.findViewById(ViewIds.textView_webviewparam_removelinkall);
                    removeAllLink.setText(title);
                    break;
            }
        } else if ("different".equals(menuMode)) {
            // Every position gets the same link row in this mode; only the title differs.
            itemView = inflater.inflate(LayoutIds.overviewparam_link, null);
            TextView linkMenu = (TextView) itemView.findViewById(ViewIds.textView_overviewparam_link);
            linkMenu.setText(title);
        }
        // The tag holds the item itself, so the title can be read back from the row view.
        itemView.setTag(items.get(position));
        return itemView;
    }
}

// End of file.
