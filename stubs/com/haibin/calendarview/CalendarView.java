package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

/**
 * Stand-in for the CalendarView month calendar. Shows one month as a grid without header: 7
 * columns starting on Sunday, one row per week, a TextView per day of the shown month holding its
 * unpadded day number (its tag is the day's Calendar), blank cells before the 1st and after the
 * last day. Today is bold and green, the selected day has a green
 * background, days outside the selectable range are grey. Clicking a day selects it. As in the
 * library, a new select listener and a month change also report a selection that is no click:
 * the day already selected, and today in today's month or else the 1st.
 */
public class CalendarView extends LinearLayout {
    private static final int ACCENT = 0xFF00A938;
    private static final int DAY_COLOR = 0xFF333333;
    private static final int DISABLED_COLOR = 0xFFCCCCCC;
    private static final int ROW_HEIGHT_DP = 44;

    private int minKey = key(1900, 1, 1);
    private int maxKey = key(2099, 12, 31);
    private int shownYear;
    private int shownMonth;
    private Calendar selected;
    private OnMonthChangeListener monthChangeListener;
    private OnWeekChangeListener weekChangeListener;
    private OnCalendarInterceptListener interceptListener;
    private OnCalendarSelectListener selectListener;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        java.util.Calendar now = java.util.Calendar.getInstance();
        shownYear = now.get(java.util.Calendar.YEAR);
        shownMonth = now.get(java.util.Calendar.MONTH) + 1;
        selected = new Calendar(shownYear, shownMonth, now.get(java.util.Calendar.DAY_OF_MONTH));
        rebuild();
    }

    /**
     * Sets the selectable range (months 1-12). Days outside it are shown grey and cannot be
     * selected, and scrollToNext()/scrollToPre() do not move to months entirely outside it.
     */
    public void setRange(int minYear, int minMonth, int minDay, int maxYear, int maxMonth, int maxDay) {
        minKey = key(minYear, minMonth, minDay);
        maxKey = key(maxYear, maxMonth, maxDay);
        rebuild();
    }

    /**
     * Rebuilds the grid of the shown month (today's mark is re-evaluated).
     */
    public void update() {
        rebuild();
    }

    /**
     * Shows the current month.
     */
    public void scrollToCurrent() {
        java.util.Calendar now = java.util.Calendar.getInstance();
        showMonth(now.get(java.util.Calendar.YEAR), now.get(java.util.Calendar.MONTH) + 1);
    }

    /**
     * Shows the next month, unless it starts after the end of the range.
     */
    public void scrollToNext() {
        int year = shownMonth == 12 ? shownYear + 1 : shownYear;
        int month = shownMonth == 12 ? 1 : shownMonth + 1;
        if (key(year, month, 1) > maxKey) return;
        showMonth(year, month);
    }

    /**
     * Shows the previous month, unless it ends before the start of the range.
     */
    public void scrollToPre() {
        int year = shownMonth == 1 ? shownYear - 1 : shownYear;
        int month = shownMonth == 1 ? 12 : shownMonth - 1;
        if (key(year, month, daysIn(year, month)) < minKey) return;
        showMonth(year, month);
    }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        monthChangeListener = listener;
    }

    /**
     * Kept for the week view; the month view shown here never reports week changes.
     */
    public void setOnWeekChangeListener(OnWeekChangeListener listener) {
        weekChangeListener = listener;
    }

    public void setOnCalendarInterceptListener(OnCalendarInterceptListener listener) {
        interceptListener = listener;
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        selectListener = listener;
        if (listener != null && inRange(selected)) listener.onCalendarSelect(selected, false);
    }

    private void showMonth(int year, int month) {
        if (year == shownYear && month == shownMonth) return;
        shownYear = year;
        shownMonth = month;
        java.util.Calendar now = java.util.Calendar.getInstance();
        boolean thisMonth = now.get(java.util.Calendar.YEAR) == year && now.get(java.util.Calendar.MONTH) + 1 == month;
        selected = new Calendar(year, month, thisMonth ? now.get(java.util.Calendar.DAY_OF_MONTH) : 1);
        rebuild();
        if (monthChangeListener != null) monthChangeListener.onMonthChange(year, month);
        if (selectListener != null && inRange(selected)) selectListener.onCalendarSelect(selected, false);
    }

    private void rebuild() {
        removeAllViews();
        java.util.Calendar first = java.util.Calendar.getInstance();
        first.clear();
        first.set(shownYear, shownMonth - 1, 1);
        int offset = first.get(java.util.Calendar.DAY_OF_WEEK) - java.util.Calendar.SUNDAY;
        int days = daysIn(shownYear, shownMonth);
        int rows = (offset + days + 6) / 7;
        int rowHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, ROW_HEIGHT_DP,
                getResources().getDisplayMetrics());
        for (int row = 0; row < rows; row++) {
            LinearLayout line = new LinearLayout(getContext());
            line.setOrientation(HORIZONTAL);
            for (int column = 0; column < 7; column++) {
                int day = row * 7 + column - offset + 1;
                View cell = day >= 1 && day <= days ? dayCell(new Calendar(shownYear, shownMonth, day)) : new View(getContext());
                line.addView(cell, new LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f));
            }
            addView(line, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, rowHeight));
        }
    }

    private TextView dayCell(Calendar day) {
        TextView cell = new TextView(getContext());
        cell.setText(String.valueOf(day.getDay()));
        cell.setGravity(Gravity.CENTER);
        cell.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        cell.setTag(day);
        cell.setOnClickListener(v -> onDayClicked(day));
        style(cell, day);
        return cell;
    }

    private void style(TextView cell, Calendar day) {
        boolean inRange = inRange(day);
        if (day.equals(selected) && inRange) {
            GradientDrawable background = new GradientDrawable();
            background.setColor(ACCENT);
            background.setCornerRadius(cell.getResources().getDisplayMetrics().density * 8);
            cell.setBackground(background);
            cell.setTextColor(Color.WHITE);
        } else {
            cell.setBackground(null);
            cell.setTextColor(!inRange ? DISABLED_COLOR : day.isCurrentDay() ? ACCENT : DAY_COLOR);
        }
        cell.setTypeface(day.isCurrentDay() ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
    }

    /**
     * Re-applies the styles after the selection moved, keeping the same cell views.
     */
    private void restyle() {
        for (int row = 0; row < getChildCount(); row++) {
            ViewGroup line = (ViewGroup) getChildAt(row);
            for (int column = 0; column < line.getChildCount(); column++) {
                View cell = line.getChildAt(column);
                if (cell instanceof TextView && cell.getTag() instanceof Calendar) style((TextView) cell, (Calendar) cell.getTag());
            }
        }
    }

    private void onDayClicked(Calendar day) {
        if (interceptListener != null && interceptListener.onCalendarIntercept(day)) {
            interceptListener.onCalendarInterceptClick(day, true);
            return;
        }
        if (!inRange(day)) {
            if (selectListener != null) selectListener.onCalendarOutOfRange(day);
            return;
        }
        selected = day;
        restyle();
        if (selectListener != null) selectListener.onCalendarSelect(day, true);
    }

    private boolean inRange(Calendar day) {
        int k = key(day.getYear(), day.getMonth(), day.getDay());
        return k >= minKey && k <= maxKey;
    }

    private static int key(int year, int month, int day) {
        return (year * 100 + month) * 100 + day;
    }

    private static int daysIn(int year, int month) {
        java.util.Calendar calendar = java.util.Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, 1);
        return calendar.getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
    }

    /** Month change: year and month (1-12) now shown. */
    public interface OnMonthChangeListener {
        void onMonthChange(int year, int month);
    }

    /** Week change (week view only). */
    public interface OnWeekChangeListener {
        void onWeekChange(List<Calendar> weekCalendars);
    }

    /**
     * Intercept: onCalendarIntercept returning true blocks selecting that day, which is then passed
     * to onCalendarInterceptClick.
     */
    public interface OnCalendarInterceptListener {
        boolean onCalendarIntercept(Calendar calendar);

        void onCalendarInterceptClick(Calendar calendar, boolean isClick);
    }

    /**
     * Selection: onCalendarSelect for a selected day, onCalendarOutOfRange for a tap on a day
     * outside the range.
     */
    public interface OnCalendarSelectListener {
        void onCalendarSelect(Calendar calendar, boolean isClick);

        void onCalendarOutOfRange(Calendar calendar);
    }
}
