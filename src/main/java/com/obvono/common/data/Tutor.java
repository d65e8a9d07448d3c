/*
 * Models one tutor as received under JSON keys such as "id" and "first_name", plus a local row id
 * and refresh time that carry no JSON key. The scalar fields travel together through the full
 * constructor, syncWith and copy, and each of these handles exactly the same fourteen values. The
 * related lists (degrees, contacts, scores, subject ids, subjects, phone numbers, client links)
 * sit outside that path: only their own setters or deserialization fill them, so a freshly built,
 * synced or copied tutor keeps whatever lists it already had, or null.
 */
package com.obvono.common.data;

import java.io.Serializable;
import java.util.Calendar;
import java.util.List;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

/**
 * Holds the data of a single tutor along with its related degrees, scores, subjects, contacts, phone numbers and
 * client relationships.
 *
 */
public class Tutor implements Serializable {
    private long dbRowId;
    /**
     * Also unannotated. Both copy and syncWith hand over the same Calendar instance, not a clone.
     */
    private Calendar refreshedAt;

    /**
     * Filled from the JSON key "id" and kept apart from dbRowId. After syncWith(other, false) two
     * objects can hold the same tutorId but different row ids.
     */
    @SerializedName("id") @Expose
    private long tutorId;
    @SerializedName("first_name") @Expose
    private String firstName;
    @SerializedName("last_name") @Expose
    private String lastName;
    @SerializedName("display_name") @Expose
    private String displayName;
    @SerializedName("interests") @Expose
    private String interests;
    @SerializedName("personal_statement") @Expose
    private String personalStatement;
    /**
     * A primitive, so it stays 0 on an object built with the no-argument constructor until
     * something sets it.
     */
    @SerializedName("gallery_rank") @Expose
    private long galleryRank;
    @SerializedName("profile_path") @Expose
    private String profilePath;
    @SerializedName("status") @Expose
    private String status;
    @SerializedName("updated_at") @Expose
    private Calendar updatedAt;
    @SerializedName("email") @Expose
    private String email;
    @SerializedName("uid") @Expose
    private String uid;

    /**
     * Takes only the scalar fields. Every list field stays null until its setter runs.
     */
    public Tutor(long dbRowId, Calendar refreshedAt, long tutorId, String firstName, String lastName, String displayName,
                 String interests, String personalStatement, long galleryRank, String profilePath, String status,
                 Calendar updatedAt, String email, String uid) {
        this.dbRowId = dbRowId;
        this.refreshedAt = refreshedAt;
        this.tutorId = tutorId;
        this.firstName = firstName;
        this.lastName = lastName;
        this.displayName = displayName;
        this.interests = interests;
        this.personalStatement = personalStatement;
        this.galleryRank = galleryRank;
        this.profilePath = profilePath;
        this.status = status;
        this.updatedAt = updatedAt;
        this.email = email;
        this.uid = uid;
    }

    /**
     * Copies the attributes from the object passed in to this object.
     *
     * @param sync object to sync with
     * @param syncDbRowId copies the local database row Id if true, otherwise this objects database row Id stays the
     *                    same
     */
    public void syncWith(Tutor sync, boolean syncDbRowId) {
        // The row id is handled first and only on request. Example: this.dbRowId 5, sync.dbRowId
        // 9, flag false leaves 5; flag true gives 9. A null sync throws NullPointerException
        // whichever way the flag is set, because the next line dereferences it anyway.
        if(syncDbRowId)
            this.setDbRowId(sync.getDbRowId());

        // Each remaining scalar is copied by reference, and the list fields of this object are
        // left as they were.
        this.setRefreshedAt(sync.getRefreshedAt());
        this.setTutorId(sync.getTutorId());
        this.setFirstName(sync.getFirstName());
        this.setLastName(sync.getLastName());
        this.setDisplayName(sync.getDisplayName());
        this.setInterests(sync.getInterests());
        this.setPersonalStatement(sync.getPersonalStatement());
        this.setGalleryRank(sync.getGalleryRank());
        this.setProfilePath(sync.getProfilePath());
        this.setStatus(sync.getStatus());
        this.setUpdatedAt(sync.getUpdatedAt());
        this.setEmail(sync.getEmail());
        this.setUid(sync.getUid());

    }

    /**
     * Copies everything from this object to a new object - including the local database row Id.
     *
     * @return a new object that has the same data as this object
     */
    public Tutor copy() {
        // The result shares its refreshedAt and updatedAt Calendar objects with this one, so
        // calling add on one copy's Calendar changes the other's date too. Its list fields are
        // null.
        return new Tutor(dbRowId, refreshedAt, tutorId, firstName, lastName, displayName, interests,
                personalStatement, galleryRank, profilePath, status, updatedAt, email, uid);
    }

    /* GETTERS AND SETTERS */

    public long getDbRowId() {
        return dbRowId;
    }

    public void setDbRowId(long dbRowId) {
        this.dbRowId = dbRowId;
    }

    public Calendar getRefreshedAt() {
        return refreshedAt;
    }

    public void setRefreshedAt(Calendar refreshedAt) {
        this.refreshedAt = refreshedAt;
    }

    public long getTutorId() {
        return tutorId;
    }

    public void setTutorId(long tutorId) {
        this.tutorId = tutorId;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public String getInterests() {
        return interests;
    }

    public void setInterests(String interests) {
        this.interests = interests;
    }

    public String getPersonalStatement() {
        return personalStatement;
    }

    public void setPersonalStatement(String personalStatement) {
        this.personalStatement = personalStatement;
    }

    public long getGalleryRank() {
        return galleryRank;
    }

    public void setGalleryRank(long galleryRank) {
        this.galleryRank = galleryRank;
    }

    public String getProfilePath() {
        return profilePath;
    }

    public void setProfilePath(String profilePath) {
        this.profilePath = profilePath;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public Calendar getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(Calendar updatedAt) {
        this.updatedAt = updatedAt;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    /**
     * Read from the JSON key "degrees". The setter stores the caller's list object itself, so
     * later changes to that list show up here.
     */
    @SerializedName("degrees") @Expose
    private List<Degree> degrees;

    public List<Degree> getDegrees() {
        return degrees;
    }

    public void setDegrees(List<Degree> degrees) {
        this.degrees = degrees;
    }

    /**
     * Has no JSON annotation, so only setTutorContacts fills it.
     */
    private List<TutorContact> tutorContacts;

    public List<TutorContact> getTutorContacts() {
        return tutorContacts;
    }

    public void setTutorContacts(List<TutorContact> tutorContacts) {
        this.tutorContacts = tutorContacts;
    }
    @SerializedName("scores") @Expose
    private List<Score> scores;

    public List<Score> getScores() {
        return scores;
    }

    public void setScores(List<Score> scores) {
        this.scores = scores;
    }
    /**
     * Holds bare ids from "subject_ids", separate from tutorSubjects below. Nothing here keeps the
     * two in step.
     */
    @SerializedName("subject_ids") @Expose
    private List<Long> subjectIds;

    public List<Long> getSubjectIds() {
        return subjectIds;
    }

    public void setSubjectIds(List<Long> subjectIds) {
        this.subjectIds = subjectIds;
    }
    /**
     * Unannotated, so JSON never fills it.
     */
    private List<TutorSubject> tutorSubjects;

    public List<TutorSubject> getTutorSubjects() {
        return tutorSubjects;
    }

    public void setTutorSubjects(List<TutorSubject> tutorSubjects) {
        this.tutorSubjects = tutorSubjects;
    }
    /**
     * The JSON key "phone_numbers" differs from the field name, so renaming the field is harmless
     * but changing the annotation is not.
     */
    @SerializedName("phone_numbers") @Expose
    private List<TutorPhoneNumber> tutorPhoneNumbers;

    public List<TutorPhoneNumber> getTutorPhoneNumbers() {
        return tutorPhoneNumbers;
    }

    public void setTutorPhoneNumbers(List<TutorPhoneNumber> tutorPhoneNumbers) {
        this.tutorPhoneNumbers = tutorPhoneNumbers;
    }
    /**
     * Unannotated and set only through setClientTutors.
     */
    private List<ClientTutor> clientTutors;

    public List<ClientTutor> getClientTutors() {
        return clientTutors;
    }

    public void setClientTutors(List<ClientTutor> clientTutors) {
        this.clientTutors = clientTutors;
    }
    /**
     * Leaves every long at 0 and every reference at null. Gson uses a no-argument constructor when
     * one exists.
     */
    public Tutor(){ }
}
