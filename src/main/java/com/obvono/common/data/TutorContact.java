package com.obvono.common.data;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

/**
 * Contact details and message tied to a particular tutor and subject.
 *
 */
public class TutorContact implements Serializable {
    /**
     * Neither Id has a b82 key, so neither is tied to a serialized key. Both must be assigned
     * locally.
     */
    private long dbRowId;
    private long tutorId;

    @SerializedName("subject_id") @Expose
    private long subjectId;
    @SerializedName("full_name") @Expose
    private String fullName;
    @SerializedName("email") @Expose
    private String email;
    @SerializedName("phone") @Expose
    private String phone;
    @SerializedName("zip_code") @Expose
    private String zipCode;
    @SerializedName("message") @Expose
    private String message;

    /**
     * Back-reference not covered by syncWith or copy. Being a field of a Serializable class, it is
     * serialized along with this object.
     */
    private Tutor tutor;

    /**
     * Argument order must match copy(). The five adjacent Strings would swap silently if
     * reordered.
     */
    public TutorContact(long dbRowId, long tutorId, long subjectId, String fullName, String email, String phone,
                        String zipCode, String message) {
        this.dbRowId = dbRowId;
        this.tutorId = tutorId;
        this.subjectId = subjectId;
        this.fullName = fullName;
        this.email = email;
        this.phone = phone;
        this.zipCode = zipCode;
        this.message = message;
    }

    /**
     * Copies the data from the object passed in to this object.
     *
     * @param sync object to sync with
     * @param syncDbRowId copies the local database row Id if true, otherwise this objects database row Id stays the
     *       same
     */
    public void syncWith(TutorContact sync, boolean syncDbRowId) {
        // With false, this contact keeps its row Id and takes all other scalar fields. A null sync
        // throws NullPointerException.
        if(syncDbRowId)
            this.setDbRowId(sync.getDbRowId());

        this.setTutorId(sync.getTutorId());
        this.setSubjectId(sync.getSubjectId());
        this.setFullName(sync.getFullName());
        this.setEmail(sync.getEmail());
        this.setPhone(sync.getPhone());
        this.setZipCode(sync.getZipCode());
        this.setMessage(sync.getMessage());
    }

    /**
     * Copies everything from this object to a new object - including the local database row Id.
     *
     * @return a new object that has the same data as this object
     */
    public TutorContact copy() {
        // The copy leaves the tutor back-reference null.
        return new TutorContact(dbRowId, tutorId, subjectId, fullName, email, phone, zipCode, message);
    }

    /* GETTERS AND SETTERS */

    public long getDbRowId() {
        return dbRowId;
    }

    public void setDbRowId(long dbRowId) {
        this.dbRowId = dbRowId;
    }

    public long getTutorId() {
        return tutorId;
    }

    public void setTutorId(long tutorId) {
        this.tutorId = tutorId;
    }

    public long getSubjectId() {
        return subjectId;
    }

    public void setSubjectId(long subjectId) {
        this.subjectId = subjectId;
    }

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getZipCode() {
        return zipCode;
    }

    public void setZipCode(String zipCode) {
        this.zipCode = zipCode;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public Tutor getTutor() {
        return tutor;
    }

    public void setTutor(Tutor tutor) {
        this.tutor = tutor;
    }

    public TutorContact(){ }
}
