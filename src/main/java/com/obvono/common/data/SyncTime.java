package com.obvono.common.data;

import unnamed.b82;
import unnamed.me0;

/**
 * Time is kept as the raw string beside its signature; it is never parsed here.
 */
public class SyncTime {

    @b82("signature")
    @me0
    private String signature;

    @b82("time")
    @me0
    private String time;

    public String getSignature() {
        return signature;
    }

    public String getTime() {
        return time;
    }
}
