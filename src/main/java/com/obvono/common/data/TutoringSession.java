/*
 * Holds one tutoring session record: ids of client, tutor and student, their names, subject,
 * timestamps, integer charges and ratings, notes and flags. Gson maps each field that has
 * @SerializedName to its snake_case key. dbRowId and tutorMe have no annotations and are set only
 * locally. syncWith overwrites an existing instance in place from another, copy builds a new one
 * from the 26 constructor values, and neither handles tutorMe. The class also implements
 * Serializable, so instances can be written with Java object serialization as well as Gson.
 */
package com.obvono.common.data;

import java.io.Serializable;
import java.util.Calendar;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

public class TutoringSession implements Serializable {

    private long dbRowId;

            @SerializedName("id")
            @Expose
            private long tutoringSessionId;

            @SerializedName("client_id")
            @Expose
            private long clientId;

            @SerializedName("tutor_id")
            @Expose
            private long tutorId;

            /**
             * Calendar is mutable and is stored by reference here, in the constructor, in syncWith
             * and in copy. A change to the Calendar held by one instance shows in every instance
             * that shares it.
             */
            @SerializedName("occurred_at")
            @Expose
            private Calendar occurredAt;

            @SerializedName("updated_at")
            @Expose
            private Calendar updatedAt;

            @SerializedName("student_id")
            @Expose
            private long studentId;

            @SerializedName("student_name")
            @Expose
            private String studentName;

            @SerializedName("student_display_name")
            @Expose
            private String studentDisplayName;

            @SerializedName("tutor_name")
            @Expose
            private String tutorName;

            @SerializedName("tutor_display_name")
            @Expose
            private String tutorDisplayName;

            @SerializedName("subject_name")
            @Expose
            private String subjectName;

            @SerializedName("info_for_client")
            @Expose
            private String infoForClient;

            /**
             * A primitive boolean, so a missing JSON key or the empty constructor leaves it false
             * rather than null; the same holds for warningNote.
             */
            @SerializedName("info_for_client_optout")
            @Expose
            private boolean infoForClientOptout;

            /**
             * This and the next four int fields default to 0 when their JSON keys are absent. No
             * code in the class relates them to each other, so total is stored as given, not
             * computed from the charges.
             */
            @SerializedName("duration")
            @Expose
            private int duration;

            @SerializedName("bonus_charge")
            @Expose
            private int bonusCharge;

            @SerializedName("cancellation_charge")
            @Expose
            private int cancellationCharge;

            @SerializedName("total")
            @Expose
            private int total;

            @SerializedName("client_rating")
            @Expose
            private int clientRating;

            @SerializedName("client_notes")
            @Expose
            private String clientNotes;

            /**
             * Held as a raw int with no constants or checks in this class; any value is stored as
             * given.
             */
            @SerializedName("delete_type")
            @Expose
            private int deleteType;

            @SerializedName("tutor_rate_type")
            @Expose
            private String tutorRateType;

            @SerializedName("tutor_rating")
            @Expose
            private int tutorRating;

            @SerializedName("tutor_rating_notes")
            @Expose
            private String tutorRatingNotes;

            @SerializedName("warning_note")
            @Expose
            private boolean warningNote;

            @SerializedName("session_uid")
            @Expose
            private String sessionUid;

            /**
             * Never set by either constructor, syncWith or copy; only setTutorMe assigns it. Java
             * serialization also writes it when it is non-null, so the object placed here must
             * itself be serializable or writing fails with NotSerializableException.
             */
            private TutorMe tutorMe;

    /**
     * Takes all 26 stored values positionally, excluding tutorMe. Several neighbours share a type,
     * such as the five ints from duration to clientRating and the two Calendars, so reordered
     * arguments compile without error. Keep this order matched with copy.
     */
    public TutoringSession(long dbRowId, long tutoringSessionId, long clientId, long tutorId, Calendar occurredAt, Calendar updatedAt, long studentId, String studentName, String studentDisplayName, String tutorName, String tutorDisplayName, String subjectName, String infoForClient, boolean infoForClientOptout, int duration, int bonusCharge, int cancellationCharge, int total, int clientRating, String clientNotes, int deleteType, String tutorRateType, int tutorRating, String tutorRatingNotes, boolean warningNote, String sessionUid) {
        this.dbRowId = dbRowId;
        this.tutoringSessionId = tutoringSessionId;
        this.clientId = clientId;
        this.tutorId = tutorId;
        this.occurredAt = occurredAt;
        this.updatedAt = updatedAt;
        this.studentId = studentId;
        this.studentName = studentName;
        this.studentDisplayName = studentDisplayName;
        this.tutorName = tutorName;
        this.tutorDisplayName = tutorDisplayName;
        this.subjectName = subjectName;
        this.infoForClient = infoForClient;
        this.infoForClientOptout = infoForClientOptout;
        this.duration = duration;
        this.bonusCharge = bonusCharge;
        this.cancellationCharge = cancellationCharge;
        this.total = total;
        this.clientRating = clientRating;
        this.clientNotes = clientNotes;
        this.deleteType = deleteType;
        this.tutorRateType = tutorRateType;
        this.tutorRating = tutorRating;
        this.tutorRatingNotes = tutorRatingNotes;
        this.warningNote = warningNote;
        this.sessionUid = sessionUid;
    }

    /**
     * Copies the 25 non-row-id fields in declaration order; a null argument throws
     * NullPointerException before any change. With syncDbId false, a local dbRowId of 5 stays 5
     * even when the argument holds 0. The Calendars are shared afterwards rather than cloned.
     */
    public void syncWith(TutoringSession tutoringSession, boolean syncDbId) {
        if (syncDbId) {
            this.setDbRowId(tutoringSession.getDbRowId());
        }
        this.setTutoringSessionId(tutoringSession.getTutoringSessionId());
        this.setClientId(tutoringSession.getClientId());
        this.setTutorId(tutoringSession.getTutorId());
        this.setOccurredAt(tutoringSession.getOccurredAt());
        this.setUpdatedAt(tutoringSession.getUpdatedAt());
        this.setStudentId(tutoringSession.getStudentId());
        this.setStudentName(tutoringSession.getStudentName());
        this.setStudentDisplayName(tutoringSession.getStudentDisplayName());
        this.setTutorName(tutoringSession.getTutorName());
        this.setTutorDisplayName(tutoringSession.getTutorDisplayName());
        this.setSubjectName(tutoringSession.getSubjectName());
        this.setInfoForClient(tutoringSession.getInfoForClient());
        this.setInfoForClientOptout(tutoringSession.getInfoForClientOptout());
        this.setDuration(tutoringSession.getDuration());
        this.setBonusCharge(tutoringSession.getBonusCharge());
        this.setCancellationCharge(tutoringSession.getCancellationCharge());
        this.setTotal(tutoringSession.getTotal());
        this.setClientRating(tutoringSession.getClientRating());
        this.setClientNotes(tutoringSession.getClientNotes());
        this.setDeleteType(tutoringSession.getDeleteType());
        this.setTutorRateType(tutoringSession.getTutorRateType());
        this.setTutorRating(tutoringSession.getTutorRating());
        this.setTutorRatingNotes(tutoringSession.getTutorRatingNotes());
        this.setWarningNote(tutoringSession.getWarningNote());
        this.setSessionUid(tutoringSession.getSessionUid());
    }


    /**
     * Leaves numbers at 0, booleans false, and strings and Calendars null until Gson or the
     * setters fill them.
     */
    public TutoringSession() {
        // Intentionally empty
    }

    /**
     * Shallow copy. occurredAt and updatedAt point to the same Calendar objects as the original,
     * and tutorMe is null in the result.
     */
    public TutoringSession copy() {
        return new TutoringSession(dbRowId, tutoringSessionId, clientId, tutorId, occurredAt, updatedAt, studentId, studentName, studentDisplayName, tutorName, tutorDisplayName, subjectName, infoForClient, infoForClientOptout, duration, bonusCharge, cancellationCharge, total, clientRating, clientNotes, deleteType, tutorRateType, tutorRating, tutorRatingNotes, warningNote, sessionUid);
    }


    public int getBonusCharge() { return bonusCharge; }
    public int getCancellationCharge() { return cancellationCharge; }
    public long getClientId() { return clientId; }
    public String getClientNotes() { return clientNotes; }
    public int getClientRating() { return clientRating; }
    public long getDbRowId() { return dbRowId; }
    public int getDeleteType() { return deleteType; }
    public int getDuration() { return duration; }
    public String getInfoForClient() { return infoForClient; }
    /**
     * Boolean fields are read through get-prefixed methods here, and syncWith pairs them with the
     * matching setters.
     */
    public boolean getInfoForClientOptout() { return infoForClientOptout; }
    public Calendar getOccurredAt() { return occurredAt; }
    public String getSessionUid() { return sessionUid; }
    public String getStudentDisplayName() { return studentDisplayName; }
    public long getStudentId() { return studentId; }
    public String getStudentName() { return studentName; }
    public String getSubjectName() { return subjectName; }
    public int getTotal() { return total; }
    public String getTutorDisplayName() { return tutorDisplayName; }
    public long getTutorId() { return tutorId; }
    public TutorMe getTutorMe() { return tutorMe; }
    public String getTutorName() { return tutorName; }
    public String getTutorRateType() { return tutorRateType; }
    public int getTutorRating() { return tutorRating; }
    public String getTutorRatingNotes() { return tutorRatingNotes; }
    public long getTutoringSessionId() { return tutoringSessionId; }
    public Calendar getUpdatedAt() { return updatedAt; }
    public boolean getWarningNote() { return warningNote; }


    public void setBonusCharge(int bonusCharge) { this.bonusCharge = bonusCharge; }
    public void setCancellationCharge(int cancellationCharge) { this.cancellationCharge = cancellationCharge; }
    public void setClientId(long clientId) { this.clientId = clientId; }
    public void setClientNotes(String clientNotes) { this.clientNotes = clientNotes; }
    public void setClientRating(int clientRating) { this.clientRating = clientRating; }
    public void setDbRowId(long dbRowId) { this.dbRowId = dbRowId; }
    public void setDeleteType(int deleteType) { this.deleteType = deleteType; }
    public void setDuration(int duration) { this.duration = duration; }
    public void setInfoForClient(String infoForClient) { this.infoForClient = infoForClient; }
    public void setInfoForClientOptout(boolean infoForClientOptout) { this.infoForClientOptout = infoForClientOptout; }
    public void setOccurredAt(Calendar occurredAt) { this.occurredAt = occurredAt; }
    public void setSessionUid(String sessionUid) { this.sessionUid = sessionUid; }
    public void setStudentDisplayName(String studentDisplayName) { this.studentDisplayName = studentDisplayName; }
    public void setStudentId(long studentId) { this.studentId = studentId; }
    public void setStudentName(String studentName) { this.studentName = studentName; }
    public void setSubjectName(String subjectName) { this.subjectName = subjectName; }
    public void setTotal(int total) { this.total = total; }
    public void setTutorDisplayName(String tutorDisplayName) { this.tutorDisplayName = tutorDisplayName; }
    public void setTutorId(long tutorId) { this.tutorId = tutorId; }
    /**
     * The only way tutorMe is assigned. The reference is stored as passed.
     */
    public void setTutorMe(TutorMe tutorMe) { this.tutorMe = tutorMe; }
    public void setTutorName(String tutorName) { this.tutorName = tutorName; }
    public void setTutorRateType(String tutorRateType) { this.tutorRateType = tutorRateType; }
    public void setTutorRating(int tutorRating) { this.tutorRating = tutorRating; }
    public void setTutorRatingNotes(String tutorRatingNotes) { this.tutorRatingNotes = tutorRatingNotes; }
    public void setTutoringSessionId(long tutoringSessionId) { this.tutoringSessionId = tutoringSessionId; }
    public void setUpdatedAt(Calendar updatedAt) { this.updatedAt = updatedAt; }
    public void setWarningNote(boolean warningNote) { this.warningNote = warningNote; }
}
