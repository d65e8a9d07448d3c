package com.obvono.common.data.util;

import com.obvono.common.data.TutoringAssignmentTutor;
import com.obvono.common.util.StringUtil;

public class TutoringAssignmentTutorUtil {

	/**
	 * Returns "" on null; otherwise the name helper decides the fallback.
	 */
	public static String getDisplayName(TutoringAssignmentTutor tutoringAssignmentTutor) {
		return tutoringAssignmentTutor == null ?
				"" :
				StringUtil.displayName(tutoringAssignmentTutor.getDisplayName(), tutoringAssignmentTutor.getFirstName(), tutoringAssignmentTutor.getLastName());
	}
}
