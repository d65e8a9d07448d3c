/*
 * Display name for an appointment tutor from display, first and last name via StringUtil, or ""
 * when the tutor is null.
 */
package com.obvono.common.data.util;

import com.obvono.common.data.TutoringAppointmentTutor;
import com.obvono.common.util.StringUtil;

public class TutoringAppointmentTutorUtil {

	public static String getDisplayName(TutoringAppointmentTutor tutoringAppointmentTutor) {
		return tutoringAppointmentTutor == null ?
				"" :
				StringUtil.displayName(tutoringAppointmentTutor.getDisplayName(), tutoringAppointmentTutor.getFirstName(), tutoringAppointmentTutor.getLastName());
	}

}
