/*
 * Gson target for a help request reply: the id key fills ticketId, timestamps stay raw strings,
 * and absent keys leave the boxed fields null.
 */
package com.obvono.common.data;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

public class VtopHelpRequestResponse {
    @SerializedName("api_client_id")
    @Expose
    public Long apiClientId;

    @SerializedName("created_at")
    @Expose
    public String createdAt;

    @SerializedName("id")
    @Expose
    public Long ticketId;

    @SerializedName("online_session_id")
    @Expose
    public Long onlineSessionId;

    @SerializedName("updated_at")
    @Expose
    public String updatedAt;

}
