/*
 * A messaging contact mapped by Gson from "identity", "display_name", "role", "avatar_color" and
 * "avatar". copy returns a field-by-field duplicate, and the setters change single fields.
 */
package com.obvono.common.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MessagingContact {
    @Expose @SerializedName("identity")
    private String identity;
    @Expose @SerializedName("display_name")
    private String displayName;
    @Expose @SerializedName("role")
    private String role;
    @Expose @SerializedName("avatar_color")
    private int avatarColor;
    @Expose @SerializedName("avatar")
    private String avatar;

    public MessagingContact(String identity, String displayName, String role, int avatarColor, String avatar) {
        this.identity = identity;
        this.displayName = displayName;
        this.role = role;
        this.avatarColor = avatarColor;
        this.avatar = avatar;
    }

    public MessagingContact() {
        super();
    }

    /**
     * All fields are primitives or immutable strings, so the copy can be changed without affecting
     * the original.
     */
    public MessagingContact copy() {
        return new MessagingContact(identity, displayName, role, avatarColor, avatar);
    }

    public String getAvatar() {
        return avatar;
    }

    public int getAvatarColor() {
        return avatarColor;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getIdentity() {
        return identity;
    }

    public String getRole() {
        return role;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setAvatarColor(int avatarColor) {
        this.avatarColor = avatarColor;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public void setIdentity(String identity) {
        this.identity = identity;
    }

    public void setRole(String role) {
        this.role = role;
    }
}
