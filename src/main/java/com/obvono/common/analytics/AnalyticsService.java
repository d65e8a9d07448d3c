/*
 * Declares the calls an analytics backend provides: plain, timed and error events, flavor, visitor
 * and user details. A timed event starts from an event and ends by name.
 */
package com.obvono.common.analytics;

import org.jetbrains.annotations.NotNull;

public interface AnalyticsService {
    void sendEvent(@NotNull AnalyticsEvent event);

    void startTimedEvent(@NotNull AnalyticsEvent event);

    void endTimedEvent(@NotNull String eventName);

    void sendError(@NotNull AnalyticsError error);

    void setFlavor(@NotNull String flavor);

    void sendAllLocalEvents();

    void enableDeepLogging();

    @NotNull
    String getVisitorId();

    void setUserInformation(long userId, @NotNull String userName);
}
