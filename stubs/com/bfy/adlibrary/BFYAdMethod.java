package com.bfy.adlibrary;

import android.app.Activity;

import com.bfy.adlibrary.impl.FullScreenVideoAdCallback;

/**
 * Stand-in for the ad library: this build has no ad network, so no ad is ever shown.
 */
public class BFYAdMethod {

    private BFYAdMethod() {
    }

    /**
     * Shows nothing and reports error(false, "no ad in this build", 0) to the callback.
     */
    public static void showFullScreenVideoAd(Activity activity, String adServer, String adJson, FullScreenVideoAdCallback callback) {
        if (callback != null) callback.error(false, "no ad in this build", 0);
    }
}
