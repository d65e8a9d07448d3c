package com.obvono.common.data;

import unnamed.b82;
import unnamed.me0;

/**
 * Response to a help request. The id key is exposed as ticketId. The timestamps are kept as raw
 * strings and are not parsed into Calendars.
 */
public class VtopHelpRequestResponse {
    @b82("api_client_id")
    @me0
    public Long apiClientId;

    @b82("created_at")
    @me0
    public String createdAt;

    @b82("id")
    @me0
    public Long ticketId;

    @b82("online_session_id")
    @me0
    public Long onlineSessionId;

    @b82("updated_at")
    @me0
    public String updatedAt;

}
