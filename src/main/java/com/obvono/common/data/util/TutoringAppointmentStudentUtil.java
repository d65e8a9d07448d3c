/*
 * Builds an appointment student's name in display or full form, and can append the short name of
 * the student's time zone through a caller-given format. Each method returns "" for a null
 * student.
 */
package com.obvono.common.data.util;

import com.obvono.common.data.TutoringAppointmentStudent;
import com.obvono.common.util.StringUtil;

import java.util.TimeZone;

public class TutoringAppointmentStudentUtil {

	public static String getDisplayName(TutoringAppointmentStudent tutoringAppointmentStudent) {
		return tutoringAppointmentStudent == null ?
				"" :
				StringUtil.displayName(tutoringAppointmentStudent.getDisplayName(), tutoringAppointmentStudent.getFirstName(), tutoringAppointmentStudent.getLastName());
	}

	/**
	 * True takes the display-name path; false joins first and last name through
	 * StringUtil.fullName.
	 */
	public static String getDisplayNameOrFullName(TutoringAppointmentStudent tutoringAppointmentStudent, boolean isDisplayName) {
		String studentName;
		if (isDisplayName) {
			studentName = getDisplayName(tutoringAppointmentStudent);
		}
		else {
			studentName =
					tutoringAppointmentStudent == null ? "" : StringUtil.fullName(tutoringAppointmentStudent.getFirstName(), tutoringAppointmentStudent.getLastName());
		}
		return studentName;
	}

	/**
	 * stringFormat receives the name then the zone, so "%s (%s)" with "America/New_York" gives
	 * "Ann (EST)" in an English locale; an empty zone name returns the plain name unformatted.
	 */
	public static String getDisplayNameOrFullNameWithTimezone(
			TutoringAppointmentStudent tutoringAppointmentStudent,
			boolean isDisplayName,
			String stringFormat) {
		if (tutoringAppointmentStudent == null) {
			return "";
		}
		String studentName = getDisplayNameOrFullName(tutoringAppointmentStudent, isDisplayName);

		if (StringUtil.isEmpty(tutoringAppointmentStudent.getTzName())) {
			return studentName;
		}

		// Passing false asks for the standard-time name even in summer; TimeZone.getTimeZone falls
		// back to GMT for an unknown id.
		String timeZone =
				TimeZone.getTimeZone(tutoringAppointmentStudent.getTzName()).getDisplayName(false, TimeZone.SHORT);
		return String.format(stringFormat, studentName, timeZone);
	}
}
