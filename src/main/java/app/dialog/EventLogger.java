/*
 * Reports named count events to JAnalytics with the application context from App and echoes each
 * name to the error log. logEventIfNewUser forwards only when the "newUser" preference is true; an
 * unset preference counts as false.
 */
package app.dialog;

import android.util.Log;

import cn.jiguang.analytics.android.api.CountEvent;
import cn.jiguang.analytics.android.api.Event;
import cn.jiguang.analytics.android.api.JAnalyticsInterface;

import com.bafenyi.zh.bafenyilib.util.PreferenceUtil;
import com.vr9.cv62.tvl.application.App;

public class EventLogger {
    public static void logEvent(String eventName) {
        Event event = new CountEvent(eventName);
        // The event name is reused as both key and value.
        event.addKeyValue(eventName, eventName);
        JAnalyticsInterface.onEvent(App.getContext(), event);
        Log.e("adfwz", eventName);
    }

    public static void logEventIfNewUser(String  eventName) {
        if (!PreferenceUtil.getBoolean("newUser", false)) {
            return;
        }
        logEvent(eventName);
    }
}
