/*
 * Five recurrence frequencies, each mapped by a switch to a display label and to the number of
 * weeks between occurrences.
 */
package com.obvono.common.data;

import org.jetbrains.annotations.NotNull;

import kotlin.NoWhenBranchMatchedException;

public enum InterestedRecurrenceFrequency {
    everyWeek,
    doesNotRecurr,
    everyTwoWeeks,
    everyThreeWeeks,
    everyFourWeeks;

    @NotNull
    public final String description() {
        final String description;

        switch (this) {
            case everyWeek:
                description = "Every week";
                break;
            case doesNotRecurr:
                // The label uses the spelling "Recur", although the constant is named
                // doesNotRecurr.
                description = "Does not Recur";
                break;
            case everyTwoWeeks:
                description = "Every two weeks";
                break;
            case everyThreeWeeks:
                description = "Every three weeks";
                break;
            case everyFourWeeks:
                description = "Every four weeks";
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }

        return description;
    }

    /**
     * The number of weeks between occurrences. It starts at 1, so everyWeek just breaks and
     * returns 1. doesNotRecurr gives 0 even though it is the second constant, so ordinal() does
     * not follow this number.
     */
    public final int number() {
        int weeks = 1;

        switch (this) {
            case everyWeek:
                break;
            case doesNotRecurr:
                weeks = 0;
                break;
            case everyTwoWeeks:
                weeks = 2;
                break;
            case everyThreeWeeks:
                weeks = 3;
                break;
            case everyFourWeeks:
                weeks = 4;
                break;
            default:
                // Reached only by a constant with no case, which throws at runtime.
                throw new NoWhenBranchMatchedException();
        }

        return weeks;
    }
}
