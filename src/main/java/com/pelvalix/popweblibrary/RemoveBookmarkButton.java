package com.pelvalix.popweblibrary;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageButton;

public class RemoveBookmarkButton extends ImageButton{
	
	private int bookmarkFolderId = 0;
	private int bookmarkId = 0;

	// constructeurs
	public RemoveBookmarkButton(Context context){
		super(context);
		this.initListeners();
	}
	
	public RemoveBookmarkButton (Context context, AttributeSet attrs){
		super(context, attrs);
		this.initListeners();
	}
	
	public RemoveBookmarkButton (Context context, AttributeSet attrs, int defStyle){
		super(context, attrs, defStyle);
		this.initListeners();
	}
	
	/**
	 * Zero means unset. With both ids set, removeBookmark is called; with bookmarkId 0,
	 * removeBookmarkFolder is called with the folder id. A bookmark id with folder 0 does nothing.
	 */
	final void removeBookmark(){
		MainActivity mainActivity = (MainActivity)getContext();		
		// bookmark dans un dossier
		if(bookmarkFolderId != 0 && bookmarkId != 0){
			mainActivity.removeBookmark(bookmarkFolderId, bookmarkId);
		}
		// dossier seul
		else if(bookmarkId == 0){	
			mainActivity.removeBookmarkFolder(bookmarkFolderId);
		}
	}
	
	public void initListeners(){
		this.setOnClickListener(new RemoveBookmarkClickListener(this));
	}
	
	public void setBookmarkFolderId(int id){
		this.bookmarkFolderId = id;
	}
	
	public void setBookmarkId(int id){
		this.bookmarkId = id;
	}
}
