/*
 * Holds one public int constant per drawable name, so callers can refer to a drawable by a
 * symbolic field instead of a literal number. The class has no methods and no mutable state. The
 * values are checked to cover 2130837504 through 2130837689, with each number used by exactly one
 * of the 186 fields. Each number's rank matches the ASCII sort position of its field's name,
 * although the declaration order departs from this in a few places.
 */
package com.pelvalix.popweblibrary;

// Drawable resource ids.
public final class DrawableIds {
    /**
     * Declared apart from its neighbours but numbered in sequence with them: fb_shadow is
     * 2130837542, this is 2130837543, and ic_action_create is 2130837544. A new name inserted here
     * would need a number that no other field uses.
     */
    public final static int fb_shadow_mini = 2130837543;
    /**
     * Like the line above, this sits out of place in the file, yet 2130837556 falls exactly
     * between ic_bookmarkaccess (2130837555) and ic_bookmarkfolder_delete (2130837557).
     */
    public final static int ic_bookmarkfolder = 2130837556;

    /**
     * The numbers rise by one per name in ASCII order, so underscore sorts before letters.
     * boxshadow (…505) therefore comes before boxshadow_private (…506), and boxshadow_white (…508)
     * comes before boxshadowbottom (…509).
     */
    public static final int boxshadow = 2130837505;
    public static final int boxshadow_private = 2130837506;
    public static final int boxshadow_private_white = 2130837507;
    public static final int boxshadow_white = 2130837508;
    public static final int boxshadowbottom = 2130837509;
    public static final int boxshadowbottom_private = 2130837510;
    /**
     * btn_check_off_note_mat and btn_check_on_note_mat differ only at "f" versus "n", which places
     * "off" first at 2130837511 and "on" at 2130837512.
     */
    public static final int btn_check_off_note_mat = 2130837511;
    public static final int btn_check_on_note_mat = 2130837512;


    /**
     * These 24 common_signin_btn_* fields run without a gap from 2130837513 to 2130837536. The
     * icon group is listed before the text group because "icon" sorts before "text", and within
     * each group the suffixes follow the same order.
     */
    public static final int common_signin_btn_icon_dark = 2130837513;
    public static final int common_signin_btn_icon_disabled_dark = 2130837514;
    public static final int common_signin_btn_icon_disabled_focus_dark = 2130837515;
    public static final int common_signin_btn_icon_disabled_focus_light = 2130837516;
    public static final int common_signin_btn_icon_disabled_light = 2130837517;
    public static final int common_signin_btn_icon_focus_dark = 2130837518;
    public static final int common_signin_btn_icon_focus_light = 2130837519;
    public static final int common_signin_btn_icon_light = 2130837520;
    public static final int common_signin_btn_icon_normal_dark = 2130837521;
    public static final int common_signin_btn_icon_normal_light = 2130837522;
    public static final int common_signin_btn_icon_pressed_dark = 2130837523;
    public static final int common_signin_btn_icon_pressed_light = 2130837524;
    public static final int common_signin_btn_text_dark = 2130837525;
    public static final int common_signin_btn_text_disabled_dark = 2130837526;
    public static final int common_signin_btn_text_disabled_focus_dark = 2130837527;
    public static final int common_signin_btn_text_disabled_focus_light = 2130837528;
    public static final int common_signin_btn_text_disabled_light = 2130837529;
    public static final int common_signin_btn_text_focus_dark = 2130837530;
    public static final int common_signin_btn_text_focus_light = 2130837531;
    public static final int common_signin_btn_text_light = 2130837532;
    public static final int common_signin_btn_text_normal_dark = 2130837533;
    public static final int common_signin_btn_text_normal_light = 2130837534;
    public static final int common_signin_btn_text_pressed_dark = 2130837535;
    public static final int common_signin_btn_text_pressed_light = 2130837536;
    /**
     * This block resumes at 2130837537, one past common_signin_btn_text_pressed_light, and ends
     * with fb_shadow at 2130837542. That leaves the next number for fb_shadow_mini, which is
     * declared near the top of the class.
     */
    public static final int drawer_shadow = 2130837537;
    public static final int dropshadow = 2130837538;
    public static final int fab_shape = 2130837539;
    public static final int fab_shape_small = 2130837540;
    public static final int fab_shape_white = 2130837541;
    public static final int fb_shadow = 2130837542;
    /**
     * From here on, most ic_* names come in *_disabled / *_enabled pairs, and the disabled value
     * is always the lower one, for example ic_autofocus_disabled 2130837547 and
     * ic_autofocus_enabled 2130837548.
     */
    public static final int ic_action_create = 2130837544;
    public static final int ic_action_create_light = 2130837545;
    public static final int ic_advancedparam = 2130837546;
    public static final int ic_autofocus_disabled = 2130837547;
    public static final int ic_autofocus_enabled = 2130837548;
    public static final int ic_blockpopup_disabled = 2130837549;
    public static final int ic_blockpopup_enabled = 2130837550;
    public static final int ic_bookmark_delete = 2130837551;
    public static final int ic_bookmark_disabled = 2130837552;
    public static final int ic_bookmark_edit = 2130837553;
    public static final int ic_bookmark_enabled = 2130837554;
    public static final int ic_bookmarkaccess = 2130837555;
    public static final int ic_bookmarkfolder_delete = 2130837557;
    public static final int ic_bookmarkfolder_edit = 2130837558;
    public static final int ic_bookmarkfoldernew = 2130837559;
    public static final int ic_cleanspace = 2130837560;
    public static final int ic_clear_search = 2130837561;
    public static final int ic_clearhistory = 2130837562;
    public static final int ic_close = 2130837563;
    public static final int ic_defaultdownloadfolder_disabled = 2130837564;
    public static final int ic_defaultdownloadfolder_enabled = 2130837565;
    public static final int ic_desktop_disabled = 2130837566;
    public static final int ic_desktop_enabled = 2130837567;
    public static final int ic_exit = 2130837568;
    public static final int ic_fb_new = 2130837569;
    public static final int ic_fullscreen_disabled = 2130837570;
    public static final int ic_fullscreen_enabled = 2130837571;
    public static final int ic_help = 2130837572;
    public static final int ic_import = 2130837573;
    public static final int ic_javascript_disabled = 2130837574;
    public static final int ic_javascript_enabled = 2130837575;
    public static final int ic_launcher = 2130837576;
    public static final int ic_launcher_savedlinks = 2130837577;
    public static final int ic_lock_disabled = 2130837578;
    public static final int ic_lock_enabled = 2130837579;
    public static final int ic_maps_disabled = 2130837580;
    public static final int ic_maps_enabled = 2130837581;
    public static final int ic_new_space = 2130837582;
    public static final int ic_offline_disabled = 2130837583;
    public static final int ic_offline_enabled = 2130837584;
    public static final int ic_organize_center = 2130837585;
    public static final int ic_organize_normal = 2130837586;
    public static final int ic_orientation_disabled = 2130837587;
    public static final int ic_orientation_enabled = 2130837588;
    public static final int ic_overview_disabled = 2130837589;
    public static final int ic_overview_enabled = 2130837590;
    /**
     * Because "_" sorts before "p", the four ic_overview_*_zbar_* fields (…591 to …594) come
     * before ic_overviewparam_delete (…595).
     */
    public static final int ic_overview_off_zbar_off = 2130837591;
    public static final int ic_overview_off_zbar_on = 2130837592;
    public static final int ic_overview_on_zbar_off = 2130837593;
    public static final int ic_overview_on_zbar_on = 2130837594;
    public static final int ic_overviewparam_delete = 2130837595;
    public static final int ic_overviewparam_link = 2130837596;
    public static final int ic_overviewparam_link_left = 2130837597;
    public static final int ic_overviewparam_link_right = 2130837598;
    public static final int ic_play_disabled = 2130837599;
    public static final int ic_play_enabled = 2130837600;
    public static final int ic_playstore_disabled = 2130837601;
    public static final int ic_playstore_enabled = 2130837602;
    /**
     * Within the ic_plusone_* group, medium, small, standard and tall run from 2130837603 to
     * 2130837606 in plain alphabetical order of the middle word.
     */
    public static final int ic_plusone_medium_off_client = 2130837603;
    public static final int ic_plusone_small_off_client = 2130837604;
    public static final int ic_plusone_standard_off_client = 2130837605;
    public static final int ic_plusone_tall_off_client = 2130837606;
    public static final int ic_private_disabled = 2130837607;
    public static final int ic_private_enabled = 2130837608;
    public static final int ic_refresh = 2130837609;
    public static final int ic_remove_space = 2130837610;
    public static final int ic_resize = 2130837611;
    public static final int ic_resize_private = 2130837612;
    public static final int ic_resizeall = 2130837613;
    public static final int ic_savedlinks = 2130837614;
    public static final int ic_settings = 2130837615;
    public static final int ic_shake_disabled = 2130837616;
    public static final int ic_shake_enabled = 2130837617;
    public static final int ic_space_selected = 2130837618;
    public static final int ic_spaces = 2130837619;
    public static final int ic_spacesavedlinks_selected = 2130837620;
    public static final int ic_tilt_disabled = 2130837621;
    public static final int ic_tilt_enabled = 2130837622;
    public static final int ic_title_edit = 2130837623;
    public static final int ic_titlebar_disabled = 2130837624;
    public static final int ic_titlebar_enabled = 2130837625;
    public static final int ic_upgrade = 2130837626;
    public static final int ic_vibration_disabled = 2130837627;
    public static final int ic_vibration_enabled = 2130837628;
    public static final int ic_webviewparam = 2130837629;
    public static final int ic_wparam_bookmark = 2130837630;
    public static final int ic_wparam_duplicate = 2130837631;
    public static final int ic_wparam_linkednote = 2130837632;
    public static final int ic_wparam_lock = 2130837633;
    public static final int ic_wparam_next = 2130837634;
    public static final int ic_wparam_previous = 2130837635;
    public static final int ic_wparam_removeall = 2130837636;
    public static final int ic_wparam_removechild = 2130837637;
    public static final int ic_wparam_removeparent = 2130837638;
    public static final int ic_wparam_resize = 2130837639;
    public static final int ic_wparam_send = 2130837640;
    public static final int ic_wparam_share = 2130837641;
    public static final int ic_wparam_unlock = 2130837642;
    public static final int ic_youtube_disabled = 2130837643;
    public static final int ic_youtube_enabled = 2130837644;
    /**
     * The item_* names restart the alphabet, beginning at 2130837645 directly after
     * ic_youtube_enabled at 2130837644.
     */
    public static final int item_autofocus = 2130837645;
    public static final int item_blockpopup = 2130837646;
    public static final int item_btn_check_note_mat = 2130837647;
    /**
     * These four item_seekbar_* fields are listed before item_defaultdownloadfolder but numbered
     * after item_private. They take 2130837660 to 2130837663, which fits where "seekbar" sorts
     * between "private" and "shake". Reordering lines here changes no value.
     */
    public static final int item_seekbar_do2_control_selector = 2130837660;
    public static final int item_seekbar_do2_progress_horizontal = 2130837661;
    public static final int item_seekbar_gray_control_selector = 2130837662;
    public static final int item_seekbar_gray_progress_horizontal = 2130837663;
    /**
     * The numbering picks up at 2130837648, directly after item_btn_check_note_mat, and runs
     * through item_private at 2130837659. After that it jumps to item_shake, because the seekbar
     * entries declared just above occupy the numbers in between.
     */
    public static final int item_defaultdownloadfolder = 2130837648;
    public static final int item_desktopversion = 2130837649;
    public static final int item_fullscreen = 2130837650;
    public static final int item_javascript = 2130837651;
    public static final int item_lockcreation = 2130837652;
    public static final int item_maps = 2130837653;
    public static final int item_offline = 2130837654;
    public static final int item_orientation = 2130837655;
    public static final int item_overview = 2130837656;
    public static final int item_play = 2130837657;
    public static final int item_playstore = 2130837658;
    public static final int item_private = 2130837659;
    public static final int item_shake = 2130837664;
    public static final int item_tilt = 2130837665;
    public static final int item_titlebar = 2130837666;
    public static final int item_vibration = 2130837667;
    public static final int item_webview_lockcreation = 2130837668;
    public static final int item_youtube = 2130837669;
    /**
     * Both navigation_up values fall between item_youtube (…669) and powered_by_google_dark
     * (…672). The "_light" variant takes the higher number because it is the longer name that
     * shares the prefix.
     */
    public static final int navigation_up = 2130837670;
    public static final int navigation_up_light = 2130837671;
    /**
     * The powered_by_* pair sits just before progbarcolor (…674), since "powered" sorts before
     * "progbarcolor" at the third letter.
     */
    public static final int powered_by_google_dark = 2130837672;
    public static final int powered_by_google_light = 2130837673;
    public static final int progbarcolor = 2130837674;
    /**
     * The two seekbar_* families each hold control_disabled, control_focused, control_normal,
     * control_pressed, primary, secondary and track. The do2 family takes seven numbers (…675 to
     * …681) and the gray family takes the next seven (…682 to …688).
     */
    public static final int seekbar_do2_control_disabled = 2130837675;
    public static final int seekbar_do2_control_focused = 2130837676;
    public static final int seekbar_do2_control_normal = 2130837677;
    public static final int seekbar_do2_control_pressed = 2130837678;
    public static final int seekbar_do2_primary = 2130837679;
    public static final int seekbar_do2_secondary = 2130837680;
    public static final int seekbar_do2_track = 2130837681;
    public static final int seekbar_gray_control_disabled = 2130837682;
    public static final int seekbar_gray_control_focused = 2130837683;
    public static final int seekbar_gray_control_normal = 2130837684;
    public static final int seekbar_gray_control_pressed = 2130837685;
    public static final int seekbar_gray_primary = 2130837686;
    public static final int seekbar_gray_secondary = 2130837687;
    public static final int seekbar_gray_track = 2130837688;
    /**
     * This is the highest value in the class, 2130837689. A field added after it alphabetically
     * would take 2130837690 in order to keep the run unbroken.
     */
    public static final int splashscreen_logo = 2130837689;
    /**
     * Although declared last, this holds the lowest number, 2130837504, because "borderless" sorts
     * before "boxshadow". It marks the bottom of the range, which then rises through boxshadow at
     * 2130837505.
     */
    public static final int borderless_button = 2130837504;
}
