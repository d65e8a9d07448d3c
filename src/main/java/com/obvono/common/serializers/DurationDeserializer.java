/*
 * Parses a JSON string in ISO-8601 duration form, such as PT1H30M for ninety minutes, into a
 * java.time.Duration; other text makes Duration.parse throw.
 */
package com.obvono.common.serializers;

import java.lang.reflect.Type;
import java.time.Duration;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;

public class DurationDeserializer implements JsonDeserializer<Duration> {
    @Override
    public Duration deserialize(final JsonElement json, final Type typeOfT, final JsonDeserializationContext context) {
        return Duration.parse(json.getAsString());
    }
}
