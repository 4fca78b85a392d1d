package com.pelvalix.popweblibrary;

/**
 * Plain mutable pair of a name and an integer position.
 */
public class TitledPosition {
	
	public String name;
	public int position;
	
	public TitledPosition(String name, int position) {
		this.name = name;
		this.position = position;
	}

}
