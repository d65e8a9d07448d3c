/*
 * Holds one link row between a tutor-student record and a phone record as three numeric ids. It
 * can also hold the resolved Phone and TutorStudent objects, which callers attach separately
 * through setters. The constructors, copy and syncWith only touch the three ids, so those object
 * references stay null on a new or copied instance until they are set again.
 */
package com.obvono.common.data;

/**
 * Convenience object that describes a local TutorStudentPhone DB object.
 *
 */
public class TutorStudentPhone {

    /**
     * Not set by any constructor and not carried over by copy or syncWith; only setPhone fills it.
     */
    private Phone phone;
    private TutorStudent tutorStudent;

    private long dbRowId;
    private long tutorStudentId;
    private long phoneId;

    public TutorStudentPhone(long dbRowId,
                                    long tutorStudentId,
                                    long phoneId) {
        this.dbRowId = dbRowId;
        this.tutorStudentId = tutorStudentId;
        this.phoneId = phoneId;
    }

    /**
     * Overwrites both foreign-key ids from the given instance and copies the row id only when
     * syncRowId is true, so passing false keeps this object tied to its own local row. A null
     * argument throws NullPointerException at the first getter call.
     */
    public void syncWith(TutorStudentPhone tutorStudentPhone, boolean syncRowId) {
        if (syncRowId) {
            this.setDbRowId(tutorStudentPhone.getDbRowId());
        }
        this.setTutorStudentId(tutorStudentPhone.getTutorStudentId());
        this.setPhoneId(tutorStudentPhone.getPhoneId());
    }

    public TutorStudentPhone() {
        super();
    }

    /**
     * Returns a new instance with the same three ids; phone and tutorStudent are null on the
     * result.
     */
    public TutorStudentPhone copy () {
        return new TutorStudentPhone(
                this.dbRowId,
                this.tutorStudentId,
                this.phoneId
        );
    }

    public long getDbRowId(){
        return dbRowId;
    }

    public Phone getPhone() {
        return phone;
    }

    public long getPhoneId() {
        return phoneId;
    }

    public TutorStudent getTutorStudent() {
        return tutorStudent;
    }

    public long getTutorStudentId() {
        return tutorStudentId;
    }

    public void setDbRowId(long dbRowId) {
        this.dbRowId = dbRowId;
    }

    public void setPhone(Phone phone) {
        this.phone = phone;
    }

    public void setPhoneId(long phoneId) {
        this.phoneId = phoneId;
    }

    public void setTutorStudent(TutorStudent tutorStudent) {
        this.tutorStudent = tutorStudent;
    }

    public void setTutorStudentId(long tutorStudentId) {
        this.tutorStudentId = tutorStudentId;
    }

}
