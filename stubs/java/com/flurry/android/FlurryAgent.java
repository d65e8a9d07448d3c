// Stand-in for Flurry's FlurryAgent (the Flurry SDK is not served here): only the members the app
// calls. It sends nothing: the session, its properties and the logged events are kept in memory.
package com.flurry.android;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class FlurryAgent {
    private static String apiKey;
    private static String userId;
    private static final Map<String, String> sessionProperties = new HashMap<>();
    private static final List<String> loggedEvents = new ArrayList<>();
    private static final List<String> openTimedEvents = new ArrayList<>();

    private FlurryAgent() {
    }

    public static synchronized void setUserId(String id) {
        userId = id;
    }

    public static synchronized void addSessionProperty(String name, String value) {
        sessionProperties.put(name, value);
    }

    public static void logEvent(String eventName, boolean timed) {
        logEvent(eventName, Collections.<String, String>emptyMap(), timed);
    }

    public static synchronized void logEvent(String eventName, Map<String, String> params, boolean timed) {
        if (apiKey == null) {
            return;
        }
        loggedEvents.add(params.isEmpty() ? eventName : eventName + " " + params);
        if (timed) {
            openTimedEvents.add(eventName);
        }
    }

    public static synchronized void endTimedEvent(String eventName) {
        openTimedEvents.remove(eventName);
    }

    public static final class Builder {
        private FlurryAgentListener listener;

        /**
         * This and the next two options are ignored by this stub, while the real builder applies
         * them, for example turning on crash capture or SDK logging.
         */
        public Builder withDataSaleOptOut(boolean optOut) {
            return this;
        }

        public Builder withCaptureUncaughtExceptions(boolean capture) {
            return this;
        }

        public Builder withLogEnabled(boolean enabled) {
            return this;
        }

        public Builder withListener(FlurryAgentListener listener) {
            this.listener = listener;
            return this;
        }

        /** Starts the session for the key and tells the listener. */
        public void build(Context context, String key) {
            synchronized (FlurryAgent.class) {
                apiKey = key;
                loggedEvents.clear();
                openTimedEvents.clear();
            }
            if (listener != null) {
                listener.onSessionStarted();
            }
        }
    }
}
