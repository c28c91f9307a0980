package com.bafenyi.zh.bafenyilib.request;

/**
 * Stand-in for the app maker's config server requests, without network. Answers synchronously:
 * there is no server clock, and the locally held parameters (BFYConfig) stand as fetched.
 */
public class BFYRequest {

    private BFYRequest() {
    }

    /**
     * Always answers (false, null): no server time is available.
     */
    public static void getTimeStamp(TimeStampCallback callback) {
        callback.onResult(false, null);
    }

    /**
     * Always answers true: the parameters already in BFYConfig are the current ones.
     */
    public static void getParams(String timeStamp, String lastUpdateTime, ParamsCallback callback) {
        callback.onResult(true);
    }

    public interface TimeStampCallback {
        void onResult(boolean ok, String timeStamp);
    }

    public interface ParamsCallback {
        void onResult(boolean success);
    }
}
