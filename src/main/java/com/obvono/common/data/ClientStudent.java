/*
 * Holds one student record that is both read from JSON and kept as a local row. Gson fills the
 * annotated fields from keys such as id, first_name and subjects. dbRowId, addressId and gradeId
 * carry no annotations and are set through the constructor, syncWith or setters. The full
 * constructor, copy and syncWith all handle the same twelve scalar values. The nested address,
 * grade and subject list are reached only through their own accessors.
 */
package com.obvono.common.data;

import java.util.List;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

public class ClientStudent {

    // region Fields
    // SIMPLE MEMBERS
    private long dbRowId;

    /**
     * The JSON key id lands here, apart from dbRowId, so one record can carry both the remote key
     * and its local row key.
     */
    @SerializedName("id")
    @Expose
    private long clientStudentId;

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

    @SerializedName("tz_name")
    @Expose
    private String tzName;

    @SerializedName("has_free_trial")
    @Expose
    private boolean hasFreeTrial;

    @SerializedName("school")
    @Expose
    private String school;

    /**
     * These are plain fields outside the JSON mapping. Nothing here derives them from the nested
     * address or grade objects, so they hold whatever the constructor or setters gave them, or 0
     * by default.
     */
    private long addressId;
    private long gradeId;

    // COMPOSITE MEMBERS
    @SerializedName("address")
    @Expose
    private Address address;

    @SerializedName("grade")
    @Expose
    private Grade grade;

    /**
     * The list from the JSON key subjects is held by reference; the getter returns that same list,
     * and the setter stores the given list.
     */
    @SerializedName("subjects")
    @Expose
    private List<ClientStudentSubject> clientStudentSubjects;
    // endregion


    // region Constructors
    public ClientStudent(long dbRowId, long clientStudentId, long userId, String firstName,
                         String lastName,
                         String displayName, String email, String tzName, boolean hasFreeTrial,
                         String school, long addressId, long gradeId) {
        // Assigns the twelve scalar fields only; address, grade and the subject list stay null
        // until their setters are called.
        this.dbRowId = dbRowId;
        this.clientStudentId = clientStudentId;
        this.userId = userId;
        this.firstName = firstName;
        this.lastName = lastName;
        this.displayName = displayName;
        this.email = email;
        this.tzName = tzName;
        this.hasFreeTrial = hasFreeTrial;
        this.school = school;
        this.addressId = addressId;
        this.gradeId = gradeId;
    }

    /**
     * Overwrites every scalar field from the given record except dbRowId, which follows only when
     * syncLocalId is true. For example, with a local row of 7 and an incoming record whose dbRowId
     * is 0, syncWith(incoming, false) keeps 7 but takes the incoming id, names and other values.
     * The nested address, grade and subject list are left untouched, and the argument must be
     * non-null.
     */
    public void syncWith(ClientStudent clientStudent, boolean syncLocalId) {
        if (syncLocalId) {
            this.setDbRowId(clientStudent.getDbRowId());
        }
        this.setClientStudentId(clientStudent.getClientStudentId());
        this.setUserId(clientStudent.getUserId());
        this.setFirstName(clientStudent.getFirstName());
        this.setLastName(clientStudent.getLastName());
        this.setDisplayName(clientStudent.getDisplayName());
        this.setEmail(clientStudent.getEmail());
        this.setTzName(clientStudent.getTzName());
        this.setHasFreeTrial(clientStudent.getHasFreeTrial());
        this.setSchool(clientStudent.getSchool());
        this.setAddressId(clientStudent.getAddressId());
        this.setGradeId(clientStudent.getGradeId());
    }

    /**
     * Leaves the longs at 0, hasFreeTrial false and every reference null; Gson can use this
     * constructor when it builds objects from JSON.
     */
    public ClientStudent() {
    }

    /**
     * Builds a new instance through the full constructor from the same scalar values, so the
     * result has a null address, grade and subject list. The String fields are shared, which has
     * no effect because String is immutable.
     */
    public ClientStudent copy() {
        return new ClientStudent(dbRowId, clientStudentId, userId, firstName, lastName, displayName,
                                 email, tzName, hasFreeTrial,
                                 school, addressId, gradeId);
    }
    // endregion


    // region Accessors
    public Address getAddress() {
        return address;
    }

    public long getAddressId() {
        return addressId;
    }

    public long getClientStudentId() {
        return clientStudentId;
    }

    public List<ClientStudentSubject> getClientStudentSubjects() {
        return clientStudentSubjects;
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

    public boolean getHasFreeTrial() {
        return hasFreeTrial;
    }

    public String getLastName() {
        return lastName;
    }

    public String getSchool() {
        return school;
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

    public void setClientStudentId(long clientStudentId) {
        this.clientStudentId = clientStudentId;
    }

    public void setClientStudentSubjects(List<ClientStudentSubject> clientStudentSubjects) {
        this.clientStudentSubjects = clientStudentSubjects;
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

    public void setHasFreeTrial(boolean hasFreeTrial) {
        this.hasFreeTrial = hasFreeTrial;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setSchool(String school) {
        this.school = school;
    }

    public void setTzName(String tzName) {
        this.tzName = tzName;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }
    // endregion

}
