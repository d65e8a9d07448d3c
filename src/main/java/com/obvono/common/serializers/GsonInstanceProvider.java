/*
 * Central place where the app's Gson setup is assembled. provideGsonBuilder returns a fresh
 * builder on each call, with the snake-case naming policy, the @Expose filter and the package's
 * custom deserializers registered. provideGsonInstance builds from that builder once and then
 * hands back the same Gson. Callers that need extra options take a builder; others share the
 * cached instance.
 */
package com.obvono.common.serializers;

import android.os.Build;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.obvono.common.data.ClientSettings;
import com.obvono.common.data.DesiredPlacementDayOfWeekTimePeriod;
import com.obvono.common.data.DesiredPlacementStudentPhone;
import com.obvono.common.data.TravelDistance;
import com.obvono.common.data.TutorClientPhone;
import com.obvono.common.data.TutorClientStudent;
import com.obvono.common.data.TutorSettingsOtherLanguage;
import com.obvono.common.data.TutorStudentPhone;
import com.obvono.common.data.VtopConferenceInfo;
import com.obvono.common.data.VtopQuestionInfo;
import com.obvono.common.data.WebScreenConfigResponse;

import java.time.Duration;
import java.util.Calendar;

import com.google.gson.FieldNamingPolicy;

public class GsonInstanceProvider {
    /**
     * Filled on the first provideGsonInstance call and reused afterwards.
     */
    private static Gson gsonInstance = null;

    /**
     * Returns a Gson builder that is configured for usage, wherever configuration is needed.
     */
    public static GsonBuilder provideGsonBuilder() {
        final GsonBuilder gsonBuilder = new GsonBuilder();
        // Only fields annotated with @Expose are handled
        gsonBuilder.excludeFieldsWithoutExposeAnnotation();
        // Maps Java field names to snake case, so a field named startTime is read from the
        // start_time key; the custom adapters below read their own keys directly.
        gsonBuilder.setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES);
        // Each registration replaces reflective handling for that exact class. The deserializers
        // call context.deserialize for a different class, so they do not recurse into themselves.
        gsonBuilder.registerTypeAdapter(
                Calendar.class,
                new CalendarDeserializer()
        );
        gsonBuilder.registerTypeAdapter(
                ClientSettings.class,
                new ClientSettingsDeserializer()
        );
        gsonBuilder.registerTypeAdapter(
                TutorClientPhone.class,
                new TutorClientPhoneDeserializer()
        );
        gsonBuilder.registerTypeAdapter(
                TutorStudentPhone.class,
                new TutorStudentPhoneDeserializer()
        );
        gsonBuilder.registerTypeAdapter(
                TutorClientStudent.class,
                new TutorClientStudentDeserializer()
        );
        gsonBuilder.registerTypeAdapter(
                TutorSettingsOtherLanguage.class,
                new TutorSettingsOtherLanguageDeserializer()
        );
        gsonBuilder.registerTypeAdapter(
                TravelDistance.class,
                new TravelDistanceDeserializer()
        );
        gsonBuilder.registerTypeAdapter(
                DesiredPlacementDayOfWeekTimePeriod.class,
                new DesiredPlacementDayOfWeekTimePeriodDeserializer()
        );
        gsonBuilder.registerTypeAdapter(
                WebScreenConfigResponse.class,
                new WebScreenConfigResponseDeserializer()
        );
        gsonBuilder.registerTypeAdapter(
                DesiredPlacementStudentPhone.class,
                new DesiredPlacementStudentPhoneDeserializer()
        );
        gsonBuilder.registerTypeAdapter(
                VtopConferenceInfo.class,
                new VtopConferenceInfoDeserializer()
        );
        gsonBuilder.registerTypeAdapter(
                VtopQuestionInfo.class,
                new VtopQuestionInfoDeserializer()
        );
        // Duration support is registered only from API level O on; below that, Duration fields get
        // no custom handling.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            gsonBuilder.registerTypeAdapter(
                    Duration.class,
                    new DurationDeserializer()
            );
        }

        // A new builder per call, so options a caller adds to it never touch the cached instance.
        return gsonBuilder;
    }

    /**
     * Returns a Gson instance that is configured for usage, wherever configuration is needed.
     */
    public static Gson provideGsonInstance() {
        // Built on first use. Later calls return that same object, so options added to any builder
        // after this point never reach it.
        if (gsonInstance == null) {
            gsonInstance = provideGsonBuilder().create();
        }
        return gsonInstance;
    }
}
