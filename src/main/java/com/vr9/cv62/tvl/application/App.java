package com.vr9.cv62.tvl.application;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.bafenyi.zh.bafenyilib.util.PreferenceUtil;
import com.blankj.utilcode.util.Utils;

import org.greenrobot.eventbus.EventBus;
import org.litepal.LitePal;

import app.water.tracker.core.util.event.MessageEvent;

public class App extends Application {
    public static App instance;
    /**
     * 0 for a normal start, 1 when the app was opened from the reminder notification.
     */
    public static int launchSource = 0;
    /**
     * True when the remote config names a version newer than this app's.
     */
    public static boolean hasNewUpdate;
    /**
     * Shows the three tip lines of the privacy dialog.
     */
    public boolean showTips;
    /**
     * Activities between onStart and onStop; 0 means the app is in the background.
     */
    public int startedActivities;

    public static App getInstance() {
        return instance;
    }

    public static Context getContext() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        Utils.init(this);
        PreferenceUtil.init(this);
        LitePal.initialize(this);
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityStarted(Activity activity) {
                // Back to the front: MainActivity stops its reminder loop.
                if (startedActivities++ == 0) EventBus.getDefault().post(new MessageEvent(2));
            }

            @Override
            public void onActivityStopped(Activity activity) {
                // No started screen left: MainActivity starts its reminder loop.
                if (--startedActivities == 0) EventBus.getDefault().post(new MessageEvent(3));
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }
}
