package app.dates;

import app.resources.StringRes;

import android.content.Context;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Relative time labels for chat rows and message bubbles: just now, a minute ago, N minutes ago,
 * the time for today, yesterday, and the date for anything older.
 */
public class DateFormatter {

    /**
     * 60 * 1000 = 60,000 ms.
     */
    private static final long MINUTE = 60 * 1000L;
    private static final long HOUR = 60 * MINUTE;

    /**
     * Takes milliseconds. A time in the future counts as now.
     */
    public static String format(Context context, long millis) {
        long now = System.currentTimeMillis();
        long diff = now - millis;
        // A negative diff, from a future time, also lands here.
        if (diff < MINUTE) {
            return context.getString(StringRes.date_now);
        }
        if (diff < 2 * MINUTE) {
            return context.getString(StringRes.date_a_minute_ago);
        }
        if (diff < HOUR) {
            // Integer division truncates: a diff of 125,000 ms gives 2. This branch yields 2 to
            // 59.
            return (diff / MINUTE) + " " + context.getString(StringRes.date_minutes_ago);
        }

        Calendar time = Calendar.getInstance();
        time.setTimeInMillis(millis);
        Calendar today = Calendar.getInstance();
        today.setTimeInMillis(now);
        if (isSameDay(time, today)) {
            // Locale.US keeps the AM/PM marker and month names in English whatever the device
            // locale. Times use the device's default time zone.
            return new SimpleDateFormat("hh:mm aa", Locale.US).format(time.getTime());
        }
        // Calendar.add rolls the year too, so on January 1 this reaches December 31 of the year
        // before.
        today.add(Calendar.DAY_OF_YEAR, -1);
        if (isSameDay(time, today)) {
            return context.getString(StringRes.date_yesterday);
        }
        return new SimpleDateFormat("dd MMM yyyy", Locale.US).format(time.getTime());
    }

    private static boolean isSameDay(Calendar c1, Calendar c2) {
        // Year and day of year together identify a calendar day in the default time zone.
        return c1.get(Calendar.YEAR) == c2.get(Calendar.YEAR)
                && c1.get(Calendar.DAY_OF_YEAR) == c2.get(Calendar.DAY_OF_YEAR);
    }
}
