/*
 * Static helpers that parse and format dates with fixed English patterns. They turn an ISO-8601
 * timestamp into day-month-year text, stamp the current time, render seconds as minutes and
 * seconds, and test whether an instant falls on today. The formatters are shared static fields and
 * use the default time zone, so results follow the device's zone.
 */
package drarorex.library.utils;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class DateUtils {

    private static DateFormat isoFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZZZZZ", Locale.ENGLISH);
    private static DateFormat dayMonthYearFormat = new SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH);
    private static DateFormat monthYearFormat = new SimpleDateFormat("MMM yyyy", Locale.ENGLISH);

    /**
     * Input that does not parse is returned unchanged after the stack trace is printed, so such
     * text is shown as is.
     */
    public static String formatIsoDate(String dateStr) {
        try {
            Date date = isoFormat.parse(dateStr);
            Calendar cal = Calendar.getInstance();
            cal.setTime(date);
            return dayMonthYearFormat.format(cal.getTime());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return dateStr;
    }

    public static String getCurrentIsoTimestamp() {
        try {
            Calendar cal = Calendar.getInstance();
            return isoFormat.format(cal.getTime());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Splits seconds into whole minutes and a remainder, and minutes are not capped: 125 gives
     * 2:05 mins and 3700 gives 61:40 mins.
     */
    public static String formatDuration(long timeInSeconds) {
        long totalMinutes = TimeUnit.SECONDS.toMinutes(timeInSeconds);
        long totalSeconds = timeInSeconds - totalMinutes * 60;
        return String.format(Locale.ENGLISH, "%d:%02d mins", totalMinutes, totalSeconds);
    }

    /**
     * Builds a fresh formatter on each call and prints the day with the full month name.
     */
    public static String formatDayMonth() {
        try {
            Calendar cal = Calendar.getInstance();
            SimpleDateFormat format = new SimpleDateFormat("dd MMMM", Locale.ENGLISH);
            return format.format(cal.getTime());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * dateTime is epoch milliseconds, compared with now by era, year and day of year in the
     * default time zone.
     */
    public static boolean isNotToday(long dateTime){
        Calendar testCalendar = Calendar.getInstance();
        Calendar currentCalendar = Calendar.getInstance();
        testCalendar.setTimeInMillis(dateTime);
        boolean isSameDay = isSameDay(currentCalendar,testCalendar);
        return !isSameDay;
    }

    /**
     * Checks if two calendars represent the same day ignoring time.
     * @param cal1  the first calendar, not altered, not null
     * @param cal2  the second calendar, not altered, not null
     * @return true if they represent the same day
     * @throws IllegalArgumentException if either calendar is <code>null</code>
     */
    private static boolean isSameDay(Calendar cal1, Calendar cal2) {
        if (cal1 == null || cal2 == null) {
            throw new IllegalArgumentException("The dates must not be null");
        }
        return (cal1.get(Calendar.ERA) == cal2.get(Calendar.ERA) &&
                cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR) &&
                cal1.get(Calendar.DAY_OF_YEAR) == cal2.get(Calendar.DAY_OF_YEAR));
    }
}
