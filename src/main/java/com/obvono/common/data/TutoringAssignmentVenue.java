/*
 * Holds one venue attached to a tutoring assignment. Gson maps only id and name, while dbRowId and
 * tutoringAssignmentId are local values. syncWith refreshes it in place, copy duplicates it, and
 * the tutoringAssignment back-reference is handled by neither.
 */
package com.obvono.common.data;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

public class TutoringAssignmentVenue {

    private long dbRowId;

            @SerializedName("id")
            @Expose
            private long tutoringAssignmentVenueId;

    /**
     * Declared after the venue id, and the constructor takes the two ids in that same order: venue
     * id second, assignment id third. That is the reverse of the sibling subject class, so swapped
     * arguments compile silently.
     */
    private long tutoringAssignmentId;

            @SerializedName("name")
            @Expose
            private String name;

            /**
             * Only setTutoringAssignment assigns this, so it is null after construction.
             */
            private TutoringAssignment tutoringAssignment;

    public TutoringAssignmentVenue(long dbRowId, long tutoringAssignmentVenueId, long tutoringAssignmentId, String name) {
        this.dbRowId = dbRowId;
        this.tutoringAssignmentVenueId = tutoringAssignmentVenueId;
        this.tutoringAssignmentId = tutoringAssignmentId;
        this.name = name;
    }

    /**
     * A null argument throws NullPointerException before any change. When syncDbId is false,
     * dbRowId keeps its current value.
     */
    public void syncWith(TutoringAssignmentVenue tutoringAssignmentVenue, boolean syncDbId) {
        if (syncDbId) {
            this.setDbRowId(tutoringAssignmentVenue.getDbRowId());
        }
        this.setTutoringAssignmentVenueId(tutoringAssignmentVenue.getTutoringAssignmentVenueId());
        this.setTutoringAssignmentId(tutoringAssignmentVenue.getTutoringAssignmentId());
        this.setName(tutoringAssignmentVenue.getName());
    }


    public TutoringAssignmentVenue() {
        // Intentionally empty
    }

    /**
     * The new instance has the same ids and name but a null tutoringAssignment.
     */
    public TutoringAssignmentVenue copy() {
        return new TutoringAssignmentVenue(dbRowId, tutoringAssignmentVenueId, tutoringAssignmentId, name);
    }


    public long getDbRowId() { return dbRowId; }
    public String getName() { return name; }
    public TutoringAssignment getTutoringAssignment() { return tutoringAssignment; }
    public long getTutoringAssignmentId() { return tutoringAssignmentId; }
    public long getTutoringAssignmentVenueId() { return tutoringAssignmentVenueId; }


    public void setDbRowId(long dbRowId) { this.dbRowId = dbRowId; }
    public void setName(String name) { this.name = name; }
    public void setTutoringAssignment(TutoringAssignment tutoringAssignment) { this.tutoringAssignment = tutoringAssignment; }
    public void setTutoringAssignmentId(long tutoringAssignmentId) { this.tutoringAssignmentId = tutoringAssignmentId; }
    public void setTutoringAssignmentVenueId(long tutoringAssignmentVenueId) { this.tutoringAssignmentVenueId = tutoringAssignmentVenueId; }
}
