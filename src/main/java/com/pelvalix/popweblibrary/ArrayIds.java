/*
 * Re-exports the two generated R.array resource IDs as public static final int fields.
 */
package com.pelvalix.popweblibrary;

/**
 * IDs of array resources
 */
public final class ArrayIds {

    public static final int searchengines_array = R.array.searchengines_array;
    public static final int touchsensitivity_array = R.array.touchsensitivity_array;
}
