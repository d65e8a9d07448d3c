/*
 * Joins a tutor to a phone record by id and exposes that join as a KeyValueData entry: the key is
 * the local row id and the value is the linked Phone's value. The ids come from the constructor,
 * syncWith or setters. The Phone and TutorMe objects are attached separately through setPhone and
 * setTutorMe, and syncWith and copy never carry them over.
 */
package com.obvono.common.data;

public class TutorPhone implements KeyValueData<Long, String, TutorPhone> {

    private Phone phone;

    private TutorMe tutorMe;

    private long dbRowId;

    private long tutorId;

    private long phoneId;

    public TutorPhone(long dbRowId, long tutorId, long phoneId) {
        init(dbRowId, tutorId, phoneId);
    }

    public TutorPhone() {
    }

    private void init(long dbRowId, long tutorId, long phoneId) {
        this.dbRowId = dbRowId;
        this.tutorId = tutorId;
        this.phoneId = phoneId;
    }

    public void syncWith(TutorPhone tutorPhone, boolean synchronizeDbRowId) {
        if(synchronizeDbRowId)
            setDbRowId(tutorPhone.getDbRowId());

        setTutorId(tutorPhone.getTutorId());
        setPhoneId(tutorPhone.getPhoneId());
    }

    public TutorPhone copy() {
        return new TutorPhone(dbRowId, tutorId, phoneId);
    }

    @Override
    public Long getKeyValueDataKey() {
        return dbRowId;
    }

    /**
     * Reads through the attached Phone, so setPhone must have run first; with phone null this
     * throws NullPointerException.
     */
    @Override
    public String getKeyValueDataValue() {
        return phone.getValue();
    }

    /**
     * The primitive row id is boxed to Long and compared by value, so a row id of 5 matches a key
     * of 5L, and a null key gives false.
     */
    @Override
    public boolean holdsKey(Long key) {
        return getKeyValueDataKey().equals(key);
    }

    @Override
    public boolean holdsValue(String value) {
        return getKeyValueDataValue().equals(value);
    }

    @Override
    public TutorPhone getKeyValueData() {
        return this;
    }

    public long getDbRowId() {
        return dbRowId;
    }

    public Phone getPhone() {
        return phone;
    }

    public long getPhoneId() {
        return phoneId;
    }

    public long getTutorId() {
        return tutorId;
    }

    public TutorMe getTutorMe() {
        return tutorMe;
    }

    public void setDbRowId(long dbRowId) {
        this.dbRowId = dbRowId;
    }

    public void setPhone(Phone phone) {
        this.phone = phone;
    }

    public void setPhoneId(long phoneId) {
        this.phoneId = phoneId;
    }

    public void setTutorId(long tutorId) {
        this.tutorId = tutorId;
    }

    public void setTutorMe(TutorMe tutorMe) {
        this.tutorMe = tutorMe;
    }

}
