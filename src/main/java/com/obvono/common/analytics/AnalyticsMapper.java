/*
 * Maps an analytics constant to the string stored in events.
 */
package com.obvono.common.analytics;

import org.jetbrains.annotations.NotNull;

public interface AnalyticsMapper {
    @NotNull
    String map();
}
