/*
 * Holds one phone number entry read from JSON: its id, an owner given as contactable_id and
 * contactable_type, a label, and the number text in value. A separate contactId and a Contact
 * reference, both outside the JSON mapping, link it to a Contact locally. copy and syncWith move
 * all seven scalar values; syncWith takes dbRowId only on request.
 */
package com.obvono.common.data;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

public class ContactPhoneNumber {

    // region Fields
    // SIMPLE MEMBERS
    private long dbRowId;

    @SerializedName("id")
    @Expose
    private long contactPhoneNumberId;

    /**
     * Local link to the owning Contact. Gson does not set it from contactable_id, so the two ids
     * can differ until code copies one into the other.
     */
    private long contactId;

    /**
     * The owner id and its type name arrive as a pair. The type string is kept as given, with no
     * check of its content.
     */
    @SerializedName("contactable_id")
    @Expose
    private long contactableId;

    @SerializedName("contactable_type")
    @Expose
    private String contactableType;

    @SerializedName("label")
    @Expose
    private String label;

    @SerializedName("value")
    @Expose
    private String value;

    // COMPOSITE MEMBERS
    private Contact contact;
    // endregion


    // region Constructors
    public ContactPhoneNumber(long dbRowId, long contactPhoneNumberId, long contactId,
                              long contactableId,
                              String contactableType, String label, String value) {
        // The contact reference is not a parameter and stays null.
        this.dbRowId = dbRowId;
        this.contactPhoneNumberId = contactPhoneNumberId;
        this.contactId = contactId;
        this.contactableId = contactableId;
        this.contactableType = contactableType;
        this.label = label;
        this.value = value;
    }

    /**
     * dbRowId is taken only when syncLocalId is true; the contact reference stays as it was.
     */
    public void syncWith(ContactPhoneNumber contactPhoneNumber, boolean syncLocalId) {
        if (syncLocalId) {
            this.setDbRowId(contactPhoneNumber.getDbRowId());
        }
        this.setContactPhoneNumberId(contactPhoneNumber.getContactPhoneNumberId());
        this.setContactId(contactPhoneNumber.getContactId());
        this.setContactableId(contactPhoneNumber.getContactableId());
        this.setContactableType(contactPhoneNumber.getContactableType());
        this.setLabel(contactPhoneNumber.getLabel());
        this.setValue(contactPhoneNumber.getValue());
    }

    public ContactPhoneNumber() {
    }

    /**
     * The new instance shares this one's String values, which cannot change; the contact reference
     * is not carried over.
     */
    public ContactPhoneNumber copy() {
        return new ContactPhoneNumber(dbRowId, contactPhoneNumberId, contactId, contactableId,
                                      contactableType, label, value);
    }
    // endregion


    // region Accessors
    public Contact getContact() {
        return contact;
    }

    public long getContactId() {
        return contactId;
    }

    public long getContactPhoneNumberId() {
        return contactPhoneNumberId;
    }

    public long getContactableId() {
        return contactableId;
    }

    public String getContactableType() {
        return contactableType;
    }

    public long getDbRowId() {
        return dbRowId;
    }

    public String getLabel() {
        return label;
    }

    public String getValue() {
        return value;
    }

    public void setContact(Contact contact) {
        this.contact = contact;
    }

    public void setContactId(long contactId) {
        this.contactId = contactId;
    }

    public void setContactPhoneNumberId(long contactPhoneNumberId) {
        this.contactPhoneNumberId = contactPhoneNumberId;
    }

    public void setContactableId(long contactableId) {
        this.contactableId = contactableId;
    }

    public void setContactableType(String contactableType) {
        this.contactableType = contactableType;
    }

    public void setDbRowId(long dbRowId) {
        this.dbRowId = dbRowId;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setValue(String value) {
        this.value = value;
    }
    // endregion

}
