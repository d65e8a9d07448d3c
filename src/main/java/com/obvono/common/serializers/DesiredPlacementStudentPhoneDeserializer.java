/*
 * Reads a phone JSON object into a Phone via the Gson context and wraps it in a
 * DesiredPlacementStudentPhone. The phone's id is mirrored into the wrapper, so both are filled
 * from one object.
 */
package com.obvono.common.serializers;

import com.obvono.common.data.DesiredPlacementStudentPhone;
import com.obvono.common.data.Phone;

import java.lang.reflect.Type;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public class DesiredPlacementStudentPhoneDeserializer implements JsonDeserializer<DesiredPlacementStudentPhone> {
    @Override
    public DesiredPlacementStudentPhone deserialize(
            final JsonElement json,
            final Type typeOfT,
            final JsonDeserializationContext context
    ) {
        final DesiredPlacementStudentPhone desiredPlacementStudentPhone =
                new DesiredPlacementStudentPhone();

        final JsonObject jsonObj = json.getAsJsonObject();
        final Phone phone = (Phone) context.deserialize(jsonObj, Phone.class);
        desiredPlacementStudentPhone.setPhone(phone);
        // A null Phone leaves the id unset instead of failing on getPhoneId.
        if (phone != null) {
            desiredPlacementStudentPhone.setPhoneId(phone.getPhoneId());
        }

        return desiredPlacementStudentPhone;
    }
}
