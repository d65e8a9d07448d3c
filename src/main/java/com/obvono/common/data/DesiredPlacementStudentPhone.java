/*
 * Links a desired placement student to a phone record by ids, with optional references to both
 * resolved objects. syncWith and copy move only the ids, so the references must be set through the
 * setters after either.
 */
package com.obvono.common.data;

public class DesiredPlacementStudentPhone {
    /**
     * Row key of this link, separate from the two linked ids.
     */
    private long dbRowId;
    private long desiredPlacementStudentId;
    private DesiredPlacementStudent desiredPlacementStudent;
    private long phoneId;
    private Phone phone;

    public DesiredPlacementStudentPhone(long dbRowId, long desiredPlacementStudentId, long phoneId) {
        this.dbRowId = dbRowId;
        this.desiredPlacementStudentId = desiredPlacementStudentId;
        this.phoneId = phoneId;
    }

    /**
     * Copies desiredPlacementStudentId and phoneId, plus the row key when syncDbRowId is true; the
     * student and phone references keep their current values.
     */
    public void syncWith(DesiredPlacementStudentPhone desiredPlacementStudentPhone, boolean syncDbRowId) {
        if (syncDbRowId) {
            setDbRowId(desiredPlacementStudentPhone.getDbRowId());
        }
        setDesiredPlacementStudentId(desiredPlacementStudentPhone.getDesiredPlacementStudentId());
        setPhoneId(desiredPlacementStudentPhone.getPhoneId());
    }

    public DesiredPlacementStudentPhone() {
    }

    /**
     * The copy has null student and phone references until they are set again.
     */
    public DesiredPlacementStudentPhone copy() {
        return new DesiredPlacementStudentPhone(dbRowId, desiredPlacementStudentId, phoneId);
    }

    public long getDbRowId() {
        return dbRowId;
    }

    public DesiredPlacementStudent getDesiredPlacementStudent() {
        return desiredPlacementStudent;
    }

    public long getDesiredPlacementStudentId() {
        return desiredPlacementStudentId;
    }

    public Phone getPhone() {
        return phone;
    }

    public long getPhoneId() {
        return phoneId;
    }

    public void setDbRowId(long dbRowId) {
        this.dbRowId = dbRowId;
    }

    public void setDesiredPlacementStudent(DesiredPlacementStudent desiredPlacementStudent) {
        this.desiredPlacementStudent = desiredPlacementStudent;
    }

    public void setDesiredPlacementStudentId(long desiredPlacementStudentId) {
        this.desiredPlacementStudentId = desiredPlacementStudentId;
    }

    public void setPhone(Phone phone) {
        this.phone = phone;
    }

    public void setPhoneId(long phoneId) {
        this.phoneId = phoneId;
    }
}
