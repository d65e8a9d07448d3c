// Stand-in for Firebase Messaging's RemoteMessage (com.google.firebase:firebase-messaging, not
// served here): a received push message made from a Bundle, with its data as a map.
package com.google.firebase.messaging;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public class RemoteMessage {
    private final Bundle bundle;

    public RemoteMessage(Bundle bundle) {
        this.bundle = bundle == null ? new Bundle() : bundle;
    }

    /** The message's data payload: each string entry of the bundle. */
    public Map<String, String> getData() {
        Map<String, String> data = new HashMap<>();
        for (String key : bundle.keySet()) {
            Object value = bundle.get(key);
            // Reserved keys (from, google.*) count as data here; the real class excludes them.
            if (value instanceof String) {
                data.put(key, (String) value);
            }
        }
        return data;
    }
}
