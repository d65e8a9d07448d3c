/*
 * Groups a tutor's notification settings by delivery channel, one list each under the JSON keys
 * "email", "sms" and "mobile push".
 */
package com.obvono.common.data;

import java.util.List;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

public class TutorNotificationSettingsRoot {
	@SerializedName("email") @Expose
	private List<TutorNotificationSetting> email;
	@SerializedName("sms") @Expose
	private List<TutorNotificationSetting> sms;
	@SerializedName("mobile push") @Expose
	private List<TutorNotificationSetting> push;

	/**
	 * Stores the three lists by reference. There is no no-argument constructor.
	 */
	public TutorNotificationSettingsRoot(List<TutorNotificationSetting> email, List<TutorNotificationSetting> sms, List<TutorNotificationSetting> push) {
		this.email = email;
		this.sms = sms;
		this.push = push;
	}

	public List<TutorNotificationSetting> getEmail() {
		return email;
	}

	public List<TutorNotificationSetting> getPush() {
		return push;
	}

	public List<TutorNotificationSetting> getSms() {
		return sms;
	}

	public void setEmail(List<TutorNotificationSetting> email) {
		this.email = email;
	}

	public void setPush(List<TutorNotificationSetting> push) {
		this.push = push;
	}

	public void setSms(List<TutorNotificationSetting> sms) {
		this.sms = sms;
	}
}
