/*
 * Holds one tutor record attached to a tutoring assignment, with the same shape as the student
 * record: Gson maps id, first_name, last_name, display_name, user_id, uuid and tz_name. dbRowId
 * and tutoringAssignmentId have no annotations and are set only through the constructor or
 * setters. syncWith overwrites this instance in place and copy builds a fresh one. Neither carries
 * the tutoringAssignments list.
 */
package com.obvono.common.data;

import java.util.List;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

public class TutoringAssignmentTutor {

    private long dbRowId;
    private long tutoringAssignmentId;

            @SerializedName("id")
            @Expose
            private long tutoringAssignmentTutorId;

            @SerializedName("first_name")
            @Expose
            private String firstName;

            @SerializedName("last_name")
            @Expose
            private String lastName;

            @SerializedName("display_name")
            @Expose
            private String displayName;

            @SerializedName("user_id")
            @Expose
            private long userId;

            @SerializedName("uuid")
            @Expose
            private String uuid;

            @SerializedName("tz_name")
            @Expose
            private String tzName;

            /**
             * Stays null until setTutoringAssignments is called, because no constructor accepts
             * it.
             */
            private List<TutoringAssignment> tutoringAssignments;

    public TutoringAssignmentTutor(long dbRowId, long tutoringAssignmentId, long tutoringAssignmentTutorId, String firstName, String lastName, String displayName, long userId, String uuid, String tzName) {
        this.dbRowId = dbRowId;
        this.tutoringAssignmentId = tutoringAssignmentId;
        this.tutoringAssignmentTutorId = tutoringAssignmentTutorId;
        this.firstName = firstName;
        this.lastName = lastName;
        this.displayName = displayName;
        this.userId = userId;
        this.uuid = uuid;
        this.tzName = tzName;
    }

    /**
     * The syncDbId flag decides whether the local row id is replaced. If this holds 12 and the
     * argument holds 0, false keeps 12 and true sets 0. Every other scalar field is always taken
     * from the argument. A null argument throws NullPointerException before any field changes.
     */
    public void syncWith(TutoringAssignmentTutor tutoringAssignmentTutor, boolean syncDbId) {
        if (syncDbId) {
            this.setDbRowId(tutoringAssignmentTutor.getDbRowId());
        }
        this.setTutoringAssignmentId(tutoringAssignmentTutor.getTutoringAssignmentId());
        this.setTutoringAssignmentTutorId(tutoringAssignmentTutor.getTutoringAssignmentTutorId());
        this.setFirstName(tutoringAssignmentTutor.getFirstName());
        this.setLastName(tutoringAssignmentTutor.getLastName());
        this.setDisplayName(tutoringAssignmentTutor.getDisplayName());
        this.setUserId(tutoringAssignmentTutor.getUserId());
        this.setUuid(tutoringAssignmentTutor.getUuid());
        this.setTzName(tutoringAssignmentTutor.getTzName());
    }


    public TutoringAssignmentTutor() {
        // Intentionally empty
    }

    /**
     * Shallow copy of the nine constructor values; the tutoringAssignments list is left null in
     * the new instance.
     */
    public TutoringAssignmentTutor copy() {
        return new TutoringAssignmentTutor(dbRowId, tutoringAssignmentId, tutoringAssignmentTutorId, firstName, lastName, displayName, userId, uuid, tzName);
    }


    public long getDbRowId() { return dbRowId; }
    public String getDisplayName() { return displayName; }
    public String getFirstName() { return firstName; }
    public String getLastName() { return lastName; }
    public long getTutoringAssignmentId() { return tutoringAssignmentId; }
    public long getTutoringAssignmentTutorId() { return tutoringAssignmentTutorId; }
    public List<TutoringAssignment> getTutoringAssignments() { return tutoringAssignments; }
    public String getTzName() { return tzName; }
    public long getUserId() { return userId; }
    public String getUuid() { return uuid; }


    public void setDbRowId(long dbRowId) { this.dbRowId = dbRowId; }
    public void setDisplayName(String displayName) { this.displayName = displayName; }
    public void setFirstName(String firstName) { this.firstName = firstName; }
    public void setLastName(String lastName) { this.lastName = lastName; }
    public void setTutoringAssignmentId(long tutoringAssignmentId) { this.tutoringAssignmentId = tutoringAssignmentId; }
    public void setTutoringAssignmentTutorId(long tutoringAssignmentTutorId) { this.tutoringAssignmentTutorId = tutoringAssignmentTutorId; }
    public void setTutoringAssignments(List<TutoringAssignment> tutoringAssignments) { this.tutoringAssignments = tutoringAssignments; }
    public void setTzName(String tzName) { this.tzName = tzName; }
    public void setUserId(long userId) { this.userId = userId; }
    public void setUuid(String uuid) { this.uuid = uuid; }
}
