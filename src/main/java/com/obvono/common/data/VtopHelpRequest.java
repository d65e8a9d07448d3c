/*
 * Collects the six issue flags, optional notes and contact phone number, and the session member id
 * for a help request. It builds a Gson JsonObject from them by hand rather than through
 * annotations. Callers fill it through the constructor or setters, then call toJsonObject to get
 * the JSON form.
 */
package com.obvono.common.data;

import com.obvono.common.util.StringUtil;

import com.google.gson.JsonObject;

public class VtopHelpRequest {
    private String notes;
    private String phoneNumber;
    private Long sessionMemberId;
    /**
     * Each flag defaults to false. toJsonObject always writes all six, so an unset flag goes out
     * as false rather than being left out.
     */
    private boolean fileUploadIssue, otherIssue, screenShareIssue, audioIssue, videoIssue, networkIssue;

    public VtopHelpRequest(boolean fileUploadIssue, boolean otherIssue, boolean screenShareIssue, boolean audioIssue, boolean videoIssue, boolean networkIssue, String notes, String phoneNumber, Long sessionMemberId) {
        this.fileUploadIssue = fileUploadIssue;
        this.otherIssue = otherIssue;
        this.screenShareIssue = screenShareIssue;
        this.audioIssue = audioIssue;
        this.videoIssue = videoIssue;
        this.networkIssue = networkIssue;
        this.notes = notes;
        this.phoneNumber = phoneNumber;
        this.sessionMemberId = sessionMemberId;
    }

    /**
     * Leaves notes, phoneNumber and sessionMemberId null, and the explicit false assignments match
     * the Java defaults.
     */
    public VtopHelpRequest() {
        this.fileUploadIssue = false;
        this.otherIssue = false;
        this.screenShareIssue = false;
        this.audioIssue = false;
        this.videoIssue = false;
        this.networkIssue = false;
    }

    /**
     * Writes session_member_id and the six flags unconditionally, then adds notes and
     * contact_phone_number only when they are non-null and pass StringUtil.notEmpty. For example,
     * a request with only audioIssue set and phoneNumber null gives session_member_id and six
     * booleans with audio_issue true, and has no notes or contact_phone_number key.
     */
    public JsonObject toJsonObject() {
        final JsonObject jsonObject = new JsonObject();
        // addProperty with a null Long stores JsonNull, so a missing member id still produces the
        // key, with a null value.
        jsonObject.addProperty("session_member_id", sessionMemberId);
        jsonObject.addProperty("file_upload_issue", fileUploadIssue);
        jsonObject.addProperty("other_issue", otherIssue);
        jsonObject.addProperty("screen_share_issue", screenShareIssue);
        jsonObject.addProperty("audio_issue", audioIssue);
        jsonObject.addProperty("video_issue", videoIssue);
        jsonObject.addProperty("network_issue", networkIssue);
        if(notes != null && StringUtil.notEmpty(notes)) {
            jsonObject.addProperty("notes", this.notes);
        }
        if(phoneNumber != null && StringUtil.notEmpty(phoneNumber)) {
            if(StringUtil.notEmpty(phoneNumber)) {
                jsonObject.addProperty("contact_phone_number", phoneNumber);
            }
        }
        return jsonObject;
    }

    public String getNotes() {
        return this.notes;
    }

    public String getPhoneNumber() {
        return this.phoneNumber;
    }

    public Long getSessionMemberId() {
        return this.sessionMemberId;
    }

    public boolean isAudioIssue() {
        return this.audioIssue;
    }

    public boolean isFileUploadIssue() {
        return this.fileUploadIssue;
    }

    public boolean isNetworkIssue() {
        return this.networkIssue;
    }

    public boolean isOtherIssue() {
        return this.otherIssue;
    }

    public boolean isScreenShareIssue() {
        return this.screenShareIssue;
    }

    public boolean isVideoIssue() {
        return this.videoIssue;
    }

    public void setAudioIssue(boolean audioIssue) {
        this.audioIssue = audioIssue;
    }

    public void setFileUploadIssue(boolean fileUploadIssue) {
        this.fileUploadIssue = fileUploadIssue;
    }

    public void setNetworkIssue(boolean networkIssue) {
        this.networkIssue = networkIssue;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public void setOtherIssue(boolean otherIssue) {
        this.otherIssue = otherIssue;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setScreenShareIssue(boolean screenShareIssue) {
        this.screenShareIssue = screenShareIssue;
    }

    public void setSessionMemberId(Long sessionMemberId) {
        this.sessionMemberId = sessionMemberId;
    }

    public void setVideoIssue(boolean videoIssue) {
        this.videoIssue = videoIssue;
    }

}
