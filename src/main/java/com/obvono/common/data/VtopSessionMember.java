/*
 * Describes one participant of a session as Gson reads it, with a user object nested under user
 * and nineteen flat values such as host, access_key, conference_token and seconds_in_session. Five
 * fields have no JSON key: dbRowId, vtopSessionId, vtopSessionMemberUserId, the vtopSession back
 * reference and the vtopConferenceMembers list. A Gson-read instance holds defaults in those five
 * until callers set them. The full constructor, copy and syncWith move the scalar values and the
 * three local ids, never the user object, the session reference or the conference list.
 */
package com.obvono.common.data;

import java.io.Serializable;
import java.util.List;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

public class VtopSessionMember implements Serializable
{
    /**
     * Nested user object from the user key. It is not linked to vtopSessionMemberUserId: reading
     * JSON leaves that id at 0 even when this object is present, and setting either one never
     * updates the other.
     */
    @SerializedName("user")
    @Expose
    private VtopSessionMemberUser vtopSessionMemberUser;

    /**
     * No JSON key; null until setVtopConferenceMembers is called, and copy and syncWith leave it
     * out.
     */
    private List<VtopConferenceMember> vtopConferenceMembers;

    /**
     * Back reference to the owning session, set only by setVtopSession. VtopSession's copy and
     * syncWith never set it, and this class never checks it against vtopSessionId.
     */
    private VtopSession vtopSession;
    private long vtopSessionMemberUserId;

    @SerializedName("id")
    @Expose
    private long vtopSessionMemberId;

    /**
     * Local session id with no JSON key, kept apart from vtopSession; syncWith and copy carry this
     * id but not the session object.
     */
    private long vtopSessionId;
    /**
     * Local row id with no JSON key, 0 after Gson reads an instance; syncWith copies it only when
     * includeDbRowId is true.
     */
    private long dbRowId;

    @SerializedName("host")
    @Expose
    private boolean host;

    @SerializedName("access_key")
    @Expose
    private String accessKey;

    @SerializedName("access_url")
    @Expose
    private String accessUrl;

    @SerializedName("display_type")
    @Expose
    private String displayType;

    @SerializedName("profile_url")
    @Expose
    private String profileUrl;

    @SerializedName("session_start")
    @Expose
    private String sessionStart;

    @SerializedName("session_end")
    @Expose
    private String sessionEnd;

    /**
     * Plain int count that is 0 when the key is missing; nothing here rejects negative values.
     */
    @SerializedName("reset_session_count")
    @Expose
    private int resetSessionCount;

    @SerializedName("last_active")
    @Expose
    private String lastActive;

    @SerializedName("conference_token")
    @Expose
    private String conferenceToken;

    @SerializedName("post_join")
    @Expose
    private boolean postJoin;

    @SerializedName("end_session_postback")
    @Expose
    private String endSessionPostback;

    @SerializedName("problem_subject_display")
    @Expose
    private String problemSubjectDisplay;

    @SerializedName("monitor")
    @Expose
    private boolean monitor;

    @SerializedName("screen_name")
    @Expose
    private String screenName;

    @SerializedName("ot_not_acceptable")
    @Expose
    private boolean otNotAcceptable;

    @SerializedName("seconds_in_session")
    @Expose
    private int secondsInSession;

    /**
     * Boxed Integer, unlike the int fields, so a missing or null role key leaves null rather than
     * 0. Unboxing getRole into an int then throws NullPointerException.
     */
    @SerializedName("role")
    @Expose
    private Integer role;


    /**
     * Takes 22 arguments in an order that does not follow the field declarations: dbRowId,
     * vtopSessionMemberId and vtopSessionId come first, and vtopSessionMemberUserId comes last.
     * Neighbouring parameters often share a type, such as the three leading longs or the runs of
     * Strings, so swapped arguments compile silently. The user object, session reference and
     * conference list are not parameters and stay null.
     */
    public VtopSessionMember(long dbRowId, long vtopSessionMemberId, long vtopSessionId, boolean host, String accessKey,
                             String accessUrl, String displayType, String profileUrl, String sessionStart,
                             String sessionEnd, int resetSessionCount, String lastActive, String conferenceToken,
                             boolean postJoin, String endSessionPostback, String problemSubjectDisplay,
                             boolean monitor, String screenName, boolean otNotAcceptable, int secondsInSession,
                             Integer role, long vtopSessionMemberUserId) {

        this.dbRowId = dbRowId;
        this.vtopSessionMemberId = vtopSessionMemberId;
        this.vtopSessionId = vtopSessionId;
        this.host = host;
        this.accessKey = accessKey;
        this.accessUrl = accessUrl;
        this.displayType = displayType;
        this.profileUrl = profileUrl;
        this.sessionStart = sessionStart;
        this.sessionEnd = sessionEnd;
        this.resetSessionCount = resetSessionCount;
        this.lastActive = lastActive;
        this.conferenceToken = conferenceToken;
        this.postJoin = postJoin;
        this.endSessionPostback = endSessionPostback;
        this.problemSubjectDisplay = problemSubjectDisplay;
        this.monitor = monitor;
        this.screenName = screenName;
        this.otNotAcceptable = otNotAcceptable;
        this.secondsInSession = secondsInSession;
        this.role = role;
        this.vtopSessionMemberUserId = vtopSessionMemberUserId;
    }

    /**
     * Overwrites twenty-one fields of this object from copy, and dbRowId as well only when
     * includeDbRowId is true. For example, with this.dbRowId 3 and copy.dbRowId 8, passing false
     * keeps 3 and passing true gives 8. The user object, session reference and conference list
     * keep this object's values. A null copy throws NullPointerException at the first getter,
     * before any field changes.
     */
    public void syncWith(VtopSessionMember copy, boolean includeDbRowId) {
        if (includeDbRowId) {
            this.setDbRowId(copy.getDbRowId());
        }
        this.setVtopSessionMemberId(copy.getVtopSessionMemberId());
        this.setVtopSessionId(copy.getVtopSessionId());
        this.setHost(copy.getHost());
        this.setAccessKey(copy.getAccessKey());
        this.setAccessUrl(copy.getAccessUrl());
        this.setDisplayType(copy.getDisplayType());
        this.setProfileUrl(copy.getProfileUrl());
        this.setSessionStart(copy.getSessionStart());
        this.setSessionEnd(copy.getSessionEnd());
        this.setResetSessionCount(copy.getResetSessionCount());
        this.setLastActive(copy.getLastActive());
        this.setConferenceToken(copy.getConferenceToken());
        this.setPostJoin(copy.getPostJoin());
        this.setEndSessionPostback(copy.getEndSessionPostback());
        this.setProblemSubjectDisplay(copy.getProblemSubjectDisplay());
        this.setMonitor(copy.getMonitor());
        this.setScreenName(copy.getScreenName());
        this.setOtNotAcceptable(copy.getOtNotAcceptable());
        this.setSecondsInSession(copy.getSecondsInSession());
        this.setRole(copy.getRole());
        this.setVtopSessionMemberUserId(copy.getVtopSessionMemberUserId());
    }

    public VtopSessionMember() {

    }

    /**
     * Returns a new member with the same values for all 22 constructor fields, dbRowId included.
     * String and Integer values are shared references of immutable types, while the user object,
     * session reference and conference list of the result are null.
     */
    public VtopSessionMember copy() {
        return new VtopSessionMember(this.dbRowId, this.vtopSessionMemberId, this.vtopSessionId, this.host,
                this.accessKey, this.accessUrl, this.displayType, this.profileUrl, this.sessionStart, this.sessionEnd,
                this.resetSessionCount, this.lastActive, this.conferenceToken, this.postJoin, this.endSessionPostback,
                this.problemSubjectDisplay, this.monitor, this.screenName, this.otNotAcceptable, this.secondsInSession,
                this.role, this.vtopSessionMemberUserId);
    }


    public String getAccessKey() {
        return this.accessKey;
    }

    public String getAccessUrl() {
        return this.accessUrl;
    }

    public String getConferenceToken() {
        return this.conferenceToken;
    }

    public long getDbRowId() {
        return this.dbRowId;
    }

    public String getDisplayType() {
        return this.displayType;
    }

    public String getEndSessionPostback() {
        return this.endSessionPostback;
    }

    public boolean getHost() {
        return this.host;
    }

    public String getLastActive() {
        return this.lastActive;
    }

    public boolean getMonitor() {
        return this.monitor;
    }

    public boolean getOtNotAcceptable() {
        return this.otNotAcceptable;
    }

    public boolean getPostJoin() {
        return this.postJoin;
    }

    public String getProblemSubjectDisplay() {
        return this.problemSubjectDisplay;
    }

    public String getProfileUrl() {
        return this.profileUrl;
    }

    public int getResetSessionCount() {
        return this.resetSessionCount;
    }

    public Integer getRole() {
        return this.role;
    }

    public String getScreenName() {
        return this.screenName;
    }

    public int getSecondsInSession() {
        return this.secondsInSession;
    }

    public String getSessionEnd() {
        return this.sessionEnd;
    }

    public String getSessionStart() {
        return this.sessionStart;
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

    public long getVtopSessionMemberId() {
        return this.vtopSessionMemberId;
    }

    public VtopSessionMemberUser getVtopSessionMemberUser() {
        return this.vtopSessionMemberUser;
    }

    public long getVtopSessionMemberUserId() {
        return this.vtopSessionMemberUserId;
    }

    public void setAccessKey(String accessKey) {
        this.accessKey = accessKey;
    }

    public void setAccessUrl(String accessUrl) {
        this.accessUrl = accessUrl;
    }

    public void setConferenceToken(String conferenceToken) {
        this.conferenceToken = conferenceToken;
    }

    public void setDbRowId(long dbRowId) {
        this.dbRowId = dbRowId;
    }

    public void setDisplayType(String displayType) {
        this.displayType = displayType;
    }

    public void setEndSessionPostback(String endSessionPostback) {
        this.endSessionPostback = endSessionPostback;
    }

    public void setHost(boolean host) {
        this.host = host;
    }

    public void setLastActive(String lastActive) {
        this.lastActive = lastActive;
    }

    public void setMonitor(boolean monitor) {
        this.monitor = monitor;
    }

    public void setOtNotAcceptable(boolean otNotAcceptable) {
        this.otNotAcceptable = otNotAcceptable;
    }

    public void setPostJoin(boolean postJoin) {
        this.postJoin = postJoin;
    }

    public void setProblemSubjectDisplay(String problemSubjectDisplay) {
        this.problemSubjectDisplay = problemSubjectDisplay;
    }

    public void setProfileUrl(String profileUrl) {
        this.profileUrl = profileUrl;
    }

    public void setResetSessionCount(int resetSessionCount) {
        this.resetSessionCount = resetSessionCount;
    }

    public void setRole(Integer role) {
        this.role = role;
    }

    public void setScreenName(String screenName) {
        this.screenName = screenName;
    }

    public void setSecondsInSession(int secondsInSession) {
        this.secondsInSession = secondsInSession;
    }

    public void setSessionEnd(String sessionEnd) {
        this.sessionEnd = sessionEnd;
    }

    public void setSessionStart(String sessionStart) {
        this.sessionStart = sessionStart;
    }

    /**
     * Stores the given list reference as is, so later changes to that list show through
     * getVtopConferenceMembers.
     */
    public void setVtopConferenceMembers(List<VtopConferenceMember> vtopConferenceMembers) {
        this.vtopConferenceMembers = vtopConferenceMembers;
    }

    /**
     * Stores only the reference; vtopSessionId is not updated from it.
     */
    public void setVtopSession(VtopSession vtopSession) {
        this.vtopSession = vtopSession;
    }

    public void setVtopSessionId(long vtopSessionId) {
        this.vtopSessionId = vtopSessionId;
    }

    public void setVtopSessionMemberId(long vtopSessionMemberId) {
        this.vtopSessionMemberId = vtopSessionMemberId;
    }

    /**
     * Stores the user object only; vtopSessionMemberUserId keeps its current value.
     */
    public void setVtopSessionMemberUser(VtopSessionMemberUser vtopSessionMemberUser) {
        this.vtopSessionMemberUser = vtopSessionMemberUser;
    }

    public void setVtopSessionMemberUserId(long vtopSessionMemberUserId) {
        this.vtopSessionMemberUserId = vtopSessionMemberUserId;
    }

}
