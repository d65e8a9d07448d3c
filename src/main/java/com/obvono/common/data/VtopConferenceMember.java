/*
 * Models one member's place in a conference. Gson reads session_member_id and token, while the row
 * id, conference id and linked objects are filled locally. syncWith and copy move only the four
 * scalar fields, never the linked conference or session member.
 */
package com.obvono.common.data;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

public class VtopConferenceMember implements Serializable {

    private long dbRowId;

    private VtopConference vtopConference;

    private long vtopConferenceId;

    private VtopSessionMember vtopSessionMember;

    @SerializedName("session_member_id")
    @Expose
    private long vtopSessionMemberId;

    @SerializedName("token")
    @Expose
    private String token;

    public VtopConferenceMember(
            long dbRowId,
            long vtopConferenceId,
            long vtopSessionMemberId,
            String token) {
        this.dbRowId = dbRowId;
        this.vtopConferenceId = vtopConferenceId;
        this.vtopSessionMemberId = vtopSessionMemberId;
        this.token = token;
    }

    /**
     * With syncDbRowId false the local row id survives, so data from an object that has none can
     * refresh a stored member in place.
     */
    public void syncWith(VtopConferenceMember object, boolean syncDbRowId) {
        if (syncDbRowId) { setDbRowId(object.getDbRowId()); }
        setVtopConferenceId(object.getVtopConferenceId());
        setVtopSessionMemberId(object.getVtopSessionMemberId());
        setToken(object.getToken());
    }

    public VtopConferenceMember() {
    }

    /**
     * The copy shares the token string and has null conference and session member references.
     */
    public VtopConferenceMember copy() {
        return new VtopConferenceMember(dbRowId,
                vtopConferenceId,
                vtopSessionMemberId,
                token);
    }

    public long getDbRowId() {
        return this.dbRowId;
    }

    public String getToken() {
        return this.token;
    }

    public VtopConference getVtopConference() {
        return this.vtopConference;
    }

    public long getVtopConferenceId() {
        return this.vtopConferenceId;
    }

    public VtopSessionMember getVtopSessionMember() {
        return this.vtopSessionMember;
    }

    public long getVtopSessionMemberId() {
        return this.vtopSessionMemberId;
    }

    public void setDbRowId(long dbRowId) {
        this.dbRowId = dbRowId;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setVtopConference(VtopConference vtopConference) {
        this.vtopConference = vtopConference;
    }

    public void setVtopConferenceId(long vtopConferenceId) {
        this.vtopConferenceId = vtopConferenceId;
    }

    public void setVtopSessionMember(VtopSessionMember vtopSessionMember) {
        this.vtopSessionMember = vtopSessionMember;
    }

    public void setVtopSessionMemberId(long vtopSessionMemberId) {
        this.vtopSessionMemberId = vtopSessionMemberId;
    }

}
