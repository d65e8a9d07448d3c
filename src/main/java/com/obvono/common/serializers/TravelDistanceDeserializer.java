/*
 * Reads a travel distance that arrives as a bare JSON number rather than an object, and stores it
 * as an int in a new TravelDistance.
 */
package com.obvono.common.serializers;

import com.obvono.common.data.TravelDistance;

import java.lang.reflect.Type;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;

public class TravelDistanceDeserializer implements JsonDeserializer<TravelDistance> {
    @Override
    public TravelDistance deserialize(
            final JsonElement json,
            final Type typeOfT,
            final JsonDeserializationContext context
    ) {
        final TravelDistance travelDistance = new TravelDistance();
        // Text that is not a number makes getAsInt throw a NumberFormatException.
        travelDistance.setValue(json.getAsInt());
        return travelDistance;
    }
}
