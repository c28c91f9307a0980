/*
 * Exercises three groups of helpers under Robolectric: the page-scroll listener that scales the
 * pages on either side of a scroll, the date, week, lunar and bitmap utilities, and the two tiles
 * of a template fragment. Each test builds its own views or hosting activity, so the tests share
 * no state.
 */
package com.vr9.cv62.tvl;

import static com.vr9.cv62.tvl.TestSupport.tap;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.vr9.cv62.tvl.copy.tab3fragment.FragmentC9;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.dialog.AppMediaUtils;
import app.dialog.PageScaleListener;
import app.ui.adapter.PageViewProvider;

/**
 * The helpers offered to callers.
 */
@RunWith(RobolectricTestRunner.class)
public class HelpersTest {
    @Test
    public void pagesAroundAScrollShareTheExtraScaleOnlyWhenEnabled() {
        View[] pages = {new View(RuntimeEnvironment.getApplication()), new View(RuntimeEnvironment.getApplication())};
        // Maps a pager position straight to one of the two views, so the listener's scale changes
        // can be read back from the array.
        PageViewProvider provider = new PageViewProvider() {
            @Override
            public View getItemView(int position) {
                return pages[position];
            }

            @Override
            public int getCount() {
                return pages.length;
            }
        };
        PageScaleListener listener = new PageScaleListener(new ViewPager(RuntimeEnvironment.getApplication()), provider);
        // Scaling starts switched off, so a quarter-page scroll leaves both pages at scale 1.
        listener.onPageScrolled(0, 0.25f, 0);
        assertEquals(1f, pages[0].getScaleX(), 0.0001f);
        assertEquals(1f, pages[1].getScaleX(), 0.0001f);

        listener.setScaleEnabled(true);
        listener.onPageScrolled(0, 0.25f, 0);
        // With scaling on, the expected values fit an extra 0.1 split between the two pages: 0.1 ×
        // (1 − 0.25) = 0.075 for the current page and 0.1 × 0.25 = 0.025 for the next.
        assertEquals(1.075f, pages[0].getScaleX(), 0.0001f);
        assertEquals(1.025f, pages[1].getScaleY(), 0.0001f);
        listener.onPageScrolled(0, 0.1f, 0);
        // The two scales always add up to 2.1 whatever the offset: at 0.1 the current page gets
        // 1.09 and the next gets 1.01.
        assertEquals(2.1f, pages[0].getScaleX() + pages[1].getScaleX(), 0.0001f);
        assertEquals(1.09f, pages[0].getScaleX(), 0.0001f);
        // Past the last page the frame is skipped.
        listener.onPageScrolled(1, 0.5f, 0);
        // Position 1 is the last of two pages, so there is no next page; page 0 keeps the 1.09
        // from the previous frame.
        assertEquals(1.09f, pages[0].getScaleX(), 0.0001f);
    }

    @Test
    public void dateWeekLunarAndBitmapHelpers() {
        // Pins the lunar text for one date and the day names for days 15, 20 and 23, which take
        // different forms.
        assertEquals("初一", AppMediaUtils.getLunarText(2024, 2, 10));
        assertEquals("十五", AppMediaUtils.getLunarDayName(15));
        assertEquals("二十", AppMediaUtils.getLunarDayName(20));
        assertEquals("廿三", AppMediaUtils.getLunarDayName(23));
        // The year is not padded, but the month and day are padded to two digits: 5, 3, 7 gives
        // "5.03.07".
        assertEquals("5.03.07", AppMediaUtils.formatDate(5, 3, 7));
        // 2024.02.10 is a Saturday, 2024.02.11 a Sunday.
        assertArrayEquals(new String[]{"Fri", "Sat", "Sun", "Mon", "Tues", "Wed", "Thur"}, AppMediaUtils.getEnglishWeekNames("2024.02.10"));
        assertArrayEquals(new String[]{"六", "日", "一", "二", "三", "四", "五"}, AppMediaUtils.getChineseWeekNames("2024.02.11"));
        // A date that cannot be parsed still yields a full seven-entry array instead of failing.
        assertArrayEquals(new String[]{"T", "F", "S", "S", "M", "T", "W"}, AppMediaUtils.getWeekInitials("not a date"));

        // The bitmap is scaled to fit inside 1000×1000 with its aspect kept: 2000×1000 × 0.5 gives
        // 1000×500, and 1000×2000 gives 500×1000.
        Bitmap wide = AppMediaUtils.scaleBitmap(Bitmap.createBitmap(2000, 1000, Bitmap.Config.ARGB_8888), 1000, 1000);
        assertEquals(1000, wide.getWidth());
        assertEquals(500, wide.getHeight());
        Bitmap tall = AppMediaUtils.scaleBitmap(Bitmap.createBitmap(1000, 2000, Bitmap.Config.ARGB_8888), 1000, 1000);
        assertEquals(500, tall.getWidth());
        assertEquals(1000, tall.getHeight());
        // Scaling comes first, giving 1000×500; the 90-degree turn then swaps the sides to
        // 500×1000.
        Bitmap turned = AppMediaUtils.scaleAndRotateBitmap(Bitmap.createBitmap(2000, 1000, Bitmap.Config.ARGB_8888), 1000, 1000, 90);
        assertEquals(500, turned.getWidth());
        assertEquals(1000, turned.getHeight());
    }

    @Test
    public void theTemplateFragmentsTilesEachShowAToast() {
        // The music source must be known to the media player before MainActivity starts its
        // background music.
        TestSupport.registerMusic();
        MainActivity host = Robolectric.buildActivity(MainActivity.class).setup().get();
        FragmentC9 fragment = new FragmentC9();
        // commitNow attaches the fragment at once, so its tile views exist before the first tap.
        host.getSupportFragmentManager().beginTransaction().add(R.id.tb, fragment).commitNow();
        tap(fragment.cl_function_one);
        assertEquals("点击功能1", ShadowToast.getTextOfLatestToast());
        // Zeroing lastClickTime lets the second tap through right after the first; the test relies
        // on this field gating taps that come close together.
        fragment.lastClickTime = 0;
        tap(fragment.cl_function_two);
        assertEquals("点击功能2", ShadowToast.getTextOfLatestToast());
    }
}
