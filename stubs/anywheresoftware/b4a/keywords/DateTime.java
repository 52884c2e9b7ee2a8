// Stand-in for the B4A runtime's DateTime keyword (anywheresoftware.b4a.keywords.DateTime), written from this
// project's calls. Ticks are milliseconds; fields are read in the device time zone.
package anywheresoftware.b4a.keywords;

import java.util.Calendar;

public class DateTime {
    public static long getNow() {
        return System.currentTimeMillis();
    }

    private static int get(long ticks, int field) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(ticks);
        return c.get(field);
    }

    public static int GetYear(long ticks) {
        return get(ticks, Calendar.YEAR);
    }

    public static int GetMonth(long ticks) {
        return get(ticks, Calendar.MONTH) + 1;
    }

    public static int GetDayOfMonth(long ticks) {
        return get(ticks, Calendar.DAY_OF_MONTH);
    }

    public static int GetHour(long ticks) {
        return get(ticks, Calendar.HOUR_OF_DAY);
    }

    public static int GetMinute(long ticks) {
        return get(ticks, Calendar.MINUTE);
    }
}
