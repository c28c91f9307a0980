/*
 * Robolectric tests that drive MainActivity through its calendar and settings tabs by tapping
 * views. They then check the intents it starts, the text it shows and the stored preferences. Each
 * test builds a fresh MainActivity. setUp pins the default zone, and tearDown restores it and
 * blanks the two remote config keys the tests set. Before a further tap, lastClickTime is reset to
 * 0 so the 500 ms fast-tap check cannot reject it.
 */
package com.vr9.cv62.tvl;

import static com.vr9.cv62.tvl.TestSupport.drag;
import static com.vr9.cv62.tvl.TestSupport.layer;
import static com.vr9.cv62.tvl.TestSupport.nextStarted;
import static com.vr9.cv62.tvl.TestSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bafenyi.zh.bafenyilib.config.BFYConfig;
import com.bafenyi.zh.bafenyilib.util.PreferenceUtil;
import com.blankj.utilcode.util.AppUtils;
import com.haibin.calendarview.CalendarView;
import com.vr9.cv62.tvl.bean.DrinkRecord;
import com.vr9.cv62.tvl.fragment.CalendarFragment;
import com.vr9.cv62.tvl.fragment.SettingFragment;
import com.vr9.cv62.tvl.view.BitmapScrollPicker;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.crud.DataSupport;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;
import java.util.TimeZone;

/**
 * The calendar and its day view, the settings rows and the update marks.
 */
@RunWith(RobolectricTestRunner.class)
public class CalendarSettingsTest {
    /**
     * Default zone saved in setUp and restored in tearDown, since TimeZone.setDefault affects the
     * whole JVM.
     */
    public TimeZone zone;

    @Before
    public void setUp() {
        TestSupport.registerMusic();
        // MainActivity dates its records in GMT+8; the calendar uses the device zone.
        zone = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("GMT+8"));
    }

    @After
    public void tearDown() {
        TimeZone.setDefault(zone);
        // Blanking these keys keeps a version or privacy flag set by one test from reaching the
        // next.
        BFYConfig.setOtherParamsForKey("update_version", "");
        BFYConfig.setOtherParamsForKey("PrivacyPolicy", "");
    }

    /**
     * Walks the calendar's week rows and returns the first TextView whose text is the day number.
     * If none matches it throws AssertionError, which fails the test.
     */
    public static TextView dayCell(CalendarView calendarView, int day) {
        for (int row = 0; row < calendarView.getChildCount(); row++) {
            ViewGroup week = (ViewGroup) calendarView.getChildAt(row);
            for (int i = 0; i < week.getChildCount(); i++) {
                View cell = week.getChildAt(i);
                if (cell instanceof TextView && ((TextView) cell).getText().toString().equals(day + "")) return (TextView) cell;
            }
        }
        throw new AssertionError("no day " + day);
    }

    /**
     * Taps the calendar tab and returns the fragment that MainActivity keeps for it.
     */
    public static CalendarFragment openCalendar(MainActivity main) {
        tap(main.findViewById(R.id.rl_main_calendar));
        return main.calendarFragment;
    }

    /**
     * Same for the settings tab.
     */
    public static SettingFragment openSettings(MainActivity main) {
        tap(main.findViewById(R.id.rl_main_setting));
        return main.settingFragment;
    }

    @Test
    public void pickingADayWithARecordOpensItsDrinksAndOtherDaysOpenNothing() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Record id 1 exists right after setup. The test appends one 08:30 drink of 150 ml and
        // writes the record back.
        DrinkRecord record = DataSupport.find(DrinkRecord.class, 1);
        record.getDrinkTime().add("08:30");
        record.getDrinkNum().add(150);
        record.setDrinkSum(150);
        record.update(1);
        CalendarFragment calendar = openCalendar(main);
        // The calendar selects today by itself: that is no tap and opens nothing.
        assertNull(nextStarted());
        // Today is read after setup, in the GMT+8 default set by setUp.
        Calendar today = Calendar.getInstance();
        int day = today.get(Calendar.DAY_OF_MONTH);

        // Picks a day other than today, day 1, or day 2 when today is the 1st. That day lacks the
        // record, so tapping it starts nothing.
        tap(dayCell(calendar.calendarView, day == 1 ? 2 : 1));
        assertNull(nextStarted());
        tap(dayCell(calendar.calendarView, day));
        Intent intent = nextStarted();
        assertEquals(TheDayDrinkActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(0, intent.getIntExtra("id", -1));
        assertEquals(day, intent.getIntExtra("day", -1));

        TheDayDrinkActivity dayView = Robolectric.buildActivity(TheDayDrinkActivity.class, intent).setup().get();
        // The title joins year, month and day with 年, 月 and 日; Calendar.MONTH is zero-based, hence
        // the + 1.
        assertEquals(today.get(Calendar.YEAR) + "年" + (today.get(Calendar.MONTH) + 1) + "月" + day + "日", dayView.tv_date.getText().toString());
        assertEquals("共喝水 150 ml", dayView.tv_drink_sum.getText().toString());
        // Only one row appears: the record's placeholder entry is not listed.
        assertEquals(1, dayView.ll_drink_list.getChildCount());
        String row = ((TextView) dayView.ll_drink_list.getChildAt(0)).getText().toString();
        assertTrue(row, row.contains("08:30") && row.contains("150ml"));
        tap(dayView.findViewById(R.id.iv_back));
        assertTrue(dayView.isFinishing());
    }

    @Test
    public void monthButtonsChangeTheTitleAndAMoodIconLeavesOnlyItsMark() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        CalendarFragment calendar = openCalendar(main);
        Calendar month = Calendar.getInstance();
        assertEquals(month.get(Calendar.YEAR) + "年" + (month.get(Calendar.MONTH) + 1) + "月", calendar.tv_title.getText().toString());
        tap(main.findViewById(R.id.iv_next_month));
        month.add(Calendar.MONTH, 1);
        assertEquals(month.get(Calendar.YEAR) + "年" + (month.get(Calendar.MONTH) + 1) + "月", calendar.tv_title.getText().toString());
        // Reset so that the next tap is not rejected as a fast click.
        calendar.lastClickTime = 0;
        tap(main.findViewById(R.id.iv_last_month));
        calendar.lastClickTime = 0;
        tap(main.findViewById(R.id.iv_last_month));
        // Two taps back from next month land one month before today's month: +1 - 2 = -1.
        month.add(Calendar.MONTH, -2);
        assertEquals(month.get(Calendar.YEAR) + "年" + (month.get(Calendar.MONTH) + 1) + "月", calendar.tv_title.getText().toString());
        // Passing today's month selected today, which has a record, without a tap.
        assertNull(nextStarted());

        calendar.lastClickTime = 0;
        tap(main.findViewById(R.id.iv_mood_3));
        // Example: tapping the third mood shows iv_select_3 (index 2) and hides the other four
        // marks.
        View[] marks = {calendar.iv_select_1, calendar.iv_select_2, calendar.iv_select_3, calendar.iv_select_4, calendar.iv_select_5};
        for (int i = 0; i < 5; i++) assertEquals(i == 2 ? View.VISIBLE : View.GONE, marks[i].getVisibility());
    }

    @Test
    public void theChangeTargetDialogStoresThePickedGoalOnConfirmOnly() {
        // The starting goal is 2000 ml and the picker steps 20 ml per tick. Dragging 10 ticks
        // shows 2200; starting again from 2000, dragging -5 ticks stores 1900.
        PreferenceUtil.put("drinkSum", 2000);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        openSettings(main);
        tap(main.findViewById(R.id.cl_target));
        drag((BitmapScrollPicker) layer(main).findViewById(R.id.pickerWater), 10);
        assertEquals("2200", ((TextView) layer(main).findViewById(R.id.tvWater)).getText().toString());
        tap(layer(main).findViewById(R.id.iv_cancel));
        assertEquals(2000, PreferenceUtil.getInt("drinkSum", 0));
        assertNull(main.findViewById(R.id.cl_change_dialog));

        main.settingFragment.lastClickTime = 0;
        tap(main.findViewById(R.id.cl_target));
        drag((BitmapScrollPicker) layer(main).findViewById(R.id.pickerWater), -5);
        tap(layer(main).findViewById(R.id.iv_notify));
        // Only confirm (iv_notify) stores the picked value.
        assertEquals(1900, PreferenceUtil.getInt("drinkSum", 0));
    }

    @Test
    public void theSettingsRowsOpenTheirScreensAndTheNoticeOpensBothContentScreens() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        SettingFragment settings = openSettings(main);
        // Parallel arrays in the same order: information, contact and notice rows with their
        // expected screens.
        String[] expected = {PersonalInformationOneActivity.class.getName(), ContactUsActivity.class.getName(), PrecautionsActivity.class.getName()};
        int[] rows = {R.id.cl_information, R.id.cl_connect, R.id.cl_notice};
        Intent[] opened = new Intent[3];
        for (int i = 0; i < 3; i++) {
            settings.lastClickTime = 0;
            tap(main.findViewById(rows[i]));
            opened[i] = nextStarted();
            assertEquals(expected[i], opened[i].getComponent().getClassName());
        }
        assertTrue(opened[0].getBooleanExtra("canBack", false));
        ContactUsActivity contact = Robolectric.buildActivity(ContactUsActivity.class, opened[1]).setup().get();
        tap(contact.findViewById(R.id.iv_back));
        assertTrue(contact.isFinishing());

        PrecautionsActivity notice = Robolectric.buildActivity(PrecautionsActivity.class, opened[2]).setup().get();
        // The notice screen opens two content screens: an image with a title, and a tall image
        // whose intent passes height 600.
        tap(notice.findViewById(R.id.cl_notice_image));
        Intent image = nextStarted();
        EveryDayImageContentActivity imageScreen = Robolectric.buildActivity(EveryDayImageContentActivity.class, image).setup().get();
        assertEquals("如何科学喝水", imageScreen.tv_title.getText().toString());
        assertEquals(R.mipmap.ic_notice_image, shadowOf(imageScreen.iv_src.getDrawable()).getCreatedFromResId());
        tap(imageScreen.findViewById(R.id.iv_back));
        assertTrue(imageScreen.isFinishing());

        // notice is an activity with its own lastClickTime, so it needs its own reset.
        notice.lastClickTime = 0;
        tap(notice.findViewById(R.id.cl_notice_long));
        Intent tall = nextStarted();
        assertEquals(600, tall.getIntExtra("height", 0));
        EveryDayLongActivity tallScreen = Robolectric.buildActivity(EveryDayLongActivity.class, tall).setup().get();
        assertEquals(R.mipmap.ic_notice_long, shadowOf(tallScreen.iv_src.getDrawable()).getCreatedFromResId());
        tap(tallScreen.findViewById(R.id.iv_back));
        assertTrue(tallScreen.isFinishing());
    }

    @Test
    public void userAgreementAndPrivacyPolicyOpenTheirPagesAndPrivacyClearsTheRedTag() {
        // The remote flag is set before MainActivity is built, so both red tags start visible.
        BFYConfig.setOtherParamsForKey("PrivacyPolicy", "2");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        assertEquals(View.VISIBLE, main.viewTag.getVisibility());
        SettingFragment settings = openSettings(main);
        assertEquals(View.VISIBLE, settings.viewTag.getVisibility());
        tap(main.findViewById(R.id.cl_use));
        assertEquals("UrlTypeUserAgreement", nextStarted().getStringExtra("urlType"));
        settings.lastClickTime = 0;
        tap(main.findViewById(R.id.cl_policy));
        assertEquals("UrlTypePrivacy", nextStarted().getStringExtra("urlType"));
        // The pause and resume cycle is what refreshes the tags after the policy page was opened.
        controller.pause().resume();
        assertEquals(View.GONE, settings.viewTag.getVisibility());
        assertEquals(View.GONE, main.viewTag.getVisibility());
    }

    @Test
    public void checkUpdateAndTheUpdateMarksFollowTheRemoteVersion() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(View.INVISIBLE, main.iv_new_update.getVisibility());
        SettingFragment settings = openSettings(main);
        assertEquals(View.INVISIBLE, settings.iv_new_update.getVisibility());
        // With no update_version set, the update row only shows a toast and starts nothing.
        tap(main.findViewById(R.id.cl_update));
        TextView toast = ShadowToast.getLatestToast().getView().findViewById(android.R.id.message);
        assertEquals("已是最新版本", toast.getText().toString());
        assertNull(nextStarted());

        // A remote version one above the installed code counts as newer. The row then opens the
        // store page, and a freshly built MainActivity shows both update marks.
        BFYConfig.setOtherParamsForKey("update_version", String.valueOf(AppUtils.getAppVersionCode() + 1));
        settings.lastClickTime = 0;
        tap(main.findViewById(R.id.cl_update));
        assertEquals("market://details?id=" + main.getPackageName(), nextStarted().getDataString());

        // The existing activity's marks are not rechecked, so a new one is built to read them.
        MainActivity updated = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(View.VISIBLE, updated.iv_new_update.getVisibility());
        assertEquals(View.VISIBLE, openSettings(updated).iv_new_update.getVisibility());
    }
}
