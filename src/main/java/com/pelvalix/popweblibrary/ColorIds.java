/*
 * Re-exports the generated R.color resource IDs as public static final int fields, one per color,
 * so other code can refer to them through this class. Each value is a resource ID, not a color;
 * resolve it with getResources().getColor(id), as DraggableImage does.
 */
package com.pelvalix.popweblibrary;

/**
 * IDs of color resources
 */
public final class ColorIds {

    /**
     * Field names copy the resource names exactly, mixed case included; renaming a field here does
     * not rename the resource, and renaming the resource breaks the matching line.
     */
    public static final int bright_blue = R.color.bright_blue;
    /**
     * The common_signin_btn entries are separate IDs even where only the trailing state word
     * differs, such as _pressed or _disabled, so each state must be looked up on its own.
     */
    public static final int common_action_bar_splitter = R.color.common_action_bar_splitter;
    public static final int common_signin_btn_dark_text_default = R.color.common_signin_btn_dark_text_default;
    public static final int common_signin_btn_dark_text_disabled = R.color.common_signin_btn_dark_text_disabled;
    public static final int common_signin_btn_dark_text_focused = R.color.common_signin_btn_dark_text_focused;
    public static final int common_signin_btn_dark_text_pressed = R.color.common_signin_btn_dark_text_pressed;
    public static final int common_signin_btn_default_background = R.color.common_signin_btn_default_background;
    public static final int common_signin_btn_light_text_default = R.color.common_signin_btn_light_text_default;
    public static final int common_signin_btn_light_text_disabled = R.color.common_signin_btn_light_text_disabled;
    public static final int common_signin_btn_light_text_focused = R.color.common_signin_btn_light_text_focused;
    public static final int common_signin_btn_light_text_pressed = R.color.common_signin_btn_light_text_pressed;
    public static final int common_signin_btn_text_dark = R.color.common_signin_btn_text_dark;
    public static final int common_signin_btn_text_light = R.color.common_signin_btn_text_light;
    /**
     * DarkOrange1 and its Dark, Light and VeryLight variants are four distinct resources; the
     * suffixes are part of the resource names, not shades computed here.
     */
    public static final int DarkOrange1 = R.color.DarkOrange1;
    public static final int DarkOrange1Dark = R.color.DarkOrange1Dark;
    public static final int DarkOrange1Light = R.color.DarkOrange1Light;
    public static final int DarkOrange1VeryLight = R.color.DarkOrange1VeryLight;
    /**
     * DeepSkyBlue is the background DraggableImage.setSelectionHighlight paints behind a selected
     * node, visible as a 5 px border through its padding.
     */
    public static final int DeepSkyBlue = R.color.DeepSkyBlue;
    public static final int DeepSkyBlueDark = R.color.DeepSkyBlueDark;
    public static final int Gray = R.color.Gray;
    public static final int GrayLight = R.color.GrayLight;
    public static final int LightSkyBlue = R.color.LightSkyBlue;
    public static final int LightSkyBlueLight = R.color.LightSkyBlueLight;
    public static final int LightSkyBlueVeryLight = R.color.LightSkyBlueVeryLight;
    public static final int selection_background_color = R.color.selection_background_color;
    public static final int wallet_bright_foreground_disabled_holo_light = R.color.wallet_bright_foreground_disabled_holo_light;
    public static final int wallet_bright_foreground_holo_dark = R.color.wallet_bright_foreground_holo_dark;
    public static final int wallet_bright_foreground_holo_light = R.color.wallet_bright_foreground_holo_light;
    public static final int wallet_dim_foreground_disabled_holo_dark = R.color.wallet_dim_foreground_disabled_holo_dark;
    public static final int wallet_dim_foreground_holo_dark = R.color.wallet_dim_foreground_holo_dark;
    public static final int wallet_dim_foreground_inverse_disabled_holo_dark = R.color.wallet_dim_foreground_inverse_disabled_holo_dark;
    public static final int wallet_dim_foreground_inverse_holo_dark = R.color.wallet_dim_foreground_inverse_holo_dark;
    public static final int wallet_highlighted_text_holo_dark = R.color.wallet_highlighted_text_holo_dark;
    public static final int wallet_highlighted_text_holo_light = R.color.wallet_highlighted_text_holo_light;
    public static final int wallet_hint_foreground_holo_dark = R.color.wallet_hint_foreground_holo_dark;
    public static final int wallet_hint_foreground_holo_light = R.color.wallet_hint_foreground_holo_light;
    public static final int wallet_holo_blue_light = R.color.wallet_holo_blue_light;
    public static final int wallet_link_text_light = R.color.wallet_link_text_light;
    public static final int wallet_primary_text_holo_light = R.color.wallet_primary_text_holo_light;
    public static final int wallet_secondary_text_holo_dark = R.color.wallet_secondary_text_holo_dark;
}
