/*
 * Holds the same window start and end as boxed Long values for an update. It has no
 * @SerializedName, so under Gson's default naming the keys would be windowStart and windowEnd as
 * they stand.
 */
package com.obvono.common.data;

public class NotificationTimesUpdateRequest {

    private Long windowStart;
    private Long windowEnd;

    public NotificationTimesUpdateRequest(Long windowStart, Long windowEnd) {
        this.windowStart = windowStart;
        this.windowEnd = windowEnd;
    }

    public Long getWindowEnd() {
        return windowEnd;
    }

    public Long getWindowStart() {
        return windowStart;
    }

    public void setWindowEnd(Long windowEnd) {
        this.windowEnd = windowEnd;
    }

    public void setWindowStart(Long windowStart) {
        this.windowStart = windowStart;
    }
}
