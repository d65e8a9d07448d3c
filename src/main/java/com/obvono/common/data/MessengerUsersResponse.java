/*
 * Gson-mapped wrapper for the list of messaging contacts under the "users" key.
 */
package com.obvono.common.data;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MessengerUsersResponse {
    @Expose @SerializedName("users")
    private List<MessagingContact> users;

    /**
     * Keeps the caller's list reference rather than a copy, so both share the same list.
     */
    public MessengerUsersResponse(List<MessagingContact> users) {
        this.users = users;
    }

    public MessengerUsersResponse() {
        super();
    }

    public List<MessagingContact> getUsers() {
        return users;
    }

    public void setUsers(List<MessagingContact> users) {
        this.users = users;
    }
}
