/*
 * Holds a time string and its signature as mapped from JSON; no setters exist, so other code only
 * reads them.
 */
package com.obvono.common.data;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

public class SyncTime {

    @SerializedName("signature")
    @Expose
    private String signature;

    @SerializedName("time")
    @Expose
    private String time;

    public String getSignature() {
        return signature;
    }

    public String getTime() {
        return time;
    }
}
