package com.vr9.cv62.tvl.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import app.dialog.AppMediaUtils;

/**
 * Plays the looping background music for as long as the service runs; MainActivity stops it in
 * onDestroy.
 */
public class BgmService extends Service {
    @Override
    public void onCreate() {
        super.onCreate();
        AppMediaUtils.playBackgroundMusic(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        AppMediaUtils.stopBackgroundMusic(this);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
