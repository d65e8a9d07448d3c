/*
 * Carries a configuration reply parsed from JSON: a host URL plus keys or hosts for three external
 * services, each mapped from its own JSON key. It has no local row id and no sync or copy methods.
 * Instances are filled by Gson or the setters and read through the getters.
 */
package com.obvono.common.data;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

public class ConfigVtopResponse {

    // region Fields
    // SIMPLE MEMBERS
    @SerializedName("host_url")
    @Expose
    private String hostUrl;

    @SerializedName("opentok_key")
    @Expose
    private String openTokKey;

    @SerializedName("pusher_key")
    @Expose
    private String pusherKey;

    @SerializedName("vidyo_host")
    @Expose
    private String vidyoHost;
    // endregion


    // region Accessors
    public String getHostUrl() {
        return hostUrl;
    }

    public String getOpenTokKey() {
        return openTokKey;
    }

    public String getPusherKey() {
        return pusherKey;
    }

    public String getVidyoHost() {
        return vidyoHost;
    }

    /**
     * The setters replace values one at a time with no checks, so a null or empty string is stored
     * as given.
     */
    public void setHostUrl(String hostUrl) {
        this.hostUrl = hostUrl;
    }

    public void setOpenTokKey(String openTokKey) {
        this.openTokKey = openTokKey;
    }

    public void setPusherKey(String pusherKey) {
        this.pusherKey = pusherKey;
    }

    public void setVidyoHost(String vidyoHost) {
        this.vidyoHost = vidyoHost;
    }
    // endregion

}
