/*
 * Wraps a time period in its desired-placement link record. The same JSON object is read as a
 * DayOfWeekTimePeriod through the Gson context, stored on the new wrapper, and its id is copied
 * into the wrapper's own id field.
 */
package com.obvono.common.serializers;

import com.obvono.common.data.DayOfWeekTimePeriod;
import com.obvono.common.data.DesiredPlacementDayOfWeekTimePeriod;

import java.lang.reflect.Type;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public class DesiredPlacementDayOfWeekTimePeriodDeserializer
        implements JsonDeserializer<DesiredPlacementDayOfWeekTimePeriod> {
    @Override
    public DesiredPlacementDayOfWeekTimePeriod deserialize(
            final JsonElement json,
            final Type typeOfT,
            final JsonDeserializationContext context
    ) {
        final DesiredPlacementDayOfWeekTimePeriod desiredPlacementDayOfWeekTimePeriod =
                new DesiredPlacementDayOfWeekTimePeriod();

        final JsonObject jsonObj = json.getAsJsonObject();
        // Delegates to whatever adapter the context has for DayOfWeekTimePeriod, so the inner
        // period is read exactly as it would be on its own.
        final DayOfWeekTimePeriod dayOfWeekTimePeriod =
                (DayOfWeekTimePeriod) context.deserialize(jsonObj, DayOfWeekTimePeriod.class);
        desiredPlacementDayOfWeekTimePeriod.setDayOfWeekTimePeriod(dayOfWeekTimePeriod);
        // A null period skips the id copy and leaves the wrapper's default id.
        if (dayOfWeekTimePeriod != null) {
            desiredPlacementDayOfWeekTimePeriod.setDayOfWeekTimePeriodId(dayOfWeekTimePeriod.getDayOfWeekTimePeriodId());
        }

        return desiredPlacementDayOfWeekTimePeriod;
    }
}
