package appframe.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Time stamps, formatting, weekday names and date comparison.
 */
public class TimeUtils {

    public static final SimpleDateFormat DATE_FORMAT_DATE = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);

    private static final String[] WEEK_DAYS = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};

    private TimeUtils() {
    }

    public static long getCurrentTimeInLong() {
        return System.currentTimeMillis();
    }

    /** timeInMillis formatted with format. */
    public static String getTime(long timeInMillis, SimpleDateFormat format) {
        synchronized (format) {
            return format.format(new Date(timeInMillis));
        }
    }

    /** Weekday name ("星期一") of a "yyyy-MM-dd" date, or "" when it does not parse. */
    public static String getWeekDay(String date) {
        if (date == null) {
            return "";
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        format.setLenient(false);
        try {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(format.parse(date));
            return WEEK_DAYS[calendar.get(Calendar.DAY_OF_WEEK) - 1];
        } catch (ParseException e) {
            return "";
        }
    }

    /**
     * Compares two dates written in pattern: 1 when date1 is before date2, 0 when they are equal,
     * -1 when date1 is after date2. When either does not parse with pattern, their digits are
     * compared instead (e.g. "202401-1" and "202403-1" as 2024011 and 2024031), which orders
     * same-shaped numeric dates; dates with no comparable digits count as equal.
     */
    public static int dateCompare(String pattern, String date1, String date2) {
        try {
            SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.CHINA);
            format.setLenient(false);
            return sign(format.parse(date2).compareTo(format.parse(date1)));
        } catch (ParseException | IllegalArgumentException | NullPointerException e) {
            String d1 = date1 == null ? "" : date1.replaceAll("\\D", "");
            String d2 = date2 == null ? "" : date2.replaceAll("\\D", "");
            if (d1.isEmpty() || d2.isEmpty() || d1.length() != d2.length()) {
                return 0;
            }
            return sign(d2.compareTo(d1));
        }
    }

    private static int sign(int value) {
        return value > 0 ? 1 : (value < 0 ? -1 : 0);
    }
}
