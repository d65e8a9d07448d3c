/*
 * Gson-mapped wrapper for the list of messaging contacts under the "contacts" key.
 */
package com.obvono.common.data;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MessengerUsersContactsResponse {
    @Expose @SerializedName("contacts")
    private List<MessagingContact> contacts;

    /**
     * Stores the given list reference as it is, so the caller and this object share the same list.
     */
    public MessengerUsersContactsResponse(List<MessagingContact> contacts) {
        this.contacts = contacts;
    }

    public MessengerUsersContactsResponse() {
        super();
    }

    public List<MessagingContact> getContacts() {
        return contacts;
    }

    public void setContacts(List<MessagingContact> contacts) {
        this.contacts = contacts;
    }
}
