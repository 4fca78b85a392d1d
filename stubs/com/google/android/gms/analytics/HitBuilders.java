package com.google.android.gms.analytics;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the analytics hit builders: builds the parameter map of a screen view hit.
 */
public class HitBuilders {

    public static class ScreenViewBuilder {
        public Map<String, String> build() {
            Map<String, String> hit = new HashMap<>();
            hit.put("&t", "screenview");
            return hit;
        }
    }
}
