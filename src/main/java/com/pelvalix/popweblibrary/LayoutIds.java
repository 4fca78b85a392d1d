/*
 * Copies each R.layout entry it lists into a public static final int of the same name, so other
 * code can read layout ids through LayoutIds instead of R. The fields are blank finals filled in
 * by one static initializer, which Java runs once when the class is first used. They get no value
 * in their declarations, so they are not constant variables. As a result they cannot serve as
 * switch case labels, and each read of one is a field access on this class at run time.
 */
package com.pelvalix.popweblibrary;

/** IDs of layout resources */
public final class LayoutIds{
	/**
	 * Each field here is declared without a value, and Java requires the static block below to
	 * assign it exactly once. A new layout therefore needs both a declaration here and an
	 * assignment there, or the class does not compile.
	 */
	public static final int activity_main;
	/**
	 * The advancedparam_ fields, like every other field in this class, take the R.layout entry
	 * whose name matches theirs exactly, so LayoutIds.advancedparam_vibration and
	 * R.layout.advancedparam_vibration hold the same value.
	 */
	public static final int advancedparam_anonymstats;
	public static final int advancedparam_autofocus;
	public static final int advancedparam_blackbackground;
	public static final int advancedparam_blockpopup;
	public static final int advancedparam_clearhistory;
	public static final int advancedparam_defaultdownloadfolder;
	public static final int advancedparam_importbookmarks;
	public static final int advancedparam_javascript;
	public static final int advancedparam_languageenglish;
	public static final int advancedparam_linkgoogleplay;
	public static final int advancedparam_linkmaps;
	public static final int advancedparam_linkyoutube;
	public static final int advancedparam_touchsensitivity;
	public static final int advancedparam_vibration;
	public static final int child_row_bookmark;
	public static final int child_row_param_advancedparam;
	public static final int child_row_param_autopause;
	public static final int child_row_param_orientation;
	public static final int child_row_param_lockcreation;
	public static final int child_row_param_fullscreen;
	public static final int child_row_param_shake;
	public static final int child_row_param_text;
	public static final int child_row_param_tilt;
	public static final int child_row_param_titlebar;
	public static final int child_row_space;
	public static final int directory_chooser;
	public static final int group_row_bookmark;
	public static final int group_row_exit;
	public static final int group_row_help;
	public static final int group_row_newspace;
	public static final int group_row_savedforlater;
	public static final int group_row_settings;
	public static final int group_row_spaces;
	public static final int group_row_upgrade;
	public static final int overviewparam_delete;
	public static final int overviewparam_link;
	public static final int popup_advancedparam;
	public static final int popup_bookmark;
	public static final int popup_overviewparam;
	public static final int popup_percent;
	public static final int popup_select;
	/**
	 * popup_help is declared after popup_select but is assigned before popup_overviewparam in the
	 * static block. Assignment order carries no meaning, because each line reads only R.layout and
	 * none reads another field of this class.
	 */
	public static final int popup_help;
	public static final int popup_select_list_item;
	public static final int popup_webviewparam;
	public static final int spaceparam_cleanspace;
	public static final int spaceparam_desktopversion;
	public static final int spaceparam_offline;
	public static final int spaceparam_organize;
	public static final int spaceparam_overview;
	public static final int spaceparam_private;
	public static final int spaceparam_resizeall;
	public static final int spaceparam_title;
	public static final int video_loading_progress;
	public static final int webviewparam_bookmark;
	public static final int webviewparam_duplicate;
	public static final int webviewparam_lockcreation;
	public static final int webviewparam_removelinkall;
	public static final int webviewparam_removelinkchild;
	public static final int webviewparam_removelinkparent;
	public static final int webviewparam_resize;
	public static final int webviewparam_sendtospace;
	public static final int popup_spaceparam_title;
	
	/**
	 * These two are declared after a blank line, apart from the main list, yet they are assigned
	 * in the same static block as all the others.
	 */
	public static final int webviewparam_share;
	public static final int dropdown_list_item;
	
	static{
		// Runs once, at class initialization, before any field of LayoutIds can be read from
		// another class. The class declares 65 fields and this block holds 65 assignments, one for
		// each field, each copying the R.layout value of the same name. Until this block has run,
		// every field holds 0.
		activity_main = R.layout.activity_main;
		advancedparam_anonymstats = R.layout.advancedparam_anonymstats;
		advancedparam_autofocus = R.layout.advancedparam_autofocus;
		advancedparam_blackbackground = R.layout.advancedparam_blackbackground;
		advancedparam_blockpopup = R.layout.advancedparam_blockpopup;
		advancedparam_clearhistory = R.layout.advancedparam_clearhistory;
		advancedparam_defaultdownloadfolder = R.layout.advancedparam_defaultdownloadfolder;
		advancedparam_importbookmarks = R.layout.advancedparam_importbookmarks;
		advancedparam_javascript = R.layout.advancedparam_javascript;
		advancedparam_languageenglish = R.layout.advancedparam_languageenglish;
		advancedparam_linkgoogleplay = R.layout.advancedparam_linkgoogleplay;
		advancedparam_linkmaps = R.layout.advancedparam_linkmaps;
		advancedparam_linkyoutube = R.layout.advancedparam_linkyoutube;
		advancedparam_touchsensitivity = R.layout.advancedparam_touchsensitivity;
		advancedparam_vibration = R.layout.advancedparam_vibration;
		child_row_bookmark = R.layout.child_row_bookmark;
		child_row_param_advancedparam = R.layout.child_row_param_advancedparam;
		child_row_param_autopause = R.layout.child_row_param_autopause;
		child_row_param_orientation = R.layout.child_row_param_orientation;
		child_row_param_lockcreation = R.layout.child_row_param_lockcreation;
		child_row_param_fullscreen = R.layout.child_row_param_fullscreen;
		child_row_param_shake = R.layout.child_row_param_shake;
		child_row_param_text = R.layout.child_row_param_text;
		child_row_param_tilt = R.layout.child_row_param_tilt;
		child_row_param_titlebar = R.layout.child_row_param_titlebar;
		child_row_space = R.layout.child_row_space;
		directory_chooser = R.layout.directory_chooser;
		group_row_bookmark = R.layout.group_row_bookmark;
		group_row_exit = R.layout.group_row_exit;
		group_row_help = R.layout.group_row_help;
		group_row_newspace = R.layout.group_row_newspace;
		group_row_savedforlater = R.layout.group_row_savedforlater;
		group_row_settings = R.layout.group_row_settings;
		group_row_spaces = R.layout.group_row_spaces;
		group_row_upgrade = R.layout.group_row_upgrade;
		overviewparam_delete = R.layout.overviewparam_delete;
		overviewparam_link = R.layout.overviewparam_link;
		popup_advancedparam = R.layout.popup_advancedparam;
		popup_bookmark = R.layout.popup_bookmark;
		popup_help = R.layout.popup_help;
		popup_overviewparam = R.layout.popup_overviewparam;
		popup_percent = R.layout.popup_percent;
		popup_select = R.layout.popup_select;
		popup_select_list_item = R.layout.popup_select_list_item;
		popup_spaceparam_title = R.layout.popup_spaceparam_title;
		popup_webviewparam = R.layout.popup_webviewparam;
		spaceparam_cleanspace = R.layout.spaceparam_cleanspace;
		spaceparam_desktopversion = R.layout.spaceparam_desktopversion;
		spaceparam_offline = R.layout.spaceparam_offline;
		spaceparam_organize = R.layout.spaceparam_organize;
		spaceparam_overview = R.layout.spaceparam_overview;
		spaceparam_private = R.layout.spaceparam_private;
		spaceparam_resizeall = R.layout.spaceparam_resizeall;
		spaceparam_title = R.layout.spaceparam_title;
		video_loading_progress = R.layout.video_loading_progress;
		webviewparam_bookmark = R.layout.webviewparam_bookmark;
		webviewparam_duplicate = R.layout.webviewparam_duplicate;
		webviewparam_lockcreation = R.layout.webviewparam_lockcreation;
		webviewparam_removelinkall = R.layout.webviewparam_removelinkall;
		webviewparam_removelinkchild = R.layout.webviewparam_removelinkchild;
		webviewparam_removelinkparent = R.layout.webviewparam_removelinkparent;
		webviewparam_resize = R.layout.webviewparam_resize;
		webviewparam_sendtospace = R.layout.webviewparam_sendtospace;
		// These two lines close the block, just as their fields were declared last and apart from
		// the sorted list.
		webviewparam_share = R.layout.webviewparam_share;
		dropdown_list_item = R.layout.dropdown_list_item;
	}
}
