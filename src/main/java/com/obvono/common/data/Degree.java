/*
 * Describes one academic degree held by a tutor, with server fields mapped from JSON and local
 * links: a row key, the owning tutor's id and an optional Tutor reference. syncWith and copy carry
 * the scalar fields and updatedAt but not the Tutor reference, so that link has to be set again
 * through setTutor.
 */
package com.obvono.common.data;

import java.io.Serializable;
import java.util.Calendar;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

public class Degree implements Serializable {

    /**
     * Local row key, separate from degreeId, which comes from the id key.
     */
    private long dbRowId;

    @SerializedName("id")
    @Expose
    private long degreeId;

    /**
     * Owner link by id; it has no JSON annotation and is set only by the constructor, syncWith or
     * setTutorId.
     */
    private long tutorId;

    @SerializedName("college")
    @Expose
    private String college;

    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("degree_type")
    @Expose
    private String degreeType;

    /**
     * Primitive int, so a missing graduation year reads as 0 rather than null.
     */
    @SerializedName("graduation_year")
    @Expose
    private int graduationYear;

    @SerializedName("updated_at")
    @Expose
    private Calendar updatedAt;

    /**
     * Resolved owner object; filled only through setTutor and left null by both constructors and
     * by copy.
     */
    private Tutor tutor;

    public Degree(long dbRowId, long degreeId, long tutorId, String college, String name, String degreeType, int graduationYear, Calendar updatedAt) {
        this.dbRowId = dbRowId;
        this.degreeId = degreeId;
        this.tutorId = tutorId;
        this.college = college;
        this.name = name;
        this.degreeType = degreeType;
        this.graduationYear = graduationYear;
        this.updatedAt = updatedAt;
    }

    /**
     * Copies every scalar field and updatedAt from degree; syncDbRowId false keeps this row key,
     * and the tutor reference stays as it was.
     */
    public void syncWith(Degree degree, boolean syncDbRowId) {
        if (syncDbRowId) {
            setDbRowId(degree.getDbRowId());
        }
        setDegreeId(degree.getDegreeId());
        setTutorId(degree.getTutorId());
        setCollege(degree.getCollege());
        setName(degree.getName());
        setDegreeType(degree.getDegreeType());
        setGraduationYear(degree.getGraduationYear());
        setUpdatedAt(degree.getUpdatedAt());
    }

    public Degree() {
    }

    /**
     * Shallow copy without the tutor reference; updatedAt is the same Calendar instance in both
     * objects.
     */
    public Degree copy() {
        return new Degree(dbRowId, degreeId, tutorId, college, name, degreeType, graduationYear, updatedAt);
    }

    public String getCollege() {
        return college;
    }

    public long getDbRowId() {
        return dbRowId;
    }

    public long getDegreeId() {
        return degreeId;
    }

    public String getDegreeType() {
        return degreeType;
    }

    public int getGraduationYear() {
        return graduationYear;
    }

    public String getName() {
        return name;
    }

    public Tutor getTutor() {
        return tutor;
    }

    public long getTutorId() {
        return tutorId;
    }

    public Calendar getUpdatedAt() {
        return updatedAt;
    }

    public void setCollege(String college) {
        this.college = college;
    }

    public void setDbRowId(long dbRowId) {
        this.dbRowId = dbRowId;
    }

    public void setDegreeId(long degreeId) {
        this.degreeId = degreeId;
    }

    public void setDegreeType(String degreeType) {
        this.degreeType = degreeType;
    }

    public void setGraduationYear(int graduationYear) {
        this.graduationYear = graduationYear;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTutor(Tutor tutor) {
        this.tutor = tutor;
    }

    public void setTutorId(long tutorId) {
        this.tutorId = tutorId;
    }

    public void setUpdatedAt(Calendar updatedAt) {
        this.updatedAt = updatedAt;
    }
}
