/*
 * Formats chat times in one fixed time zone. The constructor builds three US-locale formats once,
 * each set to that zone. formatConversationDate compares calendar days in the same zone to choose
 * "Today", "Yesterday" or a day pattern.
 */
package ng.jiji.utils.dates;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Chat time formats in one time zone (the country's). Meant for the main thread: the formats
 * are shared, and SimpleDateFormat is not thread-safe.
 */
public class DateFormatter {

    private final TimeZone timeZone;
    private final DateFormat hhmm;
    private final DateFormat dayOfYear;
    private final DateFormat dayWithYear;

    public DateFormatter(String timeZoneId) {
        // A null id falls back to the device default zone, and TimeZone.getTimeZone gives GMT for
        // an unknown id.
        this.timeZone = timeZoneId == null ? TimeZone.getDefault() : TimeZone.getTimeZone(timeZoneId);
        // timeZone must already be set here, because create applies it to each format.
        this.hhmm = create("HH:mm");
        this.dayOfYear = create("MMMM d");
        this.dayWithYear = create("MMMM d, yyyy");
    }

    private DateFormat create(String pattern) {
        DateFormat format = new SimpleDateFormat(pattern, Locale.US);
        format.setTimeZone(timeZone);
        return format;
    }

    /** "14:05" */
    public DateFormat hhmm() {
        return hhmm;
    }

    /** "Today", "Yesterday", "November 5" this year, else "November 5, 2022". */
    public String formatConversationDate(long time) {
        Calendar now = Calendar.getInstance(timeZone);
        Calendar day = Calendar.getInstance(timeZone);
        day.setTimeInMillis(time);
        if (sameDay(now, day)) return "Today";
        int year = now.get(Calendar.YEAR);
        // The year is read before now moves back a day. On 1 January, a date from 20 December
        // fails both day checks and fails the year match, so it shows its year.
        now.add(Calendar.DAY_OF_YEAR, -1);
        if (sameDay(now, day)) return "Yesterday";
        return (year == day.get(Calendar.YEAR) ? dayOfYear : dayWithYear).format(time);
    }

    private static boolean sameDay(Calendar a, Calendar b) {
        return a.get(Calendar.YEAR) == b.get(Calendar.YEAR)
                && a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR);
    }
}
