package com.pelvalix.popweblibrary;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

/**
 * Action list whose rows depend on mainActivity.getMenuTitle(): "alone", "linked" or "different".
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

		// Rows are built once, from the menu title at construction time.
		this.populateItems();
	}

	/**
	 * The title is read again here. If it changed since populateItems, a position maps to a
	 * different action than the one displayed.
	 */
	public void handleItemClick(int position){
		String menuTitle = this.mainActivity.getMenuTitle();

		if("alone".equals(menuTitle)){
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
		else if("linked".equals(menuTitle)){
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
		else if("different".equals(menuTitle)){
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
		this.mainActivity.removeMenuSpaces();
	}


	public void duplicateItem()
	{
		this.mainActivity.applyMenuSpaceToTop();
	}

	public void removeLinkParent()
	{
		this.mainActivity.applyMenuSpaceRemove();
	}

	public void removeLinkChild()
	{
		this.mainActivity.hideMenuSpace();
	}

	public void removeLinkAll()
	{
		this.mainActivity.applyMenuSelection();
	}
	/**
	 * Null when the menu title matched none of the three values.
	 */
	public List getlistItem()
	{
		return items;
	}
	public void createLink()
	{
		mainActivity.applyMenuMove();
	}




	/* ajoute items */
	public void populateItems(){
		String menuTitle = this.mainActivity.getMenuTitle();

		// ajoute les items en fonction du menu que l'on affiche
		if("alone".equals(menuTitle)){
			this.items = new ArrayList();
			this.items.add(this.getResources().getString(R.string.Delete));   
			this.items.add(this.getResources().getString(R.string.Duplicate));
			this.items.add(this.getResources().getString(R.string.RemoveLinkParent));
			this.items.add(this.getResources().getString(R.string.RemoveLinkChild));
			this.items.add(this.getResources().getString(R.string.RemoveLinkAll));    
		}
		else if("linked".equals(menuTitle)){
			this.items = new ArrayList();
			this.items.add(this.getResources().getString(R.string.Delete));   
			this.items.add(this.getResources().getString(R.string.Duplicate));
			this.items.add(this.getResources().getString(R.string.RemoveLinkAll));    
		}
		else if("different".equals(menuTitle)){
			this.items = new ArrayList();
			this.items.add(this.getResources().getString(R.string.CreateLink));    
		}
	}
}
