/*
 * Same name and time-zone formatting as the appointment student helper, for assignment students,
 * but without null checks, so the student must be non-null.
 */
package com.obvono.common.data.util;

import com.obvono.common.data.TutoringAssignmentStudent;
import com.obvono.common.util.StringUtil;

import java.util.TimeZone;

public class TutoringAssignmentStudentUtil {

	public static String getDisplayNameOrFullName(TutoringAssignmentStudent tutoringAssignmentStudent, boolean isDisplayName) {
		String studentName;
		if (isDisplayName) {
			studentName = getDisplayName(tutoringAssignmentStudent);
		}
		else {
			studentName =
					StringUtil.fullName(tutoringAssignmentStudent.getFirstName(), tutoringAssignmentStudent.getLastName());
		}
		return studentName;
	}

	public static String getDisplayNameOrFullNameWithTimezone(
			TutoringAssignmentStudent tutoringAssignmentStudent,
			boolean isDisplayName,
			String stringFormat) {
		// An empty time zone name returns the plain name; otherwise the short standard-time zone
		// name fills stringFormat's second slot, e.g. "%s - %s" gives "Ann - PST".
		String studentName = getDisplayNameOrFullName(tutoringAssignmentStudent, isDisplayName);

		if (StringUtil.isEmpty(tutoringAssignmentStudent.getTzName())) {
			return studentName;
		}

		String timeZone =
				TimeZone.getTimeZone(tutoringAssignmentStudent.getTzName()).getDisplayName(false, TimeZone.SHORT);
		return String.format(stringFormat, studentName, timeZone);
	}

	public static String getDisplayName(TutoringAssignmentStudent student) {
		String displayName = StringUtil.displayName(student.getDisplayName(), student.getFirstName(), student.getLastName());
		return displayName;
	}
}
