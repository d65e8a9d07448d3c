package com.obvono.common.data;

/**
 * Represents the relationship between a TutorClient and a Phone number.
 *
 */
public class TutorClientPhone  {
    /**
     * Join record linking tutorClientId to phoneId. Only these three longs are synced and copied.
     */
    private long dbRowId, tutorClientId, phoneId;
    private TutorClient tutorClient;
    private Phone phone;

    public TutorClientPhone(long dbRowId, long tutorClientId, long phoneId) {
        this.dbRowId = dbRowId;
        this.tutorClientId = tutorClientId;
        this.phoneId = phoneId;
    }

    /**
     * Copies the data from the object passed in to this object.
     *
     * @param sync object to sync with
     * @param syncDbRowId copies the local database row Id if true, otherwise this objects database row Id stays the
     *                    same
     */
    public void syncWith(TutorClientPhone sync, boolean syncDbRowId) {
        // Passing false lets the join row keep its local Id while taking the new client and phone
        // Ids.
        if(syncDbRowId)
            this.setDbRowId(sync.getDbRowId());

        this.setTutorClientId(sync.getTutorClientId());
        this.setPhoneId(sync.getPhoneId());
    }

    /**
     * Copies everything from this object to a new object - including the local database row Id.
     *
     * @return a new object that has the same data as this object
     */
    public TutorClientPhone copy() {
        // The copy drops the tutorClient and phone references. Callers needing them must set them
        // again.
        return new TutorClientPhone(dbRowId, tutorClientId, phoneId);
    }

    /* GETTERS AND SETTERS */

    public long getDbRowId() {
        return dbRowId;
    }

    public void setDbRowId(long dbRowId) {
        this.dbRowId = dbRowId;
    }

    public long getTutorClientId() {
        return tutorClientId;
    }

    public void setTutorClientId(long tutorClientId) {
        this.tutorClientId = tutorClientId;
    }

    public long getPhoneId() {
        return phoneId;
    }

    public void setPhoneId(long phoneId) {
        this.phoneId = phoneId;
    }

    public TutorClient getTutorClient() {
        return tutorClient;
    }

    /**
     * Not checked against tutorClientId, so the reference and the Id can disagree.
     */
    public void setTutorClient(TutorClient tutorClient) {
        this.tutorClient = tutorClient;
    }

    public Phone getPhone() {
        return phone;
    }

    public void setPhone(Phone phone) {
        this.phone = phone;
    }

    public TutorClientPhone(){ }
}
