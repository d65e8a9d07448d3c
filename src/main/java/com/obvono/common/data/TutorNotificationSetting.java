/*
 * Holds one named on/off notification option for a tutor, read from JSON objects carrying "id",
 * "name", "description" and "value". Unlike TutorLedger and TutorPeriod, it has only the full
 * constructor. Its tutorId has no JSON key, so that id comes from the constructor, setTutorId or
 * syncWith.
 */
package com.obvono.common.data;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

public class TutorNotificationSetting {
	private TutorMe tutorMe;
	private long dbRowId;
	@SerializedName("id")
	@Expose
	private long tutorNotificationSettingId;
	/**
	 * Unlike tutor_id in TutorLedger and TutorPeriod, this is not mapped, so nothing in the JSON
	 * fills it.
	 */
	private long tutorId;
	@SerializedName("name")
	@Expose
	private String name;
	@SerializedName("description")
	@Expose
	private String description;
	@SerializedName("value")
	@Expose
	private boolean value;

	/**
	 * The only constructor. It sets everything except tutorMe, which stays null until setTutorMe.
	 */
	public TutorNotificationSetting(long dbRowId, long tutorNotificationSettingId, long tutorId, String name, String description, boolean value) {

		this.dbRowId = dbRowId;
		this.tutorNotificationSettingId = tutorNotificationSettingId;
		this.tutorId = tutorId;
		this.name = name;
		this.description = description;
		this.value = value;
	}

	/**
	 * Copies the id, tutorId, name, description and value from the source, and also the row id
	 * when the flag is true. tutorMe is left unchanged, and a null source throws
	 * NullPointerException.
	 */
	public void syncWith(TutorNotificationSetting sourceTutorNotificationSetting, boolean incudePrimaryKeyInSync) {

		if(incudePrimaryKeyInSync) {
			this.setDbRowId(sourceTutorNotificationSetting.getDbRowId());
		}
		this.setTutorNotificationSettingId(sourceTutorNotificationSetting.getTutorNotificationSettingId());
		this.setTutorId(sourceTutorNotificationSetting.getTutorId());
		this.setName(sourceTutorNotificationSetting.getName());
		this.setDescription(sourceTutorNotificationSetting.getDescription());
		this.setValue(sourceTutorNotificationSetting.getValue());
	}

	/**
	 * Returns a setting with equal values but a null tutorMe, since the constructor has no
	 * parameter for it.
	 */
	public TutorNotificationSetting copy() {
		return new TutorNotificationSetting(dbRowId, tutorNotificationSettingId, tutorId, name, description, value);
	}

	public long getDbRowId() {
		return dbRowId;
	}

	public String getDescription() {
		return description;
	}

	public String getName() {
		return name;
	}

	public long getTutorId() {
		return tutorId;
	}

	public TutorMe getTutorMe() {
		return tutorMe;
	}

	public long getTutorNotificationSettingId() {
		return tutorNotificationSettingId;
	}

	public boolean getValue() {
		return value;
	}

	public void setDbRowId(long dbRowId) {
		this.dbRowId = dbRowId;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setTutorId(long tutorId) {
		this.tutorId = tutorId;
	}

	public void setTutorMe(TutorMe tutorMe) {
		this.tutorMe = tutorMe;
	}

	public void setTutorNotificationSettingId(long tutorNotificationSettingId) {
		this.tutorNotificationSettingId = tutorNotificationSettingId;
	}

	public void setValue(boolean value) {
		this.value = value;
	}

}
