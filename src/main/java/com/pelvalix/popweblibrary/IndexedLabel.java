package com.pelvalix.popweblibrary;

/**
 * Plain mutable pair of a label and its integer index.
 */
public class IndexedLabel {
	
	public int index;
	public String label;
	
	public IndexedLabel(int index, String label) {
		this.index = index;
		this.label = label;
	}

}
