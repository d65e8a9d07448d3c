/*
 * Holds a student's profile for a desired placement as mapped from JSON: names, email, school,
 * notes, time zone name, and both ids and nested objects for address and grade. The constructor,
 * copy and syncWith deal only in the scalar fields and ids; the nested address, grade, phone list
 * and placement list are reached only through their own setters or the JSON mapping. A copy or
 * synced instance therefore keeps addressId and gradeId without the matching objects.
 */
package com.obvono.common.data;

import java.util.List;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

public class DesiredPlacementStudent {
    /**
     * Local row key; not JSON-annotated, and distinct both from the id key mapped to
     * desiredPlacementStudentId and from userId.
     */
    private long dbRowId;

    @SerializedName("id")
    @Expose
    private long desiredPlacementStudentId;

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
     * Both address_id and the nested address object are mapped, so the id and the object can
     * arrive in the same payload; nothing here checks that they agree.
     */
    @SerializedName("address_id")
    @Expose
    private long addressId;
    @SerializedName("address")
    @Expose
    private Address address;

    /**
     * Same pairing as for the address: grade_id and a nested grade object, each mapped on its own.
     */
    @SerializedName("grade_id")
    @Expose
    private long gradeId;
    @SerializedName("grade")
    @Expose
    private Grade grade;

    @SerializedName("school")
    @Expose
    private String school;

    @SerializedName("notes")
    @Expose
    private String notes;

    /**
     * Phone link objects from phone_numbers; the field has no initializer, so it stays null rather
     * than empty when the key is missing.
     */
    @SerializedName("phone_numbers")
    @Expose
    private List<DesiredPlacementStudentPhone> desiredPlacementStudentPhones;

    /**
     * Placements for this student; it has no JSON mapping and starts null.
     */
    private List<DesiredPlacement> desiredPlacements;

    @SerializedName("tz_name")
    @Expose
    private String tzName;

    /**
     * Takes every scalar and id field; the nested address, grade, phones and placements stay null.
     */
    public DesiredPlacementStudent(long dbRowId, long desiredPlacementStudentId, long userId, String firstName, String lastName, String displayName, String email, long addressId, long gradeId, String school, String notes, String tzName) {
        this.dbRowId = dbRowId;
        this.desiredPlacementStudentId = desiredPlacementStudentId;
        this.userId = userId;
        this.firstName = firstName;
        this.lastName = lastName;
        this.displayName = displayName;
        this.email = email;
        this.addressId = addressId;
        this.gradeId = gradeId;
        this.school = school;
        this.notes = notes;
        this.tzName = tzName;
    }

    /**
     * Overwrites the eleven scalar and id fields, and the row key only when syncDbRowId is true;
     * address, grade and both lists are untouched, so callers changing addressId or gradeId this
     * way must reset those objects too.
     */
    public void syncWith(DesiredPlacementStudent desiredPlacementStudent, boolean syncDbRowId) {
        if (syncDbRowId) {
            setDbRowId(desiredPlacementStudent.getDbRowId());
        }
        setDesiredPlacementStudentId(desiredPlacementStudent.getDesiredPlacementStudentId());
        setUserId(desiredPlacementStudent.getUserId());
        setFirstName(desiredPlacementStudent.getFirstName());
        setLastName(desiredPlacementStudent.getLastName());
        setDisplayName(desiredPlacementStudent.getDisplayName());
        setEmail(desiredPlacementStudent.getEmail());
        setAddressId(desiredPlacementStudent.getAddressId());
        setGradeId(desiredPlacementStudent.getGradeId());
        setSchool(desiredPlacementStudent.getSchool());
        setNotes(desiredPlacementStudent.getNotes());
        setTzName(desiredPlacementStudent.getTzName());
    }

    public DesiredPlacementStudent() {
    }

    /**
     * Copies the same fields the constructor takes; nested objects and both lists are not carried
     * over.
     */
    public DesiredPlacementStudent copy() {
        return new DesiredPlacementStudent(dbRowId, desiredPlacementStudentId, userId, firstName, lastName, displayName, email, addressId, gradeId, school, notes, tzName);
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

    public long getDesiredPlacementStudentId() {
        return desiredPlacementStudentId;
    }

    public List<DesiredPlacementStudentPhone> getDesiredPlacementStudentPhones() {
        return desiredPlacementStudentPhones;
    }

    public List<DesiredPlacement> getDesiredPlacements() {
        return desiredPlacements;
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

    public String getLastName() {
        return lastName;
    }

    public String getNotes() {
        return notes;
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

    public void setDbRowId(long dbRowId) {
        this.dbRowId = dbRowId;
    }

    public void setDesiredPlacementStudentId(long desiredPlacementStudentId) {
        this.desiredPlacementStudentId = desiredPlacementStudentId;
    }

    public void setDesiredPlacementStudentPhones(List<DesiredPlacementStudentPhone> desiredPlacementStudentPhones) {
        this.desiredPlacementStudentPhones = desiredPlacementStudentPhones;
    }

    public void setDesiredPlacements(List<DesiredPlacement> desiredPlacements) {
        this.desiredPlacements = desiredPlacements;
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

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setNotes(String notes) {
        this.notes = notes;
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
}
