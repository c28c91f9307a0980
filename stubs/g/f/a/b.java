package g.f.a;

import java.util.Calendar;

/**
 * Stand-in for the calendar library's day value (obfuscated name kept). Holds a date plus three
 * derived values: whether it is today, its "yyyy.M.d" text and its week day (0 Sunday .. 6
 * Saturday).
 */
public class b {
    private int year;
    private int month;
    private int day;
    private boolean currentDay;
    private String text = "";
    private int week;

    public b() {
    }

    /**
     * A filled-in day: month is 1-12; the today flag, text and week day are computed.
     */
    public b(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
        this.text = year + "." + month + "." + day;
        Calendar date = Calendar.getInstance();
        date.clear();
        date.set(year, month - 1, day);
        this.week = date.get(Calendar.DAY_OF_WEEK) - 1;
        Calendar now = Calendar.getInstance();
        this.currentDay = now.get(Calendar.YEAR) == year && now.get(Calendar.MONTH) + 1 == month
                && now.get(Calendar.DAY_OF_MONTH) == day;
    }

    /** Year, e.g. 2024. */
    public int n() {
        return year;
    }

    /** Month, 1-12. */
    public int f() {
        return month;
    }

    /** Day of the month, 1-31. */
    public int c() {
        return day;
    }

    /** Whether this is today's date. */
    public boolean d() {
        return currentDay;
    }

    public void a(boolean currentDay) {
        this.currentDay = currentDay;
    }

    /** The date as "yyyy.M.d" text, e.g. "2024.3.7". */
    public String l() {
        return text;
    }

    public void e(String text) {
        this.text = text;
    }

    /** Week day, 0 Sunday .. 6 Saturday. */
    public int j() {
        return week;
    }

    public void d(int week) {
        this.week = week;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof b)) return false;
        b other = (b) o;
        return year == other.year && month == other.month && day == other.day;
    }

    @Override
    public int hashCode() {
        return (year * 100 + month) * 100 + day;
    }
}
