/*
 * Expandable list of bookmark folders (groups) and their bookmarks (children) that either loads a
 * tapped bookmark or saves into a tapped folder, depending on accessMode. Folder titles live in
 * groupItems, and each folder's child list lives in childItems keyed by that title, so the two
 * must be updated together. Touch, click, expand, collapse and long-press handling goes to
 * separate listener classes that are given this view. Row views are told apart by id range to show
 * or hide the edit and remove buttons on folders or bookmarks.
 */
package com.pelvalix.popweblibrary;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ExpandableListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class BookmarkExpandableListView extends ExpandableListView 
{
	private List groupItems; // header titles
	// child data, keyed by header title
	private HashMap childItems;
	
	boolean modeEdit = false;
	/**
	 * Set through setaccessMode and compared against the "load" and "save" literals by
	 * loadBookmark and saveBookmark.
	 */
	String accessMode;
	
	public BookmarkExpandableListView(Context context) 
	{
		super(context);
		
		init();
		setListeners();
	}

	public BookmarkExpandableListView(Context context, AttributeSet attrs) 
	{
		super(context, attrs);
		
		init();
		setListeners();
	}

	public BookmarkExpandableListView(Context context, AttributeSet attrs,
			int defStyle) 
	{
		super(context, attrs, defStyle);
		
		init();
		setListeners();
	}
	public void init()
	{		
		// The context must be a MainActivity or this cast throws; a null indicator removes the
		// default expand arrow from folder rows.
		activity = (MainActivity)getContext();
		setGroupIndicator(null); 
        
        initGroupItems();
        initChildItems();
	}
		
	MainActivity activity;
	/**
	 * List positions are 0-based while the activity takes 1-based ids, so group 0, child 2 loads
	 * folder 1, bookmark 3.
	 */
	public void loadBookmark(int groupPos, int childPos)
	{
		if (accessMode == "load")
		{
			activity.loadBookmarkUrl(groupPos + 1, childPos + 1);
		}
	}
	/**
	 * The map is keyed by the folder title at groupPos, so groupItems must already hold that
	 * index, and two folders with the same title share one entry.
	 */
	public void replaceChildren(int groupPos, List bookmarks)
	{
		// delete old
		childItems.remove(groupItems.get(groupPos));
		// add new folders 
		childItems.put((String)groupItems.get(groupPos), bookmarks);
	}
	/**
	 * Ids from firstBookmarkFolderView_Container_ViewId up to 9999 above it mark folder rows, and
	 * any other id marks a bookmark row. If the row lacks the matching button, nothing is shown.
	 */
	public void showEditButton(View vw)
	{	
		int id = vw.getId();
		
		// edit bookmark folder
		EditTitleBookmarkButton bookmarkEdit = null;
		// bookmark folder
		if (id >= SharedResources.firstBookmarkFolderView_Container_ViewId && id < SharedResources.firstBookmarkFolderView_Container_ViewId + 10000)
			bookmarkEdit = (EditTitleBookmarkButton)vw.findViewById(ViewIds.button_editTitleBookmarkFolder);		
		else // bookmark
			bookmarkEdit = (EditTitleBookmarkButton)vw.findViewById(ViewIds.button_editTitleBookmark);

		if (bookmarkEdit != null)
			bookmarkEdit.setVisibility(View.VISIBLE);
	}
	/**
	 * Overwrites existing titles in place and appends extra ones but never removes any: if
	 * groupItems holds A, B, C and groupList is X, Y, the result is X, Y, C.
	 */
	public void updateGroupItems(List groupList)
	{
		List newItems = new ArrayList(groupList);
		
		for (int i = 0; i < groupList.size(); i++)
		{
			// replace existing items in place
			if (i < groupItems.size())
				groupItems.set(i, (String)newItems.get(i));
			// then add new items
			else
				groupItems.add((String)newItems.get(i));
		}
	}
	boolean dirty = false;
	/**
	 * Returns true only in "save" mode, after storing into folder groupPosition + 1 (1-based, like
	 * loadBookmark) and refreshing the bookmark state. Load mode and any other mode return false
	 * without saving.
	 */
	public boolean saveBookmark(int groupPosition)
	{				
		boolean success = false;

		if (accessMode == "save")
		{
			activity.saveBookmarkToFolder(groupPosition + 1);
			
			// Update bookmark in popup panel
			activity.refreshBookmarkState();			
			
			success = true;
		}	
		else if (accessMode == "load")
		{
			return false;
		}

		return success;
	}
	@SuppressLint("ClickableViewAccessibility")
	public void setListeners() 
	{
		setOnTouchListener(new BookmarkTouchListener(this));
		setOnGroupClickListener(new BookmarkGroupClickListener(this));
		setOnGroupExpandListener(new BookmarkGroupExpandListener(this));
		setOnGroupCollapseListener(new BookmarkGroupCollapseListener(this));
		setOnItemLongClickListener(new BookmarkItemLongClickListener(this));
		setOnChildClickListener(new BookmarkChildClickListener(this));
	}		
	public void showRemoveButton(View vw)
	{
		int id = vw.getId();
		
		// Remove bookmark folder
		RemoveBookmarkButton bookmarkRemove = null;
		// bookmark folder
		if (id >= SharedResources.firstBookmarkFolderView_Container_ViewId && id < SharedResources.firstBookmarkFolderView_Container_ViewId + 10000)
			bookmarkRemove = (RemoveBookmarkButton)vw.findViewById(ViewIds.button_removeBookmarkFolder);		
		else // bookmark
			bookmarkRemove = (RemoveBookmarkButton)vw.findViewById(ViewIds.button_removeBookmark);
		
		if (bookmarkRemove != null)
			bookmarkRemove.setVisibility(View.VISIBLE);
	}
    public void initGroupItems()
	{
		groupItems = new ArrayList();
	}
    /**
     * Mirror of showEditButton using the same id ranges, with GONE so the hidden button takes no
     * space in the row.
     */
    public void hideEditButton(View vw)
    {
		int id = vw.getId();
		
		// edit bookmark folder
		EditTitleBookmarkButton bookmarkEdit = null;
		// bookmark folder
		if (id >= SharedResources.firstBookmarkFolderView_Container_ViewId && id < SharedResources.firstBookmarkFolderView_Container_ViewId + 10000)
			bookmarkEdit = (EditTitleBookmarkButton)vw.findViewById(ViewIds.button_editTitleBookmarkFolder);		
		else // bookmark
			bookmarkEdit = (EditTitleBookmarkButton)vw.findViewById(ViewIds.button_editTitleBookmark);

		if (bookmarkEdit != null)
			bookmarkEdit.setVisibility(View.GONE);
	}	
	public void initChildItems()
	{
		childItems = new HashMap();
	} 
	public void hideRemoveButton(View vw)
	{
		int id = vw.getId();
		
		// Remove bookmark folder
		RemoveBookmarkButton bookmarkRemove = null;
		// bookmark folder
		if (id >= SharedResources.firstBookmarkFolderView_Container_ViewId && id < SharedResources.firstBookmarkFolderView_Container_ViewId + 10000)
			bookmarkRemove = (RemoveBookmarkButton)vw.findViewById(ViewIds.button_removeBookmarkFolder);		
		else // bookmark
			bookmarkRemove = (RemoveBookmarkButton)vw.findViewById(ViewIds.button_removeBookmark);

		if (bookmarkRemove != null)
			bookmarkRemove.setVisibility(View.GONE);
	}	

	/**
	 * Both getters return the live fields rather than copies, so callers share state with this
	 * view.
	 */
	public HashMap getchildItem 	() 	
    {
    	return childItems;
    }
    public List getgroupItem	() 	
    {
    	return groupItems;
    }
	public void setaccessMode(String accessMode) 
	{
		this.accessMode = accessMode;
	}
	
	public void setmodeEdit(boolean modeEdit) 
	{
		this.modeEdit = modeEdit;
	}
	View headerView;
}
