/*
 * Result of a device support check parsed by Gson: a supported flag from "is_supported" and a
 * message from the "error" key.
 */
package com.obvono.common.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DeviceSupported {
    @Expose @SerializedName("error")
    private String errorMessage;
    @Expose @SerializedName("is_supported")
    private boolean isSupported;

    public String getErrorMessage() {
        return errorMessage;
    }

    public boolean isSupported() {
        return isSupported;
    }
}
