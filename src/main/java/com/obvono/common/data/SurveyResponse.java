package com.obvono.common.data;

import java.util.Calendar;

import unnamed.b82;
import unnamed.me0;

/**
 * Has no accessors, so its fields are only ever read or written through the annotated field
 * mapping.
 */
public class SurveyResponse {

    @b82("completed_at")
    @me0
    private Calendar completedAt;

    @b82("presented_at")
    @me0
    private Calendar presentedAt;

    @b82("survey_identifier")
    @me0
    private String surveyIdentifier;

    @b82("user_id")
    @me0
    private long userId;
}
