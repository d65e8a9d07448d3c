/*
 * Forwards analytics events and errors to Flurry, holding them in memory until the Flurry session
 * reports that it has started. The constructor registers a session listener. That listener sets
 * isSessionStarted and replays both queues through sendError and sendEvent, then drops them.
 * Before that point, sendEvent, startTimedEvent and sendError only append to the lists. Every
 * event that is actually logged carries the last role and flavor given to setUserInformation and
 * setFlavor as extra parameters, and errors are turned into Error events first.
 */
package com.obvono.common.analytics.impl;

import android.content.Context;

import com.flurry.android.FlurryAgent;
import com.obvono.common.analytics.AnalyticsError;
import com.obvono.common.analytics.AnalyticsEvent;
import com.obvono.common.analytics.AnalyticsService;
import com.obvono.common.util.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import timber.log.Timber;


public class FlurryAnalyticsService implements AnalyticsService {
    private static final String KEY_USER_ROLE = "User Role";
    private static String KEY_APP = "App";

    /**
     * False until the Flurry session listener fires; it decides whether calls log at once or are
     * queued.
     */
    private boolean isSessionStarted = false;
    /**
     * Both queues are created lazily on the first queued call and set back to null once replayed,
     * so null means nothing is waiting.
     */
    private List<AnalyticsError> pendingErrors;
    private List<AnalyticsEvent> pendingEvents;

    private String flavorName;
    private String lastRole;

    public FlurryAnalyticsService(Context context, String apikey) {
        String placeholderUserId = "<unknown>";
        // A fixed user id is set before the agent is built, so sessions have an id until
        // setUserInformation replaces it with the real numeric id.
        FlurryAgent.setUserId(placeholderUserId);

        new FlurryAgent.Builder()
                .withDataSaleOptOut(false)
                .withCaptureUncaughtExceptions(false)
                .withLogEnabled(true)
                .withListener(() -> {
                    isSessionStarted = true;

                    // Errors are replayed before events. A null entry queued by sendError(null) is
                    // skipped here, because sendError ignores null once the session has started.
                    if (pendingErrors != null) {
                        for (AnalyticsError e : pendingErrors) {
                            sendError(e);
                        }
                        pendingErrors = null;
                    }
                    if (pendingEvents != null) {
                        // Replay goes through sendEvent, so an event queued by startTimedEvent
                        // before the session started is logged here as untimed.
                        for (AnalyticsEvent event : pendingEvents) {
                            sendEvent(event);
                        }
                        pendingEvents = null;
                    }
                })
                .build(context, apikey);
    }

    @Override
    public void sendEvent(AnalyticsEvent event) {
        sendEventWithTimedFlag(event, false);
    }

    @Override
    public void startTimedEvent(AnalyticsEvent event) {
        sendEventWithTimedFlag(event, true);
    }

    private void sendEventWithTimedFlag(AnalyticsEvent event, boolean timed) {
        if (isSessionStarted) {
            Map<String, String> params = event.getParams();
            // Role and flavor are put into the map the event returns, and a new map is created
            // only when the event has none, so an event without parameters still carries them.
            if (lastRole != null) {
                if(params == null) {
                    params = new HashMap<>();
                }
                params.put(KEY_USER_ROLE, lastRole);
            }

            if (flavorName != null) {
                if(params == null) {
                    params = new HashMap<>();
                }
                params.put(KEY_APP, flavorName);
            }

            // Params stay null only when the event had none and neither role nor flavor has been
            // set.
            if (params == null) {
                Timber.d("(Flurry) Send %sEvent: [%s]", timed ? "Timed " : "", event.getEventName());

                FlurryAgent.logEvent(event.getEventName(), timed);
            } else {
                Timber.d("(Flurry) Send %sEvent: [%s] with %d params", timed ? "Timed " : "", event.getEventName(), params.size());

                FlurryAgent.logEvent(event.getEventName(), params, timed);

                for (Map.Entry<String, String> entry : params.entrySet()) {
                    Timber.d("(Flurry)   param: [%s] = [%s]", entry.getKey(), entry.getValue());
                }
            }
        } else {
            if (pendingEvents == null) {
                pendingEvents = new ArrayList<>();
            }
            pendingEvents.add(event);
        }
    }

    @Override
    public void endTimedEvent(String eventName) {
        Timber.d("(Flurry) End Timed Event: [%s]", eventName);

        FlurryAgent.endTimedEvent(eventName);
    }

    @Override
    public void sendError(AnalyticsError e) {
        if (isSessionStarted) {
            if (e != null) {
                // Example: an error of type "Net" with message "timeout" becomes an Error event
                // with Type "Net" and Value "Net:timeout", which then goes through sendEvent and
                // gains role and flavor.
                sendEvent(new AnalyticsEvent.Builder()
                        .setEvent(AnalyticsEvent.Event.Error)
                        .addParameter(AnalyticsEvent.Key.Type, e.getType())
                        .addParameter(AnalyticsEvent.Key.Value, e.getType() + ":" + e.getMessage())
                        .build());
            }
        } else {
            if (pendingErrors == null) {
                pendingErrors = new ArrayList<>();
            }
            pendingErrors.add(e);
        }
    }

    @Override
    public void setFlavor(String flavorName) {
        Timber.d("(Flurry) App %s", flavorName);

        // The flavor is kept both as a session property and as the App parameter added to each
        // logged event.
        this.flavorName = flavorName;
        FlurryAgent.addSessionProperty(KEY_APP, flavorName);
    }

    @Override
    public void setUserInformation(long id, String role) {
        Timber.d("(Flurry) User id [%d] User Role [%s]", id, role);

        FlurryAgent.setUserId(Long.toString(id));
        FlurryAgent.addSessionProperty(KEY_USER_ROLE, role);

        // The role stored for event parameters is capitalized by StringUtil, while the session
        // property above gets it exactly as passed in.
        lastRole = StringUtil.capitalize(role);
    }

    @Override
    public String getVisitorId() {
        return "";
    }

    @Override
    public void sendAllLocalEvents() {
    }

    @Override
    public void enableDeepLogging() {
        // Debugging's already enabled when we init Flurry
    }
}
