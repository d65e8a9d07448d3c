/*
 * Converts a string-to-string map to JSON text with Gson and parses such text back, so a map can
 * be stored in a single text column.
 */
package com.obvono.common.analytics.db;

import com.google.gson.Gson;

import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import com.google.gson.reflect.TypeToken;

public final class MapTypeConverter {

    @NotNull
    public static final MapTypeConverter INSTANCE = new MapTypeConverter();

    private MapTypeConverter() {
    }

    @NotNull
    public static final String mapToString(@Nullable Map<String, String> value) {
        // A null map is stored as an empty string, not as a JSON null.
        if (value == null) {
            return "";
        }

        return new Gson().toJson(value);
    }


    @NotNull
    public static final Map<String, String> stringToMap(@NotNull String value) {
        Map<String, String> result = new Gson().fromJson(value, new TypeToken<Map<String, ? extends String>>() {
        }.getType());

        return result;
    }
}
