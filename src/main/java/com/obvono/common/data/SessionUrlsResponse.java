package com.obvono.common.data;

import java.util.List;

import unnamed.JsonField;
import unnamed.JsonName;

public class SessionUrlsResponse {

    /*--------------------------
        Data Fields
    --------------------------*/

    @JsonName("session_record_urls") @JsonField
    private List<String> sessionRecordUrls;

    /**
     * The JSON name is "snap_shot_url", with the word split in two.
     */
    @JsonName("snap_shot_url") @JsonField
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
