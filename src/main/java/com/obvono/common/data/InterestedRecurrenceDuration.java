/*
 * Four recurrence durations, each mapped by a switch to a display label and a week count.
 */
package com.obvono.common.data;

import org.jetbrains.annotations.NotNull;

import kotlin.NoWhenBranchMatchedException;

public enum InterestedRecurrenceDuration {
    never,
    threeWeeks,
    sixWeeks,
    nineWeeks;

    /**
     * Returns "Never" for never and "N weeks" for the others, for example "6 weeks" for sixWeeks.
     */
    @NotNull
    public final String description() {
        final String description;

        switch (this) {
            case never:
                description = "Never";
                break;
            case threeWeeks:
                description = "3 weeks";
                break;
            case sixWeeks:
                description = "6 weeks";
                break;
            case nineWeeks:
                description = "9 weeks";
                break;
            default:
                // Reached only by a constant with no case; adding a constant without extending
                // this switch throws at runtime.
                throw new NoWhenBranchMatchedException();
        }

        return description;
    }

    /**
     * Week count: never gives 0, threeWeeks gives 3, sixWeeks gives 6 and nineWeeks gives 9.
     */
    public final int number() {
        final int duration;

        switch (this) {
            case never:
                duration = 0;
                break;
            case threeWeeks:
                duration = 3;
                break;
            case sixWeeks:
                duration = 6;
                break;
            case nineWeeks:
                duration = 9;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }

        return duration;
    }
}
