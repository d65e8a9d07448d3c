/*
 * Formats a user's id and three refresh timestamps into one diagnostic string.
 */
package com.obvono.common.data.util;

import com.obvono.common.data.User;
import com.obvono.common.util.DateUtil;

import java.util.Calendar;

public class UserUtil {
	private UserUtil() {
	}

	/**
	 * A null calendar prints as the text "null" instead of reaching DateUtil.
	 */
	private static String calToStrNullSafe(Calendar calendar) {
		return calendar == null ? "null" : DateUtil.calToDateTimeStr(calendar);
	}

	public static String userRefreshedAtState(User user) {
		String msg = "user: %d refreshedAt: %s refreshedAtFlashcards: %s refreshedAtTestResults: %s";
		// The user id fills %d, so getUserId must return an integer type.
		return String.format(msg, user.getUserId(), calToStrNullSafe(user.getRefreshedAt()), calToStrNullSafe(user.getRefreshedAtFlashcards()), calToStrNullSafe(user.getRefreshedAtTestResults()));
	}
}
