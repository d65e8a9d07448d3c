/*
 * Represents a student of a tutor: identity, contact, legal-acceptance, address, grade, time zone
 * and active-state data, mapped to JSON keys through Gson annotations. Only the local row id and
 * the list of TutorClientStudent links lack a JSON name. Nested Address and Grade objects and the
 * phone and subject lists are mapped alongside their plain ids. syncWith and copy handle only the
 * fourteen scalar fields, so the nested objects and lists are attached and kept through their own
 * setters.
 */
package com.obvono.common.data;

import java.util.Calendar;
import java.util.List;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

public class TutorStudent {

    @SerializedName("address")
    @Expose
    private Address address;

    @SerializedName("grade")
    @Expose
    private Grade grade;

    private List<TutorClientStudent> tutorClientStudents;

    @SerializedName("phone_numbers")
    @Expose
    private List<TutorStudentPhone> tutorStudentPhones;

    @SerializedName("subjects")
    @Expose
    private List<TutorStudentSubject> tutorStudentSubjects;

    private long dbRowId;

    @SerializedName("id")
    @Expose
    private long tutorStudentId;

    @SerializedName("user_id")
    @Expose
    private long userId;

    @SerializedName("first_name")
    @Expose
    private String firstName;

    @SerializedName("last_name")
    @Expose
    private String lastName;

    @SerializedName("display_name")
    @Expose
    private String displayName;

    @SerializedName("email")
    @Expose
    private String email;

    /**
     * legalAccepted, legalIp and legalSignedAt are stored independently of each other, and this
     * class does not check them against one another.
     */
    @SerializedName("legal_accepted")
    @Expose
    private boolean legalAccepted;

    @SerializedName("legal_ip")
    @Expose
    private String legalIp;

    /**
     * A Calendar is mutable and is held by reference. The constructor, setter, syncWith and copy
     * all pass the same object along, so changing it through one instance changes it for every
     * instance that holds it.
     */
    @SerializedName("legal_signed_at")
    @Expose
    private Calendar legalSignedAt;

    /**
     * addressId and gradeId are separate from the Address and Grade objects, and setting one does
     * not change the other.
     */
    @SerializedName("address_id")
    @Expose
    private long addressId;

    @SerializedName("grade_id")
    @Expose
    private long gradeId;

    @SerializedName("tz_name")
    @Expose
    private String tzName;

    /**
     * Because the field is named isActive, its accessors are getIsActive and setIsActive, and
     * syncWith calls them by those names.
     */
    @SerializedName("is_active")
    @Expose
    private boolean isActive;

    /**
     * Takes the fourteen scalar fields in a fixed order, which copy repeats. Address, grade and
     * the three lists stay null.
     */
    public TutorStudent(
            long dbRowId,
            long tutorStudentId,
            long userId,
            String firstName,
            String lastName,
            String displayName,
            String email,
            boolean legalAccepted,
            String legalIp,
            Calendar legalSignedAt,
            long addressId,
            long gradeId,
            String tzName,
            boolean isActive) {

        this.dbRowId = dbRowId;
        this.tutorStudentId = tutorStudentId;
        this.userId = userId;
        this.firstName = firstName;
        this.lastName = lastName;
        this.displayName = displayName;
        this.email = email;
        this.legalAccepted = legalAccepted;
        this.legalIp = legalIp;
        this.legalSignedAt = legalSignedAt;
        this.addressId = addressId;
        this.gradeId = gradeId;
        this.tzName = tzName;
        this.isActive = isActive;
    }

    /**
     * Leaves every field at its Java default: ids 0, both flags false, and strings, the Calendar,
     * nested objects and lists null.
     */
    public TutorStudent() {

    }

    /**
     * Overwrites thirteen values from the argument and copies the row id only when
     * synchronizeDbRowId is true; with false, a local row 2 synced from row 8 stays 2. Address,
     * grade and all three lists keep what they held, even when addressId or gradeId change. A null
     * argument throws NullPointerException.
     */
    public void syncWith(TutorStudent tutorStudent, boolean synchronizeDbRowId) {
        if (synchronizeDbRowId)
            setDbRowId(tutorStudent.getDbRowId());

        setTutorStudentId(tutorStudent.getTutorStudentId());
        setUserId(tutorStudent.getUserId());
        setFirstName(tutorStudent.getFirstName());
        setLastName(tutorStudent.getLastName());
        setDisplayName(tutorStudent.getDisplayName());
        setEmail(tutorStudent.getEmail());
        setLegalAccepted(tutorStudent.getLegalAccepted());
        setLegalIp(tutorStudent.getLegalIp());
        setLegalSignedAt(tutorStudent.getLegalSignedAt());
        setAddressId(tutorStudent.getAddressId());
        setGradeId(tutorStudent.getGradeId());
        setTzName(tutorStudent.getTzName());
        setIsActive(tutorStudent.getIsActive());
    }


    /**
     * The copy shares the legalSignedAt Calendar with this instance and starts with address, grade
     * and the lists null.
     */
    public TutorStudent copy() {
        return new TutorStudent(
                dbRowId, tutorStudentId, userId, firstName, lastName, displayName, email, legalAccepted, legalIp, legalSignedAt, addressId, gradeId, tzName, isActive);
    }

    public Address getAddress() {
        return address;
    }

    public long getAddressId() {
        return addressId;
    }

    public long getDbRowId() {
        return dbRowId;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getEmail() {
        return email;
    }

    public String getFirstName() {
        return firstName;
    }

    public Grade getGrade() {
        return grade;
    }

    public long getGradeId() {
        return gradeId;
    }

    public boolean getIsActive() {
        return isActive;
    }

    public String getLastName() {
        return lastName;
    }

    public boolean getLegalAccepted() {
        return legalAccepted;
    }

    public String getLegalIp() {
        return legalIp;
    }

    public Calendar getLegalSignedAt() {
        return legalSignedAt;
    }

    /**
     * Returns the stored list itself. It stays null until setTutorClientStudents runs, because
     * neither constructor fills it.
     */
    public List<TutorClientStudent> getTutorClientStudents() {
        return tutorClientStudents;
    }

    public long getTutorStudentId() {
        return tutorStudentId;
    }

    public List<TutorStudentPhone> getTutorStudentPhones() {
        return tutorStudentPhones;
    }

    public List<TutorStudentSubject> getTutorStudentSubjects() {
        return tutorStudentSubjects;
    }

    public String getTzName() {
        return tzName;
    }

    public long getUserId() {
        return userId;
    }

    public void setAddress(Address address) {
        this.address = address;
    }

    public void setAddressId(long addressId) {
        this.addressId = addressId;
    }

    public void setDbRowId(long dbRowId) {
        this.dbRowId = dbRowId;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setGrade(Grade grade) {
        this.grade = grade;
    }

    public void setGradeId(long gradeId) {
        this.gradeId = gradeId;
    }

    public void setIsActive(boolean isActive) {
        this.isActive = isActive;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setLegalAccepted(boolean legalAccepted) {
        this.legalAccepted = legalAccepted;
    }

    public void setLegalIp(String legalIp) {
        this.legalIp = legalIp;
    }

    public void setLegalSignedAt(Calendar legalSignedAt) {
        this.legalSignedAt = legalSignedAt;
    }

    public void setTutorClientStudents(List<TutorClientStudent> tutorClientStudents) {
        this.tutorClientStudents = tutorClientStudents;
    }

    public void setTutorStudentId(long tutorStudentId) {
        this.tutorStudentId = tutorStudentId;
    }

    public void setTutorStudentPhones(List<TutorStudentPhone> tutorStudentPhones) {
        this.tutorStudentPhones = tutorStudentPhones;
    }

    public void setTutorStudentSubjects(List<TutorStudentSubject> tutorStudentSubjects) {
        this.tutorStudentSubjects = tutorStudentSubjects;
    }

    public void setTzName(String tzName) {
        this.tzName = tzName;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }
}
