/*
 * Stores one page row as public fields, all set once by the constructor in declaration order and
 * then read or changed directly by callers, with no checks on any value. In the tests, a page sent
 * to space 2 comes back with id 2001, and a page with no parent is stored with parentId 0.
 */
package com.pelvalix.popweblibrary;

/**
 * Plain mutable record of one row of the webrl table: a page of a space, its parent link, size,
 * position, scroll, url and archive path.
 */
public class PageRecord {
	
	public int id;
	public int spaceId;
	public int parentId;
	public String title;
	public int height;
	public int width;
	public int posX;
	public int posY;
	public int lastScrollX;
	public int lastScrollY;
	public String url;
	public String webArchive;
	
	public PageRecord(int id, int spaceId, int parentId, String title, int height, int width,
			int posX, int posY, int lastScrollX, int lastScrollY, String url, String webArchive) {
		this.id = id;
		this.spaceId = spaceId;
		this.parentId = parentId;
		this.title = title;
		this.height = height;
		this.width = width;
		this.posX = posX;
		this.posY = posY;
		this.lastScrollX = lastScrollX;
		this.lastScrollY = lastScrollY;
		this.url = url;
		this.webArchive = webArchive;
	}

}
