/*
 * Stores one space row as public fields, set once by the constructor in declaration order, with no
 * checks on the values. In the tests, a space inserted with every number at 0 reads nbView 1 after
 * one page has been sent to it.
 */
package com.pelvalix.popweblibrary;

/**
 * Plain record of one row of the spaces table. nbView is the highest page number used in the
 * space; offline and desktop are stored as 0 or 1.
 */
public class SpaceRecord {
	
	public int id;
	public String title;
	public int height;
	public int width;
	public int nbView;
	public int lastScrollX;
	public int lastScrollY;
	public int offline;
	public int desktop;
	
	public SpaceRecord(int id, String title, int height, int width, int nbView,
			int lastScrollX, int lastScrollY, int offline, int desktop) {
		this.id = id;
		this.title = title;
		this.height = height;
		this.width = width;
		this.nbView = nbView;
		this.lastScrollX = lastScrollX;
		this.lastScrollY = lastScrollY;
		this.offline = offline;
		this.desktop = desktop;
	}

}
