/*
 * Describes a stored session file returned under created_at, filename, url and id. There is no
 * explicit constructor, so either Gson or the implicit no-arg constructor plus the setters fill
 * it.
 */
package com.obvono.common.data;

import java.util.Calendar;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

public class VtopSessionFileResponse
{

    /**
     * Unlike the string timestamps in the other classes here, this field is a Calendar, so how it
     * is read depends on the Calendar adapter the Gson instance uses.
     */
    @SerializedName("created_at")
    @Expose
    private Calendar createdAt;

    @SerializedName("filename")
    @Expose
    private String filename;

    @SerializedName("url")
    @Expose
    private String url;

    @SerializedName("id")
    @Expose
    private long vtopSessionFileResponseId;

    public Calendar getCreatedAt() {
        return this.createdAt;
    }

    public String getFilename() {
        return this.filename;
    }

    public String getUrl() {
        return this.url;
    }

    public long getVtopSessionFileResponseId() {
        return this.vtopSessionFileResponseId;
    }

    public void setCreatedAt(Calendar createdAt) {
        this.createdAt = createdAt;
    }

    public void setFilename(String filename) {
        this.filename = filename;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setVtopSessionFileResponseId(long vtopSessionFileResponseId) {
        this.vtopSessionFileResponseId = vtopSessionFileResponseId;
    }

}
