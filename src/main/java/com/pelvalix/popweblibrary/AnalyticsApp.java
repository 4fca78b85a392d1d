/*
 * Keeps one Google Analytics Tracker per TrackerType, creating it on first request and reusing it
 * afterwards.
 */
package com.pelvalix.popweblibrary;

import android.app.Application;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;

import java.util.HashMap;

public class AnalyticsApp extends Application 
{
	HashMap trackers = new HashMap();
	/**
	 * Synchronized so the check and the put happen as one step and a type gets only one tracker.
	 * Any type other than APP_TRACKER and GLOBAL_TRACKER, including null, gets the ecommerce
	 * tracker configuration.
	 */
	synchronized Tracker getTracker(TrackerType tracker_type) 
	{
		if (!trackers.containsKey(tracker_type)) 
		{
			GoogleAnalytics analytics = GoogleAnalytics.getInstance(this);
			Tracker tracker;

			if (tracker_type == TrackerType.APP_TRACKER)
				tracker = analytics.newTracker(TrackerResourceIds.app_tracker);
			else if (tracker_type == TrackerType.GLOBAL_TRACKER)
				tracker = analytics.newTracker(TrackerResourceIds.global_tracker);
			else
				tracker = analytics.newTracker(TrackerResourceIds.ecommerce_tracker);

			trackers.put(tracker_type, tracker);
		}
		return (Tracker)trackers.get(tracker_type);
	}
}
