/*
 * Carries the values for creating one tutoring session from a caller to whatever sends or stores
 * it. A caller fills it either through the all-argument constructor or through the no-argument
 * constructor followed by setters, then reads it back through getters. Nothing is checked, derived
 * or defaulted here, so zero ids, negative numbers and null references all pass through unchanged.
 */
package com.obvono.common.data;

import java.util.Calendar;

public class TutoringSessionCreateRequest {

    private long studentId;
    /**
     * Only the reference is stored, so the caller and this object share one Calendar; changing it
     * through either one shows in the other.
     */
    private Calendar occurredAt;
    private long tutorRateTypeId;
    /**
     * No range or unit is enforced, so zero or negative values are kept exactly as given.
     */
    private int duration;
    private long subjectId;
    private boolean applySurcharge;
    private String infoForClient;
    private boolean infoForClientOptOut;
    /**
     * Defaults to 0 when the object is built with the no-argument constructor and the setter is
     * never called.
     */
    private int tutorRating;
    private String tutorRatingNotes;
    private boolean warningNote;
    /**
     * A boxed Long, unlike the primitive long ids, so it can be null; the no-argument constructor
     * leaves it null, while studentId, tutorRateTypeId and subjectId default to 0.
     */
    private Long tutoringAppointmentId;

    /**
     * Assigns each parameter to the field of the same name. Several parameters share the types
     * long, boolean or String, so swapping two of them still compiles and silently stores the
     * values in the wrong fields; keep the argument order in step with this signature.
     */
    public TutoringSessionCreateRequest(
            long studentId,
            Calendar occurredAt,
            long tutorRateTypeId,
            int duration,
            long subjectId,
            boolean applySurcharge,
            String infoForClient,
            boolean infoForClientOptOut,
            int tutorRating,
            String tutorRatingNotes,
            boolean warningNote,
            Long tutoringAppointmentId
    ) {
        this.studentId = studentId;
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
        this.tutoringAppointmentId = tutoringAppointmentId;
    }

    /**
     * Leaves primitives at 0 or false and references at null, so every field must be set
     * afterwards through the setters.
     */
    public TutoringSessionCreateRequest() {

    }

    /**
     * Boolean getters in this class use the get prefix rather than is, so code or tools that
     * expect isX accessors will not find them.
     */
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

    public long getStudentId() {
        return studentId;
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

    public Long getTutoringAppointmentId() {
        return tutoringAppointmentId;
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

    public void setStudentId(long studentId) {
        this.studentId = studentId;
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

    public void setTutoringAppointmentId(Long tutoringAppointmentId) {
        this.tutoringAppointmentId = tutoringAppointmentId;
    }

    public void setWarningNote(boolean warningNote) {
        this.warningNote = warningNote;
    }
}
