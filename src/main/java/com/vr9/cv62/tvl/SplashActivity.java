package com.vr9.cv62.tvl;

import android.content.Intent;
import android.os.Bundle;

import com.bafenyi.zh.bafenyilib.util.PreferenceUtil;
import com.vr9.cv62.tvl.application.App;
import com.vr9.cv62.tvl.base.BaseActivity;
import com.vr9.cv62.tvl.bean.PlantMap;

import org.litepal.LitePal;

import app.dialog.AppMediaUtils;
import app.dialog.DialogUtil;
import app.dialog.Listener;

/**
 * The launcher: seeds the plant map on the very first start, asks for the privacy agreement once,
 * then opens the profile flow (no goal stored yet) or MainActivity.
 */
public class SplashActivity extends BaseActivity {

    @Override
    public int getLayout() {
        return R.layout.activity_splash;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // The reminder notification starts this screen with "fromNotify"
        if (getIntent() != null && getIntent().getBooleanExtra("fromNotify", false)) {
            App.launchSource = 1;
        }
        initPlantMap();
        if (PreferenceUtil.getBoolean("agreePrivacy", false)) {
            goNext();
        } else {
            DialogUtil.showPrivacyDialog(this, new Listener() {
                @Override
                public void onStart() {
                    PreferenceUtil.put("agreePrivacy", true);
                    goNext();
                }

                @Override
                public void onStop() {
                    // Refused twice: leave the app
                    finish();
                }
            });
        }
    }

    /**
     * An empty plant map means the very first start: 19 empty rows are saved in order, so plant p
     * gets row id p + 1.
     */
    public final void initPlantMap() {
        if (LitePal.findAll(PlantMap.class).isEmpty()) {
            for (int i = 0; i < 19; i++) {
                PlantMap plantMap = new PlantMap();
                plantMap.setName("");
                plantMap.setNum(0);
                plantMap.setTime(0);
                plantMap.save();
            }
            PreferenceUtil.put("newUser", true);
        } else {
            PreferenceUtil.put("newUser", false);
        }
    }

    /**
     * Loads the remote config, then opens the next screen and closes the splash.
     */
    public final void goNext() {
        AppMediaUtils.checkRemoteConfig(result -> runOnUiThread(() -> {
            if (isFinishing()) return;
            // "drinkSum" is stored by the flow's last step, so 0 means the profile is not set yet
            if (PreferenceUtil.getInt("drinkSum", 0) == 0) {
                startActivity(new Intent(SplashActivity.this, PersonalInformationOneActivity.class));
            } else {
                startActivity(new Intent(SplashActivity.this, MainActivity.class));
            }
            finish();
        }));
    }
}
