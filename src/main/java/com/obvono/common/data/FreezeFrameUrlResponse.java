package com.obvono.common.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Holds only the freeze frame URL read from JSON; it is null when the field is absent.
 */
public class FreezeFrameUrlResponse {
    @SerializedName("freeze_frame_url")
    @Expose
    private String freezeFrameUrl;

    public String getFreezeFrameUrl() {
        return freezeFrameUrl;
    }

    public void setFreezeFrameUrl(String freezeFrameUrl) {
        this.freezeFrameUrl = freezeFrameUrl;
    }
}
