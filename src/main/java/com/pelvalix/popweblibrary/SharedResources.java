/*
 * Holds a single constant in a final class; with one id per folder upward, the third folder row
 * takes 100002.
 */
package com.pelvalix.popweblibrary;

/**
 * Ids shared between views. Bookmark folder rows take ids from firstBookmarkFolderView_Container_ViewId
 * upward, one per folder, clear of the resource ids.
 */
final class SharedResources {
	
	public static final int firstBookmarkFolderView_Container_ViewId = 100000;

}
