/*
 * Models a tutor profile read from JSON by Gson, plus a local row id, and serves as the hub that
 * related records hang off. The scalar profile fields come from the mapped JSON keys. The user and
 * the fifteen lists carry no annotations and are filled only through their setters. copy and
 * syncWith work on the scalar fields alone, so the user and every list are left out of both.
 * TutorLedger, TutorNotificationSetting and TutorPeriod each have a tutorMe field that can point
 * back here through their own setTutorMe.
 */
package com.obvono.common.data;

import java.util.List;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

public class TutorMe {

	private long dbRowId;
	@SerializedName("id")
	@Expose
	private long tutorMeId;
	@SerializedName("user_id")
	@Expose
	private long userId;
	@SerializedName("first_name")
	@Expose
	private String firstName;
	@SerializedName("last_name")
	@Expose
	private String lastName;
	@SerializedName("display_name")
	@Expose
	private String displayName;
	/**
	 * Stored as a plain int next to tzName. Nothing here converts between the two or checks that
	 * they agree, so code that changes one must set the other itself.
	 */
	@SerializedName("utc_offset")
	@Expose
	private int utcOffset;
	@SerializedName("tz_name")
	@Expose
	private String tzName;
	@SerializedName("pending_sign_doc_url")
	@Expose
	private String pendingSignDocUrl;
	@SerializedName("pending_sign_doc_title")
	@Expose
	private String pendingSignDocTitle;
	@SerializedName("tutor_referral_link")
	@Expose
	private String tutorReferralLink;
	@SerializedName("account_active")
	@Expose
	private boolean accountActive;
	@SerializedName("has_profile_photo")
	@Expose
	private boolean hasProfilePhoto;
	@SerializedName("profile_path")
	@Expose
	private String profilePath;
	@SerializedName("client_referral_link")
	@Expose
	private String clientReferralLink;

	/**
	 * The user and the lists below are never set by the constructors, copy or syncWith. Each read
	 * before its setter is called returns null, not an empty list.
	 */
	private User user;
	private List<TutorLedger> tutorLedgers;
	private List<TutorCompany> tutorCompanys;
	private List<AssessableTutorSubject> assessableTutorSubjects;
	private List<TutorRateType> tutorRateTypes;
	private List<TutorAddress> tutorAddresss;
	private List<TutorEmergencyContact> tutorEmergencyContacts;
	private List<TutorPeriod> tutorPeriods;
	private List<TutoringAppointment> tutoringAppointments;
	private List<TutorSettings> tutorSettings;
	private List<TutoringSession> tutoringSessions;
	private List<TutorPhone> tutorPhones;
	private List<TutoringAssignment> tutoringAssignments;
	private List<TutorNotificationSetting> tutorNotificationSettings;
	private List<TutorPersonalStatement> tutorPersonalStatements;
	private List<TutorClient> tutorClients;

	/**
	 * Assigns the fifteen scalar fields only. The user and every list stay null, and the Strings
	 * are stored by reference.
	 */
	public TutorMe(long dbRowId, long tutorMeId, long userId, String firstName, String lastName, String displayName, int utcOffset, String tzName, String pendingSignDocUrl, String pendingSignDocTitle, String tutorReferralLink, boolean accountActive, boolean hasProfilePhoto, String profilePath, String clientReferralLink) {

		this.dbRowId = dbRowId;
		this.tutorMeId = tutorMeId;
		this.userId = userId;
		this.firstName = firstName;
		this.lastName = lastName;
		this.displayName = displayName;
		this.utcOffset = utcOffset;
		this.tzName = tzName;
		this.pendingSignDocUrl = pendingSignDocUrl;
		this.pendingSignDocTitle = pendingSignDocTitle;
		this.tutorReferralLink = tutorReferralLink;
		this.accountActive = accountActive;
		this.hasProfilePhoto = hasProfilePhoto;
		this.profilePath = profilePath;
		this.clientReferralLink = clientReferralLink;
	}

	/**
	 * Leaves the ids and utcOffset at zero, both flags false and all references null.
	 */
	public TutorMe() {
	}

	/**
	 * Produces a profile with the same scalar values and row id but with user and all fifteen
	 * lists null. The copy neither sees nor shares the related records of the original.
	 */
	public TutorMe copy() {
		return new TutorMe(dbRowId, tutorMeId, userId, firstName, lastName, displayName, utcOffset, tzName, pendingSignDocUrl, pendingSignDocTitle, tutorReferralLink, accountActive, hasProfilePhoto, profilePath, clientReferralLink);
	}

	/**
	 * Overwrites the fourteen mapped fields from sourceTutorMe. The user and the lists on this
	 * object keep their current values and are not replaced by the source's. A null source throws
	 * NullPointerException.
	 */
	public void syncWith(TutorMe sourceTutorMe, boolean incudePrimaryKeyInSync) {

		// With false, the local row id is kept, so a freshly parsed profile can refresh an already
		// stored one without changing which row it belongs to. With true, both objects end with
		// the same row id.
		if(incudePrimaryKeyInSync) {
			this.setDbRowId(sourceTutorMe.getDbRowId());
		}
		this.setTutorMeId(sourceTutorMe.getTutorMeId());
		this.setUserId(sourceTutorMe.getUserId());
		this.setFirstName(sourceTutorMe.getFirstName());
		this.setLastName(sourceTutorMe.getLastName());
		this.setDisplayName(sourceTutorMe.getDisplayName());
		this.setUtcOffset(sourceTutorMe.getUtcOffset());
		this.setTzName(sourceTutorMe.getTzName());
		this.setPendingSignDocUrl(sourceTutorMe.getPendingSignDocUrl());
		this.setPendingSignDocTitle(sourceTutorMe.getPendingSignDocTitle());
		this.setTutorReferralLink(sourceTutorMe.getTutorReferralLink());
		this.setAccountActive(sourceTutorMe.getAccountActive());
		this.setHasProfilePhoto(sourceTutorMe.getHasProfilePhoto());
		this.setProfilePath(sourceTutorMe.getProfilePath());
		this.setClientReferralLink(sourceTutorMe.getClientReferralLink());
	}

	public boolean getAccountActive() {
		return accountActive;
	}

	public List<AssessableTutorSubject> getAssessableTutorSubjects() {
		return assessableTutorSubjects;
	}

	public String getClientReferralLink() {
		return clientReferralLink;
	}

	public long getDbRowId() {
		return dbRowId;
	}

	public String getDisplayName() {
		return displayName;
	}

	public String getFirstName() {
		return firstName;
	}

	public boolean getHasProfilePhoto() {
		return hasProfilePhoto;
	}

	public String getLastName() {
		return lastName;
	}

	public String getPendingSignDocTitle() {
		return pendingSignDocTitle;
	}

	public String getPendingSignDocUrl() {
		return pendingSignDocUrl;
	}

	public String getProfilePath() {
		return profilePath;
	}

	public List<TutorAddress> getTutorAddresss() {
		return tutorAddresss;
	}

	public List<TutorClient> getTutorClients() {
		return tutorClients;
	}

	public List<TutorCompany> getTutorCompanys() {
		return tutorCompanys;
	}

	public List<TutorEmergencyContact> getTutorEmergencyContacts() {
		return tutorEmergencyContacts;
	}

	/**
	 * Returns the stored list itself, or null if setTutorLedgers was never called.
	 */
	public List<TutorLedger> getTutorLedgers() {
		return tutorLedgers;
	}

	public long getTutorMeId() {
		return tutorMeId;
	}

	public List<TutorNotificationSetting> getTutorNotificationSettings() {
		return tutorNotificationSettings;
	}

	public List<TutorPeriod> getTutorPeriods() {
		return tutorPeriods;
	}

	public List<TutorPersonalStatement> getTutorPersonalStatements() {
		return tutorPersonalStatements;
	}

	public List<TutorPhone> getTutorPhones() {
		return tutorPhones;
	}

	public List<TutorRateType> getTutorRateTypes() {
		return tutorRateTypes;
	}

	public String getTutorReferralLink() {
		return tutorReferralLink;
	}

	public List<TutorSettings> getTutorSettings() {
		return tutorSettings;
	}

	public List<TutoringAppointment> getTutoringAppointments() {
		return tutoringAppointments;
	}

	public List<TutoringAssignment> getTutoringAssignments() {
		return tutoringAssignments;
	}

	public List<TutoringSession> getTutoringSessions() {
		return tutoringSessions;
	}

	public String getTzName() {
		return tzName;
	}

	public User getUser() {
		return user;
	}

	public long getUserId() {
		return userId;
	}

	public int getUtcOffset() {
		return utcOffset;
	}

	public void setAccountActive(boolean accountActive) {
		this.accountActive = accountActive;
	}

	public void setAssessableTutorSubjects(List<AssessableTutorSubject> assessableTutorSubjects) {
		this.assessableTutorSubjects = assessableTutorSubjects;
	}

	public void setClientReferralLink(String clientReferralLink) {
		this.clientReferralLink = clientReferralLink;
	}

	public void setDbRowId(long dbRowId) {
		this.dbRowId = dbRowId;
	}

	public void setDisplayName(String displayName) {
		this.displayName = displayName;
	}

	public void setFirstName(String firstName) {
		this.firstName = firstName;
	}

	public void setHasProfilePhoto(boolean hasProfilePhoto) {
		this.hasProfilePhoto = hasProfilePhoto;
	}

	public void setLastName(String lastName) {
		this.lastName = lastName;
	}

	public void setPendingSignDocTitle(String pendingSignDocTitle) {
		this.pendingSignDocTitle = pendingSignDocTitle;
	}

	public void setPendingSignDocUrl(String pendingSignDocUrl) {
		this.pendingSignDocUrl = pendingSignDocUrl;
	}

	public void setProfilePath(String profilePath) {
		this.profilePath = profilePath;
	}

	public void setTutorAddresss(List<TutorAddress> tutorAddresss) {
		this.tutorAddresss = tutorAddresss;
	}

	public void setTutorClients(List<TutorClient> tutorClients) {
		this.tutorClients = tutorClients;
	}

	public void setTutorCompanys(List<TutorCompany> tutorCompanys) {
		this.tutorCompanys = tutorCompanys;
	}

	public void setTutorEmergencyContacts(List<TutorEmergencyContact> tutorEmergencyContacts) {
		this.tutorEmergencyContacts = tutorEmergencyContacts;
	}

	/**
	 * Stores the list as given without touching the entries. Linking each ledger back to this
	 * profile takes a separate setTutorMe call on that entry.
	 */
	public void setTutorLedgers(List<TutorLedger> tutorLedgers) {
		this.tutorLedgers = tutorLedgers;
	}

	public void setTutorMeId(long tutorMeId) {
		this.tutorMeId = tutorMeId;
	}

	/**
	 * Like setTutorLedgers, this neither copies the list nor sets tutorMe on its entries.
	 */
	public void setTutorNotificationSettings(List<TutorNotificationSetting> tutorNotificationSettings) {
		this.tutorNotificationSettings = tutorNotificationSettings;
	}

	/**
	 * Stores the list by reference and leaves each TutorPeriod's tutorMe as it was.
	 */
	public void setTutorPeriods(List<TutorPeriod> tutorPeriods) {
		this.tutorPeriods = tutorPeriods;
	}

	public void setTutorPersonalStatements(List<TutorPersonalStatement> tutorPersonalStatements) {
		this.tutorPersonalStatements = tutorPersonalStatements;
	}

	public void setTutorPhones(List<TutorPhone> tutorPhones) {
		this.tutorPhones = tutorPhones;
	}

	public void setTutorRateTypes(List<TutorRateType> tutorRateTypes) {
		this.tutorRateTypes = tutorRateTypes;
	}

	public void setTutorReferralLink(String tutorReferralLink) {
		this.tutorReferralLink = tutorReferralLink;
	}

	public void setTutorSettings(List<TutorSettings> tutorSettings) {
		this.tutorSettings = tutorSettings;
	}

	public void setTutoringAppointments(List<TutoringAppointment> tutoringAppointments) {
		this.tutoringAppointments = tutoringAppointments;
	}

	public void setTutoringAssignments(List<TutoringAssignment> tutoringAssignments) {
		this.tutoringAssignments = tutoringAssignments;
	}

	public void setTutoringSessions(List<TutoringSession> tutoringSessions) {
		this.tutoringSessions = tutoringSessions;
	}

	public void setTzName(String tzName) {
		this.tzName = tzName;
	}

	/**
	 * Does not change userId. The two are kept in step only by the caller.
	 */
	public void setUser(User user) {
		this.user = user;
	}

	public void setUserId(long userId) {
		this.userId = userId;
	}

	public void setUtcOffset(int utcOffset) {
		this.utcOffset = utcOffset;
	}

}
