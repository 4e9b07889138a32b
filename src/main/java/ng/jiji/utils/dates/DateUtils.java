package ng.jiji.utils.dates;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

/**
 * Date parsing and the short date texts the app shows. Times are in milliseconds unless the
 * name says seconds; the default time zone is the country's (set by the app at start).
 */
public final class DateUtils {

    /** Pattern of the chat dates the server sends ("14:05 on Nov 05, 2023"). */
    private static final String CHAT_PATTERN = "HH:mm 'on' MMM dd, yyyy";
    private static final String[] SERVER_PATTERNS = {
            CHAT_PATTERN,
            "yyyy-MM-dd'T'HH:mm:ss",
            "yyyy-MM-dd HH:mm:ss",
            "yyyy-MM-dd HH:mm",
            "yyyy-MM-dd",
    };
    private static final String[] PERIODIC_WORDS = {
            "just now", "now", "today", "yesterday", "ago", "second", "minute", "hour",
            "day", "week", "month", "year",
    };
    /** Sound and vibration are allowed from 8:00 until 22:00. */
    private static final int DAY_START_HOUR = 8;
    private static final int DAY_END_HOUR = 22;

    private DateUtils() {
    }

    public static long timeStampSeconds() {
        return TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis());
    }

    /** True between 8:00 and 22:00 local time. */
    public static boolean isDayTime() {
        int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        return hour >= DAY_START_HOUR && hour < DAY_END_HOUR;
    }

    /** Whole calendar days from today to the day of cal; negative when it is in the past. */
    public static long daysAfterNow(Calendar cal) {
        Calendar today = startOfDay(Calendar.getInstance().getTimeInMillis());
        Calendar day = startOfDay(cal.getTimeInMillis());
        return Math.round((day.getTimeInMillis() - today.getTimeInMillis()) / (double) TimeUnit.DAYS.toMillis(1));
    }

    /** A chat date string ("14:05 on Nov 05, 2023") in milliseconds; 0 when it can't be read. */
    public static long chatTime(String date) {
        return parse(date, CHAT_PATTERN);
    }

    /** A conversation date in any of the server's formats, in milliseconds; 0 when unreadable. */
    public static long conversationDate(String date) {
        for (String pattern : SERVER_PATTERNS) {
            long time = parse(date, pattern);
            if (time != 0) return time;
        }
        return 0;
    }

    /**
     * A server date formatted by niceDayOrTime; text that is no date in a known format (such as
     * "2 hours ago") is returned as it is.
     */
    public static String formatDate(String date) {
        long time = conversationDate(date);
        return time == 0 ? date : niceDayOrTime(time);
    }

    /** "Today", "Yesterday" or the day ("Nov 05", with the year when it is not this year). */
    public static String niceDayOrTime(long time) {
        int days = daysBefore(time);
        if (days == 0) return "Today";
        if (days == 1) return "Yesterday";
        return day(time);
    }

    /** The time ("14:05") when it is today, else the day ("Nov 05"). */
    public static String niceTimeOrDay(long time) {
        return daysBefore(time) == 0 ? format(time, "HH:mm") : day(time);
    }

    /** The time ("14:05") when it is today, else day and time ("Nov 05, 14:05"). */
    public static String niceTimeOrDateTime(long time) {
        return daysBefore(time) == 0 ? format(time, "HH:mm") : day(time) + ", " + format(time, "HH:mm");
    }

    /** True when the (lower case) date text is relative, like "3 hours ago" or "yesterday". */
    public static boolean hasPeriodicWords(String date) {
        if (date == null) return false;
        for (String word : PERIODIC_WORDS) {
            if (date.contains(word)) return true;
        }
        return false;
    }

    /** "05 Nov 2023 - 12 Nov 2023" for a picked range; the picker's days are UTC midnights. */
    public static String getFormattedDateRange(Long from, Long to) {
        SimpleDateFormat format = new SimpleDateFormat("dd MMM yyyy", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date(from)) + " - " + format.format(new Date(to));
    }

    private static String day(long time) {
        Calendar cal = Calendar.getInstance();
        int year = cal.get(Calendar.YEAR);
        cal.setTimeInMillis(time);
        return format(time, cal.get(Calendar.YEAR) == year ? "MMM dd" : "MMM dd, yyyy");
    }

    /** Calendar days from the day of time to today (0 today, 1 yesterday, negative in future). */
    private static int daysBefore(long time) {
        return (int) -daysAfterNow(startOfDay(time));
    }

    private static Calendar startOfDay(long time) {
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(time);
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        return cal;
    }

    private static String format(long time, String pattern) {
        return new SimpleDateFormat(pattern, Locale.US).format(new Date(time));
    }

    private static long parse(String date, String pattern) {
        if (date == null || date.isEmpty()) return 0;
        try {
            Date parsed = new SimpleDateFormat(pattern, Locale.US).parse(date.trim());
            return parsed == null ? 0 : parsed.getTime();
        } catch (ParseException e) {
            return 0;
        }
    }
}
