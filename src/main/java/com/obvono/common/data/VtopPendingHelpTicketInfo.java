/*
 * Holds a ticket id and a status id, filled by the constructor or by Gson from the id and
 * ticket_status_id keys. Having no setters, other code only reads them, and either may be null.
 */
package com.obvono.common.data;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

public class VtopPendingHelpTicketInfo {

    @SerializedName("id")
    @Expose
    private Long ticketId;

    @SerializedName("ticket_status_id")
    @Expose
    private Long ticketStatusId;

    public VtopPendingHelpTicketInfo(Long ticketId, Long ticketStatusId) {
        this.ticketId = ticketId;
        this.ticketStatusId = ticketStatusId;
    }

    public Long getTicketId() {
        return this.ticketId;
    }

    public Long getTicketStatusId() {
        return this.ticketStatusId;
    }
}
