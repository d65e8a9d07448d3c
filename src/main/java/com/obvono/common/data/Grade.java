/*
 * A grade with a local row id and a JSON-mapped id and name. syncWith copies the id and the name,
 * and copies the row id only when asked to; copy builds a new instance from those three fields.
 * The list of tutor students is kept only locally and is set separately.
 */
package com.obvono.common.data;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Grade {
    private long dbRowId;
    @Expose @SerializedName("id")
    private long gradeId;
    @Expose @SerializedName("name")
    private String name;
    /**
     * Not exposed, synced or copied; a copy or a fresh instance has null here until
     * setTutorStudents is called.
     */
    private List<TutorStudent> tutorStudents;

    public Grade(long dbRowId, long gradeId, String name) {
        this.dbRowId = dbRowId;
        this.gradeId = gradeId;
        this.name = name;
    }

    /**
     * dbRowId is taken only when isSyncDbFieldsEnabled is true; the tutorStudents list is never
     * touched.
     */
    public void syncWith(Grade grade, boolean isSyncDbFieldsEnabled) {
        /*
         * sync db-only field(s)
         */

        if (isSyncDbFieldsEnabled) {
            setDbRowId(grade.getDbRowId());
        }

        /*
         * sync uncategorized field(s)
         */

        setGradeId(grade.getGradeId());
        setName(grade.getName());
    }

    public Grade copy() {
        return new Grade(dbRowId, gradeId, name);
    }

    public long getDbRowId() {
        return dbRowId;
    }

    public long getGradeId() {
        return gradeId;
    }

    public String getName() {
        return name;
    }

    public List<TutorStudent> getTutorStudents() {
        return tutorStudents;
    }

    public void setDbRowId(long dbRowId) {
        this.dbRowId = dbRowId;
    }

    public void setGradeId(long gradeId) {
        this.gradeId = gradeId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTutorStudents(List<TutorStudent> tutorStudents) {
        // Stores the caller's list reference as it is, so later changes to that list show up here.
        this.tutorStudents = tutorStudents;
    }
}
