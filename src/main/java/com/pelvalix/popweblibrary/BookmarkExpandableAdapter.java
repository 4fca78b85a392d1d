/*
 * Feeds an expandable list of bookmark folders (groups) and their bookmarks (children) from a list
 * of group keys and a map from each key to a list of child strings. Each row is inflated fresh,
 * labelled with its text, tagged with that text, and given remove and edit buttons that carry
 * 1-based folder and bookmark ids. setInflater must be called before any row is built, because the
 * constructor leaves the inflater unset.
 */
package com.pelvalix.popweblibrary;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckedTextView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class BookmarkExpandableAdapter extends BaseExpandableListAdapter {

    /**
     * Set to the last child list looked up in getChildView.
     */
    public List childItems;
    public LayoutInflater inflater;
    public List groups;
    /**
     * Keyed by the objects in groups; a key with no entry counts as an empty folder in
     * getChildrenCount.
     */
    public HashMap childrenMap;
    private TextView bookmarkText = null;

    /**
     * The context argument is not stored.
     */
    public BookmarkExpandableAdapter(Context context,
                                     List parents, HashMap childrenData) {
        groups = parents;
        this.childrenMap = childrenData;
    }

    public void setInflater(LayoutInflater inflater) {
        this.inflater = inflater;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Looks up the folder's list by its group key and indexes into it; a key with no entry
        // gives a null list and the call throws.
        return ((List) childrenMap.get(groups.get(groupPosition)))
                .get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @SuppressLint("InflateParams")
    @Override
    public View getChildView(int groupPosition, final int childPosition,
                             boolean isLastChild, View convertView, ViewGroup parent) {

        // The cast assumes the map's values are ArrayLists.
        childItems = (ArrayList) childrenMap.get(groups.get(groupPosition));
        final String childText = (String) getChild(groupPosition, childPosition);

        // convertView is ignored, so every call inflates a new row.
        convertView = inflater.inflate(LayoutIds.child_row_bookmark, null);
        bookmarkText = (TextView) convertView.findViewById(ViewIds.textView_bookmark_text);

        RemoveBookmarkButton removeBookmarkButton = (RemoveBookmarkButton) convertView.findViewById(ViewIds.button_removeBookmark);
        // Ids are 1-based: a child at position 2 in the folder at position 0 gets folder id 1 and
        // bookmark id 3.
        removeBookmarkButton.setBookmarkFolderId(groupPosition + 1);
        removeBookmarkButton.setBookmarkId(childPosition + 1);

        EditTitleBookmarkButton editTitleBookmarkButton = (EditTitleBookmarkButton) convertView.findViewById(ViewIds.button_editTitleBookmark);
        editTitleBookmarkButton.setBookmarkFolderId(groupPosition + 1);
        editTitleBookmarkButton.setBookmarkId(childPosition + 1);

        bookmarkText.setText(childText);

        convertView.setTag(childText);

        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Returns 0 when the group's key has no entry in childrenMap, where getChild would throw
        // instead.
        return childrenMap.get(groups.get(groupPosition)) != null ? ((List) childrenMap
                .get(groups.get(groupPosition))).size() : 0;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return groups.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @SuppressLint("InflateParams")
    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded,
                             View convertView, ViewGroup parent) {
        String groupText = (String) getGroup(groupPosition);
        convertView = inflater.inflate(LayoutIds.group_row_bookmark, null);

        CheckedTextView chkTextView = (CheckedTextView) convertView.findViewById(ViewIds.chktextView_group_bookmark);
        chkTextView.setText(groupText);

        // Bookmark id 0 lies below the 1-based child ids, which sets these folder-row buttons
        // apart from the buttons on child rows.
        RemoveBookmarkButton removeBookmarkButton = (RemoveBookmarkButton) convertView.findViewById(ViewIds.button_removeBookmarkFolder);
        removeBookmarkButton.setBookmarkFolderId(groupPosition + 1);
        removeBookmarkButton.setBookmarkId(0);

        EditTitleBookmarkButton editTitleBookmarkButton = (EditTitleBookmarkButton) convertView.findViewById(ViewIds.button_editTitleBookmarkFolder);
        editTitleBookmarkButton.setBookmarkFolderId(groupPosition + 1);
        editTitleBookmarkButton.setBookmarkId(0);

        convertView.setTag(groups.get(groupPosition));

        // Each folder row's view id is SharedResources.firstBookmarkFolderView_Container_ViewId
        // plus its position, so the folder at position 2 gets that base plus 2.
        convertView.setId(SharedResources.firstBookmarkFolderView_Container_ViewId + groupPosition);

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

}
