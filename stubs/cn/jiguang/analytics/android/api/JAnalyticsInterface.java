package cn.jiguang.analytics.android.api;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the JAnalytics analytics service: nothing is sent; each event is logged with the
 * tag "JAnalytics" as "onEvent <id> {key=value, ...}".
 */
public class JAnalyticsInterface {
    private static final String TAG = "JAnalytics";

    private JAnalyticsInterface() {
    }

    public static void onEvent(Context context, Event event) {
        Log.i(TAG, "onEvent " + event.getEventId() + " " + event.getValues());
    }
}
