package com.obvono.common.data;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

/**
 * Contains information pertaining to a company that a tutor may belong to.
 *
 */
public class TutorCompany {
    private long dbRowId;

    @SerializedName("id") @Expose
    private long tutorCompanyId;
    /**
     * Has no b82 key, so it is not tied to a serialized key and must be assigned locally.
     */
    private long tutorId;
    /**
     * Kept as a raw int. Its allowed values are not checked anywhere in this class.
     */
    @SerializedName("tutor_company_type") @Expose
    private int tutorCompanyType;
    @SerializedName("tutor_company_name") @Expose
    private String tutorCompanyName;
    @SerializedName("tax_number") @Expose
    private String taxNumber;

    public TutorCompany(long dbRowId, long tutorCompanyId, long tutorId, int tutorCompanyType, String tutorCompanyName,
                        String taxNumber) {
        this.dbRowId = dbRowId;
        this.tutorCompanyId = tutorCompanyId;
        this.tutorId = tutorId;
        this.tutorCompanyType = tutorCompanyType;
        this.tutorCompanyName = tutorCompanyName;
        this.taxNumber = taxNumber;
    }

    /**
     * Copies the data from the object passed in to this object.
     *
     * @param sync object to sync with
     * @param syncDbRowId copies the local database row Id if true, otherwise this objects database row Id stays the
     *                    same
     */
    public void syncWith(TutorCompany sync, boolean syncDbRowId) {
        // With false, the local row Id survives and the remote company data replaces the rest.
        if(syncDbRowId)
            this.setDbRowId(sync.getDbRowId());

        this.setTutorCompanyId(sync.getTutorCompanyId());
        this.setTutorId(sync.getTutorId());
        this.setTutorCompanyType(sync.getTutorCompanyType());
        this.setTutorCompanyName(sync.getTutorCompanyName());
        this.setTaxNumber(sync.getTaxNumber());
    }

    /**
     * Copies everything from this object to a new object - including the local database row Id.
     *
     * @return a new object that has the same data as this object
     */
    public TutorCompany copy() {
        // The tutorMe reference is not part of the copy and stays null on the new object.
        return new TutorCompany(dbRowId, tutorCompanyId, tutorId, tutorCompanyType, tutorCompanyName, taxNumber);
    }

    /* GETTERS AND SETTERS */

    public long getDbRowId() {
        return dbRowId;
    }

    public void setDbRowId(long dbRowId) {
        this.dbRowId = dbRowId;
    }

    public long getTutorCompanyId() {
        return tutorCompanyId;
    }

    public void setTutorCompanyId(long tutorCompanyId) {
        this.tutorCompanyId = tutorCompanyId;
    }

    public long getTutorId() {
        return tutorId;
    }

    public void setTutorId(long tutorId) {
        this.tutorId = tutorId;
    }

    public int getTutorCompanyType() {
        return tutorCompanyType;
    }

    public void setTutorCompanyType(int tutorCompanyType) {
        this.tutorCompanyType = tutorCompanyType;
    }

    public String getTutorCompanyName() {
        return tutorCompanyName;
    }

    public void setTutorCompanyName(String tutorCompanyName) {
        this.tutorCompanyName = tutorCompanyName;
    }

    public String getTaxNumber() {
        return taxNumber;
    }

    public void setTaxNumber(String taxNumber) {
        this.taxNumber = taxNumber;
    }

    /**
     * Not covered by syncWith or copy.
     */
    private TutorMe tutorMe;

    public TutorMe getTutorMe() {
        return tutorMe;
    }

    public void setTutorMe(TutorMe tutorMe) {
        this.tutorMe = tutorMe;
    }
}
