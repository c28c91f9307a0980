package cn.jiguang.analytics.android.api;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for the JAnalytics event base: an event id plus key/value pairs in insertion order.
 */
public abstract class Event {
    private final String eventId;
    private final Map<String, String> values = new LinkedHashMap<>();

    Event(String eventId) {
        this.eventId = eventId;
    }

    public void addKeyValue(String key, String value) {
        values.put(key, value);
    }

    String getEventId() {
        return eventId;
    }

    Map<String, String> getValues() {
        return values;
    }
}
