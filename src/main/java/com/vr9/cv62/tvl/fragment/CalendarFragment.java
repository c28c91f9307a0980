/*
 * Shows a month calendar of drink records and a row of five mood icons. finishCreateView runs
 * initCalendar, which saves today's date, sets the title and range, and registers listeners. A tap
 * on a day looks up the stored DrinkRecord rows and opens TheDayDrinkActivity for the first row
 * whose date string matches. The arrow buttons page the calendar, and its month-change listener
 * keeps the title in step. The mood buttons go through setMoodIcon so only one selection mark
 * shows, and the static calendarState is overwritten with details of every selected day.
 */
package com.vr9.cv62.tvl.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bafenyi.zh.bafenyilib.util.PreferenceUtil;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;
import com.vr9.cv62.tvl.R;
import com.vr9.cv62.tvl.TheDayDrinkActivity;
import com.vr9.cv62.tvl.base.BaseFragment;
import com.vr9.cv62.tvl.bean.DrinkRecord;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.litepal.LitePal;

@SuppressLint("NonConstantResourceId")
public class CalendarFragment extends BaseFragment {
    @BindView(R.id.iv_screen)
    public ImageView iv_screen;
    @BindView(R.id.calendarView)
    public CalendarView calendarView;
    @BindView(R.id.tv_title)
    public TextView tv_title;
    @BindView(R.id.iv_select_5)
    public ImageView iv_select_5;
    @BindView(R.id.iv_select_4)
    public ImageView iv_select_4;
    @BindView(R.id.iv_select_3)
    public ImageView iv_select_3;
    @BindView(R.id.iv_select_2)
    public ImageView iv_select_2;
    @BindView(R.id.iv_select_1)
    public ImageView iv_select_1;
    /**
     * The yyyy.M.d pattern leaves month and day unpadded, so month 3 and day 7 appear as 3 and 7,
     * not 03 and 07. This is the same shape as the string built in onCalendarSelect, and the two
     * must stay in step.
     */
    public SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy.M.d");
    /**
     * Static, so one instance is shared by every CalendarFragment and outlives any single
     * fragment. Each selection, whether tapped or automatic, overwrites its current-day flag,
     * scheme and week.
     */
    public static Calendar calendarState = new Calendar();

    @SuppressLint("SetTextI18n")
    public final void initCalendar() {
        // Saves today's date under choose_day in the unpadded pattern before the view is set up.
        PreferenceUtil.put("choose_day", dateFormat.format(new Date()));
        // split takes a regex, so the dot must be escaped; unescaped, it would match every
        // character and leave no parts to index. split[0] is the year and split[1] the month.
        String[] split = dateFormat.format(new Date()).split("\\.");
        tv_title.setText(split[0] + "年" + split[1] + "月");
        // The selectable range starts on January 1 a hundred years before the current year (year Y
        // gives Y - 100) and ends at the last day of 2099.
        calendarView.setRange(Integer.parseInt(split[0]) - 100, 1, 1,
                2099, 12, 31);
        // update redraws the view with the new range, then scrollToCurrent brings today's month
        // into view.
        calendarView.update();
        calendarView.scrollToCurrent();
        // Rewrites the title whenever the shown month changes, including after the arrow buttons
        // scroll.
        calendarView.setOnMonthChangeListener(new CalendarView.OnMonthChangeListener() {
            @Override
            public void onMonthChange(int year, int month) {
                tv_title.setText(year + "年" + month + "月");
            }
        });
        calendarView.setOnWeekChangeListener(new CalendarView.OnWeekChangeListener() {
            @Override
            public void onWeekChange(List<Calendar> weekCalendars) {
            }
        });
        // Returning false intercepts no day, so every day within the range stays selectable.
        calendarView.setOnCalendarInterceptListener(new CalendarView.OnCalendarInterceptListener() {
            @Override
            public boolean onCalendarIntercept(Calendar calendar) {
                return false;
            }

            @Override
            public void onCalendarInterceptClick(Calendar calendar, boolean isClick) {
            }
        });
        calendarView.setOnCalendarSelectListener(new CalendarView.OnCalendarSelectListener() {
            @Override
            public void onCalendarSelect(Calendar calendar, boolean isClick) {

                String date = calendar.getYear() + "." + calendar.getMonth() + "." + calendar.getDay();
                // These copies run before the isClick check, so automatic selections also update
                // the shared state.
                calendarState.setCurrentDay(calendar.isCurrentDay());
                calendarState.setScheme(calendar.getScheme());
                calendarState.setWeek(calendar.getWeek());
                Log.e("23`13`21", "onCalendarSelect: " + date);
                // The calendar also selects a day by itself on start and month change: only a
                // tap opens the day's records.
                if (!isClick) return;

                // Open the day's drink records if a record exists for the selected date
                List<DrinkRecord> drinkRecords = LitePal.findAll(DrinkRecord.class);
                // Scans every loaded row in order; the first row whose date equals the built
                // string wins, and break stops the loop. If no row matches, a tap does nothing.
                // The index i sent as id is the position in this list, not a database key.
                for (int i = 0; i < drinkRecords.size(); i++) {
                    if (drinkRecords.get(i).getDate().equals(date)) {
                        Intent intent = new Intent(requireContext(), TheDayDrinkActivity.class);
                        intent.putExtra("year", calendar.getYear());
                        intent.putExtra("month", calendar.getMonth());
                        intent.putExtra("day", calendar.getDay());
                        intent.putExtra("id", i);
                        startActivity(intent);
                        break;
                    }
                }


            }

            @Override

            public void onCalendarOutOfRange(Calendar calendar) {

            }

        });

    }

    @Override
    public void finishCreateView(Bundle savedInstanceState) {
        setStatusHeight(iv_screen);
        initCalendar();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Redraws the calendar each time the fragment is shown again after being hidden.
        if (!hidden) calendarView.update();
    }

    @OnClick({R.id.iv_last_month, R.id.iv_next_month, R.id.iv_mood_1, R.id.iv_mood_2, R.id.iv_mood_3, R.id.iv_mood_4, R.id.iv_mood_5})
    public void onViewClicked(View view) {
        // When isFastClick returns true, the tap is ignored.
        if (isFastClick()) return;
        switch (view.getId()) {
            case R.id.iv_last_month:
                // Scrolling pages the view, and the month-change listener then updates the title.
                calendarView.scrollToPre();
                break;
            case R.id.iv_next_month:
                calendarView.scrollToNext();
                break;
            case R.id.iv_mood_1:
                setMoodIcon(1);
                break;
            case R.id.iv_mood_2:
                setMoodIcon(2);
                break;
            case R.id.iv_mood_3:
                setMoodIcon(3);
                break;
            case R.id.iv_mood_4:
                setMoodIcon(4);
                break;
            case R.id.iv_mood_5:
                setMoodIcon(5);
                break;
            default:
                break;
        }
    }

    /**
     * Shows the mark for the chosen mood (1 to 5) and hides the other four, so at most one mark is
     * visible; any other value leaves the marks unchanged. The choice is only displayed; nothing
     * here saves it.
     */
    public final void setMoodIcon(int position) {
        switch (position) {
            case 1:
                iv_select_1.setVisibility(View.VISIBLE);
                iv_select_2.setVisibility(View.GONE);
                iv_select_3.setVisibility(View.GONE);
                iv_select_4.setVisibility(View.GONE);
                iv_select_5.setVisibility(View.GONE);
                break;
            case 2:
                iv_select_1.setVisibility(View.GONE);
                iv_select_2.setVisibility(View.VISIBLE);
                iv_select_3.setVisibility(View.GONE);
                iv_select_4.setVisibility(View.GONE);
                iv_select_5.setVisibility(View.GONE);
                break;
            case 3:
                iv_select_1.setVisibility(View.GONE);
                iv_select_2.setVisibility(View.GONE);
                iv_select_3.setVisibility(View.VISIBLE);
                iv_select_4.setVisibility(View.GONE);
                iv_select_5.setVisibility(View.GONE);
                break;
            case 4:
                iv_select_1.setVisibility(View.GONE);
                iv_select_2.setVisibility(View.GONE);
                iv_select_3.setVisibility(View.GONE);
                iv_select_4.setVisibility(View.VISIBLE);
                iv_select_5.setVisibility(View.GONE);
                break;
            case 5:
                iv_select_1.setVisibility(View.GONE);
                iv_select_2.setVisibility(View.GONE);
                iv_select_3.setVisibility(View.GONE);
                iv_select_4.setVisibility(View.GONE);
                iv_select_5.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_calendar;
    }
}
