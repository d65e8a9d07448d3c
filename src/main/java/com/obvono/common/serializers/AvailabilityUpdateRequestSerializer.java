/*
 * Builds the JSON body for an availability update. The area goes in as a plain property, and each
 * day-of-week time period becomes an object with day_of_week, start_time and end_time inside an
 * array. The injected Gson then writes that array out as text, and the text is stored under
 * weekly_schedule. The receiver therefore gets a string field that holds JSON, not a nested array.
 */
package com.obvono.common.serializers;

import com.google.gson.Gson;
import com.obvono.common.data.AvailabilityUpdateRequest;
import com.obvono.common.data.DayOfWeekTimePeriod;

import java.io.IOException;
import java.io.StringWriter;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

public class AvailabilityUpdateRequestSerializer implements Serializer<AvailabilityUpdateRequest> {
    /**
     * The writer made by newJsonWriter follows this Gson's settings, such as pretty printing, so
     * those settings shape the weekly_schedule text.
     */
    private final Gson gson;

    public AvailabilityUpdateRequestSerializer(Gson gson) {
        this.gson = gson;
    }

    @Override
    public JsonElement serialize(AvailabilityUpdateRequest availabilityUpdateRequest) {
        JsonObject availabilityUpdateRequestJson = new JsonObject();

        availabilityUpdateRequestJson.addProperty("area", availabilityUpdateRequest.getArea());

        JsonArray weeklyScheduleJson = new JsonArray();
        for (DayOfWeekTimePeriod dayOfWeekTimePeriod: availabilityUpdateRequest.getWeeklySchedule()) {
            JsonObject dayOfWeekTimePeriodJson = new JsonObject();
            dayOfWeekTimePeriodJson.addProperty("day_of_week", dayOfWeekTimePeriod.getDayOfWeek());
            dayOfWeekTimePeriodJson.addProperty("start_time", dayOfWeekTimePeriod.getStartTime());
            dayOfWeekTimePeriodJson.addProperty("end_time", dayOfWeekTimePeriod.getEndTime());
            weeklyScheduleJson.add(dayOfWeekTimePeriodJson);
        }
        // The weekly schedule is sent as a JSON-encoded string
        StringWriter writer = new StringWriter();
        try {
            gson.toJson(weeklyScheduleJson, gson.newJsonWriter(writer));
        } catch (IOException e) {
            // Turns the checked IOException declared by the writer API into an unchecked Gson
            // exception, so serialize keeps its plain signature.
            throw new JsonParseException(e);
        }
        availabilityUpdateRequestJson.addProperty("weekly_schedule", writer.toString());

        return availabilityUpdateRequestJson;
    }
}
