/*
 * Fields are public and can change; ids count from 1 within a folder, since MainActivity numbers a
 * new bookmark as the folder's size plus one.
 */
package com.pelvalix.popweblibrary;

/**
 * Plain record of one bookmark: its id within the folder, title, url and folder id.
 */
public class Bookmark {
	
	public int id;
	public String title;
	public String url;
	public int folderId;
	
	public Bookmark(int id, String title, String url, int folderId) {
		this.id = id;
		this.title = title;
		this.url = url;
		this.folderId = folderId;
	}

}
