/*
 * Reads the JSON as a TutorStudent via the Gson context and wraps it in a TutorClientStudent, with
 * the student's id copied across.
 */
package com.obvono.common.serializers;

import com.obvono.common.data.TutorClientStudent;
import com.obvono.common.data.TutorStudent;

import java.lang.reflect.Type;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;

public class TutorClientStudentDeserializer implements JsonDeserializer<TutorClientStudent> {
    @Override
    public TutorClientStudent deserialize(
            final JsonElement json,
            final Type typeOfT,
            final JsonDeserializationContext context
    ) {
        final TutorClientStudent tutorClientStudent = new TutorClientStudent();

        // The raw element is passed on without getAsJsonObject, so no object check happens here
        // before the context parses it.
        final TutorStudent tutorStudent = (TutorStudent) context.deserialize(json, TutorStudent.class);
        tutorClientStudent.setTutorStudent(tutorStudent);
        if (tutorStudent != null) {
            tutorClientStudent.setTutorStudentId(tutorStudent.getTutorStudentId());
        }

        return tutorClientStudent;
    }
}
