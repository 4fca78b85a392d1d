/*
 * Three int constants, consecutive from 2131034112, one per name ending in _tracker.
 */
package com.pelvalix.popweblibrary;

public final class TrackerResourceIds {
	public static final int app_tracker = 2131034112;
	public static final int ecommerce_tracker = 2131034113;
	public static final int global_tracker = 2131034114;
}
