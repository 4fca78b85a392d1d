package com.pelvalix.popweblibrary;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

/**
 * Action list whose rows depend on mainActivity.getMenuMode(): "alone", "linked" or "different".
 * populateItems and handleItemClick must list the same actions in the same order.
 */
public class OverviewParamListView extends ListView{

	MainActivity mainActivity;
	List items;

	// constructeurs
	public OverviewParamListView(Context context){
		super(context);
		this.init();
		this.setItemClickListener();
	}

	public OverviewParamListView(Context context, AttributeSet attrs){
		super(context, attrs);
		this.init();
		this.setItemClickListener();
	}

	public OverviewParamListView(Context context, AttributeSet attrs, int defStyle){
		super(context, attrs, defStyle);
		this.init();
		this.setItemClickListener();
	}

	public void init(){
		// mémorise main activity
		this.mainActivity = (MainActivity) getContext();

		this.setClickable(true);

		// Rows are built once, from the menu mode at construction time.
		this.populateItems();
	}

	/**
	 * The mode is read again here. If it changed since populateItems, a position maps to a
	 * different action than the one displayed.
	 */
	public void handleItemClick(int position){
		String menuMode = this.mainActivity.getMenuMode();

		if("alone".equals(menuMode)){
			switch(position)
			{
			case 0:
				deleteItem();
				break;

			case 1:
				duplicateItem();
				break;

			case 2:
				removeLinkParent();
				break;

			case 3:
				removeLinkChild();
				break;

			case 4:
				removeLinkAll();
				break;

			default: 
				break;
			}
		}
		else if("linked".equals(menuMode)){
			switch(position)
			{
			case 0:
				this.deleteItem();
				break;

			case 1:
				this.duplicateItem();
				break;

			case 2:
				this.removeLinkAll();
				break;

			default:
				break;
			}
		}
		else if("different".equals(menuMode)){
			switch(position)
			{
			case 0:
				this.createLink();
				break;

			default:
				break;
			}
		}
	}


	/* click listener */
	public void setItemClickListener(){
		// setup callback
		this.setOnItemClickListener(
				new OverviewParamClickListener(this));
	} 


	public void deleteItem()
	{
		this.mainActivity.removeMenuPages();
	}


	public void duplicateItem()
	{
		this.mainActivity.duplicateMenuPages();
	}

	public void removeLinkParent()
	{
		this.mainActivity.removeMenuParentLink();
	}

	public void removeLinkChild()
	{
		this.mainActivity.removeMenuChildLinks();
	}

	public void removeLinkAll()
	{
		this.mainActivity.removeMenuLinks();
	}
	/**
	 * Null when the menu mode matched none of the three values.
	 */
	public List getlistItem()
	{
		return items;
	}
	public void createLink()
	{
		mainActivity.createMenuLink();
	}




	/* ajoute items */
	public void populateItems(){
		String menuMode = this.mainActivity.getMenuMode();

		// ajoute les items en fonction du menu que l'on affiche
		if("alone".equals(menuMode)){
			this.items = new ArrayList();
			this.items.add(this.getResources().getString(R.string.Delete));   
			this.items.add(this.getResources().getString(R.string.Duplicate));
			this.items.add(this.getResources().getString(R.string.RemoveLinkParent));
			this.items.add(this.getResources().getString(R.string.RemoveLinkChild));
			this.items.add(this.getResources().getString(R.string.RemoveLinkAll));    
		}
		else if("linked".equals(menuMode)){
			this.items = new ArrayList();
			this.items.add(this.getResources().getString(R.string.Delete));   
			this.items.add(this.getResources().getString(R.string.Duplicate));
			this.items.add(this.getResources().getString(R.string.RemoveLinkAll));    
		}
		else if("different".equals(menuMode)){
			this.items = new ArrayList();
			this.items.add(this.getResources().getString(R.string.CreateLink));    
		}
	}
}
