/*
 * Image button that, when clicked, asks MainActivity to edit either a bookmark or a bookmark
 * folder's title, depending on the two ids set on it.
 */
package com.pelvalix.popweblibrary;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageButton;

public class EditTitleBookmarkButton extends ImageButton
{
	public EditTitleBookmarkButton(Context context) 
	{
		super(context);
		
		initClickListener();
	}
	public EditTitleBookmarkButton(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		
		initClickListener();
	}	
	public EditTitleBookmarkButton(Context context, AttributeSet attrs, int defStyleAttr)
	{
		super(context, attrs, defStyleAttr);
		
		initClickListener();
	}
	/**
	 * When both ids are nonzero, it edits that bookmark, and a bookmarkId of 0 renames folder
	 * bookmarkFolderId. A nonzero bookmarkId with folder id 0 does nothing. Both ids start at 0,
	 * so the setters must run before a click.
	 */
	final void handleClick()
	{
		MainActivity activity = ((MainActivity)getContext());
		
		if (bookmarkFolderId != 0 && bookmarkId != 0) // Edit a bookmark
			activity.editBookmarkPopup(bookmarkFolderId, bookmarkId);		
		else if (bookmarkId == 0) // Edit a bookmark folder title
			activity.showRenameFolderPopup(bookmarkFolderId);				
	}
	public void initClickListener()
	{
		setOnClickListener(new View.OnClickListener() 
      	{
            @Override
            public void onClick(View vw)
            {
               handleClick();
            }
        });
	}
	private int bookmarkId = 0;
	private int bookmarkFolderId = 0;	
	public void setBookmarkFolderId(int id)
	{
		bookmarkFolderId = id;
	}
	public void setBookmarkId(int id)
	{
		bookmarkId = id;
	}		
}
