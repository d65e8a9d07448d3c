package com.obvono.common.serializers;

import android.os.Build;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.internal.Excluder;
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

import unnamed.FieldNamingPolicy;

/**
 * Holds the shared Gson configuration and a lazily built instance.
 */
public class GsonInstanceProvider {
    private static Gson gsonInstance = null;

    /**
     * Returns a Gson builder that is configured for usage, wherever configuration is needed.
     */
    public static GsonBuilder provideGsonBuilder() {
        // A fresh builder each call, so callers can add settings without touching the shared
        // instance.
        final GsonBuilder gsonBuilder = new GsonBuilder();
        // Only fields annotated with @Expose are handled
        final Excluder excluder = gsonBuilder.excluder.clone();
        excluder.requireExpose = true;
        gsonBuilder.excluder = excluder;
        // Java camelCase fields map to snake_case keys, e.g. tutorStudentId to tutor_student_id.
        gsonBuilder.fieldNamingPolicy = FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES;
        gsonBuilder.b(
                new CalendarDeserializer(),
                Calendar.class
        );
        gsonBuilder.b(
                new ClientSettingsDeserializer(),
                ClientSettings.class
        );
        gsonBuilder.b(
                new TutorClientPhoneDeserializer(),
                TutorClientPhone.class
        );
        gsonBuilder.b(
                new TutorStudentPhoneDeserializer(),
                TutorStudentPhone.class
        );
        gsonBuilder.b(
                new TutorClientStudentDeserializer(),
                TutorClientStudent.class
        );
        gsonBuilder.b(
                new TutorSettingsOtherLanguageDeserializer(),
                TutorSettingsOtherLanguage.class
        );
        gsonBuilder.b(
                new TravelDistanceDeserializer(),
                TravelDistance.class
        );
        gsonBuilder.b(
                new DesiredPlacementDayOfWeekTimePeriodDeserializer(),
                DesiredPlacementDayOfWeekTimePeriod.class
        );
        gsonBuilder.b(
                new WebScreenConfigResponseDeserializer(),
                WebScreenConfigResponse.class
        );
        gsonBuilder.b(
                new DesiredPlacementStudentPhoneDeserializer(),
                DesiredPlacementStudentPhone.class
        );
        gsonBuilder.b(
                new VtopConferenceInfoDeserializer(),
                VtopConferenceInfo.class
        );
        gsonBuilder.b(
                new VtopQuestionInfoDeserializer(),
                VtopQuestionInfo.class
        );
        // Duration support is registered only above API level O; below that, Duration fields get
        // no custom handling.
        if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.O) {
            gsonBuilder.b(
                    new DurationDeserializer(),
                    Duration.class
            );
        }

        return gsonBuilder;
    }

    /**
     * Returns a Gson instance that is configured for usage, wherever configuration is needed.
     */
    public static Gson provideGsonInstance() {
        // Not synchronized; two threads can each build one, which only costs an extra instance.
        if (gsonInstance == null) {
            gsonInstance = provideGsonBuilder().create();
        }
        return gsonInstance;
    }
}
