// Stand-in for App Center Analytics, a hosted service that can't be reached here and needs an app
// secret: each event is written to the log under the tag "Analytics".
package com.microsoft.appcenter.analytics;

import android.util.Log;

public class Analytics {
    public static void trackEvent(String name) {
        Log.i("Analytics", name);
    }
}
