/*
 * One whiteboard of an online session, mapped by Gson from keys such as "json", "svg", "index" and
 * "online_session_id". It holds the drawing as raw json and svg strings, an active flag, a
 * position index, created and updated times as Calendar values, and a list of practice problem
 * sets. It only stores values and has no logic beyond getters and setters.
 */
package com.obvono.common.data;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LlpWhiteboard {
    @SerializedName("id")
    @Expose
    private long whiteboardId;
    /**
     * Stored as an opaque string and not parsed here.
     */
    @Expose
    @SerializedName("json")
    private String json;
    @Expose
    @SerializedName("svg")
    private String svg;
    @Expose
    @SerializedName("active")
    private boolean active;
    @Expose
    @SerializedName("index")
    private int index;
    @Expose
    @SerializedName("online_session_id")
    private long onlineSessionId;
    @Expose
    @SerializedName("created_at")
    private Calendar createdAt;
    /**
     * Maps the "updated_at" key, even though the field name is updateAt.
     */
    @Expose
    @SerializedName("updated_at")
    private Calendar updateAt;

    /**
     * Starts as an empty list, so an instance built by either constructor returns a non-null list
     * until setPracticeProblemSetInfos replaces it.
     */
    @Expose
    @SerializedName("practice_problem_sets")
    private List<PracticeProblemSetInfo> practiceProblemSetInfos = new ArrayList<>();

    /**
     * Takes no problem sets; they start as the empty list and must be set separately.
     */
    public LlpWhiteboard(long whiteboardId, String json, String svg, boolean active, int index, long onlineSessionId,
                              Calendar createdAt, Calendar updateAt) {
        this.whiteboardId = whiteboardId;
        this.json = json;
        this.svg = svg;
        this.active = active;
        this.index = index;
        this.onlineSessionId = onlineSessionId;
        this.createdAt = createdAt;
        this.updateAt = updateAt;
    }

    public LlpWhiteboard() {
        super();
    }

    public Calendar getCreatedAt() {
        return createdAt;
    }

    public int getIndex() {
        return index;
    }

    public String getJson() {
        return json;
    }

    public long getOnlineSessionId() {
        return onlineSessionId;
    }

    public List<PracticeProblemSetInfo> getPracticeProblemSetInfos() {
        return practiceProblemSetInfos;
    }

    public String getSvg() {
        return svg;
    }

    public Calendar getUpdateAt() {
        return updateAt;
    }

    public long getWhiteboardId() {
        return whiteboardId;
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public void setCreatedAt(Calendar createdAt) {
        this.createdAt = createdAt;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setJson(String json) {
        this.json = json;
    }

    public void setOnlineSessionId(long onlineSessionId) {
        this.onlineSessionId = onlineSessionId;
    }

    public void setPracticeProblemSetInfos(List<PracticeProblemSetInfo> practiceProblemSetInfos) {
        // Replaces the list reference with the caller's list rather than copying it.
        this.practiceProblemSetInfos = practiceProblemSetInfos;
    }

    public void setSvg(String svg) {
        this.svg = svg;
    }

    public void setUpdateAt(Calendar updateAt) {
        this.updateAt = updateAt;
    }

    public void setWhiteboardId(long whiteboardId) {
        this.whiteboardId = whiteboardId;
    }
}
