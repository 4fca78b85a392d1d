package com.google.android.gms.analytics;

import android.content.Context;

/**
 * Stand-in for the analytics library, which cannot be had here: it hands out Trackers that only
 * log their hits on this device and send nothing anywhere.
 */
public class GoogleAnalytics {

    private GoogleAnalytics() {
    }

    public static GoogleAnalytics getInstance(Context context) {
        // Each call makes a new object here, unlike the library's shared instance.
        return new GoogleAnalytics();
    }

    /**
     * configResId names the tracker's xml configuration; the stand-in only keeps it to tell
     * trackers apart in the log.
     */
    public Tracker newTracker(int configResId) {
        return new Tracker(configResId);
    }
}
