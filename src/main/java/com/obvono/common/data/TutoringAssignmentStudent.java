/*
 * Holds one student record attached to a tutoring assignment, mixing fields that Gson maps from
 * JSON keys such as first_name and tz_name with two ids that carry no annotations. Values enter
 * through the full constructor, through the setters, or through Gson reflection after the empty
 * constructor. syncWith overwrites this instance in place from another one, and copy builds a new
 * instance from the same nine values. Neither method touches the tutoringAssignments list.
 */
package com.obvono.common.data;

import java.util.List;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

public class TutoringAssignmentStudent {

    private long dbRowId;
    private long tutoringAssignmentId;

            @SerializedName("id")
            @Expose
            private long tutoringAssignmentStudentId;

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
             * Not annotated and not a constructor parameter, so it stays null until
             * setTutoringAssignments is called.
             */
            private List<TutoringAssignment> tutoringAssignments;

    public TutoringAssignmentStudent(long dbRowId, long tutoringAssignmentId, long tutoringAssignmentStudentId, String firstName, String lastName, String displayName, long userId, String uuid, String tzName) {
        this.dbRowId = dbRowId;
        this.tutoringAssignmentId = tutoringAssignmentId;
        this.tutoringAssignmentStudentId = tutoringAssignmentStudentId;
        this.firstName = firstName;
        this.lastName = lastName;
        this.displayName = displayName;
        this.userId = userId;
        this.uuid = uuid;
        this.tzName = tzName;
    }

    /**
     * A null argument throws NullPointerException before any field changes. With syncDbId false
     * the local row id survives: if this holds dbRowId 7 and the argument holds 0, the result
     * keeps 7 while the other eight fields take the argument's values. With true it becomes 0.
     */
    public void syncWith(TutoringAssignmentStudent tutoringAssignmentStudent, boolean syncDbId) {
        if (syncDbId) {
            this.setDbRowId(tutoringAssignmentStudent.getDbRowId());
        }
        this.setTutoringAssignmentId(tutoringAssignmentStudent.getTutoringAssignmentId());
        this.setTutoringAssignmentStudentId(tutoringAssignmentStudent.getTutoringAssignmentStudentId());
        this.setFirstName(tutoringAssignmentStudent.getFirstName());
        this.setLastName(tutoringAssignmentStudent.getLastName());
        this.setDisplayName(tutoringAssignmentStudent.getDisplayName());
        this.setUserId(tutoringAssignmentStudent.getUserId());
        this.setUuid(tutoringAssignmentStudent.getUuid());
        this.setTzName(tutoringAssignmentStudent.getTzName());
    }


    /**
     * Leaves the longs at 0 and the strings null until Gson or the setters fill them.
     */
    public TutoringAssignmentStudent() {
        // Intentionally empty
    }

    /**
     * Shallow copy. The immutable strings are shared, and the tutoringAssignments list is not
     * passed, so it is null in the copy.
     */
    public TutoringAssignmentStudent copy() {
        return new TutoringAssignmentStudent(dbRowId, tutoringAssignmentId, tutoringAssignmentStudentId, firstName, lastName, displayName, userId, uuid, tzName);
    }


    public long getDbRowId() { return dbRowId; }
    public String getDisplayName() { return displayName; }
    public String getFirstName() { return firstName; }
    public String getLastName() { return lastName; }
    public long getTutoringAssignmentId() { return tutoringAssignmentId; }
    public long getTutoringAssignmentStudentId() { return tutoringAssignmentStudentId; }
    public List<TutoringAssignment> getTutoringAssignments() { return tutoringAssignments; }
    public String getTzName() { return tzName; }
    public long getUserId() { return userId; }
    public String getUuid() { return uuid; }


    public void setDbRowId(long dbRowId) { this.dbRowId = dbRowId; }
    public void setDisplayName(String displayName) { this.displayName = displayName; }
    public void setFirstName(String firstName) { this.firstName = firstName; }
    public void setLastName(String lastName) { this.lastName = lastName; }
    public void setTutoringAssignmentId(long tutoringAssignmentId) { this.tutoringAssignmentId = tutoringAssignmentId; }
    public void setTutoringAssignmentStudentId(long tutoringAssignmentStudentId) { this.tutoringAssignmentStudentId = tutoringAssignmentStudentId; }
    public void setTutoringAssignments(List<TutoringAssignment> tutoringAssignments) { this.tutoringAssignments = tutoringAssignments; }
    public void setTzName(String tzName) { this.tzName = tzName; }
    public void setUserId(long userId) { this.userId = userId; }
    public void setUuid(String uuid) { this.uuid = uuid; }
}
