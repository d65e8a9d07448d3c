/*
 * Holds a subject entry tied to a tutor-student record, combining local bookkeeping ids with three
 * values mapped from JSON. Gson maps the keys "id", "display_name" and "name" onto
 * tutorStudentSubjectId, displayName and name. dbRowId, tutorStudentId and tutorStudent carry no
 * @Expose, so a Gson instance set to honor only @Expose fields skips them. syncWith and copy move
 * the five scalar and string fields between instances, while the tutorStudent reference changes
 * only through its setter.
 */
package com.obvono.common.data;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

/**
 * Convenience object that describes a local TutorStudentSubject DB object.
 *
 */
public class TutorStudentSubject {

    /**
     * Left null by both constructors, copy and syncWith; setTutorStudent is the only way to attach
     * it.
     */
    private TutorStudent tutorStudent;

    private long dbRowId;
    private long tutorStudentId;
    /**
     * The server's "id" key lands here rather than in dbRowId, so the server id and the local row
     * id are kept as separate values.
     */
    @SerializedName("id")
    @Expose
    private long tutorStudentSubjectId;
    @SerializedName("display_name")
    @Expose
    private String displayName;
    @SerializedName("name")
    @Expose
    private String name;

    public TutorStudentSubject(long dbRowId,
                                    long tutorStudentId,
                                    long tutorStudentSubjectId,
                                    String displayName,
                                    String name) {
        this.dbRowId = dbRowId;
        this.tutorStudentId = tutorStudentId;
        this.tutorStudentSubjectId = tutorStudentSubjectId;
        this.displayName = displayName;
        this.name = name;
    }

    /**
     * Copies the tutor-student id, server id, display name and name from the given instance, and
     * copies the row id only when syncRowId is true. Passing false lets server values be applied
     * onto an object that must keep its local row id. The Strings are shared references, and the
     * tutorStudent reference is not touched.
     */
    public void syncWith(TutorStudentSubject tutorStudentSubject, boolean syncRowId) {
        if (syncRowId) {
            this.setDbRowId(tutorStudentSubject.getDbRowId());
        }
        this.setTutorStudentId(tutorStudentSubject.getTutorStudentId());
        this.setTutorStudentSubjectId(tutorStudentSubject.getTutorStudentSubjectId());
        this.setDisplayName(tutorStudentSubject.getDisplayName());
        this.setName(tutorStudentSubject.getName());
    }

    public TutorStudentSubject() {
        super();
    }

    /**
     * Builds the result through the five-argument constructor, so tutorStudent is null on the copy
     * even when this instance has one.
     */
    public TutorStudentSubject copy () {
        return new TutorStudentSubject(
                this.dbRowId,
                this.tutorStudentId,
                this.tutorStudentSubjectId,
                this.displayName,
                this.name
        );
    }

    public long getDbRowId(){
        return dbRowId;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getName() {
        return name;
    }

    public TutorStudent getTutorStudent() {
        return tutorStudent;
    }

    public long getTutorStudentId() {
        return tutorStudentId;
    }

    public long getTutorStudentSubjectId() {
        return tutorStudentSubjectId;
    }

    public void setDbRowId(long dbRowId) {
        this.dbRowId = dbRowId;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTutorStudent(TutorStudent tutorStudent) {
        this.tutorStudent = tutorStudent;
    }

    public void setTutorStudentId(long tutorStudentId) {
        this.tutorStudentId = tutorStudentId;
    }

    public void setTutorStudentSubjectId(long tutorStudentSubjectId) {
        this.tutorStudentSubjectId = tutorStudentSubjectId;
    }

}
