/*
 * Static converters, one per field type, that give the value to store in a column. Most pass the
 * value through unchanged, so every field goes through the same kind of call; only booleans and
 * calendars change form.
 */
package com.obvono.common.util;

import java.util.Calendar;

/**
 * Turns an entity field into the value its database column holds (read back by CursorUtil): dates as
 * epoch milliseconds, 0 for none; booleans as 1 or 0.
 */
public final class FieldTypeConverter {
    private FieldTypeConverter() {
    }

    public static long valueLong(long value) {
        return value;
    }

    public static int valueInt(int value) {
        return value;
    }

    public static double valueDouble(double value) {
        return value;
    }

    public static String valueString(String value) {
        return value;
    }

    public static long valueBoolean(boolean value) {
        return value ? 1 : 0;
    }

    public static long valueCalendar(Calendar value) {
        return value == null ? 0 : value.getTimeInMillis();
    }
}
