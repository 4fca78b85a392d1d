/*
 * Re-exports the generated R.anim resource IDs as public static final int fields, one per
 * animation.
 */
package com.pelvalix.popweblibrary;

/**
 * IDs of anim resources
 */
public final class AnimIds {

    public static final int bounce_soft_slideright = R.anim.bounce_soft_slideright;
    public static final int grow_in_fade_in = R.anim.grow_in_fade_in;
    public static final int grow_out_fade_in = R.anim.grow_out_fade_in;
}
