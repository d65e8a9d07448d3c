/*
 * Models a conference that Gson fills from JSON keys such as id, provider, key, mode, is_active
 * and conference_members, and it also keeps local fields for a database row id and the owning
 * session. Instances are refreshed in place through syncWith or duplicated through copy. Both of
 * those move only the scalar columns and timestamps, while the member list and the session object
 * change only through their own setters. A Gson instance set to require @Expose skips the fields
 * that lack that annotation.
 */
package com.obvono.common.data;

import java.io.Serializable;
import java.util.Calendar;
import java.util.List;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

public class VtopConference implements Serializable {

    @SerializedName("created_at")
    @Expose
    private Calendar createdAt;

    private long dbRowId;

    @SerializedName("is_active")
    @Expose
    private boolean isActive;

    @SerializedName("is_degraded")
    @Expose
    private boolean isDegraded;

    @SerializedName("key")
    @Expose
    private String key;

    @SerializedName("mode")
    @Expose
    private String mode;

    @SerializedName("provider")
    @Expose
    private String provider;

    /**
     * Owning session object, not exposed to Gson. vtopSessionId holds a plain id alongside it, and
     * neither field is derived from the other.
     */
    private VtopSession vtopSession;

    @SerializedName("conference_members")
    @Expose
    private List<VtopConferenceMember> vtopConferenceMembers;

    @SerializedName("id")
    @Expose
    private long vtopConferenceId;

    private long vtopSessionId;

    @SerializedName("updated_at")
    @Expose
    private Calendar updatedAt;

    /**
     * Takes every scalar column but not the session object or the member list, which stay null
     * here. The Calendar arguments are stored as the same references and are not cloned.
     */
    public VtopConference(
            long dbRowId,
            long vtopConferenceId,
            long vtopSessionId,
            Calendar createdAt,
            Calendar updatedAt,
            String provider,
            String key,
            String mode,
            boolean isDegraded,
            boolean isActive) {
        this.dbRowId = dbRowId;
        this.vtopConferenceId = vtopConferenceId;
        this.vtopSessionId = vtopSessionId;
        this.createdAt = createdAt;
        this.updatedAt = updatedAt;
        this.provider = provider;
        this.key = key;
        this.mode = mode;
        this.isDegraded = isDegraded;
        this.isActive = isActive;
    }

    /**
     * Overwrites this object's columns with those of object, keeping this object's own session and
     * member list. With syncDbRowId false the local row id is kept, so an object whose row id is
     * still 0 can refresh a stored one without losing that id.
     */
    public void syncWith(VtopConference object, boolean syncDbRowId) {
        if (syncDbRowId) { setDbRowId(object.getDbRowId()); }
        setVtopConferenceId(object.getVtopConferenceId());
        setVtopSessionId(object.getVtopSessionId());
        setCreatedAt(object.getCreatedAt());
        setUpdatedAt(object.getUpdatedAt());
        setProvider(object.getProvider());
        setKey(object.getKey());
        setMode(object.getMode());
        setIsDegraded(object.getIsDegraded());
        setIsActive(object.getIsActive());
    }

    public VtopConference() {
    }

    /**
     * Shallow copy built through the full constructor, so the copy shares the Calendar instances
     * and starts with a null session and a null member list.
     */
    public VtopConference copy() {
        return new VtopConference(dbRowId,
                vtopConferenceId,
                vtopSessionId,
                createdAt,
                updatedAt,
                provider,
                key,
                mode,
                isDegraded,
                isActive);
    }

    public Calendar getCreatedAt() {
        return this.createdAt;
    }

    public long getDbRowId() {
        return this.dbRowId;
    }

    public boolean getIsActive() {
        return this.isActive;
    }

    public boolean getIsDegraded() {
        return this.isDegraded;
    }

    public String getKey() {
        return this.key;
    }

    public String getMode() {
        return this.mode;
    }

    public String getProvider() {
        return this.provider;
    }

    public Calendar getUpdatedAt() {
        return this.updatedAt;
    }

    public long getVtopConferenceId() {
        return this.vtopConferenceId;
    }

    public List<VtopConferenceMember> getVtopConferenceMembers() {
        return this.vtopConferenceMembers;
    }

    public VtopSession getVtopSession() {
        return this.vtopSession;
    }

    public long getVtopSessionId() {
        return this.vtopSessionId;
    }

    public void setCreatedAt(Calendar createdAt) {
        this.createdAt = createdAt;
    }

    public void setDbRowId(long dbRowId) {
        this.dbRowId = dbRowId;
    }

    public void setIsActive(boolean isActive) {
        this.isActive = isActive;
    }

    public void setIsDegraded(boolean isDegraded) {
        this.isDegraded = isDegraded;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public void setProvider(String provider) {
        this.provider = provider;
    }

    public void setUpdatedAt(Calendar updatedAt) {
        this.updatedAt = updatedAt;
    }

    public void setVtopConferenceId(long vtopConferenceId) {
        this.vtopConferenceId = vtopConferenceId;
    }

    public void setVtopConferenceMembers(List<VtopConferenceMember> vtopConferenceMembers) {
        this.vtopConferenceMembers = vtopConferenceMembers;
    }

    public void setVtopSession(VtopSession vtopSession) {
        this.vtopSession = vtopSession;
    }

    public void setVtopSessionId(long vtopSessionId) {
        this.vtopSessionId = vtopSessionId;
    }

}
