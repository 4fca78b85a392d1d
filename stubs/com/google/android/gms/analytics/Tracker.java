package com.google.android.gms.analytics;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the analytics tracker: a hit is logged under the tag "GAv4" with the tracker's
 * screen name and is not sent anywhere.
 */
public class Tracker {

    private final int configResId;
    private final Map<String, String> params = new HashMap<>();

    Tracker(int configResId) {
        this.configResId = configResId;
    }

    public void setScreenName(String screenName) {
        params.put("&cd", screenName);
    }

    public void send(Map<String, String> hit) {
        Map<String, String> all = new HashMap<>(params);
        all.putAll(hit);
        Log.i("GAv4", "tracker " + configResId + " hit " + all);
    }
}
