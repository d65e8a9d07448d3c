/*
 * Models a tutor's client read from JSON keys such as "id", "full_name" and "jurisdiction_id",
 * plus a local row id and a tutorId that JSON never supplies. The full constructor, syncWith and
 * copy move the same set of scalar fields. The linked objects (tutorMe, the jurisdiction object,
 * students and phone links) are reached only through their own setters or deserialization, so
 * syncing or copying never touches them.
 */
package com.obvono.common.data;

import java.util.List;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

/**
 * Represents a client of a tutor, with the client's contact details, students and phone numbers.
 *
 */
public class TutorClient {
    /**
     * Unannotated. syncWith replaces it only when its flag is true.
     */
    private long dbRowId;

    /**
     * Mapped from the JSON key "id", which is distinct from userId ("user_id") and from the local
     * row id.
     */
    @SerializedName("id") @Expose
    private long tutorClientId;
    /**
     * Carries no annotation, so deserialized objects keep 0 here until the constructor, setter or
     * syncWith supplies a value.
     */
    private long tutorId;
    @SerializedName("user_id") @Expose
    private long userId;
    @SerializedName("uid") @Expose
    private String uid;
    @SerializedName("full_name") @Expose
    private String fullName;
    @SerializedName("display_name") @Expose
    private String displayName;
    /**
     * Stored independently of the jurisdiction object from the "jurisdiction" key. No code here
     * checks that the two agree.
     */
    @SerializedName("jurisdiction_id") @Expose
    private long jurisdictionId;
    @SerializedName("email") @Expose
    private String email;
    @SerializedName("secondary_email") @Expose
    private String secondaryEmail;

    /**
     * Sets only the scalar fields. The jurisdiction object, tutorMe and both lists start as null.
     */
    public TutorClient(long dbRowId, long tutorClientId, long tutorId, long userId, String uid, String fullName,
                       String displayName, long jurisdictionId, String email, String secondaryEmail) {
        this.dbRowId = dbRowId;
        this.tutorClientId = tutorClientId;
        this.tutorId = tutorId;
        this.userId = userId;
        this.uid = uid;
        this.fullName = fullName;
        this.displayName = displayName;
        this.jurisdictionId = jurisdictionId;
        this.email = email;
        this.secondaryEmail = secondaryEmail;
    }

    /**
     * Copies the data from the object passed in to this object.
     *
     * @param sync object to sync with
     * @param syncDbRowId copies the local database row Id if true, otherwise this objects database row Id stays the
     *                    same
     */
    public void syncWith(TutorClient sync, boolean syncDbRowId) {
        // Example: this.dbRowId 3, sync.dbRowId 8; passing false keeps 3, passing true gives 8. A
        // null sync throws NullPointerException on either path.
        if(syncDbRowId)
            this.setDbRowId(sync.getDbRowId());

        // Copies the nine non-row-id scalars and leaves tutorMe, the jurisdiction object and both
        // lists as they were. After a sync, jurisdictionId can therefore disagree with
        // getJurisdiction().
        this.setTutorClientId(sync.getTutorClientId());
        this.setTutorId(sync.getTutorId());
        this.setUserId(sync.getUserId());
        this.setUid(sync.getUid());
        this.setFullName(sync.getFullName());
        this.setDisplayName(sync.getDisplayName());
        this.setJurisdictionId(sync.getJurisdictionId());
        this.setEmail(sync.getEmail());
        this.setSecondaryEmail(sync.getSecondaryEmail());
    }

    /**
     * Copies everything from this object to a new object - including the local database row Id.
     *
     * @return a new object that has the same data as this object
     */
    public TutorClient copy() {
        // The new object shares its String references and has null tutorMe, jurisdiction and
        // lists.
        return new TutorClient(dbRowId, tutorClientId, tutorId, userId, uid, fullName, displayName, jurisdictionId,
                email, secondaryEmail);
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

    public long getTutorId() {
        return tutorId;
    }

    public void setTutorId(long tutorId) {
        this.tutorId = tutorId;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public long getJurisdictionId() {
        return jurisdictionId;
    }

    public void setJurisdictionId(long jurisdictionId) {
        this.jurisdictionId = jurisdictionId;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getSecondaryEmail() {
        return secondaryEmail;
    }

    public void setSecondaryEmail(String secondaryEmail) {
        this.secondaryEmail = secondaryEmail;
    }

    /**
     * Unannotated and never copied by syncWith or copy.
     */
    private TutorMe tutorMe;

    public TutorMe getTutorMe() {
        return tutorMe;
    }

    public void setTutorMe(TutorMe tutorMe) {
        this.tutorMe = tutorMe;
    }
    @SerializedName("jurisdiction") @Expose
    private Jurisdiction jurisdiction;

    public Jurisdiction getJurisdiction() {
        return jurisdiction;
    }

    public void setJurisdiction(Jurisdiction jurisdiction) {
        this.jurisdiction = jurisdiction;
    }

    /**
     * Read from the JSON key "students". The setter keeps the caller's list instance.
     */
    @SerializedName("students") @Expose
    private List<TutorClientStudent> tutorClientStudents;

    public List<TutorClientStudent> getTutorClientStudents() {
        return tutorClientStudents;
    }

    public void setTutorClientStudents(List<TutorClientStudent> tutorClientStudents) {
        this.tutorClientStudents = tutorClientStudents;
    }
    /**
     * Read from "phone_numbers". The setter stores the given list as is.
     */
    @SerializedName("phone_numbers") @Expose
    private List<TutorClientPhone> tutorClientPhones;

    public List<TutorClientPhone> getTutorClientPhones() {
        return tutorClientPhones;
    }

    public void setTutorClientPhones(List<TutorClientPhone> tutorClientPhones) {
        this.tutorClientPhones = tutorClientPhones;
    }
    /**
     * Leaves every long at 0 and every reference at null until fields are set.
     */
    public TutorClient(){ }
}
