/*
 * Follows the splash screen's privacy dialog paths, the four-step profile flow and the scroll
 * picker. TestSupport's helpers tap views, drag pickers and read back the started intents in
 * order. Each next screen is built by hand from the intent the previous one started. Results are
 * handed back with receiveResult to unwind the chain, because Robolectric does not run the steps
 * on its own. Calling nextStarted just to clear the queue keeps later assertions on the intent
 * they mean.
 */
package com.vr9.cv62.tvl;

import static com.vr9.cv62.tvl.TestSupport.drag;
import static com.vr9.cv62.tvl.TestSupport.nextStarted;
import static com.vr9.cv62.tvl.TestSupport.nextStartedClass;
import static com.vr9.cv62.tvl.TestSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.bafenyi.zh.bafenyilib.util.PreferenceUtil;
import com.vr9.cv62.tvl.bean.PlantMap;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.dialog.DialogUtil;

/**
 * The start with its privacy dialogs, and the first-run profile flow.
 */
@RunWith(RobolectricTestRunner.class)
public class StartFlowTest {
    @Before
    public void setUp() {
        // Splash and MainActivity start the background music, so its source must be registered
        // first.
        TestSupport.registerMusic();
    }

    @Test
    public void firstStartShowsPrivacyDialogAndAgreeOpensProfileFlow() {
        // On a first start, the splash marks the user as new, fills the plant table with 19 rows
        // and starts nothing while the dialog waits.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertTrue(PreferenceUtil.getBoolean("newUser", false));
        assertEquals(19, LitePal.findAll(PlantMap.class).size());
        assertNull(nextStarted());

        // Agreeing stores agreePrivacy, starts step one of the profile and finishes the splash.
        tap(splash.findViewById(R.id.tvKnow));
        assertEquals(PersonalInformationOneActivity.class.getName(), nextStartedClass());
        assertTrue(splash.isFinishing());
        assertTrue(PreferenceUtil.getBoolean("agreePrivacy", false));
    }

    @Test
    public void refuseThenRefuseAgainLeaves() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The first refusal replaces the privacy dialog (its title view is gone) but keeps the
        // activity open.
        tap(splash.findViewById(R.id.tvRefuse));
        assertNull(splash.findViewById(R.id.tvTipTitle));
        assertFalse(splash.isFinishing());

        // A second refusal finishes the activity without starting anything.
        tap(splash.findViewById(R.id.tvRefuse));
        assertTrue(splash.isFinishing());
        assertNull(nextStarted());
    }

    @Test
    public void laterStartSkipsDialogAndOpensHome() {
        // The first start does the first-run seeding; agreement and a goal are then stored
        // directly, and the queue is cleared so only the second start's intent is read.
        Robolectric.buildActivity(SplashActivity.class).setup();
        PreferenceUtil.put("agreePrivacy", true);
        PreferenceUtil.put("drinkSum", 2000);
        nextStarted();

        // With agreement and a goal stored, no dialog appears and home opens at once; the plant
        // table still has 19 rows, so the seeding does not repeat.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertNull(splash.findViewById(R.id.tvKnow));
        assertEquals(MainActivity.class.getName(), nextStartedClass());
        assertFalse(PreferenceUtil.getBoolean("newUser", true));
        assertEquals(19, LitePal.findAll(PlantMap.class).size());
    }

    @Test
    public void fiveQuickTapsOnTheTitleOpenAppInfoAndTheLinksOpenTheirPages() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Clearing the dialog's click time makes the count of quick taps start from zero: four
        // taps do nothing, and the fifth opens the app-info view.
        DialogUtil.lastClickTime = 0;
        View title = splash.findViewById(R.id.tvTipTitle);
        for (int i = 0; i < 4; i++) tap(title);
        assertNull(splash.findViewById(R.id.tv_demo_version));
        tap(title);
        assertNotNull(splash.findViewById(R.id.tv_demo_version));

        TextView content = splash.findViewById(R.id.tvContent);
        // The dialog text carries exactly two clickable spans; the first opens the agreement page
        // and the second the privacy page, each told apart by the urlType extra.
        ClickableSpan[] links = ((Spanned) content.getText()).getSpans(0, content.length(), ClickableSpan.class);
        assertEquals(2, links.length);
        links[0].onClick(content);
        assertEquals("UrlTypeUserAgreement", nextStarted().getStringExtra("urlType"));
        links[1].onClick(content);
        assertEquals("UrlTypePrivacy", nextStarted().getStringExtra("urlType"));
    }

    @Test
    public void profileFlowStoresTheAnswersAndOpensHomeAsANewUser() {
        PersonalInformationOneActivity one = Robolectric.buildActivity(PersonalInformationOneActivity.class).setup().get();
        // This choice is checked at the end, where it is stored as sex 2.
        tap(one.findViewById(R.id.iv_man));
        // Dragging 50 items forward shows 55.0, which is later stored as UserWeight.
        drag(one.pickerWeight, 50);
        assertEquals("55.0", one.tvWeight.getText().toString());
        tap(one.iv_next);
        Intent toTwo = nextStarted();
        assertEquals(PersonalInformationTwoActivity.class.getName(), toTwo.getComponent().getClassName());

        // Step two is built from the exact intent step one started, so any extras it carries reach
        // it.
        PersonalInformationTwoActivity two = Robolectric.buildActivity(PersonalInformationTwoActivity.class, toTwo).setup().get();
        tap(two.findViewById(R.id.iv_next));
        Intent toThree = nextStarted();

        PersonalInformationThreeActivity three = Robolectric.buildActivity(PersonalInformationThreeActivity.class, toThree).setup().get();
        // Picking the third activity level shows its tick and hides the first one's; the choice is
        // stored as information_3 = 3.
        tap(three.findViewById(R.id.iv_move_3));
        assertEquals(View.VISIBLE, three.iv_choose_move_3.getVisibility());
        assertEquals(View.INVISIBLE, three.iv_choose_move_1.getVisibility());
        tap(three.iv_next);
        Intent toFour = nextStarted();

        PersonalInformationFourActivity four = Robolectric.buildActivity(PersonalInformationFourActivity.class, toFour).setup().get();
        // The suggested amount starts at 2200; five items forward gives 2300, so one picker item
        // is 20 ml here.
        assertEquals("2200", four.tvWater.getText().toString());
        drag(four.pickerWater, 5);
        assertEquals("2300", four.tvWater.getText().toString());
        tap(four.iv_next);
        // Step four finishes with result 101 and keeps the suggested 2200 as defaultWater,
        // separate from the chosen goal 2300.
        assertEquals(101, shadowOf(four).getResultCode());
        assertTrue(four.isFinishing());

        assertEquals(2, PreferenceUtil.getInt("sex", 1));
        assertEquals(55.0f, PreferenceUtil.getFloat("UserWeight", 0), 0.001f);
        assertEquals(3, PreferenceUtil.getInt("information_3", 1));
        assertEquals(2200, PreferenceUtil.getInt("defaultWater", 0));
        assertEquals(2300, PreferenceUtil.getInt("drinkSum", 0));

        // Result 101 is passed back one step at a time: three and two finish and pass it on, and
        // step one then finishes and starts MainActivity.
        shadowOf(three).receiveResult(toFour, 101, null);
        assertTrue(three.isFinishing());
        assertEquals(101, shadowOf(three).getResultCode());
        shadowOf(two).receiveResult(toThree, 101, null);
        assertTrue(two.isFinishing());
        shadowOf(one).receiveResult(toTwo, 101, null);
        assertTrue(one.isFinishing());
        Intent toMain = nextStarted();
        assertEquals(MainActivity.class.getName(), toMain.getComponent().getClassName());

        // Home, opened for a new user, shows guide layers one after another: tapping layer 2 hides
        // it and shows layer 3, tapping 3 shows 4, and tapping 4 hides it.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, toMain).setup().get();
        assertEquals(View.VISIBLE, main.include_layout_2.getVisibility());
        tap(main.include_layout_2);
        assertEquals(View.GONE, main.include_layout_2.getVisibility());
        assertEquals(View.VISIBLE, main.include_layout_3.getVisibility());
        tap(main.include_layout_3);
        assertEquals(View.VISIBLE, main.include_layout_4.getVisibility());
        tap(main.include_layout_4);
        assertEquals(View.GONE, main.include_layout_4.getVisibility());
    }

    @Test
    public void profileOpenedFromSettingsReturnsToSettings() {
        // The canBack extra shows the back button; when opened this way, step one finishes on
        // result 101 without starting home.
        Intent intent = new Intent().putExtra("canBack", true);
        PersonalInformationOneActivity one = Robolectric.buildActivity(PersonalInformationOneActivity.class, intent).setup().get();
        assertEquals(View.VISIBLE, one.iv_back.getVisibility());
        tap(one.iv_next);
        Intent toTwo = nextStarted();
        shadowOf(one).receiveResult(toTwo, 101, null);
        assertTrue(one.isFinishing());
        assertNull(nextStarted());
    }

    @Test
    public void pickerSettlesOnTheNearestItemAndStopsAtTheEnds() {
        PersonalInformationFourActivity four = Robolectric.buildActivity(PersonalInformationFourActivity.class).setup().get();
        int[] reported = new int[2];
        // Both listener overloads record their position, so the test can check that each one
        // reports the settled item.
        four.pickerWater.setOnSelectedListener(new com.vr9.cv62.tvl.view.ScrollPickerView.OnSelectedListener() {
            @Override
            public void onSelected(com.vr9.cv62.tvl.view.ScrollPickerView view, int position) {
                reported[0] = position;
            }

            @Override
            public void onSelected(int position) {
                reported[1] = position;
            }
        });
        // From position 70, a 3-item drag settles on 73, reported to both overloads.
        four.pickerWater.setSelectedPosition(70);
        drag(four.pickerWater, 3);
        assertEquals(73, reported[0]);
        assertEquals(73, reported[1]);
        // A drag far past either end stops at the last position, 220, or the first, 0.
        drag(four.pickerWater, 1000);
        assertEquals(220, reported[1]);
        drag(four.pickerWater, -1000);
        assertEquals(0, reported[1]);
    }
}
