/*
 * Re-exports the generated R.bool resource IDs as public static final int fields, one per
 * preference default.
 */
package com.pelvalix.popweblibrary;

/**
 * IDs of bool resources
 */
public final class BoolIds {

    /**
     * Each field holds a resource ID, not the boolean itself; read the actual value with
     * getResources().getBoolean(id) before using it.
     */
    public static final int pref_anonymousstats_default = R.bool.pref_anonymousstats_default;
    public static final int pref_autofocus_default = R.bool.pref_autofocus_default;
    public static final int pref_autopause_default = R.bool.pref_autopause_default;
    public static final int pref_blackbackground_default = R.bool.pref_blackbackground_default;
    public static final int pref_blockpopup_default = R.bool.pref_blockpopup_default;
    public static final int pref_defaultdownloadfolder_default = R.bool.pref_defaultdownloadfolder_default;
    public static final int pref_eulaaccepted_default = R.bool.pref_eulaaccepted_default;
    public static final int pref_fullscreen_default = R.bool.pref_fullscreen_default;
    public static final int pref_handlemapslinks_default = R.bool.pref_handlemapslinks_default;
    public static final int pref_handleplaystorelinks_default = R.bool.pref_handleplaystorelinks_default;
    public static final int pref_handleyoutubelinks_default = R.bool.pref_handleyoutubelinks_default;
    public static final int pref_javascript_default = R.bool.pref_javascript_default;
    public static final int pref_languageenglish_default = R.bool.pref_languageenglish_default;
    public static final int pref_lockcreation_default = R.bool.pref_lockcreation_default;
    public static final int pref_lockorientation_default = R.bool.pref_lockorientation_default;
    public static final int pref_shaketocleanspace_default = R.bool.pref_shaketocleanspace_default;
    public static final int pref_tilttomove_default = R.bool.pref_tilttomove_default;
    public static final int pref_titlebar_default = R.bool.pref_titlebar_default;
    public static final int pref_vibration_default = R.bool.pref_vibration_default;
}
