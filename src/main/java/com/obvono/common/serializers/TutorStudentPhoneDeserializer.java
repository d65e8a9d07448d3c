/*
 * Reads a student's phone through the Gson context as a plain Phone and puts it inside a
 * TutorStudentPhone. The wrapper's phoneId is set from that phone whenever the context returns
 * one, so the two ids match.
 */
package com.obvono.common.serializers;

import com.obvono.common.data.Phone;
import com.obvono.common.data.TutorStudentPhone;

import java.lang.reflect.Type;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public class TutorStudentPhoneDeserializer implements JsonDeserializer<TutorStudentPhone> {
    @Override
    public TutorStudentPhone deserialize(
            final JsonElement json,
            final Type typeOfT,
            final JsonDeserializationContext context
    ) {
        final TutorStudentPhone tutorStudentPhone = new TutorStudentPhone();

        final JsonObject jsonObj = json.getAsJsonObject();
        final Phone phone = (Phone) context.deserialize(jsonObj, Phone.class);
        tutorStudentPhone.setPhone(phone);
        if (phone != null) {
            tutorStudentPhone.setPhoneId(phone.getPhoneId());
        }

        return tutorStudentPhone;
    }
}
