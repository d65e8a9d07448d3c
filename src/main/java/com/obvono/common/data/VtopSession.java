/*
 * Describes one online session as Gson reads it, with conferences and members nested under their
 * own keys, plus a local dbRowId that no JSON key maps to. Timestamps such as scheduled_start,
 * ended_at and time_passed stay raw strings and are never parsed here. The full constructor and
 * copy carry only the scalar fields. syncWith overwrites scalars from another instance and leaves
 * both lists alone, so nested data must be moved with the list setters. Java serialization is
 * declared, so the list elements are written too and must themselves be serializable.
 */
package com.obvono.common.data;

import java.io.Serializable;
import java.util.List;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

public class VtopSession implements Serializable
{
    /**
     * Null until Gson fills it from conferences or a caller sets it; the constructor, copy and
     * syncWith never assign it.
     */
    @SerializedName("conferences")
    @Expose
    private List<VtopConferenceInfo> vtopConferences;

    /**
     * Filled only by Gson from members or by setVtopSessionMembers. Each VtopSessionMember can
     * point back at a session through its own vtopSession field, which this class never sets.
     */
    @SerializedName("members")
    @Expose
    private List<VtopSessionMember> vtopSessionMembers;

    @SerializedName("id")
    @Expose
    private long vtopSessionId;

    /**
     * Local row id with no JSON key, so a Gson-read instance holds 0 here until a caller sets it;
     * syncWith copies it only when asked.
     */
    private long dbRowId;

    @SerializedName("chat_channel_name")
    @Expose
    private String chatChannelName;

    @SerializedName("session_uid")
    @Expose
    private String sessionUid;

    @SerializedName("etherpad_base_url")
    @Expose
    private String etherpadBaseUrl;

    /**
     * Kept as the string the server sends; no parsing or time zone handling happens in this class.
     */
    @SerializedName("scheduled_start")
    @Expose
    private String scheduledStart;

    @SerializedName("ended_at")
    @Expose
    private String endedAt;

    @SerializedName("time_passed")
    @Expose
    private String timePassed;

    /**
     * int code taken as is; this class gives its values no meaning, and it defaults to 0 when the
     * key is absent.
     */
    @SerializedName("session_type")
    @Expose
    private int sessionType;

    @SerializedName("active_participants")
    @Expose
    private int activeParticipants;

    @SerializedName("conference_key")
    @Expose
    private String conferenceKey;

    @SerializedName("recordable")
    @Expose
    private boolean recordable;

    @SerializedName("active")
    @Expose
    private boolean active;

    @SerializedName("llp_frontend")
    @Expose
    private boolean llpFrontend;

    /**
     * Takes dbRowId first and vtopSessionId second, both long, so swapped arguments compile
     * without error. sessionUid comes before chatChannelName in the parameters, though the two
     * fields are assigned in the other order.
     */
    public VtopSession(long dbRowId, long vtopSessionId, String sessionUid, String chatChannelName,String etherpadBaseUrl,
                       String scheduledStart, String endedAt, String timePassed, int sessionType, int activeParticipants,
                       String conferenceKey, boolean recordable, boolean active, boolean llpFrontend) {
        this.dbRowId = dbRowId;
        this.vtopSessionId = vtopSessionId;
        this.chatChannelName = chatChannelName;
        this.sessionUid = sessionUid;
        this.etherpadBaseUrl = etherpadBaseUrl;
        this.scheduledStart = scheduledStart;
        this.endedAt = endedAt;
        this.timePassed = timePassed;
        this.sessionType = sessionType;
        this.activeParticipants = activeParticipants;
        this.conferenceKey = conferenceKey;
        this.recordable = recordable;
        this.active = active;
        this.llpFrontend = llpFrontend;
    }

    /**
     * Copies every scalar field from copy into this object, and copies dbRowId only when
     * includeDbRowId is true. For example, with this.dbRowId 5 and copy.dbRowId 9, passing false
     * keeps 5 and passing true gives 9. A null copy throws NullPointerException at its first
     * getter call either way, so nothing changes.
     */
    public void syncWith(VtopSession copy, boolean includeDbRowId) {
        if (includeDbRowId) {
            this.setDbRowId(copy.getDbRowId());
        }
        // vtopConferences and vtopSessionMembers are not copied below, so they
        // keep this object's values.
        this.setVtopSessionId(copy.getVtopSessionId());
        this.setChatChannelName(copy.getChatChannelName());
        this.setSessionUid(copy.getSessionUid());
        this.setEtherpadBaseUrl(copy.getEtherpadBaseUrl());
        this.setScheduledStart(copy.getScheduledStart());
        this.setEndedAt(copy.getEndedAt());
        this.setTimePassed(copy.getTimePassed());
        this.setSessionType(copy.getSessionType());
        this.setActiveParticipants(copy.getActiveParticipants());
        this.setConferenceKey(copy.getConferenceKey());
        this.setRecordable(copy.getRecordable());
        this.setActive(copy.getActive());
        this.setLlpFrontend(copy.getLlpFrontend());
    }

    public VtopSession() {
    }

    /**
     * Returns a new session with the same scalar values, dbRowId included. The lists of the result
     * are null rather than shared, so setting lists on the copy leaves this object's lists
     * untouched.
     */
    public VtopSession copy() {
        return new VtopSession(this.dbRowId, this.vtopSessionId, this.sessionUid, this.chatChannelName,
                this.etherpadBaseUrl, this.scheduledStart, this.endedAt, this.timePassed, this.sessionType,
                this.activeParticipants, this.conferenceKey, this.recordable, this.active, this.llpFrontend);
    }

    public boolean getActive() {
        return this.active;
    }

    public int getActiveParticipants() {
        return this.activeParticipants;
    }

    public String getChatChannelName() {
        return this.chatChannelName;
    }

    public String getConferenceKey() {
        return this.conferenceKey;
    }

    public long getDbRowId() {
        return this.dbRowId;
    }

    public String getEndedAt() {
        return this.endedAt;
    }

    public String getEtherpadBaseUrl() {
        return this.etherpadBaseUrl;
    }

    public boolean getLlpFrontend() {
        return this.llpFrontend;
    }

    public boolean getRecordable() {
        return this.recordable;
    }

    public String getScheduledStart() {
        return this.scheduledStart;
    }

    public int getSessionType() {
        return this.sessionType;
    }

    public String getSessionUid() {
        return this.sessionUid;
    }

    public String getTimePassed() {
        return this.timePassed;
    }

    public List<VtopConferenceInfo> getVtopConferences() {
        return this.vtopConferences;
    }

    public long getVtopSessionId() {
        return this.vtopSessionId;
    }

    public List<VtopSessionMember> getVtopSessionMembers() {
        return this.vtopSessionMembers;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public void setActiveParticipants(int activeParticipants) {
        this.activeParticipants = activeParticipants;
    }

    public void setChatChannelName(String chatChannelName) {
        this.chatChannelName = chatChannelName;
    }

    public void setConferenceKey(String conferenceKey) {
        this.conferenceKey = conferenceKey;
    }

    public void setDbRowId(long dbRowId) {
        this.dbRowId = dbRowId;
    }

    public void setEndedAt(String endedAt) {
        this.endedAt = endedAt;
    }

    public void setEtherpadBaseUrl(String etherpadBaseUrl) {
        this.etherpadBaseUrl = etherpadBaseUrl;
    }

    public void setLlpFrontend(boolean llpFrontend) {
        this.llpFrontend = llpFrontend;
    }

    public void setRecordable(boolean recordable) {
        this.recordable = recordable;
    }

    public void setScheduledStart(String scheduledStart) {
        this.scheduledStart = scheduledStart;
    }

    public void setSessionType(int sessionType) {
        this.sessionType = sessionType;
    }

    public void setSessionUid(String sessionUid) {
        this.sessionUid = sessionUid;
    }

    public void setTimePassed(String timePassed) {
        this.timePassed = timePassed;
    }

    public void setVtopConferences(List<VtopConferenceInfo> vtopConferences) {
        this.vtopConferences = vtopConferences;
    }

    public void setVtopSessionId(long vtopSessionId) {
        this.vtopSessionId = vtopSessionId;
    }

    public void setVtopSessionMembers(List<VtopSessionMember> vtopSessionMembers) {
        this.vtopSessionMembers = vtopSessionMembers;
    }

}
