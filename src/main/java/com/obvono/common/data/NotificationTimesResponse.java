/*
 * Reads the start and end of the mobile notification window from two snake_case JSON keys. Both
 * are stored as boxed Long fields, which can hold null where a long could not.
 */
package com.obvono.common.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NotificationTimesResponse {

    @SerializedName("mobile_notification_window_start")
    @Expose
    private Long windowStart;

    @SerializedName("mobile_notification_window_end")
    @Expose
    private Long windowEnd;

    public NotificationTimesResponse(Long windowStart, Long windowEnd) {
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
