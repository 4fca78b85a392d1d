/*
 * Drives a drawer menu built as an expandable list. Group titles sit in a list, and each group's
 * child titles sit in a map keyed by the group title; all come from string resources when the view
 * is built. onMenuItemSelected and handleMenuAction turn group and child positions into
 * MainActivity calls, checked-row toggles or centered popups, so their case numbers must follow
 * the order in initGroupItems and initChildItems. The toggles, setPercentValue and setTextValue
 * write into selectedView, which must already hold the tapped row, and they clear it afterward.
 * The constructors cast the context to MainActivity, so the view only works inside that activity.
 */
package com.pelvalix.popweblibrary;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.graphics.drawable.Drawable;
import android.support.v4.widget.DrawerLayout;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.CheckedTextView;
import android.widget.ExpandableListView;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MenuExpandableListView extends ExpandableListView {

	// modes d'interaction
	boolean removeSpaceMode = false;
	boolean lockMode = false;
	/**
	 * Shared by all rows. It is set when showRemoveSpaceButton hides a row's selected marker, so
	 * that hideRemoveSpaceButton knows to show it again. Only one show/hide pair should be active
	 * at a time.
	 */
	private boolean spaceSelected = false;
	
	/**
	 * Field initializers run before the constructor body, so this is still false when initView
	 * calls initGroupItems. A new view therefore starts with six groups, and the premium group
	 * only appears later through setUpgradeVisible followed by updateUpgradeItem.
	 */
	private boolean upgradeVisible = false;
	


	// références
	MainActivity mainActivity;
	/**
	 * Only showAdvancedParamPopup assigns this field; the other popups keep their window in a
	 * local variable.
	 */
	private PopupWindow popupWindow;


	/**
	 * Group titles in display order. Positions in this list are the group positions used by
	 * handleMenuAction and onMenuItemSelected.
	 */
	private List groupItems;
	/**
	 * Maps a group title to its list of child titles. Because the key is the title text, two
	 * groups with identical text would share one entry.
	 */
	private HashMap childItems;
	
	View anchorView;
	/**
	 * Row view that the toggle and value setters update. Each of them dereferences it without a
	 * null check, so it must be set before they run.
	 */
	View selectedView;



	/* constructeurs */
	public MenuExpandableListView(Context context) {
		// Every constructor runs initView before setClickListeners, so the menu data and the
		// MainActivity reference exist before any handler is attached.
		super(context);
		this.initView();
		this.setClickListeners();
	}
	

	public MenuExpandableListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.initView();
		this.setClickListeners();
	}

	public MenuExpandableListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.initView();
		this.setClickListeners();
	}
	
	/**
	 * Shows a focusable popup centered on the drawer, with a seek bar preset to the stored page
	 * size. SeekBarTextListener receives the value text view, and SeekBarDismissListener receives
	 * the seek bar when the popup closes.
	 */
	private void showPercentPopup(){
		final DrawerLayout drawerLayout = (DrawerLayout) mainActivity.findViewById(R.id.drawer_layout);
	
		// This must be a decimal integer string, because it is later parsed with Integer.valueOf;
		// any other text throws NumberFormatException before the popup is shown.
		String percentValue = this.mainActivity.getWebPageSize();
	
		// popup
		RelativeLayout rlayout = (RelativeLayout) findViewById(R.id.rlayout_popuppercent);
		LayoutInflater inflater = (LayoutInflater) this.mainActivity.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
		View popupView = inflater.inflate(R.layout.popup_percent, rlayout);

		// dimension popup
		int popupWidth = this.getResources().getDimensionPixelSize(R.dimen.popupparam_width);
		// The width comes from a dimension resource, while the height wraps the inflated content.
		int popupHeight = LayoutParams.WRAP_CONTENT;
	
		// crée popup
		PopupWindow popupWindow = new PopupWindow(popupView, popupWidth, popupHeight, true);
	
		// boxshadow
		Resources res = this.getResources();
		// If loading the shadow XML fails, the error is only logged; shadowDrawable stays null and
		// the popup gets a null background.
		Drawable shadowDrawable = null;
		try{
			XmlResourceParser shadowParser = res.getXml(R.drawable.boxshadow);
			shadowDrawable = Drawable.createFromXml(res, shadowParser);
			shadowParser.close();
		} catch(Exception exc){
			Log.e("Error", "Exception loading drawable");
		}
	
		// views
		final TextView textView_PercentValue = (TextView) popupView.findViewById(R.id.textView_popuppercent_percent);
		textView_PercentValue.setText(percentValue);
		
		final SeekBar seekBar = (SeekBar) popupView.findViewById(R.id.seekBar_popuppercent);
		// Converts the stored text to a seek bar position; for example, "75" gives progress 75.
		int seekBarPos = Integer.valueOf(percentValue).intValue();
		seekBar.setProgress(seekBarPos);
	
		TextView textView_Title = (TextView) popupView.findViewById(R.id.textView_popuppercent_title);
		textView_Title.setText(R.string.popuptitlewebpagesize);
	
		TextView textView_Desc = (TextView) popupView.findViewById(R.id.textView_popuppercent_desc);
		textView_Desc.setText(R.string.popupdescpercent);
	
		// listener
		seekBar.setOnSeekBarChangeListener(new SeekBarTextListener(this, textView_PercentValue));
		popupWindow.setBackgroundDrawable(shadowDrawable);
		popupWindow.showAtLocation(drawerLayout, Gravity.CENTER, 0, 0);
		// The dismiss listener is attached after showAtLocation, so the popup is already on screen
		// when it is set.
		popupWindow.setOnDismissListener(new SeekBarDismissListener(this, seekBar));
	}

	/**
	 * Same layout pattern as the percent popup, but the window is stored in the popupWindow field,
	 * and AdvancedParamDismissListener is told only about this view.
	 */
	private void showAdvancedParamPopup(){
		// trouve l'identifiant du layout principal de type DrawerLayout
		final DrawerLayout drawerLayout = (DrawerLayout) mainActivity.findViewById(R.id.drawer_layout);

		// affiche un popup
		RelativeLayout rlayout = (RelativeLayout) findViewById(R.id.rlayout_popupadvancedparam);
		LayoutInflater inflater = (LayoutInflater) this.mainActivity.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
		View popupView = inflater.inflate(R.layout.popup_advancedparam, rlayout);

		// dimension popup
		int popupWidth = this.getResources().getDimensionPixelSize(R.dimen.popupparam_width);
		int popupHeight = LayoutParams.WRAP_CONTENT;

		// crée popup
		popupWindow = new PopupWindow(popupView, popupWidth, popupHeight, true);

		// boxshadow
		Resources res = this.getResources();
		Drawable shadowDrawable = null;
		try{
			XmlResourceParser shadowParser = res.getXml(R.drawable.boxshadow);
			shadowDrawable = Drawable.createFromXml(res, shadowParser);
			shadowParser.close();
		} catch(Exception exc){
			Log.e("Error", "Exception loading drawable");
		}

		// views
		TextView textView_Title = (TextView) popupView.findViewById(R.id.textView_popupadvancedparam_title);
		textView_Title.setText(R.string.AdvancedParameters);
		
		// The adapter is built from the list view's own item list, so the rows it shows come from
		// AdvancedParamListView itself.
		AdvancedParamListView advancedParamListView = (AdvancedParamListView) popupView.findViewById(R.id.listView_popupadvancedparam);
		// liste adapter
		AdvancedParamAdapter advancedParamAdapter = new AdvancedParamAdapter(this.mainActivity, advancedParamListView.getlistItem());

		// attache inflater & main activity
		LayoutInflater selectInflater = (LayoutInflater) this.mainActivity.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
		// The inflater and activity are attached before setAdapter, so the adapter already has
		// them when the list first asks for rows.
		advancedParamAdapter.attach(selectInflater,this.mainActivity);

		// adapte le controle liste
		advancedParamListView.setAdapter(advancedParamAdapter);


		// listener
		popupWindow.setBackgroundDrawable(shadowDrawable);
		popupWindow.showAtLocation(drawerLayout, Gravity.CENTER, 0, 0);
		popupWindow.setOnDismissListener(new AdvancedParamDismissListener(this));
	}

	/* déclenche action principale */
	final void triggerMainAction(){
		// applique les préférences
		mainActivity.applyTouchSensitivity();
	}

	public void initView(){


		// récupère références
		this.mainActivity = (MainActivity) getContext();

		// Removes the default expand and collapse arrow from the groups.
		this.setGroupIndicator(null);    // PAS d'indicateur de group

		// init
		this.initGroupItems();
		// Must run after initGroupItems, because it keys each child list by groupItems.get(0)
		// through get(5).
		this.initChildItems();
	}

	/**
	 * Only group 1 (spaces) and group 3 (parameters) react to a child tap; the other groups are
	 * ignored.
	 */
	public void onMenuItemSelected(int groupPosition, int childPosition){
		switch(groupPosition)
		{
			// espaces
			case 1:
				// Has only a default branch, so every child position of the spaces group goes
				// through the same call.
				switch(childPosition){
					default:
						// For example, child 0 opens space 1 and child 2 opens space 3.
						this.mainActivity.openSpaceFromList(childPosition + 1);     // display spaces, skipping newspace
						break; 
				}
				break;

			// paramètres
			case 3:
				// These case numbers are the indexes of the parameter titles added in
				// initChildItems. Reordering that list without changing these cases would run the
				// wrong action.
				switch(childPosition)
				{
					// titlebar
					case 0:
						this.toggleTitleBar();
						break;

					// lock creation
					case 1:
						this.toggleLockCreation();
						break;

					// tilt to move
					case 2:
						this.toggleTilt();
						break;

					// shake to clean space
					case 3:
						this.toggleShake();
						break;

					// full screen
					case 4:
						this.toggleFullScreen();
						break;

					// lock orientation
					case 5:
						this.toggleOrientation();
						break;

					// web page size
					case 6:
						this.showPercentPopup();
						break;

					// search engine
					case 7:
						this.showSearchEnginePopup();
						break;

					// auto pause
					case 8:
						this.toggleAutoPause();
						break;

					// advanced parameters
					case 9:
						this.showAdvancedParamPopup();
						break;

					default:
						break;
				}
				break;

			default:
				break;
		}

	}


	/**
	 * Throws IndexOutOfBoundsException if index is at or beyond the group count. No adapter is
	 * notified here.
	 */
	public void replaceChildItems(int index, List items)
	{
		childItems.remove(this.groupItems.get(index));
		childItems.put((String)this.groupItems.get(index), items);
	}


	/**
	 * Makes the row's delete button visible. If the row's selected-space marker was showing, it is
	 * hidden and spaceSelected records this for hideRemoveSpaceButton.
	 */
	public void showRemoveSpaceButton(View childView)
	{
		// remove space button
		RemoveSpaceButton removeSpaceButton = (RemoveSpaceButton)childView.findViewById(R.id.button_removeSpace);
		removeSpaceButton.setVisibility(View.VISIBLE);

		// mode space selected
		ImageButton imageButton = (ImageButton)childView.findViewById(R.id.button_spaceselected);
		if(imageButton.getVisibility() == View.VISIBLE)
		{
			imageButton.setVisibility(View.GONE);
			this.spaceSelected = true;
		}
	}

	/**
	 * Displays the value with the pourcent string appended, for example "80" followed by that
	 * suffix, but stores only the bare value through setWebPageSize.
	 */
	public void setPercentValue(String seekBarValue){
		TextView textView_PercentValue = (TextView) this.selectedView.findViewById(R.id.textView_param_text_value);
		textView_PercentValue.setText(seekBarValue + this.mainActivity.getResources().getString(R.string.pourcent));
		mainActivity.setWebPageSize(seekBarValue);
		this.selectedView = null;
	}



	/**
	 * Handles taps on groups that have no children: 0 opens space 0, 2 opens space 9999, 4 shows
	 * help, 5 closes the activity and 6 starts the premium purchase. Position 6 only exists after
	 * updateUpgradeItem has added it. Positions 1 and 3 and any other position return false.
	 */
	public boolean handleMenuAction(int menuAction){
		boolean actionHandled = true;
		switch(menuAction)
		{
			// nouvel espace
			case 0:
				mainActivity.openSpaceFromList(0);
				break;

			// sauvegardé pour plus tard
			case 2:
				mainActivity.openSpaceFromList(9999);
				break;

			// aide
			case 4:
				showHelpPopup();
				break;

			// sortie
			case 5:
				mainActivity.closeActivity();
				break;

			// premium
			case 6:
				mainActivity.purchasePremium();
				break;


			default:
				actionHandled = false;
				break;
		}
		return actionHandled;
	}

	/**
	 * Returns null for a group that has no map entry. The premium group at position 6 never gets
	 * one, so getChildren(6) returns null.
	 */
	public List getChildren(int groupPosition)
	{
		Object group = this.groupItems.get(groupPosition);
		return (List)this.childItems.get(group);
	}

	// clic sur le menu
	@SuppressLint("ClickableViewAccessibility")
	public void setClickListeners(){

		// set listener pour le touch, on écoute tout le menu parce que quand l'expandable list view intercepte le down, on voudrait
		// intercepter le onsingletap
		this.setOnTouchListener(
			new MenuTouchListener(this));

		// Each handler is given this view when it is created.
		this.setOnGroupClickListener(
			new MenuGroupClickListener(this));

		this.setOnGroupExpandListener(
			new MenuGroupExpandListener(this));

		this.setOnGroupCollapseListener(
			new MenuGroupCollapseListener(this));

		this.setOnItemLongClickListener(
			new MenuItemLongClickListener(this));

		this.setOnChildClickListener(
			new MenuChildClickListener(this));

	}



	/**
	 * Hides the row's delete button, and shows the selected marker again only if
	 * showRemoveSpaceButton hid it (spaceSelected true), then resets that flag.
	 */
	public void hideRemoveSpaceButton(View childView)
	{
		RemoveSpaceButton removeSpaceButton = (RemoveSpaceButton)childView.findViewById(R.id.button_removeSpace);
		removeSpaceButton.setVisibility(View.GONE);

		ImageButton imageButton = (ImageButton)childView.findViewById(R.id.button_spaceselected);
		if(this.spaceSelected)
		{
			imageButton.setVisibility(View.VISIBLE);
			this.spaceSelected = false;
		}
	}

	//==========
	// popup
	//==========
	public void setTextValue(String selectedText){
		// définit texte valeur sélectionnée
		TextView textView_TextValue = (TextView) this.selectedView.findViewById(R.id.textView_param_text_value);
		// Shows the chosen engine name in the row, then stores the same text through
		// setSearchEngine.
		textView_TextValue.setText(selectedText);

		// définit préférences
		mainActivity.setSearchEngine(selectedText);

		// done
		this.selectedView = null;
	}
	
	/**
	 * Uses the same centered-popup pattern. The local window is handed to PopupItemClickListener,
	 * and no dismiss listener is set.
	 */
	public void showSearchEnginePopup(){
		// trouve l'identifiant du layout principal de type DrawerLayout
		final DrawerLayout drawerLayout = (DrawerLayout) mainActivity.findViewById(R.id.drawer_layout);

		// affiche un popup
		RelativeLayout rlayout = (RelativeLayout) findViewById(R.id.rlayout_popupselect);
		LayoutInflater inflater = (LayoutInflater) this.mainActivity.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
		View popupView = inflater.inflate(R.layout.popup_select, rlayout);

		// dimension popup
		int popupWidth = this.getResources().getDimensionPixelSize(R.dimen.popupparam_width);
		int popupHeight = LayoutParams.WRAP_CONTENT;

		// crée popup
		PopupWindow popupWindow = new PopupWindow(popupView, popupWidth, popupHeight, true);

		// boxshadow
		Resources res = this.getResources();
		Drawable shadowDrawable = null;
		try{
			XmlResourceParser shadowParser = res.getXml(R.drawable.boxshadow);
			shadowDrawable = Drawable.createFromXml(res, shadowParser);
			shadowParser.close();
		} catch(Exception exc){
			Log.e("Error", "Exception loading drawable");
		}

		// views
		TextView textView_Title = (TextView) popupView.findViewById(R.id.textView_popupselect_title);
		textView_Title.setText(R.string.popuptitlesearchengine);
		
		ListView listView = (ListView) popupView.findViewById(R.id.listView_popupselect);
		
		// items
		String[] items = this.getResources().getStringArray(R.array.searchengines_array);
		// adapter
		ArrayAdapter<String> popupAdapter = new ArrayAdapter<String>(this.mainActivity, R.layout.popup_select_list_item, items);
		// adapte le
		listView.setAdapter(popupAdapter);
		// Positions the list on index 1 whatever the stored search engine is.
		listView.setSelection(1);
		// listener
		listView.setOnItemClickListener(new PopupItemClickListener(this, popupWindow));
		popupWindow.setBackgroundDrawable(shadowDrawable);
		popupWindow.showAtLocation(drawerLayout, Gravity.CENTER, 0, 0);		
	}

	//===========
	// paramètres
	//===========
	public void toggleTilt(){
		// récupère check 
		CheckedTextView checkedTextView_chkTilt = (CheckedTextView) this.selectedView.findViewById(R.id.chktextView_param_tilt);
		// Every toggle follows the same steps: invert the row's check state, pass the new value to
		// MainActivity, then clear selectedView.
		boolean enableTilt = !checkedTextView_chkTilt.isChecked();
		checkedTextView_chkTilt.setChecked(enableTilt);
		mainActivity.setTiltToMove(enableTilt);
		this.selectedView = null;
	}

	public void toggleTitleBar(){
		// récupère check 
		CheckedTextView checkedTextView_chkTitleBar = (CheckedTextView) this.selectedView.findViewById(R.id.chktextView_param_titlebar);
		boolean enableTitleBar = !checkedTextView_chkTitleBar.isChecked();
		checkedTextView_chkTitleBar.setChecked(enableTitleBar);
		mainActivity.setTitleBar(enableTitleBar);
		this.selectedView = null;
	}

	public void toggleLockCreation(){
		// récupère check 
		CheckedTextView checkedTextView_chkLockCreation = (CheckedTextView) this.selectedView.findViewById(R.id.chktextView_param_lockcreation);
		boolean enableLockCreation = !checkedTextView_chkLockCreation.isChecked();
		checkedTextView_chkLockCreation.setChecked(enableLockCreation);
		mainActivity.setLockCreation(enableLockCreation);
		this.selectedView = null;
	}


	public void toggleShake(){
		// récupère check 
		CheckedTextView checkedTextView_chkShake = (CheckedTextView) this.selectedView.findViewById(R.id.chktextView_param_shake);
		boolean enableShake = !checkedTextView_chkShake.isChecked();
		checkedTextView_chkShake.setChecked(enableShake);
		mainActivity.setShakeToClean(enableShake);
		this.selectedView = null;
	}

	public void toggleFullScreen(){
		// récupère checked text view fullscreen, indique sur le menu
		CheckedTextView checkedTextView = (CheckedTextView) this.selectedView.findViewById(R.id.chktextView_param_fullscreen);
		// Unlike the other toggles, no value is passed to MainActivity; only the check mark is
		// inverted here.
		checkedTextView.setChecked(!checkedTextView.isChecked());

		// fait le dirty work, applique paramètres
		mainActivity.toggleFullScreen();

		this.selectedView = null;
	}
	
	public void toggleOrientation(){
		// récupère check 
		CheckedTextView checkedTextView_chkOrientation = (CheckedTextView) this.selectedView.findViewById(R.id.chktextView_param_orientation);
		boolean enableLockOrientation = !checkedTextView_chkOrientation.isChecked();
		checkedTextView_chkOrientation.setChecked(enableLockOrientation);
		mainActivity.setLockOrientationPref(enableLockOrientation);
		this.selectedView = null;
	}

	/**
	 * With edition 0 and no upgrade shown, limitation dialog 2 is shown instead. In that branch
	 * the check state and selectedView are left unchanged.
	 */
	public void toggleAutoPause(){
		// édition 0 sans upgrade : affiche la limitation 2
		if(this.mainActivity.getEdition() == 0 && !this.mainActivity.isUpgradeShown()){
			this.mainActivity.showLimitationDialog(2);
		}
		else{
			// récupère check 
			CheckedTextView checkedTextView_chkAutoPause = (CheckedTextView) this.selectedView.findViewById(R.id.chktextView_param_autopause);
			boolean enableLockAutoPause = !checkedTextView_chkAutoPause.isChecked();
			checkedTextView_chkAutoPause.setChecked(enableLockAutoPause);
			mainActivity.setAutoPause(enableLockAutoPause);
			this.selectedView = null;
		}
	}


    /**
     * Returns the live map, not a copy, so changes made by callers affect the menu.
     */
    public HashMap getchildItem()
   {
    	return this.childItems;
   }
   public List getgroupItem()
   {
   		return this.groupItems;
   }



   /**
    * Six groups means the premium item is absent and seven means it is present. If upgradeVisible
    * is true with six groups, the premium title is appended; if it is false with seven, index 6 is
    * removed. The method returns true only when the list changed, so that the caller knows to
    * rebuild the adapter. No child entry is added for the premium group.
    */
   public boolean updateUpgradeItem(){
	   boolean recreateAdapter = false;
	   
	   int groupItemsCount = this.groupItems.size();
	   
	   if(this.upgradeVisible && groupItemsCount == 6)
	   {
		   String upgradeText = this.getResources().getString(R.string.popnotepremium);
		   this.groupItems.add(upgradeText);
		   
		   recreateAdapter = true;
	   }
	   else if(!this.upgradeVisible && groupItemsCount == 7){
		   this.groupItems.remove(6);
		   
		   recreateAdapter = true;
	   }
	   
	   return recreateAdapter;
   }


   /**
    * This order fixes the group positions that handleMenuAction and onMenuItemSelected rely on (0
    * new space through 5 exit).
    */
   public void initGroupItems(){
	   		this.groupItems = new ArrayList();
			this.groupItems.add(this.getResources().getString(R.string.NewSpace));
			this.groupItems.add(this.getResources().getString(R.string.Spaces));
			this.groupItems.add(this.getResources().getString(R.string.SavedForLater));
			this.groupItems.add(this.getResources().getString(R.string.Parameters));
			this.groupItems.add(this.getResources().getString(R.string.Help));
			this.groupItems.add(this.getResources().getString(R.string.Exit));
			// Always false during construction (see the field), so this branch only matters if the
			// method is called again later.
			if(this.upgradeVisible)
				this.groupItems.add(this.getResources().getString(R.string.popnotepremium));
   }

   /**
    * Gives groups 0 to 5 one list each. Only the parameters group has children: ten titles, whose
    * indexes 0 to 9 match the cases in onMenuItemSelected.
    */
   public void initChildItems(){
	   		this.childItems = new HashMap();
			// Nouvel espace
			List childList = new ArrayList();
			this.childItems.put((String)this.groupItems.get(0), childList);
			// Espaces
			childList = new ArrayList();
			this.childItems.put((String)this.groupItems.get(1), childList);
			// sauvegardé pour plus tard
			childList = new ArrayList();
			this.childItems.put((String)this.groupItems.get(2), childList);
			// paramètres
			childList = new ArrayList();
			childList.add(this.getResources().getString(R.string.TitleBar));
			childList.add(this.getResources().getString(R.string.LockCreation));
			childList.add(this.getResources().getString(R.string.TiltToMove));
			childList.add(this.getResources().getString(R.string.ShakeToCleanSpace));
			childList.add(this.getResources().getString(R.string.FullScreen));
			childList.add(this.getResources().getString(R.string.LockOrientation));
			childList.add(this.getResources().getString(R.string.WebPageSize));
			childList.add(this.getResources().getString(R.string.SearchEngine));
			childList.add(this.getResources().getString(R.string.AutoPause));
			childList.add(this.getResources().getString(R.string.AdvancedParameters));
			this.childItems.put((String)this.groupItems.get(3), childList);
			// aide
			childList = new ArrayList();
			this.childItems.put((String)this.groupItems.get(4), childList);
			// sortie
			childList = new ArrayList();
			this.childItems.put((String)this.groupItems.get(5), childList);
   }
   
	//=========================
	// montre popup aide
	//=========================
	@SuppressLint("InflateParams")
	public void showHelpPopup(){
		// init
		int popupWidth;
		int popupHeight;
		// The popup takes the drawer's current size. If the drawer has not been laid out yet, both
		// sizes are 0.
		final DrawerLayout drawerLayout = (DrawerLayout) mainActivity.findViewById(R.id.drawer_layout);
		popupHeight = drawerLayout.getHeight();
		popupWidth = drawerLayout.getWidth();

		// inflate view
		LayoutInflater layoutInflater = (LayoutInflater) this.mainActivity.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
		// Inflated with no root, so the layout's own root view becomes the popup content.
		View popupView = layoutInflater.inflate(R.layout.popup_help, null);

		// crée popup
		final PopupWindow popupWindow = new PopupWindow(popupView, popupWidth, popupHeight, true);

		// boxshadow
		Resources res = this.getResources();
		Drawable shadowDrawable = null;
		try{
			XmlResourceParser shadowParser = res.getXml(R.drawable.boxshadow);
			shadowDrawable = Drawable.createFromXml(res, shadowParser);
			shadowParser.close();
		} catch(Exception exc){
			Log.e("Error", "Exception loading drawable");
		}


		popupWindow.setBackgroundDrawable(shadowDrawable);
		// Anchored at the top rather than the center, because the popup covers the whole drawer.
		popupWindow.showAtLocation(drawerLayout, Gravity.TOP, 0, 0);
	}
	
		/**
		 * Only stores the flag; updateUpgradeItem must be called for the group list to change.
		 */
		public void setUpgradeVisible(boolean bUpgradeVisible)
		{
			this.upgradeVisible = bUpgradeVisible;
		}
		
		
		public void setmodeRemoveSpace(boolean bModeRemoveSpace)
		{
			this.removeSpaceMode = bModeRemoveSpace;
		}

}
