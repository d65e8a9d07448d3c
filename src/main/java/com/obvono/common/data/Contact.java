/*
 * Holds one contact record mapped from JSON, with a local row key, the remote id, the creator's
 * user id, name, email and zip code. It also holds nested lists of subjects and phone numbers. The
 * seven scalar values travel through the full constructor, copy and syncWith. The lists and the
 * user reference are set and read only through their accessors. ContactSubject and
 * ContactPhoneNumber each carry a contactId and a Contact reference that nothing here fills.
 */
package com.obvono.common.data;

import java.util.List;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

public class Contact {

    // region Fields
    // SIMPLE MEMBERS
    private long dbRowId;

    @SerializedName("id")
    @Expose
    private long contactId;

    /**
     * The creator's id comes from created_by_user_id. Nothing here ties it to the user field,
     * which has no JSON key and is set only by setUser.
     */
    @SerializedName("created_by_user_id")
    @Expose
    private long createdByUserId;

    @SerializedName("first_name")
    @Expose
    private String firstName;

    @SerializedName("last_name")
    @Expose
    private String lastName;

    @SerializedName("email")
    @Expose
    private String email;

    @SerializedName("zip_code")
    @Expose
    private String zipCode;

    // COMPOSITE MEMBERS
    private User user;

    /**
     * Both lists are stored by reference, and neither syncWith nor copy touches them.
     */
    @SerializedName("subjects")
    @Expose
    private List<ContactSubject> contactSubjects;

    @SerializedName("phone_numbers")
    @Expose
    private List<ContactPhoneNumber> contactPhoneNumbers;
    // endregion


    // region Constructors
    public Contact(long dbRowId, long contactId, long createdByUserId, String firstName,
                   String lastName,
                   String email, String zipCode) {
        // Leaves user and both lists null.
        this.dbRowId = dbRowId;
        this.contactId = contactId;
        this.createdByUserId = createdByUserId;
        this.firstName = firstName;
        this.lastName = lastName;
        this.email = email;
        this.zipCode = zipCode;
    }

    /**
     * Overwrites the six remote values, and dbRowId as well when syncLocalId is true. For example,
     * merging a fetched contact into a stored one whose dbRowId is 12, with syncLocalId false,
     * keeps 12.
     */
    public void syncWith(Contact contact, boolean syncLocalId) {
        if (syncLocalId) {
            this.setDbRowId(contact.getDbRowId());
        }
        this.setContactId(contact.getContactId());
        this.setCreatedByUserId(contact.getCreatedByUserId());
        this.setFirstName(contact.getFirstName());
        this.setLastName(contact.getLastName());
        this.setEmail(contact.getEmail());
        this.setZipCode(contact.getZipCode());
    }

    public Contact() {
    }

    /**
     * The copy starts with a null user, null subjects and null phone numbers.
     */
    public Contact copy() {
        return new Contact(dbRowId, contactId, createdByUserId, firstName, lastName, email, zipCode);
    }
    // endregion


    // region Accessors
    public long getContactId() {
        return contactId;
    }

    public List<ContactPhoneNumber> getContactPhoneNumbers() {
        return contactPhoneNumbers;
    }

    public List<ContactSubject> getContactSubjects() {
        return contactSubjects;
    }

    public long getCreatedByUserId() {
        return createdByUserId;
    }

    public long getDbRowId() {
        return dbRowId;
    }

    public String getEmail() {
        return email;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public User getUser() {
        return user;
    }

    public String getZipCode() {
        return zipCode;
    }

    public void setContactId(long contactId) {
        this.contactId = contactId;
    }

    public void setContactPhoneNumbers(List<ContactPhoneNumber> contactPhoneNumbers) {
        this.contactPhoneNumbers = contactPhoneNumbers;
    }

    public void setContactSubjects(List<ContactSubject> contactSubjects) {
        this.contactSubjects = contactSubjects;
    }

    public void setCreatedByUserId(long createdByUserId) {
        this.createdByUserId = createdByUserId;
    }

    public void setDbRowId(long dbRowId) {
        this.dbRowId = dbRowId;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public void setZipCode(String zipCode) {
        this.zipCode = zipCode;
    }
    // endregion

}
