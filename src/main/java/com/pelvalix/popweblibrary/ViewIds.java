/*
 * Copies R.id entries into public static final int fields of the same name, so callers can read
 * view ids through ViewIds rather than R. The fields are blank finals spread over three
 * declaration groups, and each group is followed by a static block that assigns it. Java runs the
 * three blocks once, top to bottom, when ViewIds is first initialized. Because no field gets its
 * value in its declaration, none is a constant variable, so none can be a switch case label. Each
 * assignment reads only R.id, so no block depends on another having run.
 */
package com.pelvalix.popweblibrary;

/** IDs of view resources */
public final class ViewIds{
	/**
	 * This opens the first declaration group. Every field from here down to textView_param_text
	 * and layout_param_text is assigned in the first static block, and Java rejects the class if
	 * any of them is left unassigned or assigned twice.
	 */
	public static final int layout_spaceparam_title;
	/**
	 * listView_popupadvancedparam is declared before listView_popupwebviewparam but is assigned
	 * after it. Order inside a block carries no meaning, because each line copies one R.id value
	 * on its own.
	 */
	public static final int listView_popupadvancedparam;
	public static final int listView_popupwebviewparam;
	public static final int rlayout_popupadvancedparam;
	public static final int textView_advancedparam_clearhistory;
	public static final int textView_advancedparam_importbookmarks;
	public static final int textView_advancedparam_touchsens;
	public static final int textView_advancedparam_touchsens_value;
	public static final int textView_param_text_value;
	public static final int textView_popupadvancedparam_title;
	/**
	 * Like every field in ViewIds, these hold R.id values, which are view identifiers. Layout
	 * resource ids are kept separately in LayoutIds, so the two classes must not be mixed when a
	 * layout or a view is looked up.
	 */
	public static final int button_spaceselected;
	public static final int button_removeSpace;
	public static final int layout_overviewparam_delete;
	public static final int textView_overviewparam_delete;
	public static final int layout_overviewparam_link;
	public static final int textView_overviewparam_link;
	public static final int textView_space_text;
	public static final int layout_space_text;
	/**
	 * The previous and next controls each have two fields, an imageBtn_ id and an lLayout_ id.
	 * Each is copied from the R.id entry of identical name, so if an id is renamed in the
	 * resources, both the field name and the R reference must change, since R.id would no longer
	 * have the old name.
	 */
	public static final int imageBtn_popupwebviewparam_previous;
	public static final int imageBtn_popupwebviewparam_next;
	public static final int lLayout_popupwebviewparam_btn_previous;
	public static final int lLayout_popupwebviewparam_btn_next;
	public static final int textView_popupbookmark_new;
	public static final int listView_popupbookmark;
	public static final int textView_popupbookmark_title;
	public static final int scrollView_popuphelp;
	
	/**
	 * Fields after the blank line still belong to the first group and to the first static block;
	 * blank lines and grouping mean nothing to Java.
	 */
	public static final int button_removeBookmarkFolder;
	public static final int button_editTitleBookmarkFolder;
	/**
	 * Each chktextView_group_ id has a layout_group_ counterpart declared in the third group. The
	 * one exception in naming is spaces, whose counterpart is layout_group_space, in the singular.
	 * Field names follow the R names exactly, so look each one up by its own spelling.
	 */
	public static final int chktextView_group_bookmark;
	public static final int chktextView_group_exit;
	public static final int chktextView_group_help;
	public static final int chktextView_group_newspace;
	public static final int chktextView_group_savedforlater;
	public static final int chktextView_group_settings;
	public static final int chktextView_group_spaces;
	public static final int chktextView_group_upgrade;
	
	
	/**
	 * layout_param_lockcreation and chktextView_param_lockcreation are in this first group. The
	 * param ids for autopause, fullscreen, orientation, shake, tilt and titlebar are declared in
	 * the third group instead. Both places copy from R.id in the same way.
	 */
	public static final int layout_param_lockcreation;
	public static final int chktextView_param_lockcreation;
	
	
	/**
	 * These are separate fields from the Folder variants declared above, and each pair reads its
	 * own R.id entry.
	 */
	public static final int button_removeBookmark;
	public static final int button_editTitleBookmark;
	
	/**
	 * These are the last fields of the first group. textView_param_text_value, declared earlier,
	 * is a different id from textView_param_text here.
	 */
	public static final int textView_param_text;
	public static final int layout_param_text;
	
	static{
		// The first static block runs at class initialization, before the second and third blocks.
		// Fields declared further down still hold 0 while it runs. That is harmless only because
		// no line here reads a ViewIds field, and new lines should keep to that.
		layout_spaceparam_title = R.id.layout_spaceparam_title;
		listView_popupwebviewparam = R.id.listView_popupwebviewparam;
		listView_popupadvancedparam = R.id.listView_popupadvancedparam;
		rlayout_popupadvancedparam = R.id.rlayout_popupadvancedparam;
		textView_advancedparam_touchsens = R.id.textView_advancedparam_touchsens;
		textView_advancedparam_touchsens_value = R.id.textView_advancedparam_touchsens_value;
		textView_advancedparam_clearhistory = R.id.textView_advancedparam_clearhistory;
		textView_advancedparam_importbookmarks = R.id.textView_advancedparam_importbookmarks;
		textView_param_text_value = R.id.textView_param_text_value;
		textView_popupadvancedparam_title = R.id.textView_popupadvancedparam_title;
		button_spaceselected = R.id.button_spaceselected;
		button_removeSpace = R.id.button_removeSpace;
		layout_overviewparam_delete = R.id.layout_overviewparam_delete;
		textView_overviewparam_delete = R.id.textView_overviewparam_delete;
		layout_overviewparam_link = R.id.layout_overviewparam_link;
		textView_overviewparam_link = R.id.textView_overviewparam_link;
		textView_space_text = R.id.textView_space_text;
		layout_space_text = R.id.layout_space_text;
		imageBtn_popupwebviewparam_previous = R.id.imageBtn_popupwebviewparam_previous;
		imageBtn_popupwebviewparam_next = R.id.imageBtn_popupwebviewparam_next;
		lLayout_popupwebviewparam_btn_previous = R.id.lLayout_popupwebviewparam_btn_previous;
		lLayout_popupwebviewparam_btn_next = R.id.lLayout_popupwebviewparam_btn_next;
		textView_popupbookmark_new = R.id.textView_popupbookmark_new;
		listView_popupbookmark = R.id.listView_popupbookmark;
		textView_popupbookmark_title = R.id.textView_popupbookmark_title;
		// scrollView_popuphelp is assigned here in the first block, while the other popuphelp ids
		// are declared and assigned in the second group.
		scrollView_popuphelp = R.id.scrollView_popuphelp;
		
		button_removeBookmarkFolder = R.id.button_removeBookmarkFolder;
		button_editTitleBookmarkFolder = R.id.button_editTitleBookmarkFolder;
		chktextView_group_bookmark = R.id.chktextView_group_bookmark;
		chktextView_group_exit = R.id.chktextView_group_exit;
		chktextView_group_help = R.id.chktextView_group_help;
		chktextView_group_newspace = R.id.chktextView_group_newspace;
		chktextView_group_savedforlater = R.id.chktextView_group_savedforlater;
		chktextView_group_settings = R.id.chktextView_group_settings;
		chktextView_group_spaces = R.id.chktextView_group_spaces;
		chktextView_group_upgrade = R.id.chktextView_group_upgrade;
		
		layout_param_lockcreation = R.id.layout_param_lockcreation;
		chktextView_param_lockcreation = R.id.chktextView_param_lockcreation;
		
		button_removeBookmark = R.id.button_removeBookmark;
		button_editTitleBookmark = R.id.button_editTitleBookmark;
		
		textView_param_text = R.id.textView_param_text;
		layout_param_text = R.id.layout_param_text;
	};
	/**
	 * This opens the second declaration group. It comes after the first static block, so these
	 * fields are assigned in the second block, which Java runs after the first one finishes. The
	 * names from holo_dark through new_folder_item carry no popup or param prefix. The code here
	 * shows only that each is the R.id entry of that name.
	 */
	public static final int holo_dark;
	public static final int holo_light;
	public static final int production;
	public static final int sandbox;
	public static final int strict_sandbox;
	/**
	 * match_parent and wrap_content are copied from R.id, so they hold view id values, not the
	 * layout size constants with the same names in ViewGroup.LayoutParams. Passed as a width or
	 * height, they would not mean match or wrap.
	 */
	public static final int match_parent;
	public static final int wrap_content;
	public static final int selectionDetails;
	public static final int book_now;
	public static final int buy_now;
	public static final int buy_with_google;
	public static final int classic;
	public static final int grayscale;
	public static final int monochrome;
	public static final int hybrid;
	public static final int none;
	public static final int normal;
	public static final int satellite;
	public static final int terrain;
	public static final int buyButton;
	public static final int drawer_layout;
	public static final int content_frame;
	public static final int left_drawer;
	public static final int right_drawer;
	public static final int footer;
	/**
	 * Camel-case names such as btnConfirm keep R's spelling unchanged. Every field here mirrors
	 * its R.id name, so ViewIds.btnConfirm and R.id.btnConfirm hold the same value.
	 */
	public static final int btnConfirm;
	public static final int btnCancel;
	public static final int directoryInfo;
	public static final int btnNavUp;
	public static final int txtvSelectedFolderLabel;
	public static final int txtvSelectedFolder;
	public static final int btnCreateFolder;
	public static final int divider;
	public static final int directoryList;
	public static final int horizontalDivider;
	public static final int new_folder_item;
	
	
	
	/**
	 * The popupspaceparam and popuppercent ids continue the second group. seekBar_popuppercent is
	 * the only seekBar id in the class, and like the text views it is assigned in the second
	 * static block.
	 */
	public static final int editText_popupspaceparam_title_value;
	public static final int textView_popupspaceparam_title;
	public static final int layout_popupspaceparam_title;
	public static final int seekBar_popuppercent;
	public static final int rlayout_popuppercent;
	public static final int textView_popuppercent_percent;
	public static final int textView_popuppercent_title;
	public static final int textView_popuppercent_desc;
	
	/* Popup select */
	public static final int rlayout_popupselect;
	/**
	 * The popup select ids, together with rlayout_popupselect declared just above, are assigned in
	 * the second static block under the same heading.
	 */
	public static final int listView_popupselect;
	public static final int textView_popupselect_title;
	
	/* POPUP help menu */
	public static final int rlayout_popuphelp;
	
	/**
	 * textView_popuphelp_version and its three suffixed ids are four separate R.id copies, and
	 * none is derived from another.
	 */
	public static final int textView_popuphelp_version;
	public static final int textView_popuphelp_version_htag;
	public static final int textView_popuphelp_version_appname;
	public static final int textView_popuphelp_version_versionname;
	
	public static final int textView_popuphelp_title;
	/**
	 * The help ids form numbered series: mainscreen 1 to 3, webpage 1 to 12, leftmenu 1 to 22,
	 * rightmenu 1 to 10 and overview 1 to 7. Each series is headed by an unnumbered id with the
	 * same stem, and every number has its own field and its own R.id entry.
	 */
	public static final int textView_popuphelp_mainscreen;
	public static final int textView_popuphelp_mainscreen_1;
	public static final int textView_popuphelp_mainscreen_2;
	public static final int textView_popuphelp_mainscreen_3;
	
	public static final int textView_popuphelp_webpage;
	public static final int textView_popuphelp_webpage_1;
	public static final int textView_popuphelp_webpage_2;
	public static final int textView_popuphelp_webpage_3;
	public static final int textView_popuphelp_webpage_4;
	public static final int textView_popuphelp_webpage_5;
	public static final int textView_popuphelp_webpage_6;
	public static final int textView_popuphelp_webpage_7;
	public static final int textView_popuphelp_webpage_8;
	public static final int textView_popuphelp_webpage_9;
	public static final int textView_popuphelp_webpage_10;
	public static final int textView_popuphelp_webpage_11;
	public static final int textView_popuphelp_webpage_12;
	
	public static final int textView_popuphelp_leftmenu;
	public static final int textView_popuphelp_leftmenu_1;
	public static final int textView_popuphelp_leftmenu_2;
	public static final int textView_popuphelp_leftmenu_3;
	public static final int textView_popuphelp_leftmenu_4;
	/**
	 * leftmenu_savedlinks sits between leftmenu_4 and leftmenu_5 in both the declarations and the
	 * second static block. The leftmenu numbers still run 1 to 22 without a gap, so savedlinks is
	 * an extra id, not number 5.
	 */
	public static final int textView_popuphelp_leftmenu_savedlinks;
	public static final int textView_popuphelp_leftmenu_5;
	public static final int textView_popuphelp_leftmenu_6;
	public static final int textView_popuphelp_leftmenu_7;
	public static final int textView_popuphelp_leftmenu_8;
	public static final int textView_popuphelp_leftmenu_9;
	public static final int textView_popuphelp_leftmenu_10;
	public static final int textView_popuphelp_leftmenu_11;
	public static final int textView_popuphelp_leftmenu_12;
	public static final int textView_popuphelp_leftmenu_13;
	public static final int textView_popuphelp_leftmenu_14;
	public static final int textView_popuphelp_leftmenu_15;
	public static final int textView_popuphelp_leftmenu_16;
	public static final int textView_popuphelp_leftmenu_17;
	public static final int textView_popuphelp_leftmenu_18;
	public static final int textView_popuphelp_leftmenu_19;
	public static final int textView_popuphelp_leftmenu_20;
	public static final int textView_popuphelp_leftmenu_21;
	public static final int textView_popuphelp_leftmenu_22;
	
	public static final int textView_popuphelp_rightmenu;
	public static final int textView_popuphelp_rightmenu_1;
	public static final int textView_popuphelp_rightmenu_2;
	public static final int textView_popuphelp_rightmenu_3;
	public static final int textView_popuphelp_rightmenu_4;
	public static final int textView_popuphelp_rightmenu_5;
	public static final int textView_popuphelp_rightmenu_6;
	public static final int textView_popuphelp_rightmenu_7;
	public static final int textView_popuphelp_rightmenu_8;
	public static final int textView_popuphelp_rightmenu_9;
	public static final int textView_popuphelp_rightmenu_10;
	
	/**
	 * textView_popuphelp_overview and its seven numbered ids end the second group, and they are
	 * the last fields the second static block assigns.
	 */
	public static final int textView_popuphelp_overview;
	public static final int textView_popuphelp_overview_1;
	public static final int textView_popuphelp_overview_2;
	public static final int textView_popuphelp_overview_3;
	public static final int textView_popuphelp_overview_4;
	public static final int textView_popuphelp_overview_5;
	public static final int textView_popuphelp_overview_6;
	public static final int textView_popuphelp_overview_7;
	
	
	
	static{
		// The second static block runs after the first and before the third, during the same class
		// initialization. It assigns the fields declared between the first and second blocks. The
		// third group still holds 0 while it runs, which does not matter because each line reads
		// only R.id.
		holo_dark = R.id.holo_dark;
		holo_light = R.id.holo_light;
		production = R.id.production;
		sandbox = R.id.sandbox;
		strict_sandbox = R.id.strict_sandbox;
		match_parent = R.id.match_parent;
		wrap_content = R.id.wrap_content;
		selectionDetails = R.id.selectionDetails;
		book_now = R.id.book_now;
		buy_now = R.id.buy_now;
		buy_with_google = R.id.buy_with_google;
		classic = R.id.classic;
		grayscale = R.id.grayscale;
		monochrome = R.id.monochrome;
		hybrid = R.id.hybrid;
		none = R.id.none;
		normal = R.id.normal;
		satellite = R.id.satellite;
		terrain = R.id.terrain;
		buyButton = R.id.buyButton;
		drawer_layout = R.id.drawer_layout;
		content_frame = R.id.content_frame;
		left_drawer = R.id.left_drawer;
		right_drawer = R.id.right_drawer;
		footer = R.id.footer;
		btnConfirm = R.id.btnConfirm;
		btnCancel = R.id.btnCancel;
		directoryInfo = R.id.directoryInfo;
		btnNavUp = R.id.btnNavUp;
		txtvSelectedFolderLabel = R.id.txtvSelectedFolderLabel;
		txtvSelectedFolder = R.id.txtvSelectedFolder;
		btnCreateFolder = R.id.btnCreateFolder;
		divider = R.id.divider;
		directoryList = R.id.directoryList;
		horizontalDivider = R.id.horizontalDivider;
		new_folder_item = R.id.new_folder_item;
		
		
		// These popupspaceparam and popuppercent lines come in a different order from their
		// declarations. Each line stands alone, so they can be reordered freely.
		editText_popupspaceparam_title_value = R.id.editText_popupspaceparam_title_value;
		textView_popupspaceparam_title = R.id.textView_popupspaceparam_title;
		layout_popupspaceparam_title = R.id.layout_popupspaceparam_title;
		seekBar_popuppercent = R.id.seekBar_popuppercent;
		rlayout_popuppercent = R.id.rlayout_popuppercent;
		textView_popuppercent_percent = R.id.textView_popuppercent_percent;
		textView_popuppercent_title = R.id.textView_popuppercent_title;
		textView_popuppercent_desc = R.id.textView_popuppercent_desc;
		
		/* Popup select */
		rlayout_popupselect = R.id.rlayout_popupselect;
		listView_popupselect = R.id.listView_popupselect;
		textView_popupselect_title = R.id.textView_popupselect_title;
		
		/* POPUP help menu */
		rlayout_popuphelp = R.id.rlayout_popuphelp;
		
		// The help ids follow the declaration order series by series. A number missing on either
		// side shows up as a compile error: an unassigned blank final is rejected, and an R.id
		// name with no resource behind it does not exist.
		textView_popuphelp_version = R.id.textView_popuphelp_version;
		textView_popuphelp_version_htag = R.id.textView_popuphelp_version_htag;
		textView_popuphelp_version_appname = R.id.textView_popuphelp_version_appname;
		textView_popuphelp_version_versionname = R.id.textView_popuphelp_version_versionname;
		
		textView_popuphelp_title = R.id.textView_popuphelp_title;
		textView_popuphelp_mainscreen = R.id.textView_popuphelp_mainscreen;
		textView_popuphelp_mainscreen_1 = R.id.textView_popuphelp_mainscreen_1;
		textView_popuphelp_mainscreen_2 = R.id.textView_popuphelp_mainscreen_2;
		textView_popuphelp_mainscreen_3 = R.id.textView_popuphelp_mainscreen_3;
		
		textView_popuphelp_webpage = R.id.textView_popuphelp_webpage;
		textView_popuphelp_webpage_1 = R.id.textView_popuphelp_webpage_1;
		textView_popuphelp_webpage_2 = R.id.textView_popuphelp_webpage_2;
		textView_popuphelp_webpage_3 = R.id.textView_popuphelp_webpage_3;
		textView_popuphelp_webpage_4 = R.id.textView_popuphelp_webpage_4;
		textView_popuphelp_webpage_5 = R.id.textView_popuphelp_webpage_5;
		textView_popuphelp_webpage_6 = R.id.textView_popuphelp_webpage_6;
		textView_popuphelp_webpage_7 = R.id.textView_popuphelp_webpage_7;
		textView_popuphelp_webpage_8 = R.id.textView_popuphelp_webpage_8;
		textView_popuphelp_webpage_9 = R.id.textView_popuphelp_webpage_9;
		textView_popuphelp_webpage_10 = R.id.textView_popuphelp_webpage_10;
		textView_popuphelp_webpage_11 = R.id.textView_popuphelp_webpage_11;
		textView_popuphelp_webpage_12 = R.id.textView_popuphelp_webpage_12;
		
		textView_popuphelp_leftmenu = R.id.textView_popuphelp_leftmenu;
		textView_popuphelp_leftmenu_1 = R.id.textView_popuphelp_leftmenu_1;
		textView_popuphelp_leftmenu_2 = R.id.textView_popuphelp_leftmenu_2;
		textView_popuphelp_leftmenu_3 = R.id.textView_popuphelp_leftmenu_3;
		textView_popuphelp_leftmenu_4 = R.id.textView_popuphelp_leftmenu_4;
		textView_popuphelp_leftmenu_savedlinks = R.id.textView_popuphelp_leftmenu_savedlinks;
		textView_popuphelp_leftmenu_5 = R.id.textView_popuphelp_leftmenu_5;
		textView_popuphelp_leftmenu_6 = R.id.textView_popuphelp_leftmenu_6;
		textView_popuphelp_leftmenu_7 = R.id.textView_popuphelp_leftmenu_7;
		textView_popuphelp_leftmenu_8 = R.id.textView_popuphelp_leftmenu_8;
		textView_popuphelp_leftmenu_9 = R.id.textView_popuphelp_leftmenu_9;
		textView_popuphelp_leftmenu_10 = R.id.textView_popuphelp_leftmenu_10;
		textView_popuphelp_leftmenu_11 = R.id.textView_popuphelp_leftmenu_11;
		textView_popuphelp_leftmenu_12 = R.id.textView_popuphelp_leftmenu_12;
		textView_popuphelp_leftmenu_13 = R.id.textView_popuphelp_leftmenu_13;
		textView_popuphelp_leftmenu_14 = R.id.textView_popuphelp_leftmenu_14;
		textView_popuphelp_leftmenu_15 = R.id.textView_popuphelp_leftmenu_15;
		textView_popuphelp_leftmenu_16 = R.id.textView_popuphelp_leftmenu_16;
		textView_popuphelp_leftmenu_17 = R.id.textView_popuphelp_leftmenu_17;
		textView_popuphelp_leftmenu_18 = R.id.textView_popuphelp_leftmenu_18;
		textView_popuphelp_leftmenu_19 = R.id.textView_popuphelp_leftmenu_19;
		textView_popuphelp_leftmenu_20 = R.id.textView_popuphelp_leftmenu_20;
		textView_popuphelp_leftmenu_21 = R.id.textView_popuphelp_leftmenu_21;
		textView_popuphelp_leftmenu_22 = R.id.textView_popuphelp_leftmenu_22;
		
		textView_popuphelp_rightmenu = R.id.textView_popuphelp_rightmenu;
		textView_popuphelp_rightmenu_1 = R.id.textView_popuphelp_rightmenu_1;
		textView_popuphelp_rightmenu_2 = R.id.textView_popuphelp_rightmenu_2;
		textView_popuphelp_rightmenu_3 = R.id.textView_popuphelp_rightmenu_3;
		textView_popuphelp_rightmenu_4 = R.id.textView_popuphelp_rightmenu_4;
		textView_popuphelp_rightmenu_5 = R.id.textView_popuphelp_rightmenu_5;
		textView_popuphelp_rightmenu_6 = R.id.textView_popuphelp_rightmenu_6;
		textView_popuphelp_rightmenu_7 = R.id.textView_popuphelp_rightmenu_7;
		textView_popuphelp_rightmenu_8 = R.id.textView_popuphelp_rightmenu_8;
		textView_popuphelp_rightmenu_9 = R.id.textView_popuphelp_rightmenu_9;
		textView_popuphelp_rightmenu_10 = R.id.textView_popuphelp_rightmenu_10;
		
		textView_popuphelp_overview = R.id.textView_popuphelp_overview;
		textView_popuphelp_overview_1 = R.id.textView_popuphelp_overview_1;
		textView_popuphelp_overview_2 = R.id.textView_popuphelp_overview_2;
		textView_popuphelp_overview_3 = R.id.textView_popuphelp_overview_3;
		textView_popuphelp_overview_4 = R.id.textView_popuphelp_overview_4;
		textView_popuphelp_overview_5 = R.id.textView_popuphelp_overview_5;
		textView_popuphelp_overview_6 = R.id.textView_popuphelp_overview_6;
		textView_popuphelp_overview_7 = R.id.textView_popuphelp_overview_7;
	}
	
	
	
	/**
	 * This opens the third declaration group, written final static instead of static final; the
	 * modifier order makes no difference in Java. These fields are assigned in the third static
	 * block.
	 */
	public final static int chktextView_advancedparam_anonymstats;
	public final static int chktextView_advancedparam_autofocus;
	public final static int chktextView_advancedparam_blackbg;
	public final static int chktextView_advancedparam_blockpopup;
	public final static int chktextView_advancedparam_defaultdownloadfolder;
	public final static int chktextView_advancedparam_javascript;
	public final static int chktextView_advancedparam_languageenglish;
	public final static int chktextView_advancedparam_linkgoogleplay;
	public final static int chktextView_advancedparam_linkmaps;
	public final static int chktextView_advancedparam_linkyoutube;
	public final static int chktextView_advancedparam_vibration;
	/**
	 * The chktextView_param_ ids here pair with the layout_param_ ids further down in this group,
	 * and each is copied separately from R.id.
	 */
	public final static int chktextView_param_autopause;
	public final static int chktextView_param_fullscreen;
	public final static int chktextView_param_orientation;
	public final static int chktextView_param_shake;
	public final static int chktextView_param_tilt;
	public final static int chktextView_param_titlebar;
	public final static int chktextView_spaceparam_desktopversion;
	public final static int chktextView_spaceparam_offline;
	public final static int chktextView_spaceparam_private;
	public final static int chktextView_webviewparam_lockcreation;
	/**
	 * listView_popupoverviewparam and the rlayout_ popup ids below are the only listView and
	 * rlayout ids in this group. Other popups have theirs in the first two groups.
	 */
	public final static int listView_popupoverviewparam;
	public final static int rlayout_popupbookmark;
	public final static int rlayout_popupoverviewparam;
	public final static int rlayout_popupwebviewparam;
	public final static int textView_bookmark_text;
	public final static int textView_param_advancedparam;
	public final static int textView_spaceparam_cleanspace;
	public final static int textView_spaceparam_organize;
	public final static int textView_spaceparam_overview;
	public final static int textView_spaceparam_resizeall;
	public final static int textView_spaceparam_title;
	public final static int textView_webviewparam_bookmark;
	public final static int textView_webviewparam_duplicate;
	public final static int textView_webviewparam_removelinkall;
	public final static int textView_webviewparam_removelinkchild;
	public final static int textView_webviewparam_removelinkparent;
	public final static int textView_webviewparam_resize;
	public final static int textView_webviewparam_sendtospace;
	public final static int textView_webviewparam_share;
	/**
	 * lLayout_popupwebviewparam_btn is a separate id from the _btn_previous and _btn_next ids in
	 * the first group, though the names share a stem.
	 */
	public final static int lLayout_popupwebviewparam_btn;
	public final static int layout_advancedparam_anonymstats;
	public final static int layout_advancedparam_autofocus;
	/**
	 * layout_advancedparam_blackbackground uses the long stem, while
	 * chktextView_advancedparam_blackbg uses the short one. The two fields are not linked by code,
	 * and each follows its own R.id name.
	 */
	public final static int layout_advancedparam_blackbackground;
	public final static int layout_advancedparam_blockpopup;
	public final static int layout_advancedparam_clearhistory;
	public final static int layout_advancedparam_defaultdownloadfolder;
	public final static int layout_advancedparam_importbookmarks;
	public final static int layout_advancedparam_javascript;
	public final static int layout_advancedparam_languageenglish;
	public final static int layout_advancedparam_linkgoogleplay;
	public final static int layout_advancedparam_linkmaps;
	public final static int layout_advancedparam_linkyoutube;
	/**
	 * layout_advancedparam_touchsens uses the short touchsens stem, as do the two
	 * textView_advancedparam_touchsens ids in the first group. The layout resource in LayoutIds is
	 * named advancedparam_touchsensitivity instead, because each name follows its own R class.
	 */
	public final static int layout_advancedparam_touchsens;
	public final static int layout_advancedparam_vibration;
	public final static int layout_bookmark_text;
	public final static int layout_group_bookmark;
	public final static int layout_group_exit;
	public final static int layout_group_help;
	public final static int layout_group_newspace;
	public final static int layout_group_savedforlater;
	public final static int layout_group_settings;
	public final static int layout_group_space;
	public final static int layout_group_upgrade;
	public final static int layout_param_advancedparam;
	public final static int layout_param_autopause;
	public final static int layout_param_fullscreen;
	public final static int layout_param_orientation;
	public final static int layout_param_shake;
	public final static int layout_param_tilt;
	public final static int layout_param_titlebar;
	public final static int layout_spaceparam_cleanspace;
	public final static int layout_spaceparam_desktopversion;
	public final static int layout_spaceparam_offline;
	public final static int layout_spaceparam_organize;
	public final static int layout_spaceparam_overview;
	public final static int layout_spaceparam_private;
	public final static int layout_spaceparam_resizeall;
	public final static int layout_webviewparam_bookmark;
	public final static int layout_webviewparam_duplicate;
	public final static int layout_webviewparam_lockcreation;
	public final static int layout_webviewparam_removelinkall;
	public final static int layout_webviewparam_removelinkchild;
	public final static int layout_webviewparam_removelinkparent;
	public final static int layout_webviewparam_resize;
	public final static int layout_webviewparam_sendtospace;
	public final static int layout_webviewparam_share;
	public final static int progress_indicator;

	static{
		// The third static block is the last of the three to run during class initialization. By
		// the time another class reads any ViewIds field, all three blocks have finished and every
		// field holds its R.id value.
		chktextView_advancedparam_anonymstats = R.id.chktextView_advancedparam_anonymstats;
		chktextView_advancedparam_autofocus = R.id.chktextView_advancedparam_autofocus;
		chktextView_advancedparam_blackbg = R.id.chktextView_advancedparam_blackbg;
		chktextView_advancedparam_blockpopup = R.id.chktextView_advancedparam_blockpopup;
		chktextView_advancedparam_defaultdownloadfolder = R.id.chktextView_advancedparam_defaultdownloadfolder;
		chktextView_advancedparam_javascript = R.id.chktextView_advancedparam_javascript;
		chktextView_advancedparam_languageenglish = R.id.chktextView_advancedparam_languageenglish;
		chktextView_advancedparam_linkgoogleplay = R.id.chktextView_advancedparam_linkgoogleplay;
		chktextView_advancedparam_linkmaps = R.id.chktextView_advancedparam_linkmaps;
		chktextView_advancedparam_linkyoutube = R.id.chktextView_advancedparam_linkyoutube;
		chktextView_advancedparam_vibration = R.id.chktextView_advancedparam_vibration;
		chktextView_param_autopause = R.id.chktextView_param_autopause;
		chktextView_param_fullscreen = R.id.chktextView_param_fullscreen;
		chktextView_param_orientation = R.id.chktextView_param_orientation;
		chktextView_param_shake = R.id.chktextView_param_shake;
		chktextView_param_tilt = R.id.chktextView_param_tilt;
		chktextView_param_titlebar = R.id.chktextView_param_titlebar;
		chktextView_spaceparam_desktopversion = R.id.chktextView_spaceparam_desktopversion;
		chktextView_spaceparam_offline = R.id.chktextView_spaceparam_offline;
		chktextView_spaceparam_private = R.id.chktextView_spaceparam_private;
		chktextView_webviewparam_lockcreation = R.id.chktextView_webviewparam_lockcreation;
		listView_popupoverviewparam = R.id.listView_popupoverviewparam;
		rlayout_popupbookmark = R.id.rlayout_popupbookmark;
		rlayout_popupoverviewparam = R.id.rlayout_popupoverviewparam;
		rlayout_popupwebviewparam = R.id.rlayout_popupwebviewparam;
		textView_bookmark_text = R.id.textView_bookmark_text;
		textView_param_advancedparam = R.id.textView_param_advancedparam;
		textView_spaceparam_cleanspace = R.id.textView_spaceparam_cleanspace;
		textView_spaceparam_organize = R.id.textView_spaceparam_organize;
		textView_spaceparam_overview = R.id.textView_spaceparam_overview;
		textView_spaceparam_resizeall = R.id.textView_spaceparam_resizeall;
		textView_spaceparam_title = R.id.textView_spaceparam_title;
		textView_webviewparam_bookmark = R.id.textView_webviewparam_bookmark;
		textView_webviewparam_duplicate = R.id.textView_webviewparam_duplicate;
		textView_webviewparam_removelinkall = R.id.textView_webviewparam_removelinkall;
		textView_webviewparam_removelinkchild = R.id.textView_webviewparam_removelinkchild;
		textView_webviewparam_removelinkparent = R.id.textView_webviewparam_removelinkparent;
		textView_webviewparam_resize = R.id.textView_webviewparam_resize;
		textView_webviewparam_sendtospace = R.id.textView_webviewparam_sendtospace;
		textView_webviewparam_share = R.id.textView_webviewparam_share;
		lLayout_popupwebviewparam_btn = R.id.lLayout_popupwebviewparam_btn;
		// The layout_ lines keep the declaration order of this group. A new layout_ field needs a
		// line here too, or the class fails to compile with an unassigned final field.
		layout_advancedparam_anonymstats = R.id.layout_advancedparam_anonymstats;
		layout_advancedparam_autofocus = R.id.layout_advancedparam_autofocus;
		layout_advancedparam_blackbackground = R.id.layout_advancedparam_blackbackground;
		layout_advancedparam_blockpopup = R.id.layout_advancedparam_blockpopup;
		layout_advancedparam_clearhistory = R.id.layout_advancedparam_clearhistory;
		layout_advancedparam_defaultdownloadfolder = R.id.layout_advancedparam_defaultdownloadfolder;
		layout_advancedparam_importbookmarks = R.id.layout_advancedparam_importbookmarks;
		layout_advancedparam_javascript = R.id.layout_advancedparam_javascript;
		layout_advancedparam_languageenglish = R.id.layout_advancedparam_languageenglish;
		layout_advancedparam_linkgoogleplay = R.id.layout_advancedparam_linkgoogleplay;
		layout_advancedparam_linkmaps = R.id.layout_advancedparam_linkmaps;
		layout_advancedparam_linkyoutube = R.id.layout_advancedparam_linkyoutube;
		layout_advancedparam_touchsens = R.id.layout_advancedparam_touchsens;
		layout_advancedparam_vibration = R.id.layout_advancedparam_vibration;
		layout_bookmark_text = R.id.layout_bookmark_text;
		layout_group_bookmark = R.id.layout_group_bookmark;
		layout_group_exit = R.id.layout_group_exit;
		layout_group_help = R.id.layout_group_help;
		layout_group_newspace = R.id.layout_group_newspace;
		layout_group_savedforlater = R.id.layout_group_savedforlater;
		layout_group_settings = R.id.layout_group_settings;
		layout_group_space = R.id.layout_group_space;
		layout_group_upgrade = R.id.layout_group_upgrade;
		layout_param_advancedparam = R.id.layout_param_advancedparam;
		layout_param_autopause = R.id.layout_param_autopause;
		layout_param_fullscreen = R.id.layout_param_fullscreen;
		layout_param_orientation = R.id.layout_param_orientation;
		layout_param_shake = R.id.layout_param_shake;
		layout_param_tilt = R.id.layout_param_tilt;
		layout_param_titlebar = R.id.layout_param_titlebar;
		layout_spaceparam_cleanspace = R.id.layout_spaceparam_cleanspace;
		layout_spaceparam_desktopversion = R.id.layout_spaceparam_desktopversion;
		layout_spaceparam_offline = R.id.layout_spaceparam_offline;
		layout_spaceparam_organize = R.id.layout_spaceparam_organize;
		layout_spaceparam_overview = R.id.layout_spaceparam_overview;
		layout_spaceparam_private = R.id.layout_spaceparam_private;
		layout_spaceparam_resizeall = R.id.layout_spaceparam_resizeall;
		layout_webviewparam_bookmark = R.id.layout_webviewparam_bookmark;
		layout_webviewparam_duplicate = R.id.layout_webviewparam_duplicate;
		layout_webviewparam_lockcreation = R.id.layout_webviewparam_lockcreation;
		layout_webviewparam_removelinkall = R.id.layout_webviewparam_removelinkall;
		layout_webviewparam_removelinkchild = R.id.layout_webviewparam_removelinkchild;
		layout_webviewparam_removelinkparent = R.id.layout_webviewparam_removelinkparent;
		layout_webviewparam_resize = R.id.layout_webviewparam_resize;
		layout_webviewparam_sendtospace = R.id.layout_webviewparam_sendtospace;
		layout_webviewparam_share = R.id.layout_webviewparam_share;
		// This is the last assignment in the class. ViewIds has no methods, so no code of its own
		// runs after this block.
		progress_indicator = R.id.progress_indicator;
	}

}
