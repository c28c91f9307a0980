package cn.jiguang.analytics.android.api;

/**
 * Stand-in for the JAnalytics counting event.
 */
public class CountEvent extends Event {

    public CountEvent(String eventId) {
        super(eventId);
    }
}
