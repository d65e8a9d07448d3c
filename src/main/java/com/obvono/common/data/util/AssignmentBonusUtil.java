/*
 * Turns an assignment bonus's distance surcharge into a float by dividing by 100, so 250 gives
 * 2.5.
 */
package com.obvono.common.data.util;

import com.obvono.common.data.AssignmentBonus;

public class AssignmentBonusUtil {

    private AssignmentBonusUtil() {}

    public static float toUnformattedDollarAmount(AssignmentBonus assignmentBonus) {
        return assignmentBonus.getDistanceSurcharge() / 100f;
    }
}
