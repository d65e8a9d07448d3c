/*
 * Lists five reasons for not taking up an opportunity, as the description texts put them, and maps
 * each reason to a fixed display sentence and a fixed index. Both mappings are explicit switches,
 * so a new constant needs a case in each method or it reaches the default throw.
 */
package com.obvono.common.data;

import org.jetbrains.annotations.NotNull;

import kotlin.NoWhenBranchMatchedException;

public enum NotInterestedReason {

    /**
     * number() currently returns the same value as ordinal(); for example, subject is declared
     * fourth and maps to 3, even though its case comes after other in that switch.
     */
    material, availability, distance, subject, other;

    @NotNull
    public final String description() {
        String str = null;

        switch (this) {
            case material:
                str = "I'm not comfortable with the specific material";
                break;
            case availability:
                str = "I don't have availability in my schedule";
                break;
            case distance:
                str = "The client is too far away";
                break;
            case subject:
                str = "I don't want to receive opportunities for this subject";
                break;
            case other:
                str = "Other";
                break;
            default:
                // Unreachable while every constant has a case; it throws Kotlin's no-match
                // exception.
                throw new NoWhenBranchMatchedException();
        }

        return str;
    }

    // 0-based reason number (e.g. 0 for material, 1 for availability, etc)
    public final int number() {
        int num = 0;

        switch (this) {
            case material:
                num = 0;
                break;
            case availability:
                num = 1;
                break;
            case distance:
                num = 2;
                break;
            case other:
                num = 4;
                break;
            case subject:
                num = 3;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }

        return num;
    }
}
