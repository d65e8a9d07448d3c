/*
 * Display names for a session's student and tutor, passing the display name and the single stored
 * name to StringUtil with no last name; a null session gives "".
 */
package com.obvono.common.data.util;

import com.obvono.common.data.TutoringSession;
import com.obvono.common.util.StringUtil;

public class TutoringSessionUtil {
	public static String getDisplayNameStudent(TutoringSession tutoringSession) {
		return tutoringSession == null ?
				"" :
				StringUtil.displayName(tutoringSession.getStudentDisplayName(), tutoringSession.getStudentName(), null);
	}
	public static String getDisplayNameTutor(TutoringSession tutoringSession) {
		return tutoringSession == null ?
				"" :
				StringUtil.displayName(tutoringSession.getTutorDisplayName(), tutoringSession.getTutorName(), null);
	}
}
