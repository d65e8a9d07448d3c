/*
 * Static readers that look up a column by name in the cursor's current row and turn SQL NULL into
 * a neutral default. getColumnIndexOrThrow makes a missing column an exception rather than a
 * silent default. The boolean and calendar readers build on the long reader.
 */
package com.obvono.common.util;

import android.database.Cursor;

import java.util.Calendar;

/**
 * Reads a column of the cursor's current row by its name, the way FieldTypeConverter wrote it: dates as
 * epoch milliseconds (0 or NULL for none), booleans as 0/1. A NULL reads as 0, false or null.
 */
public final class CursorUtil {
    private CursorUtil() {
    }

    public static long fieldByNameLong(Cursor cursor, String name) {
        int index = cursor.getColumnIndexOrThrow(name);
        return cursor.isNull(index) ? 0 : cursor.getLong(index);
    }

    public static int fieldByNameInt(Cursor cursor, String name) {
        int index = cursor.getColumnIndexOrThrow(name);
        return cursor.isNull(index) ? 0 : cursor.getInt(index);
    }

    public static double fieldByNameDouble(Cursor cursor, String name) {
        int index = cursor.getColumnIndexOrThrow(name);
        return cursor.isNull(index) ? 0 : cursor.getDouble(index);
    }

    public static boolean fieldByNameBoolean(Cursor cursor, String name) {
        // Any non-zero value counts as true, not only 1.
        return fieldByNameLong(cursor, name) != 0;
    }

    public static String fieldByNameString(Cursor cursor, String name) {
        int index = cursor.getColumnIndexOrThrow(name);
        return cursor.isNull(index) ? null : cursor.getString(index);
    }

    public static Calendar fieldByNameCalendar(Cursor cursor, String name) {
        long millis = fieldByNameLong(cursor, name);
        // Zero and NULL both read as no date, so a stored time of exactly the epoch cannot be told
        // apart from no date.
        if (millis == 0) {
            return null;
        }
        // The calendar uses the device's default zone and locale; only the instant comes from the
        // column.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        return calendar;
    }
}
