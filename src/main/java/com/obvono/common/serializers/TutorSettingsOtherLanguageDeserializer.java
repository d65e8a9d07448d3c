/*
 * Builds the link between tutor settings and an extra language. The JSON object is read as a
 * PreferredLanguage by the Gson context and stored on a new TutorSettingsOtherLanguage. Its
 * preferredLanguageId is then mirrored onto the wrapper.
 */
package com.obvono.common.serializers;

import com.obvono.common.data.PreferredLanguage;
import com.obvono.common.data.TutorSettingsOtherLanguage;

import java.lang.reflect.Type;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public class TutorSettingsOtherLanguageDeserializer implements JsonDeserializer<TutorSettingsOtherLanguage> {
    @Override
    public TutorSettingsOtherLanguage deserialize(
            final JsonElement json,
            final Type typeOfT,
            final JsonDeserializationContext context
    ) {
        final TutorSettingsOtherLanguage tutorSettingsOtherLanguage = new TutorSettingsOtherLanguage();

        final JsonObject jsonObj = json.getAsJsonObject();
        final PreferredLanguage preferredLanguage =
                (PreferredLanguage) context.deserialize(jsonObj, PreferredLanguage.class);
        tutorSettingsOtherLanguage.setPreferredLanguage(preferredLanguage);
        // Skipped for a null language, so the wrapper keeps its default id and no exception is
        // thrown.
        if (preferredLanguage != null) {
            tutorSettingsOtherLanguage.setPreferredLanguageId(preferredLanguage.getPreferredLanguageId());
        }

        return tutorSettingsOtherLanguage;
    }
}
