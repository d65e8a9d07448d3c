/*
 * Holds one subject attached to a contact, read from JSON with its id, names, parent id, sort
 * column, icon path, status and update time. contactId and the Contact reference sit outside the
 * JSON mapping and link the subject to its owner locally. The ten scalar values go through the
 * full constructor, copy and syncWith; syncWith takes dbRowId only on request.
 */
package com.obvono.common.data;

import java.util.Calendar;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

public class ContactSubject {

    // region Fields
    // SIMPLE MEMBERS
    private long dbRowId;

    /**
     * The JSON id is the subject's remote key, held apart from the local dbRowId.
     */
    @SerializedName("id")
    @Expose
    private long subjectId;

    private long contactId;

    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("display_name")
    @Expose
    private String displayName;

    /**
     * parentId and sortCol are primitive longs, so a key missing from the JSON leaves them at 0
     * when Gson builds through the no-argument constructor.
     */
    @SerializedName("parent_id")
    @Expose
    private long parentId;

    @SerializedName("sort_col")
    @Expose
    private long sortCol;

    @SerializedName("mobile_icon_path")
    @Expose
    private String mobileIconPath;

    @SerializedName("status")
    @Expose
    private String status;

    /**
     * A mutable Calendar held by reference. The getter returns that same object, so a caller that
     * changes it also changes this record.
     */
    @SerializedName("updated_at")
    @Expose
    private Calendar updatedAt;

    // COMPOSITE MEMBERS
    private Contact contact;
    // endregion


    // region Constructors
    public ContactSubject(long dbRowId, long subjectId, long contactId, String name,
                          String displayName,
                          long parentId, long sortCol, String mobileIconPath, String status,
                          Calendar updatedAt) {
        // Stores updatedAt without copying it, so the caller's Calendar and this field are one
        // object.
        this.dbRowId = dbRowId;
        this.subjectId = subjectId;
        this.contactId = contactId;
        this.name = name;
        this.displayName = displayName;
        this.parentId = parentId;
        this.sortCol = sortCol;
        this.mobileIconPath = mobileIconPath;
        this.status = status;
        this.updatedAt = updatedAt;
    }

    /**
     * Takes dbRowId only when syncLocalId is true. After the call both records refer to the same
     * updatedAt Calendar, and contact is untouched.
     */
    public void syncWith(ContactSubject contactSubject, boolean syncLocalId) {
        if (syncLocalId) {
            this.setDbRowId(contactSubject.getDbRowId());
        }
        this.setSubjectId(contactSubject.getSubjectId());
        this.setContactId(contactSubject.getContactId());
        this.setName(contactSubject.getName());
        this.setDisplayName(contactSubject.getDisplayName());
        this.setParentId(contactSubject.getParentId());
        this.setSortCol(contactSubject.getSortCol());
        this.setMobileIconPath(contactSubject.getMobileIconPath());
        this.setStatus(contactSubject.getStatus());
        this.setUpdatedAt(contactSubject.getUpdatedAt());
    }

    public ContactSubject() {
    }

    /**
     * A shallow copy: both instances refer to the same updatedAt Calendar, so setting a time on
     * one changes the other. The new instance's contact is null.
     */
    public ContactSubject copy() {
        return new ContactSubject(dbRowId, subjectId, contactId, name, displayName, parentId, sortCol,
                                  mobileIconPath, status, updatedAt);
    }
    // endregion


    // region Accessors
    public Contact getContact() {
        return contact;
    }

    public long getContactId() {
        return contactId;
    }

    public long getDbRowId() {
        return dbRowId;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getMobileIconPath() {
        return mobileIconPath;
    }

    public String getName() {
        return name;
    }

    public long getParentId() {
        return parentId;
    }

    public long getSortCol() {
        return sortCol;
    }

    public String getStatus() {
        return status;
    }

    public long getSubjectId() {
        return subjectId;
    }

    public Calendar getUpdatedAt() {
        return updatedAt;
    }

    public void setContact(Contact contact) {
        this.contact = contact;
    }

    public void setContactId(long contactId) {
        this.contactId = contactId;
    }

    public void setDbRowId(long dbRowId) {
        this.dbRowId = dbRowId;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public void setMobileIconPath(String mobileIconPath) {
        this.mobileIconPath = mobileIconPath;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setParentId(long parentId) {
        this.parentId = parentId;
    }

    public void setSortCol(long sortCol) {
        this.sortCol = sortCol;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setSubjectId(long subjectId) {
        this.subjectId = subjectId;
    }

    public void setUpdatedAt(Calendar updatedAt) {
        this.updatedAt = updatedAt;
    }
    // endregion

}
