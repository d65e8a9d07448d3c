/*
 * Gson adapter that turns a JSON string primitive into a Calendar by handing the text to
 * DateUtil.calendarFromJsonString; a non-primitive element fails in getAsJsonPrimitive before any
 * parsing.
 */
package com.obvono.common.serializers;

import com.obvono.common.util.DateUtil;

import java.lang.reflect.Type;
import java.util.Calendar;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;

public class CalendarDeserializer implements JsonDeserializer<Calendar> {
    @Override
    public Calendar deserialize(final JsonElement json, final Type typeOfT, final JsonDeserializationContext context) {
        return DateUtil.calendarFromJsonString(
                json.getAsJsonPrimitive().getAsString()
        );
    }
}
