package com.obvono.common.data;

/**
 * Contains information pertaining to a relationship between a tutor and an address.
 *
 */
public class TutorAddress  {
    /**
     * Only these three Ids take part in syncWith and copy. The tutorMe and address references are
     * never carried over by them.
     */
    private long dbRowId, tutorId, addressId;
    private TutorMe tutorMe;
    private Address address;

    public TutorAddress(long dbRowId, long tutorId, long addressId) {
        this.dbRowId = dbRowId;
        this.tutorId = tutorId;
        this.addressId = addressId;
    }

    /**
     * Copies the data from the object passed in to this object.
     *
     * @param sync object to sync with
     * @param syncDbRowId copies the local database row Id if true, otherwise this objects database row Id stays the
     *                    same
     */
    public void syncWith(TutorAddress sync, boolean syncDbRowId) {
        // When false, the local row Id is kept, so an existing row can take new tutor/address Ids.
        if(syncDbRowId)
            this.setDbRowId(sync.getDbRowId());

        this.setTutorId(sync.getTutorId());
        this.setAddressId(sync.getAddressId());
    }

    /**
     * Copies everything from this object to a new object - including the local database row Id.
     *
     * @return a new object that has the same data as this object
     */
    public TutorAddress copy() {
        // The copy has tutorMe and address null, even if they are set here.
        return new TutorAddress(dbRowId, tutorId, addressId);
    }

    /* GETTERS AND SETTERS */

    public Address getAddress() {
        return address;
    }

    public void setAddress(Address address) {
        this.address = address;
    }

    public long getAddressId() {
        return addressId;
    }

    public void setAddressId(long addressId) {
        this.addressId = addressId;
    }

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

    public TutorMe getTutorMe() {
        return tutorMe;
    }

    public void setTutorMe(TutorMe tutorMe) {
        this.tutorMe = tutorMe;
    }

    public TutorAddress(){ }
}
