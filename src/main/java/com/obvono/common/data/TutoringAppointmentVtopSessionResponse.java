package com.obvono.common.data;

import unnamed.Exposed;
import unnamed.JsonName;

/**
 * Filled from JSON through the named keys; every field stays null if its key is absent.
 */
public class TutoringAppointmentVtopSessionResponse {
    
    /**
     * These are key values passed through as strings; nothing here checks or changes them.
     */
    @JsonName("access_key")
    @Exposed
    private String accessKey;
    @JsonName("client_access_key")
    @Exposed
    private String clientAccessKey;
    @JsonName("session_uid")
    @Exposed
    private String sessionUid;

    public String getAccessKey() {
        return accessKey;
    }

    public String getClientAccessKey() {
        return clientAccessKey;
    }

    public String getSessionUid() {
        return sessionUid;
    }

    public void setAccessKey(String accessKey) {
        this.accessKey = accessKey;
    }

    public void setClientAccessKey(String clientAccessKey) {
        this.clientAccessKey = clientAccessKey;
    }

    public void setSessionUid(String sessionUid) {
        this.sessionUid = sessionUid;
    }

}
