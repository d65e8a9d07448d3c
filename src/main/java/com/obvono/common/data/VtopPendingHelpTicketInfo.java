package com.obvono.common.data;

import unnamed.b82;
import unnamed.me0;

/**
 * Immutable once built, since there are no setters. The JSON id is read into ticketId. Both values
 * are boxed and may be null when a key is absent.
 */
public class VtopPendingHelpTicketInfo {

    @b82("id")
    @me0
    private Long ticketId;

    @b82("ticket_status_id")
    @me0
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
