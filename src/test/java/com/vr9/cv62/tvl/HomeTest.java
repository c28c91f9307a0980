/*
 * Drives MainActivity's bottom tabs, the double-back exit and the start-up reporting for a new
 * user, and checks the foreground and background events posted app-wide. Analytics checks read
 * Robolectric's captured log lines instead of calling a service. For the event test, the class
 * registers itself on the default EventBus and records each event's type in a list, then
 * unregisters in a finally block. Every test registers the placeholder music first, because
 * MainActivity plays it on start.
 */
package com.vr9.cv62.tvl;

import static com.vr9.cv62.tvl.TestSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import android.view.View;

import com.bafenyi.zh.bafenyilib.util.PreferenceUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import app.water.tracker.core.util.event.MessageEvent;

/**
 * The home tabs, back twice to leave, the ad and analytics on a normal start, and App's background
 * events.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    /**
     * Holds the type of each MessageEvent delivered while this instance is registered; only the
     * background-event test registers, so the list stays empty in the others.
     */
    public final List<Integer> events = new ArrayList<>();

    @Before
    public void setUp() {
        TestSupport.registerMusic();
    }

    /**
     * EventBus finds this method through the annotation; with the default thread mode it runs on
     * the posting thread, so the list can be read right after each lifecycle step.
     */
    @Subscribe
    public void onMessageEvent(MessageEvent event) {
        events.add(event.getType());
    }

    @Test
    public void homeOpensOnTheWaterTabAndTheTabRowsSwitchFragments() {
        // The water tab is the default one, and the floating water button appears only on that
        // tab.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(main.waterFragment.isVisible());
        assertTrue(main.rbt_main_water.isChecked());
        assertEquals(View.VISIBLE, main.cl_water_btn.getVisibility());

        // The tap goes to the row container, not to the radio button, and it still checks the
        // matching button and hides the other fragments.
        tap(main.findViewById(R.id.rl_main_calendar));
        assertTrue(main.calendarFragment.isVisible());
        assertFalse(main.waterFragment.isVisible());
        assertTrue(main.rbt_main_calendar.isChecked());
        assertEquals(View.GONE, main.cl_water_btn.getVisibility());

        tap(main.findViewById(R.id.rl_main_setting));
        assertTrue(main.settingFragment.isVisible());
        assertFalse(main.calendarFragment.isVisible());

        tap(main.findViewById(R.id.rl_main_water));
        assertTrue(main.waterFragment.isVisible());
        assertFalse(main.settingFragment.isVisible());
        assertEquals(View.VISIBLE, main.cl_water_btn.getVisibility());
    }

    @Test
    public void backTwiceWithinTwoSecondsLeaves() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The first back press is consumed (the method returns true) and only shows the hint
        // toast; the activity stays open.
        assertTrue(main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());

        // Moving the last press 2500 ms into the past puts it outside the two-second window, so
        // this press counts as a first press again.
        main.lastBackPressTime = System.currentTimeMillis() - 2500;
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertFalse(main.isFinishing());

        // This press comes right after the previous one, inside the window, so the activity
        // finishes and logs the finish event.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(main.isFinishing());
        assertTrue(analytics("finish"));
    }

    /**
     * Matches "onEvent <name> " with a trailing space, so "finish" does not also match a longer
     * event name that starts with it.
     */
    public static boolean analytics(String event) {
        return ShadowLog.getLogsForTag("JAnalytics").stream().anyMatch(log -> log.msg.startsWith("onEvent " + event + " "));
    }

    @Test
    public void aNormalStartOfANewUserAsksForTheAdAndReportsIt() {
        // The flag must be set before setup, because the start path reads it during onCreate.
        PreferenceUtil.put("newUser", true);
        Robolectric.buildActivity(MainActivity.class).setup();
        // The event name is matched literally against the log message.
        assertTrue(analytics("006-1.30600.0-new2"));
    }

    @Test
    public void appPostsBackgroundWhenTheLastScreenStopsAndForegroundWhenOneStarts() {
        // Registering before the first activity is built lets the start event be seen; the finally
        // block unregisters so this instance does not keep receiving events in later tests.
        EventBus.getDefault().register(this);
        try {
            ActivityController<ContactUsActivity> first = Robolectric.buildActivity(ContactUsActivity.class).setup();
            // Starting the first screen when none was started posts type 2 once.
            assertEquals(List.of(2), events);
            ActivityController<ContactUsActivity> second = Robolectric.buildActivity(ContactUsActivity.class).setup();
            // Stopping one of two started screens posts nothing, because the other is still
            // started.
            first.pause().stop();
            assertEquals(List.of(2), events);
            second.pause().stop();
            // Stopping the last started screen posts type 3.
            assertEquals(List.of(2, 3), events);
            second.start();
            // Starting a screen again from none posts type 2 again.
            assertEquals(List.of(2, 3, 2), events);
        } finally {
            EventBus.getDefault().unregister(this);
        }
    }
}
