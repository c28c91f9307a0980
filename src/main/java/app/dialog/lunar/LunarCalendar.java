package app.dialog.lunar;

import com.nlf.calendar.Solar;

/**
 * Solar to lunar dates through cn.6tail lunar.
 */
public class LunarCalendar {
    public static Solar fromSolar(int year, int month, int day) {
        return Solar.fromYmd(year, month, day);
    }
}
