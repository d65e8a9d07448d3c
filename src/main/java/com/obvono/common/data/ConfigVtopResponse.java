package com.obvono.common.data;

import unnamed.b82;
import unnamed.me0;

/**
 * Holds the four values read from the keys named in the annotations; it has no local row id and no
 * copy or sync methods.
 */
public class ConfigVtopResponse {

    // region Fields
    // SIMPLE MEMBERS
    @b82("host_url")
    @me0
    private String hostUrl;

    @b82("opentok_key")
    @me0
    private String openTokKey;

    @b82("pusher_key")
    @me0
    private String pusherKey;

    @b82("vidyo_host")
    @me0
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
