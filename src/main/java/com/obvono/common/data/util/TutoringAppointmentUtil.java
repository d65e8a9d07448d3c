/*
 * Lists the appointment response states, each pairing a numeric code, 0 to 3 in declaration order,
 * with a label returned as its analytics name.
 */
package com.obvono.common.data.util;

public class TutoringAppointmentUtil {

	public enum Response {
		NO_RESPONSE(0, "No Response"),
		CONFIRMED(1, "Confirmed"),
		DECLINED(2, "Declined"),
		DECLINED_ACKNOWLEDGED(3, "Decline Acknowledged");

		Response(int code, String analyticsName) {
			this.code = code;
			this.analyticsName = analyticsName;
		}

		private final int code;

		private final String analyticsName;

		public String getAnalyticsName() {
			return analyticsName;
		}

		public int getCode() {
			return code;
		}

	}
}
