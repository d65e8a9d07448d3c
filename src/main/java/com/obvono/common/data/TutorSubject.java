/*
 * Holds a link between a tutor and a subject as a local row id plus the two foreign-key ids. Tutor
 * and Subject references can be attached through setters. The class implements Serializable and
 * has only the three-argument constructor, so every id must be supplied to create one. copy and
 * syncWith carry only the ids.
 */
package com.obvono.common.data;

import java.io.Serializable;

/**
 * Convenience object that describes a local TutorSubject DB object.
 *
 */
public class TutorSubject implements Serializable {

    /**
     * Set only by setSubject or setTutor; copy and syncWith leave both references untouched.
     */
    private Subject subject;
    private Tutor tutor;

    private long dbRowId;
    private long tutorId;
    private long subjectId;

    public TutorSubject(long dbRowId,
                                    long tutorId,
                                    long subjectId) {
        this.dbRowId = dbRowId;
        this.tutorId = tutorId;
        this.subjectId = subjectId;
    }

    /**
     * Overwrites tutorId and subjectId from the given link, and copies dbRowId only when syncRowId
     * is true. A null argument throws NullPointerException.
     */
    public void syncWith(TutorSubject tutorSubject, boolean syncRowId) {
        if (syncRowId) {
            this.setDbRowId(tutorSubject.getDbRowId());
        }
        this.setTutorId(tutorSubject.getTutorId());
        this.setSubjectId(tutorSubject.getSubjectId());
    }

    /**
     * The copy gets the same three ids, but subject and tutor are null on it.
     */
    public TutorSubject copy () {
        return new TutorSubject(
                this.dbRowId,
                this.tutorId,
                this.subjectId
        );
    }

    public long getDbRowId(){
        return dbRowId;
    }

    public Subject getSubject() {
        return subject;
    }

    public long getSubjectId() {
        return subjectId;
    }

    public Tutor getTutor() {
        return tutor;
    }

    public long getTutorId() {
        return tutorId;
    }

    public void setDbRowId(long dbRowId) {
        this.dbRowId = dbRowId;
    }

    public void setSubject(Subject subject) {
        this.subject = subject;
    }

    public void setSubjectId(long subjectId) {
        this.subjectId = subjectId;
    }

    public void setTutor(Tutor tutor) {
        this.tutor = tutor;
    }

    public void setTutorId(long tutorId) {
        this.tutorId = tutorId;
    }

}
