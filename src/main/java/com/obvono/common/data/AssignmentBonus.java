/*
 * Gson model pairing a subject id with an integer distance surcharge, plus a local dbRowId.
 * syncWith updates both mapped fields and copies the row id only on request. copy duplicates all
 * three values.
 */
package com.obvono.common.data;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

public class AssignmentBonus {
    private long dbRowId;
    @SerializedName("distance_surcharge")
    @Expose
    private int distanceSurcharge;
    @SerializedName("subject_id")
    @Expose
    private long subjectId;

    public AssignmentBonus (long dbRowId, int distanceSurcharge, long subjectId) {
        this.dbRowId = dbRowId;
        this.distanceSurcharge = distanceSurcharge;
        this.subjectId = subjectId;
    }

    /**
     * With syncRowId false, a row with dbRowId 3 keeps 3 while taking the surcharge and subject
     * from object.
     */
    public void syncWith(AssignmentBonus object, boolean syncRowId) {
        if (syncRowId) {
            this.setDbRowId(object.getDbRowId());
        }
        this.setDistanceSurcharge(object.getDistanceSurcharge());
        this.setSubjectId(object.getSubjectId());
    }

    public AssignmentBonus() {
    }


    public AssignmentBonus copy() {
        return new AssignmentBonus(this.dbRowId, this.distanceSurcharge,
                this.subjectId);
    }


    public long getDbRowId() {
        return this.dbRowId;
    }


    public int getDistanceSurcharge() {
        return this.distanceSurcharge;
    }


    public long getSubjectId() {
        return this.subjectId;
    }


    public void setDbRowId(long dbRowId) {
        this.dbRowId = dbRowId;
    }


    public void setDistanceSurcharge(int distanceSurcharge) {
        this.distanceSurcharge = distanceSurcharge;
    }


    public void setSubjectId(long subjectId) {
        this.subjectId = subjectId;
    }

}
