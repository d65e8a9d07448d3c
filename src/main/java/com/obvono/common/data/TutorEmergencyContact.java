package com.obvono.common.data;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

/**
 * Contains information needed to know who to contact in the case of an emergency involving a tutor.
 *
 */
public class TutorEmergencyContact {
    /**
     * Neither Id has a b82 key, so neither is tied to a serialized key. tutorId must be assigned
     * locally to link this contact to its tutor.
     */
    private long dbRowId;
    private long tutorId;
    @SerializedName("name") @Expose
    private String name;
    @SerializedName("phone") @Expose
    private String phone;
    @SerializedName("email") @Expose
    private String email;
    @SerializedName("relationship") @Expose
    private String relationship;

    /**
     * Not touched by syncWith or copy. It stays whatever was set on each instance.
     */
    private TutorMe tutorMe;

    public TutorEmergencyContact(long dbRowId, long tutorId, String name, String phone, String email,
                                 String relationship) {
        this.dbRowId = dbRowId;
        this.tutorId = tutorId;
        this.name = name;
        this.phone = phone;
        this.email = email;
        this.relationship = relationship;
    }

    /**
     * Copies the data from the object passed in to this object.
     *
     * @param sync object to sync with
     * @param syncDbRowId copies the local database row Id if true, otherwise this objects database row Id stays the
     *                    same
     */
    public void syncWith(TutorEmergencyContact sync, boolean syncDbRowId) {
        // Passing false keeps the local row Id, so updated contact details overwrite the existing
        // row rather than a new one.
        if(syncDbRowId)
            this.setDbRowId(sync.getDbRowId());

        this.setTutorId(sync.getTutorId());
        this.setName(sync.getName());
        this.setPhone(sync.getPhone());
        this.setEmail(sync.getEmail());
        // All fields are copied unconditionally, so null values in sync clear the fields here.
        this.setRelationship(sync.getRelationship());
    }

    /**
     * Copies everything from this object to a new object - including the local database row Id.
     *
     * @return a new object that has the same data as this object
     */
    public TutorEmergencyContact copy() {
        // Copies Ids and Strings only. The new instance has tutorMe null.
        return new TutorEmergencyContact(dbRowId, tutorId, name, phone, email, relationship);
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

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getRelationship() {
        return relationship;
    }

    public void setRelationship(String relationship) {
        this.relationship = relationship;
    }

    public TutorMe getTutorMe() {
        return tutorMe;
    }

    public void setTutorMe(TutorMe tutorMe) {
        this.tutorMe = tutorMe;
    }
}
