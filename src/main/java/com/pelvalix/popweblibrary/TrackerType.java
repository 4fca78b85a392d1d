/*
 * Ordinals run APP, GLOBAL, ECOMMERCE, unlike TrackerResourceIds, where ecommerce_tracker precedes
 * global_tracker.
 */
package com.pelvalix.popweblibrary;

public enum TrackerType {
	APP_TRACKER,

	GLOBAL_TRACKER,

	ECOMMERCE_TRACKER,
}
