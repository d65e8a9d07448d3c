package com.obvono.common.data;

import java.util.Calendar;

import unnamed.b82;
import unnamed.me0;

/**
 * File entry from a response. createdAt is a Calendar, so the deserializer in use must be able to
 * turn the "created_at" value into a Calendar; the other fields are filled as given. All of them
 * are null or 0 when their keys are missing.
 */
public class VtopSessionFileResponse
{

    @b82("created_at")
    @me0
    private Calendar createdAt;

    @b82("filename")
    @me0
    private String filename;

    @b82("url")
    @me0
    private String url;

    @b82("id")
    @me0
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
