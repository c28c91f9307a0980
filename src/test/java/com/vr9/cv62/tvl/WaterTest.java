/*
 * Exercises the water tab of MainActivity: the daily reset, drinking through the amount panel,
 * plant rewards and the map, the plant's growth stages, the cat, the music switches, screenshot
 * sharing behind the storage permission, and the background reminder. Helper methods move the main
 * looper's clock forward as the tests need, and waitFor also sleeps in real time while work
 * finishes away from the main thread. Preferences and the database are read back to check what
 * each action stored. After each test, the notify URL set by the reminder test is reset.
 */
package com.vr9.cv62.tvl;

import static com.vr9.cv62.tvl.TestSupport.idle;
import static com.vr9.cv62.tvl.TestSupport.layer;
import static com.vr9.cv62.tvl.TestSupport.nextStarted;
import static com.vr9.cv62.tvl.TestSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bafenyi.zh.bafenyilib.config.BFYConfig;
import com.bafenyi.zh.bafenyilib.util.PreferenceUtil;
import com.vr9.cv62.tvl.bean.DrinkRecord;
import com.vr9.cv62.tvl.bean.PlantMap;
import com.vr9.cv62.tvl.fragment.WaterFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.litepal.crud.DataSupport;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.dialog.AppMediaUtils;

/**
 * The daily record, drinking, the plant and its map, the cat, the music, sharing and the reminder
 * notification.
 */
@RunWith(RobolectricTestRunner.class)
public class WaterTest {
    @Before
    public void setUp() {
        // MainActivity starts the background music on every start, so its source must be known to
        // the media player.
        TestSupport.registerMusic();
    }

    @After
    public void tearDown() {
        // Clears the notifyUrl that the reminder test sets, so it does not reach later tests.
        BFYConfig.setOtherParamsForKey("notifyUrl", "");
    }

    /**
     * First tap on the water button opens the amount panel.
     */
    public static void openPanel(MainActivity main) {
        // Zeroing lastClickTime lets the tap pass the fragment's click gate whatever came before
        // it; moving the looper 600 ms ahead runs the delayed work the tap posted.
        main.waterFragment.lastClickTime = 0;
        tap(main.cl_water_btn);
        idle(600);
    }

    /**
     * The next press records the chosen amount; more quick presses come within its 400 ms.
     */
    public static void press(MainActivity main, int presses) {
        // Every event uses the same timestamp t, so the presses arrive together inside the 400 ms
        // window; moving the looper 1000 ms ahead then lets the drink be recorded.
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i < presses; i++) {
            main.cl_water_btn.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
            main.cl_water_btn.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 5, 5, 0));
        }
        idle(1000);
    }

    /**
     * Tries up to 200 times, sleeping 20 ms of real time and moving the looper 10 ms each round
     * (about 4 s real and 2 s of looper time); the final assert fails the test if the condition
     * never holds.
     */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            idle(10);
        }
        assertTrue(condition.getAsBoolean());
    }

    @Test
    public void aNewDayResetsTheCountersAndSavesOneRecord() {
        // An old drinkDate makes the start treat today as a new day.
        PreferenceUtil.put("drinkDate", "2000.1.1");
        PreferenceUtil.put("haveDrink", 500);
        PreferenceUtil.put("drinkFinish", true);
        Robolectric.buildActivity(MainActivity.class).setup();
        // The new day clears haveDrink and drinkFinish, sets dayId to 1 and picks a plantId from 0
        // to 18, matching the 19 plant rows.
        assertEquals(0, PreferenceUtil.getInt("haveDrink", -1));
        assertFalse(PreferenceUtil.getBoolean("drinkFinish", true));
        assertEquals(1, PreferenceUtil.getInt("dayId", 0));
        int plantId = PreferenceUtil.getInt("plantId", -1);
        assertTrue(plantId >= 0 && plantId <= 18);

        // A second start on the same day resets nothing: there is still one record, dated today,
        // and dayId stays 1.
        Robolectric.buildActivity(MainActivity.class).setup();
        List<DrinkRecord> records = LitePal.findAll(DrinkRecord.class);
        assertEquals(1, records.size());
        assertEquals(PreferenceUtil.getString("drinkDate", ""), records.get(0).getDate());
        assertEquals(1, PreferenceUtil.getInt("dayId", 0));
    }

    @Test
    public void twoDrinksAddUpAndAreAppendedToTheDaysRecord() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        WaterFragment water = main.waterFragment;
        // Opening the panel sets pressing and shows the amount panel; iv_add then raises the
        // amount to 110 ml.
        openPanel(main);
        assertTrue(water.pressing);
        assertEquals(View.VISIBLE, water.cl_drink_dialog.getVisibility());
        tap(main.findViewById(R.id.iv_add));
        assertEquals("110ml", water.tv_drink_num.getText().toString());
        // One press records the 110 ml, closes the panel and updates the total shown.
        press(main, 1);
        assertFalse(water.pressing);
        assertEquals(View.GONE, water.cl_drink_dialog.getVisibility());
        assertEquals(110, PreferenceUtil.getInt("haveDrink", 0));
        assertEquals("110ml", water.tv_water.getText().toString());

        openPanel(main);
        // Seekbar progress 18 sets the cup to 200 ml, and iv_cut lowers it by 10 to 190.
        water.seekbar.setProgress(18);
        assertEquals(200, water.cupAmount);
        tap(main.findViewById(R.id.iv_cut));
        assertEquals(190, water.cupAmount);
        // Two quick presses still add a single 190 ml drink: 110 + 190 = 300.
        press(main, 2);
        assertEquals(300, PreferenceUtil.getInt("haveDrink", 0));

        // The day's record is row 1; its amount list holds a leading 1 followed by each drink, and
        // its time list has one HH:MM entry per entry in that list.
        DrinkRecord record = DataSupport.find(DrinkRecord.class, 1);
        assertEquals(300, record.getDrinkSum());
        assertEquals(Arrays.asList(1, 110, 190), record.getDrinkNum());
        assertEquals(3, record.getDrinkTime().size());
        assertTrue(record.getDrinkTime().get(2).matches("\\d\\d:\\d\\d"));
    }

    @Test
    public void reachingTheGoalRewardsThePlantAndTheMapListsItFirst() {
        // Running the splash first fills the plant table, and a 200 ml goal lets a single 200 ml
        // drink reach it.
        Robolectric.buildActivity(SplashActivity.class).setup();
        PreferenceUtil.put("drinkSum", 200);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        int plantId = PreferenceUtil.getInt("plantId", 0);
        openPanel(main);
        main.waterFragment.seekbar.setProgress(18);
        press(main, 1);

        // Plant rows are numbered from 1 while plant ids start at 0, hence plantId + 1; the reward
        // count falls between 1 and 9.
        PlantMap row = DataSupport.find(PlantMap.class, plantId + 1);
        String name = AppMediaUtils.getFruitName(plantId);
        assertEquals(name, row.getName());
        assertEquals(1, row.getTime());
        assertTrue(row.getNum() >= 1 && row.getNum() <= 9);
        assertTrue(PreferenceUtil.getBoolean("drinkFinish", false));
        // The reward dialog is the last child added over the content view.
        View dialog = layer(main);
        assertEquals(name, ((TextView) dialog.findViewById(R.id.tv_plant_name)).getText().toString());
        assertEquals(row.getNum() + "", ((TextView) dialog.findViewById(R.id.tv_plant_num)).getText().toString());

        // The queue is cleared so the map intent is the next one read; tapping the map button
        // removes the dialog and starts MapActivity.
        nextStarted();
        tap(dialog.findViewById(R.id.iv_look_map));
        assertNull(main.findViewById(R.id.cl_finish_dialog));
        Intent toMap = nextStarted();
        assertEquals(MapActivity.class.getName(), toMap.getComponent().getClassName());
        MapActivity map = Robolectric.buildActivity(MapActivity.class, toMap).setup().get();
        assertEquals(19, map.adapter.getItemCount());
        // The map lists all 19 plants, with the one just rewarded first.
        assertEquals(name, map.plantMaps.get(0).getName());
        RecyclerView list = map.rl_map;
        // Measuring and laying out the list by hand at 480×800 makes the RecyclerView bind its
        // first rows, so row 0 can be read.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        assertEquals(name, ((TextView) list.getChildAt(0).findViewById(R.id.tv_plant_name)).getText().toString());
        assertEquals("奖励：" + row.getNum(), ((TextView) list.getChildAt(0).findViewById(R.id.tv_plant_num)).getText().toString());
    }

    @Test
    public void thePlantGrowsAtThirtySixtyAndAHundredPercent() {
        PreferenceUtil.put("drinkDate", "2000.1.1");
        // The old date makes this start a new day; plantId is then forced to 18 so the expected
        // images are known.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        PreferenceUtil.put("plantId", 18);
        WaterFragment water = main.waterFragment;
        // At progress 0 the plant is hidden. From 0.29 to 1 the stage rises at 0.3 and again at
        // 0.6, so 0.3 and 0.6 each already count as the higher stage.
        water.updatePlant(0f);
        assertEquals(View.GONE, water.iv_plant.getVisibility());
        float[] progress = {0.29f, 0.3f, 0.6f, 1f};
        int[] expected = {R.mipmap.ic_plant_18_0, R.mipmap.ic_plant_18_1, R.mipmap.ic_plant_18_2, R.mipmap.ic_plant_18_3};
        for (int i = 0; i < 4; i++) {
            water.updatePlant(progress[i]);
            assertEquals(View.VISIBLE, water.iv_plant.getVisibility());
            assertEquals(expected[i], shadowOf(water.iv_plant.getDrawable()).getCreatedFromResId());
        }
        assertEquals(0x7f0e0078 + 18 * 4 + 3, R.mipmap.ic_plant_18_3);
    }

    @Test
    public void theCatPlaysItsSoundAndShowsATipForThreeSeconds() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        WaterFragment water = main.waterFragment;
        // The cat tip shows within 600 ms and plays the cat sound through the shared SoundPool;
        // after a further 3600 ms it has been hidden again.
        tap(main.findViewById(R.id.iv_cat));
        idle(600);
        assertEquals(View.VISIBLE, water.iv_cat_dialog.getVisibility());
        assertFalse(water.tv_cat.getText().toString().isEmpty());
        assertTrue(shadowOf(AppMediaUtils.soundPool).wasResourcePlayed(R.raw.music_cat));
        idle(3600);
        assertEquals(View.GONE, water.iv_cat_dialog.getVisibility());
    }

    @Test
    public void theVoiceIconAndTheSettingsSwitchTurnMusicOffAndOn() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        WaterFragment water = main.waterFragment;
        // Music plays from the start; a tap on the voice icon stores musicOpen = false, releases
        // the player to null and shows the closed icon.
        assertTrue(AppMediaUtils.musicPlayer.isPlaying());
        tap(water.iv_voice);
        assertFalse(PreferenceUtil.getBoolean("musicOpen", true));
        assertNull(AppMediaUtils.musicPlayer);
        assertEquals(R.mipmap.ic_voice_close, shadowOf(water.iv_voice.getDrawable()).getCreatedFromResId());

        // The click gate is cleared so the second tap is not ignored; it turns the music back on
        // with a new player.
        water.lastClickTime = 0;
        tap(water.iv_voice);
        assertTrue(PreferenceUtil.getBoolean("musicOpen", false));
        assertTrue(AppMediaUtils.musicPlayer.isPlaying());
        assertEquals(R.mipmap.ic_voice_open, shadowOf(water.iv_voice.getDrawable()).getCreatedFromResId());

        // The settings switch uses the same musicOpen preference and player as the voice icon.
        tap(main.findViewById(R.id.rl_main_setting));
        tap(main.settingFragment.sb_music);
        assertFalse(PreferenceUtil.getBoolean("musicOpen", true));
        assertNull(AppMediaUtils.musicPlayer);
        tap(main.settingFragment.sb_music);
        assertTrue(AppMediaUtils.musicPlayer.isPlaying());
    }

    @Test
    public void shareAsksForStorageThenDownloadsAndSharesTheScreenshot() throws Exception {
        // Saving needs mounted external storage, which Robolectric does not report by default.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        String[] storage = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
        // The first share tap shows an explanation layer, and Allow asks for both storage
        // permissions.
        tap(main.findViewById(R.id.iv_share));
        tap(layer(main).findViewById(R.id.tvAllow));
        assertEquals(Arrays.asList(storage), Arrays.asList(shadowOf(main).getLastRequestedPermission().requestedPermissions));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(storage);
        // Robolectric does not answer permission requests itself, so the permission is granted and
        // the result delivered by hand.
        main.onRequestPermissionsResult(1033, storage, new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        // Waits until the share layer with its download button is up and the progress layer is
        // gone.
        waitFor(() -> main.findViewById(R.id.iv_down) != null && main.findViewById(R.id.ll_dialog_production) == null);
        View share = layer(main);
        // Nothing was drunk in this test, so the share card shows 0 ml.
        assertEquals("今日饮水量：0ml", ((TextView) share.findViewById(R.id.tv_today_drink)).getText().toString());
        assertNotNull(((ImageView) share.findViewById(R.id.iv_share_picture)).getDrawable());

        File folder = new File(Environment.getExternalStorageDirectory(), "shard");
        // A file in the folder's place makes the save fail, and the user is told so.
        assertTrue(folder.createNewFile());
        tap(share.findViewById(R.id.iv_down));
        // The save runs off the main thread, so the failure toast is polled for.
        waitFor(() -> "存入相册失败".equals(ShadowToast.getTextOfLatestToast()));
        // With the file removed, the next save creates the folder and writes exactly one non-empty
        // PNG.
        assertTrue(folder.delete());
        tap(share.findViewById(R.id.iv_down));
        waitFor(() -> "成功保存至相册".equals(ShadowToast.getTextOfLatestToast()));
        File[] saved = folder.listFiles();
        assertEquals(1, saved.length);
        assertTrue(saved[0].getName().endsWith(".png") && saved[0].length() > 0);

        // The share button starts a chooser whose inner intent carries a stream URI from the app's
        // fileprovider authority.
        nextStarted();
        tap(share.findViewById(R.id.iv_share));
        waitFor(() -> main.findViewById(R.id.ll_dialog_production) == null);
        Intent chooser = nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Uri uri = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals(main.getPackageName() + ".fileprovider", uri.getAuthority());

        // A new screenshot, downloaded then shared, shares its own file and not the earlier one.
        tap(share.findViewById(R.id.cl_share));
        // The click gate is cleared so the share button opens a new screenshot.
        main.waterFragment.lastClickTime = 0;
        tap(main.findViewById(R.id.iv_share));
        waitFor(() -> main.findViewById(R.id.iv_down) != null && main.findViewById(R.id.ll_dialog_production) == null);
        View second = layer(main);
        tap(second.findViewById(R.id.iv_down));
        waitFor(() -> main.findViewById(R.id.ll_dialog_production) == null);
        tap(second.findViewById(R.id.iv_share));
        waitFor(() -> main.findViewById(R.id.ll_dialog_production) == null);
        Uri other = ((Intent) nextStarted().getParcelableExtra(Intent.EXTRA_INTENT)).getParcelableExtra(Intent.EXTRA_STREAM);
        // The second share points at a different URI from the first.
        assertNotEquals(uri, other);
    }

    @Test
    public void denyingStorageAfterTheExplanationSaysWhereToAllowIt() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        String[] storage = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
        tap(main.findViewById(R.id.iv_share));
        tap(layer(main).findViewById(R.id.tvAllow));
        // Denying after the explanation only shows a toast pointing to the system permission
        // settings.
        main.onRequestPermissionsResult(1033, storage, new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        assertEquals("请到设置-应用-权限管理中开启存储权限", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theReminderRepeatsInTheBackgroundAndItsTapOpensTheNotifyUrl() {
        // The URL must be in the config before home starts; once home stops, one notification
        // appears within 5.1 s and the URL is copied into preferences.
        BFYConfig.setOtherParamsForKey("notifyUrl", "about:blank#drink");
        PreferenceUtil.put("agreePrivacy", true);
        PreferenceUtil.put("drinkSum", 2000);
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        home.pause().stop();
        idle(5100);
        assertEquals(1, shadowOf(manager).getAllNotifications().size());
        assertEquals("about:blank#drink", PreferenceUtil.getString("notifyUrl", ""));
        // While home is started again, no notification appears even after 60 s.
        home.restart();
        manager.cancelAll();
        idle(60000);
        assertEquals(0, shadowOf(manager).getAllNotifications().size());

        // After another stop, the notification's tap intent opens the splash, which goes on to
        // home, which opens UrlActivity loading the stored URL.
        home.stop();
        idle(5100);
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        Intent tapped = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(SplashActivity.class.getName(), tapped.getComponent().getClassName());
        nextStarted();
        Robolectric.buildActivity(SplashActivity.class, tapped).setup();
        Intent toMain = nextStarted();
        assertEquals(MainActivity.class.getName(), toMain.getComponent().getClassName());
        Robolectric.buildActivity(MainActivity.class, toMain).setup();
        Intent toUrl = nextStarted();
        assertEquals(UrlActivity.class.getName(), toUrl.getComponent().getClassName());
        UrlActivity page = Robolectric.buildActivity(UrlActivity.class, toUrl).setup().get();
        assertEquals("about:blank#drink", shadowOf(page.web_view).getLastLoadedUrl());
    }

    @Test
    public void disabledNotificationsShowTheDialogThatOpensNotificationSettings() {
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // With notifications off, home shows a dialog within 400 ms; its button opens the
        // notification settings, stores allowNotify = false and removes the dialog.
        shadowOf(manager).setNotificationsEnabled(false);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle(400);
        tap(main.findViewById(R.id.btn_update));
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, nextStarted().getAction());
        assertFalse(PreferenceUtil.getBoolean("allowNotify", true));
        assertNull(main.findViewById(R.id.btn_update));
    }
}
