/*
 * Display name for a tutor student from display, first and last name via StringUtil, or "" when
 * the student is null.
 */
package com.obvono.common.data.util;

import com.obvono.common.data.TutorStudent;
import com.obvono.common.util.StringUtil;

public class TutorStudentUtil {

    public static String getDisplayName(TutorStudent tutorStudent) {
        return tutorStudent == null ? "" : StringUtil.displayName(tutorStudent.getDisplayName(), tutorStudent.getFirstName(), tutorStudent.getLastName());
    }
}
