package appframe.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Dates as "yyyy-MM-dd" strings, counted from today.
 */
public class DateUtils {

    private static final String PATTERN = "yyyy-MM-dd";

    private DateUtils() {
    }

    /** date as "yyyy-MM-dd". */
    public static String dateToStr(Date date) {
        return new SimpleDateFormat(PATTERN, Locale.CHINA).format(date);
    }

    /** A "yyyy-MM-dd" string as a Date, or null when it does not parse. */
    public static Date strToDate(String str) {
        if (str == null) {
            return null;
        }
        SimpleDateFormat format = new SimpleDateFormat(PATTERN, Locale.CHINA);
        format.setLenient(false);
        try {
            return format.parse(str);
        } catch (ParseException e) {
            return null;
        }
    }

    /** Today as "yyyy-MM-dd". */
    public static String getCurrentDate() {
        return dateToStr(new Date());
    }

    /** This year, four digits. */
    public static String getCurrentYear() {
        return new SimpleDateFormat("yyyy", Locale.CHINA).format(new Date());
    }

    /** This month, two digits ("01".."12"). */
    public static String getCurrentMonth() {
        return new SimpleDateFormat("MM", Locale.CHINA).format(new Date());
    }

    /** Today plus days (negative: before today), same time of day. */
    public static Date addDay(int days) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, days);
        return calendar.getTime();
    }

    /** The day number days before today, as "yyyy-MM-dd". */
    public static String getDateBeforNumber(int number) {
        return dateToStr(addDay(-number));
    }

    /** The day before a "yyyy-MM-dd" date, in the same form; the input itself if it does not parse. */
    public static String getDayBefore(String date) {
        Date d = strToDate(date);
        if (d == null) {
            return date;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(d);
        calendar.add(Calendar.DAY_OF_MONTH, -1);
        return dateToStr(calendar.getTime());
    }
}
