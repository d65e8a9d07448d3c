/*
 * Receives a list of session record URLs and one snapshot URL from JSON. Either may be null when
 * its key is absent.
 */
package com.obvono.common.data;

import java.util.List;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

public class SessionUrlsResponse {

    /*--------------------------
        Data Fields
    --------------------------*/

    @SerializedName("session_record_urls") @Expose
    private List<String> sessionRecordUrls;

    /**
     * The JSON key is spelled snap_shot_url while the field is snapshotUrl, so the annotation, not
     * the field name, decides the key read.
     */
    @SerializedName("snap_shot_url") @Expose
    private String snapshotUrl;

    /*--------------------------
        Getters/Setters
    --------------------------*/

    public List<String> getSessionRecordUrls() {
        return sessionRecordUrls;
    }

    public String getSnapshotUrl() {
        return snapshotUrl;
    }

    public void setSessionRecordUrls(List<String> sessionRecordUrls) {
        this.sessionRecordUrls = sessionRecordUrls;
    }

    public void setSnapshotUrl(String snapshotUrl) {
        this.snapshotUrl = snapshotUrl;
    }

}
