/*
 * Gson target for a session response: the three string keys access_key, client_access_key and
 * session_uid map to fields with plain getters and setters.
 */
package com.obvono.common.data;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

public class TutoringAppointmentVtopSessionResponse {
    
    /**
     * No constructor is declared, so Gson uses the implicit no-argument one, and any key missing
     * from the JSON leaves its field null.
     */
    @SerializedName("access_key")
    @Expose
    private String accessKey;
    @SerializedName("client_access_key")
    @Expose
    private String clientAccessKey;
    @SerializedName("session_uid")
    @Expose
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
