package com.bafenyi.zh.bafenyilib;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.bafenyi.zh.bafenyilib.config.BFYConfig;
import com.bafenyi.zh.bafenyilib.util.Enum;

/**
 * Stand-in for the app maker's SDK helpers: agreement pages, review/ad state and updates, decided
 * locally from BFYConfig.
 */
public class BFYMethod {
    private static final String TAG = "BFYMethod";

    private BFYMethod() {
    }

    /**
     * Opens the user agreement ("userAgreementUrl" param) or privacy policy ("privacyUrl" param)
     * with an ACTION_VIEW intent, "about:blank" when the param is unset. The intent carries the
     * extra "urlType" with the enum's name.
     */
    public static void openUrl(Activity activity, Enum.UrlType urlType) {
        String key = urlType == Enum.UrlType.UrlTypeUserAgreement ? "userAgreementUrl" : "privacyUrl";
        String url = BFYConfig.getOtherParamsForKey(key, "");
        if (url.isEmpty()) url = "about:blank";
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.putExtra("urlType", urlType.name());
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Log.w(TAG, "No app can open " + url, e);
        }
    }

    /**
     * The released app is not under review.
     */
    public static boolean isReviewState() {
        return false;
    }

    /**
     * The released app shows ads.
     */
    public static boolean isShowAdState() {
        return true;
    }

    /**
     * Answers ShowUpdateTypeNormal when the configured update version is above this app's version
     * code, else ShowUpdateTypeNone. The two flags are accepted for compatibility and not used.
     */
    public static void getUpdateType(boolean flagA, boolean flagB, UpdateTypeCallback callback) {
        boolean newer = Integer.parseInt(BFYConfig.getUpdateVersion()) > Integer.parseInt(BFYConfig.getAppVersionCode());
        callback.onResult(newer ? Enum.ShowUpdateType.ShowUpdateTypeNormal : Enum.ShowUpdateType.ShowUpdateTypeNone);
    }

    /**
     * Opens this app's store page (market://details?id=package) in a new task.
     */
    public static void updateApk(Context context) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName()));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Log.w(TAG, "No store app installed", e);
        }
    }

    public interface UpdateTypeCallback {
        void onResult(Enum.ShowUpdateType type);
    }
}
