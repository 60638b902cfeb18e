// Stand-in for Google Analytics (com.google.android.gms:play-services-analytics-impl is not served):
// only the members the app calls. It reports nothing to Google; each tracker logs its hits.
package com.google.android.gms.analytics;

import android.content.Context;

public class GoogleAnalytics {

    private static GoogleAnalytics sInstance;

    private GoogleAnalytics() {
    }

    public static synchronized GoogleAnalytics getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new GoogleAnalytics();
        }
        return sInstance;
    }

    /** A tracker configured by the given XML resource. */
    public Tracker newTracker(int configResId) {
        // The resource is ignored; the real tracker takes its settings from it.
        return new Tracker();
    }
}
