/*
 * Turns timestamps in the pattern yyyy-MM-dd'T'HH:mm:ss plus a zone offset into display strings or
 * epoch milliseconds. Every call builds its own SimpleDateFormat objects, so the shared INSTANCE
 * holds no formatter state. Blank or null input, and any parse failure, give an empty string or 0,
 * except in formatRelativeTime, which lets parse errors propagate.
 */
package drarorex.doubts.library.app.args;

import kotlin.text.StringsKt;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public final class DateFormatter {
    public static final drarorex.doubts.library.app.args.DateFormatter INSTANCE = new drarorex.doubts.library.app.args.DateFormatter();

    private DateFormatter() {
    }

    /**
     * Static, unlike the others; hh runs from 1 to 12 plus an am/pm marker, in the device's
     * default locale and time zone, so a time of 18:30 local gives 06:30 PM in English.
     */
    public static String formatTimeAmPm(String date) {
        boolean blank = date == null ? true : StringsKt.isBlank(date);
        String result;
        if (blank) {
            result = "";
        } else {
            SimpleDateFormat originalFomat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZZZZZ");
            SimpleDateFormat destFormat = new SimpleDateFormat("hh:mm aa");
            String finaldate = "";

            try {
                Date parsedDate = originalFomat.parse(date);
                finaldate = destFormat.format(parsedDate);
            } catch (Exception e) {
                e.printStackTrace();
            }

            result = finaldate;
        }

        return result;
    }

    /**
     * The offset in the string is applied, so the same instant gives the same millis on any device
     * time zone; 0 is returned for both blank and unparseable input.
     */
    public final long parseToMillis(String date) {
        boolean blank = date == null ? true : StringsKt.isBlank(date);
        long result;
        if (blank) {
            result = 0L;
        } else {
            long finaldate = 0L;

            try {
                SimpleDateFormat originalFomat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZZZZZ");
                Date parsedDate = originalFomat.parse(date);
                finaldate = parsedDate.getTime();
            } catch (Exception e) {
                e.printStackTrace();
            }

            result = finaldate;
        }

        return result;
    }

    /**
     * Day comes before month, and the year keeps only its last two digits.
     */
    public final String formatShortDate(String date) {
        boolean blank = date == null ? true : StringsKt.isBlank(date);
        String result;
        if (blank) {
            result = "";
        } else {
            SimpleDateFormat originalFomat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZZZZZ");
            SimpleDateFormat destFormat = new SimpleDateFormat("dd/MM/yy");
            String finaldate = "";

            try {
                Date parsedDate = originalFomat.parse(date);
                finaldate = destFormat.format(parsedDate);
            } catch (Exception e) {
                e.printStackTrace();
            }

            result = finaldate;
        }

        return result;
    }

    /**
     * MMM gives an abbreviated month name in the default locale.
     */
    public final String formatLongDate(String date) {
        boolean blank = date == null ? true : StringsKt.isBlank(date);
        String result;
        if (blank) {
            result = "";
        } else {
            SimpleDateFormat originalFomat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZZZZZ");
            SimpleDateFormat destFormat = new SimpleDateFormat("dd MMM, yyyy");
            String finaldate = "";

            try {
                Date parsedDate = originalFomat.parse(date);
                finaldate = destFormat.format(parsedDate);
            } catch (Exception e) {
                e.printStackTrace();
            }

            result = finaldate;
        }

        return result;
    }

    /**
     * Compares the parsed instant's YEAR (1) and DAY_OF_YEAR (6) with today's, then with
     * yesterday's, found by add(5, -1) on DAY_OF_MONTH, which crosses month and year borders. The
     * same day gives a clock time, the day before gives "Yesterday", and any other date, including
     * future ones, goes to formatLongDate.
     */
    public final String formatRelativeTime(String date) {
        try {
            String finalDate;
            Date dateTime = (new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZZZZZ")).parse(date);
            Calendar lastResetDate = Calendar.getInstance();
            lastResetDate.setTime(dateTime);
            Calendar currentDate = Calendar.getInstance();
            Calendar yesterdayDate = Calendar.getInstance();
            yesterdayDate.add(5, -1);
            SimpleDateFormat timeFormatter = new SimpleDateFormat("hh:mm a");
            if(lastResetDate.get(1) == currentDate.get(1) && lastResetDate.get(6) == currentDate.get(6)) {
                finalDate = timeFormatter.format(dateTime);
            } else if(lastResetDate.get(1) == yesterdayDate.get(1) && lastResetDate.get(6) == yesterdayDate.get(6)) {
                finalDate = "Yesterday";
            } else {
                finalDate = this.formatLongDate(date);
            }

            return finalDate;
        } catch (ParseException e) {
            throw rethrow(e);
        }
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the checked exception propagates unchanged; the
        // RuntimeException return type only lets callers write throw rethrow(e).
        throw (T) thrown;
    }
}
