/*
 * Reads the phone fields of a JSON object as a Phone through the Gson context, then wraps it in a
 * TutorClientPhone. The phone's id is copied into the wrapper's phoneId, so the link record and
 * its phone agree on the id.
 */
package com.obvono.common.serializers;

import com.obvono.common.data.Phone;
import com.obvono.common.data.TutorClientPhone;

import java.lang.reflect.Type;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public class TutorClientPhoneDeserializer implements JsonDeserializer<TutorClientPhone> {
    @Override
    public TutorClientPhone deserialize(
            final JsonElement json,
            final Type typeOfT,
            final JsonDeserializationContext context
    ) {
        final TutorClientPhone tutorClientPhone = new TutorClientPhone();

        final JsonObject jsonObj = json.getAsJsonObject();
        final Phone phone = (Phone) context.deserialize(jsonObj, Phone.class);
        tutorClientPhone.setPhone(phone);
        if (phone != null) {
            tutorClientPhone.setPhoneId(phone.getPhoneId());
        }

        return tutorClientPhone;
    }
}
