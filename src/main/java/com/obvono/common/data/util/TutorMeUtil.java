/*
 * Builds a display name from display, first and last name via StringUtil, returning "" for a null
 * input.
 */
package com.obvono.common.data.util;

import com.obvono.common.data.TutorMe;
import com.obvono.common.util.StringUtil;

public class TutorMeUtil {

    public static String getDisplayName(TutorMe tutorMe) {
        return tutorMe == null ? "" : StringUtil.displayName(tutorMe.getDisplayName(), tutorMe.getFirstName(), tutorMe.getLastName());
    }
}
