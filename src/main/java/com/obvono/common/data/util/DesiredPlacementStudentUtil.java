/*
 * Null-safe helpers that give a desired-placement student's display name and first usable phone
 * number, through the shared StringUtil and ListUtil helpers.
 */
package com.obvono.common.data.util;

import com.obvono.common.data.DesiredPlacementStudent;
import com.obvono.common.data.DesiredPlacementStudentPhone;
import com.obvono.common.util.ListUtil;
import com.obvono.common.util.StringUtil;

public class DesiredPlacementStudentUtil {

	public static String getDisplayName(DesiredPlacementStudent desiredPlacementStudent) {
		// A null student yields the empty string; otherwise its display, first and last name go to
		// StringUtil.displayName.
		return desiredPlacementStudent == null ?
				"" :
				StringUtil.displayName(desiredPlacementStudent.getDisplayName(), desiredPlacementStudent.getFirstName(), desiredPlacementStudent.getLastName());
	}

	/**
	 * Returns the value of the first phone entry that is non-null and has a phone object, or null
	 * when the student is null or no entry qualifies.
	 */
	public static String primaryPhoneNumber(DesiredPlacementStudent desiredPlacementStudent) {
		String phoneNumber = null;
		if (desiredPlacementStudent != null) {
			DesiredPlacementStudentPhone desiredPlacementStudentPhone = ListUtil.findFirstFiltered(desiredPlacementStudent.getDesiredPlacementStudentPhones(),
				DesiredPlacementStudentUtil::hasPhoneNumber);
			if (desiredPlacementStudentPhone != null) {
				phoneNumber = desiredPlacementStudentPhone.getPhone().getValue();
			}
		}
		return phoneNumber;
	}

	private static boolean hasPhoneNumber(DesiredPlacementStudentPhone dpsp, int index) {
		return dpsp != null && dpsp.getPhone() != null;
	}
}
