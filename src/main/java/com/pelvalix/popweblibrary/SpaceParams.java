/*
 * Has no constructor, so the ints start at 0, swipeMoves at false, and title and pages at null
 * until a caller sets them.
 */
package com.pelvalix.popweblibrary;

import java.util.List;

/**
 * What a stored space restores: its scroll position, title, swipe moves flag and pages.
 */
public class SpaceParams {
	
	public int scrollX;
	public int scrollY;
	public String title;
	public boolean swipeMoves;
	public List<PageRecord> pages;

}
