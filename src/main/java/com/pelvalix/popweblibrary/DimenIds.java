/*
 * Re-exports the generated R.dimen resource IDs as public static final int fields, one per
 * dimension resource.
 */
package com.pelvalix.popweblibrary;

/**
 * IDs of dimen resources
 */
public final class DimenIds {

    /**
     * Values are dimension resource IDs; convert them to pixels with
     * getResources().getDimensionPixelSize(id) or getDimension(id), which apply the display
     * density.
     */
    public static final int activity_horizontal_margin = R.dimen.activity_horizontal_margin;
    public static final int activity_vertical_margin = R.dimen.activity_vertical_margin;
    public static final int elevation_high = R.dimen.elevation_high;
    public static final int elevation_low = R.dimen.elevation_low;
    public static final int fab_button_diameter = R.dimen.fab_button_diameter;
    public static final int fab_button_diameter_big = R.dimen.fab_button_diameter_big;
    public static final int fab_button_diameter_small = R.dimen.fab_button_diameter_small;
    public static final int fab_button_margin_bottom = R.dimen.fab_button_margin_bottom;
    public static final int fab_button_margin_right = R.dimen.fab_button_margin_right;
    public static final int popupparam_width = R.dimen.popupparam_width;
    public static final int popupwebparam_width = R.dimen.popupwebparam_width;
}
