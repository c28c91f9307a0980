package com.haibin.calendarview;

/**
 * Stand-in for the calendar library's day value. Holds a date plus three derived values: whether
 * it is today, its scheme text (here the "yyyy.M.d" date) and its week day (0 Sunday .. 6
 * Saturday).
 */
public class Calendar {
    private int year;
    private int month;
    private int day;
    private boolean currentDay;
    private String scheme = "";
    private int week;

    public Calendar() {
    }

    /**
     * A filled-in day: month is 1-12; the today flag, scheme text and week day are computed.
     */
    public Calendar(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
        this.scheme = year + "." + month + "." + day;
        java.util.Calendar date = java.util.Calendar.getInstance();
        date.clear();
        date.set(year, month - 1, day);
        this.week = date.get(java.util.Calendar.DAY_OF_WEEK) - 1;
        java.util.Calendar now = java.util.Calendar.getInstance();
        this.currentDay = now.get(java.util.Calendar.YEAR) == year && now.get(java.util.Calendar.MONTH) + 1 == month
                && now.get(java.util.Calendar.DAY_OF_MONTH) == day;
    }

    /** Year, e.g. 2024. */
    public int getYear() {
        return year;
    }

    /** Month, 1-12. */
    public int getMonth() {
        return month;
    }

    /** Day of the month, 1-31. */
    public int getDay() {
        return day;
    }

    /** Whether this is today's date. */
    public boolean isCurrentDay() {
        return currentDay;
    }

    public void setCurrentDay(boolean currentDay) {
        this.currentDay = currentDay;
    }

    /** The scheme text, here the date as "yyyy.M.d", e.g. "2024.3.7". */
    public String getScheme() {
        return scheme;
    }

    public void setScheme(String scheme) {
        this.scheme = scheme;
    }

    /** Week day, 0 Sunday .. 6 Saturday. */
    public int getWeek() {
        return week;
    }

    public void setWeek(int week) {
        this.week = week;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof Calendar)) return false;
        Calendar other = (Calendar) o;
        return year == other.year && month == other.month && day == other.day;
    }

    @Override
    public int hashCode() {
        return (year * 100 + month) * 100 + day;
    }
}
