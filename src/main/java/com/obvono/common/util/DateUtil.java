/*
 * Converts between Calendars and strings for the API, the database and logs, always with Locale.US
 * so digits do not depend on the device language. A new SimpleDateFormat is made on each call,
 * because that class is not thread-safe, so these static methods may be called from any thread.
 * API strings are in GMT; the date and date-time strings use the calendar's own zone.
 */
package com.obvono.common.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Date helpers: the API's JSON dates (ISO-8601, e.g. "2024-03-05T15:30:00Z" or with an offset and
 * milliseconds), plain dates for query strings, and short strings for logs.
 */
public class DateUtil {
    private static final TimeZone GMT = TimeZone.getTimeZone("GMT");
    private static final String JSON_FORMAT = "yyyy-MM-dd'T'HH:mm:ssXXX";
    private static final String JSON_FORMAT_MILLIS = "yyyy-MM-dd'T'HH:mm:ss.SSSXXX";
    /**
     * The patterns are tried in this order, most detailed first. Parsing accepts a match on a
     * prefix and ignores the rest of the text, so if "yyyy-MM-dd" came first it would match every
     * date-time and drop its time. The XXX pattern accepts both "Z" and offsets such as "+02:00".
     */
    private static final String[] PARSE_FORMATS = {
            JSON_FORMAT_MILLIS, JSON_FORMAT, "yyyy-MM-dd'T'HH:mm:ss.SSS", "yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd"};
    private static final String DATE_FORMAT = "yyyy-MM-dd";
    private static final String DATE_TIME_FORMAT = "yyyy-MM-dd HH:mm:ss z";
    private static final String DEBUG_FORMAT = "HH:mm:ss.SSS";

    private DateUtil() {
    }

    public static Calendar nowGmt() {
        return Calendar.getInstance(GMT);
    }

    /** Seconds since the epoch (as in a JWT's "exp") to a GMT calendar. */
    public static Calendar secsToCal(long secs) {
        Calendar calendar = nowGmt();
        // Seconds become milliseconds in long arithmetic, for example 1700000000 becomes
        // 1700000000000, with no int overflow.
        calendar.setTimeInMillis(secs * 1000L);
        return calendar;
    }

    /** A copy of the calendar moved by the given number of days; the argument is left as it is. */
    public static Calendar calendarAddDays(Calendar calendar, int days) {
        Calendar result = (Calendar) calendar.clone();
        // Adding to DAY_OF_MONTH rolls over months and years, so 31 January plus 1 gives 1
        // February. The addition happens in the calendar's own zone, so across a daylight-saving
        // change the local time of day stays the same.
        result.add(Calendar.DAY_OF_MONTH, days);
        return result;
    }

    /** Formats in GMT, e.g. "2024-03-05T15:30:00Z"; with millis "2024-03-05T15:30:00.250Z". Null gives null. */
    public static String calendarToJsonString(Calendar calendar, boolean withMillis) {
        if (calendar == null) {
            return null;
        }
        // XXX writes "Z" for a zero offset, so output in GMT always ends in Z rather than
        // "+00:00".
        return format(calendar, withMillis ? JSON_FORMAT_MILLIS : JSON_FORMAT, GMT);
    }

    /**
     * Reads an ISO-8601 date-time (with or without milliseconds and zone; no zone means GMT) or a
     * plain date. Null, empty or unreadable text gives null.
     */
    public static Calendar calendarFromJsonString(String json) {
        if (json == null || json.isEmpty()) {
            return null;
        }
        for (String pattern : PARSE_FORMATS) {
            SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.US);
            format.setTimeZone(GMT);
            // Strict parsing rejects out-of-range fields such as month 13 instead of rolling them
            // into the next year, so such text falls through to the next pattern and finally to
            // null.
            format.setLenient(false);
            try {
                Calendar calendar = nowGmt();
                // parse reads from the start of the text and ignores anything left over, which is
                // why the order of PARSE_FORMATS matters.
                calendar.setTime(format.parse(json));
                return calendar;
            } catch (ParseException | IllegalArgumentException ignored) {
            }
        }
        return null;
    }

    /** The date of the calendar in its own zone, e.g. "2024-03-05". */
    public static String calToDateStr(Calendar calendar) {
        return format(calendar, DATE_FORMAT, calendar.getTimeZone());
    }

    /** The date and time of the calendar in its own zone, e.g. "2024-03-05 15:30:00 GMT". */
    public static String calToDateTimeStr(Calendar calendar) {
        return format(calendar, DATE_TIME_FORMAT, calendar.getTimeZone());
    }

    /** The time of day now, to the millisecond, for log lines. */
    public static String nowToDebugStr() {
        // Uses the device's default zone, unlike the JSON helpers, which use GMT.
        return format(Calendar.getInstance(), DEBUG_FORMAT, TimeZone.getDefault());
    }

    /** A number of seconds as "h:mm:ss", e.g. 3725 as "1:02:05". */
    public static String secondsToDuration(long seconds) {
        // Hours do not wrap at 24, so 90000 gives "25:00:00".
        return String.format(Locale.US, "%d:%02d:%02d", seconds / 3600, (seconds / 60) % 60, seconds % 60);
    }

    private static String format(Calendar calendar, String pattern, TimeZone zone) {
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.US);
        format.setTimeZone(zone);
        return format.format(calendar.getTime());
    }
}
