/*
 * Holds one subject attached to a tutoring assignment: Gson maps id, name and display_name, while
 * dbRowId and tutoringAssignmentId are set only locally. syncWith refreshes an existing instance
 * in place and copy makes a new one. Neither touches the tutoringAssignment back-reference, which
 * only its setter assigns.
 */
package com.obvono.common.data;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

public class TutoringAssignmentSubject {

    private long dbRowId;
    private long tutoringAssignmentId;

            @SerializedName("id")
            @Expose
            private long tutoringAssignmentSubjectId;

            @SerializedName("name")
            @Expose
            private String name;

            @SerializedName("display_name")
            @Expose
            private String displayName;

            /**
             * Not a constructor parameter, so it is null after either constructor until
             * setTutoringAssignment is called.
             */
            private TutoringAssignment tutoringAssignment;

    public TutoringAssignmentSubject(long dbRowId, long tutoringAssignmentId, long tutoringAssignmentSubjectId, String name, String displayName) {
        this.dbRowId = dbRowId;
        this.tutoringAssignmentId = tutoringAssignmentId;
        this.tutoringAssignmentSubjectId = tutoringAssignmentSubjectId;
        this.name = name;
        this.displayName = displayName;
    }

    /**
     * Throws NullPointerException on a null argument before changing anything. With syncDbId
     * false, a local dbRowId of 7 is kept even if the argument holds 0.
     */
    public void syncWith(TutoringAssignmentSubject tutoringAssignmentSubject, boolean syncDbId) {
        if (syncDbId) {
            this.setDbRowId(tutoringAssignmentSubject.getDbRowId());
        }
        this.setTutoringAssignmentId(tutoringAssignmentSubject.getTutoringAssignmentId());
        this.setTutoringAssignmentSubjectId(tutoringAssignmentSubject.getTutoringAssignmentSubjectId());
        this.setName(tutoringAssignmentSubject.getName());
        this.setDisplayName(tutoringAssignmentSubject.getDisplayName());
    }


    public TutoringAssignmentSubject() {
        // Intentionally empty
    }

    /**
     * The copy shares the same name strings but has a null tutoringAssignment, since the
     * constructor does not take it.
     */
    public TutoringAssignmentSubject copy() {
        return new TutoringAssignmentSubject(dbRowId, tutoringAssignmentId, tutoringAssignmentSubjectId, name, displayName);
    }


    public long getDbRowId() { return dbRowId; }
    public String getDisplayName() { return displayName; }
    public String getName() { return name; }
    public TutoringAssignment getTutoringAssignment() { return tutoringAssignment; }
    public long getTutoringAssignmentId() { return tutoringAssignmentId; }
    public long getTutoringAssignmentSubjectId() { return tutoringAssignmentSubjectId; }


    public void setDbRowId(long dbRowId) { this.dbRowId = dbRowId; }
    public void setDisplayName(String displayName) { this.displayName = displayName; }
    public void setName(String name) { this.name = name; }
    public void setTutoringAssignment(TutoringAssignment tutoringAssignment) { this.tutoringAssignment = tutoringAssignment; }
    public void setTutoringAssignmentId(long tutoringAssignmentId) { this.tutoringAssignmentId = tutoringAssignmentId; }
    public void setTutoringAssignmentSubjectId(long tutoringAssignmentSubjectId) { this.tutoringAssignmentSubjectId = tutoringAssignmentSubjectId; }
}
