/*
 * Display name for an appointment client from display, first and last name via StringUtil; the
 * client must be non-null.
 */
package com.obvono.common.data.util;

import com.obvono.common.data.TutoringAppointmentClient;
import com.obvono.common.util.StringUtil;

public class TutoringAppointmentClientUtil {

	public static String getDisplayName(TutoringAppointmentClient tutoringAppointmentClient) {
		return StringUtil.displayName(tutoringAppointmentClient.getDisplayName(), tutoringAppointmentClient.getFirstName(), tutoringAppointmentClient.getLastName());
	}

}
