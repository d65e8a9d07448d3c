/*
 * Represents one chat message as it is read from JSON, with each field mapped to a snake_case key.
 * No constructor is declared, so Java supplies a no-argument one, and all state arrives through
 * Gson or through setters. Nothing is checked or derived, and every getter returns the stored
 * value as it is.
 */
package com.obvono.common.data;

import java.util.Calendar;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VtopChat {

    @SerializedName("created_at")
    @Expose
    private Calendar createdAt;

    @SerializedName("message")
    @Expose
    private String message;

    /**
     * Stored exactly as received; nothing in this class sorts, checks or fills in this position
     * number.
     */
    @SerializedName("number_in_chain")
    @Expose
    private int numberInChain;

    /**
     * All the ids in this class are primitive longs, so a key missing from the JSON leaves the
     * field at 0 rather than null.
     */
    @SerializedName("online_session_id")
    @Expose
    private long onlineSessionId;

    /**
     * Because this is a primitive, a message with no file cannot be told apart from file id 0 at
     * this level.
     */
    @SerializedName("session_file_id")
    @Expose
    private long sessionFileId;

    /**
     * Only the reference is stored, as with createdAt, so the Calendar objects are shared with
     * whatever set them.
     */
    @SerializedName("updated_at")
    @Expose
    private Calendar updatedAt;

    @SerializedName("user_id")
    @Expose
    private long userId;

    @SerializedName("user_uuid")
    @Expose
    private String userUuid;

    /**
     * Mapped from the JSON key "id", so it holds the message's own identifier and not any of the
     * other ids.
     */
    @SerializedName("id")
    @Expose
    private long vtopChatId;

    public Calendar getCreatedAt() {
        return createdAt;
    }

    public String getMessage() {
        return message;
    }

    public int getNumberInChain() {
        return numberInChain;
    }

    public long getOnlineSessionId() {
        return onlineSessionId;
    }

    public long getSessionFileId() {
        return sessionFileId;
    }

    public Calendar getUpdatedAt() {
        return updatedAt;
    }

    public long getUserId() {
        return userId;
    }

    public String getUserUuid() {
        return userUuid;
    }

    public long getVtopChatId() {
        return vtopChatId;
    }

    public void setCreatedAt(Calendar createdAt) {
        this.createdAt = createdAt;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setNumberInChain(int numberInChain) {
        this.numberInChain = numberInChain;
    }

    public void setOnlineSessionId(long onlineSessionId) {
        this.onlineSessionId = onlineSessionId;
    }

    public void setSessionFileId(long sessionFileId) {
        this.sessionFileId = sessionFileId;
    }

    public void setUpdatedAt(Calendar updatedAt) {
        this.updatedAt = updatedAt;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public void setUserUuid(String userUuid) {
        this.userUuid = userUuid;
    }

    public void setVtopChatId(long vtopChatId) {
        this.vtopChatId = vtopChatId;
    }

}
