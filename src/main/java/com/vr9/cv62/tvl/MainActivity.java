/*
 * Hosts the three tabs (calendar, water, settings) and the startup chores. initView first makes
 * sure today's drink record exists, loads sounds if music is on, shows the first onboarding
 * overlay for new users, and flags a pending update by comparing the remote and local version
 * codes. It then shows the water tab, handles how the app was launched and subscribes to events.
 * Tab switching hides the current fragment and shows or adds the target, with currentIndex
 * tracking the visible one. A Handler reposts notifyRunnable every 40 seconds once a type 3 event
 * starts it; a type 2 event or onDestroy stops it.
 */
package com.vr9.cv62.tvl;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.NotificationManagerCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.bafenyi.zh.bafenyilib.config.BFYConfig;
import com.bafenyi.zh.bafenyilib.util.PreferenceUtil;
import com.bfy.adlibrary.BFYAdMethod;
import com.bfy.adlibrary.impl.FullScreenVideoAdCallback;
import com.vr9.cv62.tvl.application.App;
import com.vr9.cv62.tvl.base.BaseActivity;
import com.vr9.cv62.tvl.bean.DrinkRecord;
import com.vr9.cv62.tvl.fragment.CalendarFragment;
import com.vr9.cv62.tvl.fragment.SettingFragment;
import com.vr9.cv62.tvl.fragment.WaterFragment;
import com.vr9.cv62.tvl.service.BgmService;

import app.dialog.AppMediaUtils;
import app.dialog.UpdateDialog;
import app.dialog.EventLogger;
import app.water.tracker.core.util.NotificationHelper;
import app.water.tracker.core.util.event.MessageEvent;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Random;
import java.util.TimeZone;

@SuppressLint("NonConstantResourceId")
public class MainActivity extends BaseActivity {
    @BindView(R.id.rbt_main_calendar)
    public RadioButton rbt_main_calendar;
    @BindView(R.id.rbt_main_water)
    public RadioButton rbt_main_water;
    @BindView(R.id.rbt_main_setting)
    public RadioButton rbt_main_setting;
    @BindView(R.id.viewTag)
    public View viewTag;
    @BindView(R.id.iv_new_update)
    public ImageView iv_new_update;
    @BindView(R.id.cl_water_btn)
    public ConstraintLayout cl_water_btn;
    @BindView(R.id.include_layout_2)
    public View include_layout_2;
    @BindView(R.id.include_layout_3)
    public View include_layout_3;
    @BindView(R.id.include_layout_4)
    public View include_layout_4;

    public final CalendarFragment calendarFragment = new CalendarFragment();
    public final WaterFragment waterFragment = new WaterFragment();
    public final SettingFragment settingFragment = new SettingFragment();


    public FragmentManager fragmentManager;

    /**
     * Index into fragments of the visible tab. It starts at 1 so the water tab is shown first, and
     * switchFragment reads it as the tab to hide.
     */
    public int currentIndex = 1;

    public ArrayList<Fragment> fragments;

    public long lastBackPressTime;

    /**
     * Set on the first checkNotificationPermission call, so the check runs at most once per
     * activity instance.
     */
    public boolean notifyChecked = false;

    public Handler handler = new Handler();
    /**
     * Sends a notification and reposts itself 40 seconds later, so once started it repeats until
     * removeCallbacks is called on handler.
     */
    public Runnable notifyRunnable = new Runnable() {
        @Override
        public void run() {
            Log.e("hhc", "发送通知");
            NotificationHelper.sendNotification(MainActivity.this);
            handler.postDelayed(notifyRunnable, 1000 * 40);
        }
    };

    /**
     * 初始化 Fragment
     */
    public final void initFragments() {
        // The first fragment is committed with replace so that switchFragment can later hide it;
        // later tab changes use hide/show/add instead.
        fragments = getFragmentList();
        fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.tb, fragments.get(currentIndex));
        fragmentTransaction.commit();
        // Matches the initial currentIndex of 1: the water tab is checked and the water button
        // shown.
        updateTabChecked(false, true, false);
    }

    /**
     * App.launchSource of 0 shows the full-screen ad and 1 opens the saved "notifyUrl"; it is reset
     * to 0 afterwards, so each value is handled once.
     */
    public final void handleLaunchIntent() {
        if (App.launchSource == 0) {
            Log.e("hhc", "用户正常启动进入");
            showFullScreenAd();
        } else if (App.launchSource == 1) {
            Log.e("hhc", "用户点击通知进入");
            openUrl(PreferenceUtil.getString("notifyUrl", ""));
        }
        // Any other value is cleared here without action.
        App.launchSource = 0;
    }

    /**
     * 每天创建记录
     */
    public final void createDailyDrinkRecord()  {
        // 获取当前日期，年月日
        Calendar calendar = Calendar.getInstance();
        //设置时区
        calendar.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));

        // Builds an unpadded date key in GMT+8. For example, day 5 of month 3 in year Y becomes
        // "Y.3.5". The daily reset below runs only when this key differs from the stored
        // "drinkDate".
        String date = calendar.get(calendar.YEAR) + "." +
                (calendar.get(calendar.MONTH) + 1) + "." +
                calendar.get(calendar.DAY_OF_MONTH);

        String existingDate = PreferenceUtil.getString("drinkDate", "");
        // On the first launch of a new day, or the very first launch when the stored value is
        // empty, this resets the day's counters, picks a plant id, saves a fresh record and bumps
        // "dayId". A later launch on the same day does nothing.
        if (!date.equals(existingDate)) {
            // Store the current date in shared preferences
            PreferenceUtil.put("drinkDate", date);
            PreferenceUtil.put("haveDrink", 0);
            // Create a Random instance
            Random random = new Random();
            // Generate a random number between 0 and 18 (inclusive)
            int randomNumber = random.nextInt(19);
            PreferenceUtil.put("plantId", randomNumber);
            PreferenceUtil.put("drinkFinish", false);
            // 创建 DrinkRecord 对象并保存到数据库中
            DrinkRecord drinkRecord = new DrinkRecord();
            // The new record starts with one entry in each list, 1 and "1", while drinkSum is 0.
            List<Integer> drinkNumList = new ArrayList<>();
            drinkNumList.add(1);
            List<String> drinkTimeList = new ArrayList<>();
            drinkTimeList.add("1");
            drinkRecord.setDate(date);
            drinkRecord.setDrinkSum(0);
            drinkRecord.setDrinkNum(drinkNumList);
            drinkRecord.setDrinkTime(drinkTimeList);
            drinkRecord.setHaveFinish(false);
            drinkRecord.save();
            // Starts at 1 on the first recorded day and goes up by one for each new date seen.
            int dayId = PreferenceUtil.getInt("dayId", 0)+1;
            PreferenceUtil.put("dayId", dayId);
        }
    }

    public final void checkNotificationPermission() {
        if (notifyChecked) return;

        notifyChecked = true;

        // Once the flag is false, no dialog is shown. Because the flag is set false below whenever
        // the system reports notifications disabled, the dialog appears at most once while the
        // preference stays false.
        if (!PreferenceUtil.getBoolean("allowNotify", true)) {
            return;
        }

        NotificationManagerCompat notificationManagerCompat = NotificationManagerCompat.from(this);
        boolean granted = notificationManagerCompat.areNotificationsEnabled();
        if (!granted) {
            // No permission
            PreferenceUtil.put("allowNotify", false);
            UpdateDialog.showUpdateDialog(this);
        }
    }

    public final void showFullScreenAd() {
        // 检查是否应该隐藏广告
        if (!AppMediaUtils.shouldHideAds()) {
            EventLogger.logEventIfNewUser("006-1.30600.0-new2");
            // Skipped entirely when shouldHideAds is true. Otherwise one event is logged, the ad
            // is requested with the ad server and the "adJson" config value, and a second event is
            // logged when the ad is shown. The close and error callbacks do nothing.
            BFYAdMethod.showFullScreenVideoAd(this, BFYConfig.getAdServer(), BFYConfig.getOtherParamsForKey("adJson", ""), new FullScreenVideoAdCallback() {
                @Override
                public void onRewardSuccessShow() {
                    EventLogger.logEventIfNewUser("007-1.30600.0-new3");
                }

                @Override
                public void OnClose() {
                }

                @Override
                public void error(boolean b, String s, int i) {
                }
            });

        }
    }

    public final void showNewUpdateTag() {
        // Swaps the plain tag for the update badge. onResume only touches viewTag when there is no
        // update, so it never brings the tag back.
        viewTag.setVisibility(View.INVISIBLE);
        iv_new_update.setVisibility(View.VISIBLE);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_main;
    }
    @Override
    public void initAnylayerShow() {
        super.initAnylayerShow();
        // Delays the notification permission check by 300 ms after the base class setup.
        new Handler().postDelayed(this::checkNotificationPermission, 300);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        createDailyDrinkRecord();
        // The cat's sound plays only while music is on (the music switches release and reload it).
        if (PreferenceUtil.getBoolean("musicOpen", true)) AppMediaUtils.initSounds(this);
        if (getIntent() != null) {
            // New users start the three-step overlay. onViewClicked moves it from step 2 to 3 to 4
            // and then hides it.
            boolean isNewUser = getIntent().getBooleanExtra("isNewUser", false);
            if (isNewUser) {
                include_layout_2.setVisibility(View.VISIBLE);
            }
        }

        // Both version strings are parsed as integers. For example, remote "12" against local "11"
        // sets hasNewUpdate.
        int netUpdate = Integer.parseInt(BFYConfig.getUpdateVersion());

        int locUpdate = Integer.parseInt(BFYConfig.getAppVersionCode());

        if (netUpdate > locUpdate) {
            App.hasNewUpdate = true;
        } else {
            App.hasNewUpdate = false;
        }

        if (App.hasNewUpdate) {
            showNewUpdateTag();
        }

        initFragments();
        // Runs after the tabs are set up, and may show an ad or start UrlActivity on top.
        handleLaunchIntent();

        initEventBus();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes any pending notifyRunnable so it stops posting once the activity is gone, then
        // stops BgmService.
        if (handler != null) {
            handler.removeCallbacks(notifyRunnable);
        }
        Intent intent = new Intent(this, BgmService.class);
        stopService(intent);

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {//按两次后退键退出app
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // 获取当前时间
            long currentTime = System.currentTimeMillis();
            // 计算两次点击返回键的间隔时间
            long timeDiff = currentTime - lastBackPressTime;
            // A first press, or a press more than 2000 ms after the last, only shows a toast and
            // records the time. A second press within 2000 ms logs "finish" and closes. Because
            // lastBackPressTime starts at 0, the first press always counts as the first of a pair.
            if (timeDiff > 2000) {
                // 两次点击返回键的时间间隔大于 2 秒，提示用户再次点击返回键退出应用
                Toast.makeText(MainActivity.this, getResources().getString(R.string.press_exit_again), Toast.LENGTH_SHORT).show();
                // 记录最后一次点击返回键的时间
                lastBackPressTime = currentTime;
            } else {
                EventLogger.logEvent("finish");
                //两次点击返回键时间小于或等于 2 秒，退出应用
                finish();
            }
            // The back key is always consumed here, so the default back handling never runs for
            // it.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPause() {
        super.onPause();
        AppMediaUtils.stopBackgroundMusic(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!App.hasNewUpdate) {
            // The tag is hidden when the remote "PrivacyPolicy" value matches the locally stored
            // one and shown otherwise. This is skipped when the update badge has already replaced
            // it.
            viewTag.setVisibility(BFYConfig.getOtherParamsForKey("PrivacyPolicy", "").equals(PreferenceUtil.getString("PrivacyPolicy", "")) ? View.GONE : View.VISIBLE);
        }

        // Re-applied on every resume so the music follows the current "musicOpen" value each time
        // the screen returns.
        if (PreferenceUtil.getBoolean("musicOpen", true)) {
            AppMediaUtils.playBackgroundMusic(this);
        } else {
            AppMediaUtils.stopBackgroundMusic(this);
        }
    }

    @OnClick({R.id.rl_main_water, R.id.rl_main_calendar, R.id.rl_main_setting, R.id.include_layout_2, R.id.include_layout_3, R.id.include_layout_4})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_main_calendar:
                // switchFragment must run before currentIndex changes, because it reads
                // currentIndex as the fragment to hide.
                switchFragment(0);
                updateTabChecked(true, false, false);
                currentIndex = 0;
                break;
            case R.id.rl_main_water:
                switchFragment(1);
                updateTabChecked(false, true, false);
                currentIndex = 1;
                break;
            case R.id.rl_main_setting:
                switchFragment(2);
                updateTabChecked(false, false, true);
                currentIndex = 2;
                break;
            case R.id.include_layout_2:
                // Each overlay tap hides the current step and reveals the next one; the fourth
                // step only hides itself.
                include_layout_2.setVisibility(View.GONE);
                include_layout_3.setVisibility(View.VISIBLE);
                break;
            case R.id.include_layout_3:
                include_layout_3.setVisibility(View.GONE);
                include_layout_4.setVisibility(View.VISIBLE);
                break;
            case R.id.include_layout_4:
                include_layout_4.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * 统一管理 Tab 的选中状态和按钮显示状态
     */
    public final void updateTabChecked(boolean isCalendarChecked, boolean isWaterChecked, boolean isSettingChecked) {
        rbt_main_calendar.setChecked(isCalendarChecked);
        rbt_main_water.setChecked(isWaterChecked);
        rbt_main_setting.setChecked(isSettingChecked);

        // The water button is visible only while the water tab is checked.
        if (isWaterChecked) {
            cl_water_btn.setVisibility(View.VISIBLE);
        } else {
            cl_water_btn.setVisibility(View.GONE);
        }
    }

    /**
     * 获取 Fragment 列表
     *
     * @return ArrayList<Fragment>
     */
    public ArrayList<Fragment> getFragmentList() {
        ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(calendarFragment);
        fragments.add(waterFragment);
        fragments.add(settingFragment);
        return fragments;
    }

    /**
     * 切换 Fragment
     *
     * @param index Fragment 的 index
     */
    public final void switchFragment(int index) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Picking the tab that is already visible makes from and to the same fragment, which is
        // hidden and then shown, so it stays visible.
        Fragment to = fragments.get(index);
        Fragment from = fragments.get(currentIndex);
        //判断Fragment是否被添加
        if (to.isAdded()) {
            transaction.hide(from).show(to);
        } else {
            //to fragment没有被add过 先hide当前fragment再add to Fragment
            transaction.hide(from).add(R.id.tb, to);
        }
        // commitAllowingStateLoss lets the switch go through even after the activity state has
        // been saved, at the cost that the change may be lost on restore.
        transaction.commitAllowingStateLoss();
        currentIndex = index;
    }

    /**
     * 通知跳转
     *
     * @param url 通知 url
     */
    public final void openUrl(String url) {
        // Does nothing while finishing or for an empty url. Otherwise the url is stored as "myUrl"
        // before UrlActivity is started with no extras.
        if (isFinishing()) return;
        if (!url.equals("")) {
            PreferenceUtil.put("myUrl", url);
            Intent intent = new Intent(MainActivity.this, UrlActivity.class);
            startActivity(intent);
        }
    }

    public final void initEventBus() {
        createEventBus(new OnEventBusListener() {
            @Override
            public void onMessageEvent(MessageEvent event) {
                // Type 2 cancels the repeating notification. Type 3 restarts it with a 5 second
                // first delay unless ads are hidden, and later repeats use the 40 second interval
                // in notifyRunnable. Removing any pending run first keeps two schedules from
                // stacking up.
                if (event.getType() == 2) {
                    if (handler != null) {
                        handler.removeCallbacks(notifyRunnable);
                    }
                } else if (event.getType() == 3) {
                    if (handler != null) {
                        handler.removeCallbacks(notifyRunnable);
                        if (!AppMediaUtils.shouldHideAds()) {
                            handler.postDelayed(notifyRunnable, 1000 * 5);
                        }
                    }
                }
            }
        });
    }
}
