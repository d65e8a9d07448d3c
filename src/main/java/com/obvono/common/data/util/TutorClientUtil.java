/*
 * Gives a tutor client's display name, or "" for a null client, passing the full name where
 * sibling helpers pass a first name.
 */
package com.obvono.common.data.util;

import com.obvono.common.data.TutorClient;
import com.obvono.common.util.StringUtil;

public class TutorClientUtil {

	public static String getDisplayName(TutorClient client) {
		return client == null ? "" : StringUtil.displayName(client.getDisplayName(), client.getFullName(), null);
	}
}
