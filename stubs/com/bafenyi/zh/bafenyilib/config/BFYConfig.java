package com.bafenyi.zh.bafenyilib.config;

import com.blankj.utilcode.util.AppUtils;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the app maker's remote-config client, without network: parameters live in memory,
 * empty until setOtherParamsForKey stores one (the stand-in's way to hold a fetched value).
 */
public class BFYConfig {
    private static final Map<String, String> params = new ConcurrentHashMap<>();
    private static volatile String lastUpdateTime = "0";

    private BFYConfig() {
    }

    public static String getOtherParamsForKey(String key, String defaultValue) {
        String value = params.get(key);
        return value != null ? value : defaultValue;
    }

    /**
     * Stores a parameter (null removes it) and records the time as the last update time.
     */
    public static void setOtherParamsForKey(String key, String value) {
        if (value == null) params.remove(key);
        else params.put(key, value);
        lastUpdateTime = String.valueOf(System.currentTimeMillis() / 1000);
    }

    /**
     * Seconds since the epoch, as text, when parameters were last set; "0" before that.
     */
    public static String getLastUpdateTime() {
        return lastUpdateTime;
    }

    /**
     * The "update_version" parameter when set and not empty, else this app's own version code.
     */
    public static String getUpdateVersion() {
        String version = params.get("update_version");
        return version != null && !version.isEmpty() ? version : getAppVersionCode();
    }

    public static String getAppVersionCode() {
        return String.valueOf(AppUtils.getAppVersionCode());
    }

    public static String getAdServer() {
        return "";
    }
}
