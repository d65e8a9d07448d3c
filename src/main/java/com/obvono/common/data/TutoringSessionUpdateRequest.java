/*
 * Carries the values for changing an existing tutoring session. It has the same editable values as
 * TutoringSessionCreateRequest, but it names the session by tutoringSessionId instead of naming a
 * student, and it has no appointment link. It is filled through the all-argument constructor or
 * through setters and read through getters, with no validation or defaults.
 */
package com.obvono.common.data;

import java.util.Calendar;

public class TutoringSessionUpdateRequest {

    /**
     * A primitive long, so it is 0 rather than null when the no-argument constructor is used and
     * the setter is not called. The code here does not guard against sending a request that still
     * holds 0.
     */
    private long tutoringSessionId;
    /**
     * Only the reference is stored, so a later change to the caller's Calendar shows through
     * getOccurredAt.
     */
    private Calendar occurredAt;
    private long tutorRateTypeId;
    /**
     * No range or unit is checked; zero or negative values are kept as given.
     */
    private int duration;
    private long subjectId;
    private boolean applySurcharge;
    private String infoForClient;
    private boolean infoForClientOptOut;
    private int tutorRating;
    private String tutorRatingNotes;
    private boolean warningNote;

    /**
     * Assigns each parameter to the field of the same name. Several parameters share a type, so
     * swapping two of them still compiles and silently stores the values in the wrong fields; keep
     * call sites in the order of this signature.
     */
    public TutoringSessionUpdateRequest(
            long tutoringSessionId,
            Calendar occurredAt,
            long tutorRateTypeId,
            int duration,
            long subjectId,
            boolean applySurcharge,
            String infoForClient,
            boolean infoForClientOptOut,
            int tutorRating,
            String tutorRatingNotes,
            boolean warningNote
    ) {
        this.tutoringSessionId = tutoringSessionId;
        this.occurredAt = occurredAt;
        this.tutorRateTypeId = tutorRateTypeId;
        this.duration = duration;
        this.subjectId = subjectId;
        this.applySurcharge = applySurcharge;
        this.infoForClient = infoForClient;
        this.infoForClientOptOut = infoForClientOptOut;
        this.tutorRating = tutorRating;
        this.tutorRatingNotes = tutorRatingNotes;
        this.warningNote = warningNote;
    }

    /**
     * Leaves every primitive at 0 or false and every reference at null until its setter is called.
     */
    public TutoringSessionUpdateRequest() {
    }

    public boolean getApplySurcharge() {
        return applySurcharge;
    }

    public int getDuration() {
        return duration;
    }

    public String getInfoForClient() {
        return infoForClient;
    }

    public boolean getInfoForClientOptOut() {
        return infoForClientOptOut;
    }

    public Calendar getOccurredAt() {
        return occurredAt;
    }

    public long getSubjectId() {
        return subjectId;
    }

    public long getTutorRateTypeId() {
        return tutorRateTypeId;
    }

    public int getTutorRating() {
        return tutorRating;
    }

    public String getTutorRatingNotes() {
        return tutorRatingNotes;
    }

    /**
     * This is the only identifier the request carries, so whatever value it holds decides which
     * session the request refers to.
     */
    public long getTutoringSessionId() {
        return tutoringSessionId;
    }

    public boolean getWarningNote() {
        return warningNote;
    }

    public void setApplySurcharge(boolean applySurcharge) {
        this.applySurcharge = applySurcharge;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setInfoForClient(String infoForClient) {
        this.infoForClient = infoForClient;
    }

    public void setInfoForClientOptOut(boolean infoForClientOptOut) {
        this.infoForClientOptOut = infoForClientOptOut;
    }

    public void setOccurredAt(Calendar occurredAt) {
        this.occurredAt = occurredAt;
    }

    public void setSubjectId(long subjectId) {
        this.subjectId = subjectId;
    }

    public void setTutorRateTypeId(long tutorRateTypeId) {
        this.tutorRateTypeId = tutorRateTypeId;
    }

    public void setTutorRating(int tutorRating) {
        this.tutorRating = tutorRating;
    }

    public void setTutorRatingNotes(String tutorRatingNotes) {
        this.tutorRatingNotes = tutorRatingNotes;
    }

    public void setTutoringSessionId(long tutoringSessionId) {
        this.tutoringSessionId = tutoringSessionId;
    }

    public void setWarningNote(boolean warningNote) {
        this.warningNote = warningNote;
    }
}
