/*
 * Holds a tutor's profile settings: preferred language, interests, travel distance and transport,
 * whether more students are wanted, SMS opt-in and gender. The related objects (preferred
 * language, transportation mode and a list of other languages) map to JSON keys through Gson.
 * Their numeric ids, the tutor id and the local row id have no JSON name and are filled through
 * the constructor or setters. syncWith and copy move only the nine scalar values, never the
 * objects, the list or tutorMe.
 */
package com.obvono.common.data;

import java.util.List;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

public class TutorSettings {

    @SerializedName("preferred_language")
    @Expose
    private PreferredLanguage preferredLanguage;

    /**
     * The JSON key says method while the field and its type say mode. transportationMethodId is a
     * separate numeric id that this class never derives from this object.
     */
    @SerializedName("transportation_method")
    @Expose
    private TransportationMode transportationMode;

    private TutorMe tutorMe;

    /**
     * setTutorSettingsOtherLanguages stores the caller's list as is and the getter returns that
     * same list, so changes made through either side are shared.
     */
    @SerializedName("other_languages")
    @Expose
    private List<TutorSettingsOtherLanguage> tutorSettingsOtherLanguages;

    private long dbRowId;

    private long tutorId;

    private long preferredLanguageId;

    @SerializedName("interests")
    @Expose
    private String interests;

    @SerializedName("distance_will_travel")
    @Expose
    private int distanceWillTravel;

    private long transportationMethodId;

    @SerializedName("wants_more_students")
    @Expose
    private boolean wantsMoreStudents;

    @SerializedName("send_sms")
    @Expose
    private boolean sendSms;

    @SerializedName("gender")
    @Expose
    private String gender;

    /**
     * Sets the nine scalar fields only. preferredLanguage, transportationMode,
     * tutorSettingsOtherLanguages and tutorMe stay null until their setters run.
     */
    public TutorSettings(long dbRowId,
                         long tutorId,
                         long preferredLanguageId,
                         String interests,
                         int distanceWillTravel,
                         long transportationMethodId,
                         boolean wantsMoreStudents,
                         boolean sendSms,
                         String gender) {
        this.dbRowId = dbRowId;
        this.tutorId = tutorId;
        this.preferredLanguageId = preferredLanguageId;
        this.interests = interests;
        this.distanceWillTravel = distanceWillTravel;
        this.transportationMethodId = transportationMethodId;
        this.wantsMoreStudents = wantsMoreStudents;
        this.sendSms = sendSms;
        this.gender = gender;
    }

    /**
     * Leaves all fields at Java defaults: ids and distance 0, both flags false, strings, objects
     * and the list null.
     */
    public TutorSettings() {

    }

    /**
     * Overwrites the eight non-row values from the argument and copies the row id only when
     * synchronizeDbRowId is true; with false, a local row 4 synced from row 11 keeps 4. The
     * language and transport objects, the other-languages list and tutorMe keep whatever they held
     * before, even when preferredLanguageId or transportationMethodId change. A null argument
     * throws NullPointerException.
     */
    public void syncWith(TutorSettings tutorSettings, boolean synchronizeDbRowId) {
        if (synchronizeDbRowId)
            setDbRowId(tutorSettings.getDbRowId());

        setTutorId(tutorSettings.getTutorId());
        setPreferredLanguageId(tutorSettings.getPreferredLanguageId());
        setInterests(tutorSettings.getInterests());
        setDistanceWillTravel(tutorSettings.getDistanceWillTravel());
        setTransportationMethodId(tutorSettings.getTransportationMethodId());
        setWantsMoreStudents(tutorSettings.getWantsMoreStudents());
        setSendSms(tutorSettings.getSendSms());
        setGender(tutorSettings.getGender());
    }


    /**
     * Rebuilds through the nine-argument constructor, so the copy starts without the language and
     * transport objects, the other-languages list and tutorMe.
     */
    public TutorSettings copy() {
        return new TutorSettings(
                dbRowId,
                tutorId,
                preferredLanguageId,
                interests,
                distanceWillTravel,
                transportationMethodId,
                wantsMoreStudents,
                sendSms,
                gender);
    }

    public long getDbRowId() {
        return dbRowId;
    }

    public int getDistanceWillTravel() {
        return distanceWillTravel;
    }

    public String getGender() {
        return gender;
    }

    public String getInterests() {
        return interests;
    }

    public PreferredLanguage getPreferredLanguage() {
        return preferredLanguage;
    }

    public long getPreferredLanguageId() {
        return preferredLanguageId;
    }

    public boolean getSendSms() {
        return sendSms;
    }

    public long getTransportationMethodId() {
        return transportationMethodId;
    }

    public TransportationMode getTransportationMode() {
        return transportationMode;
    }

    public long getTutorId() {
        return tutorId;
    }

    public TutorMe getTutorMe() {
        return tutorMe;
    }

    public List<TutorSettingsOtherLanguage> getTutorSettingsOtherLanguages() {
        return tutorSettingsOtherLanguages;
    }

    public boolean getWantsMoreStudents() {
        return wantsMoreStudents;
    }

    public void setDbRowId(long dbRowId) {
        this.dbRowId = dbRowId;
    }

    public void setDistanceWillTravel(int distanceWillTravel) {
        this.distanceWillTravel = distanceWillTravel;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setInterests(String interests) {
        this.interests = interests;
    }

    public void setPreferredLanguage(PreferredLanguage preferredLanguage) {
        this.preferredLanguage = preferredLanguage;
    }

    public void setPreferredLanguageId(long preferredLanguageId) {
        this.preferredLanguageId = preferredLanguageId;
    }

    public void setSendSms(boolean sendSms) {
        this.sendSms = sendSms;
    }

    public void setTransportationMethodId(long transportationMethodId) {
        this.transportationMethodId = transportationMethodId;
    }

    public void setTransportationMode(TransportationMode transportationMode) {
        this.transportationMode = transportationMode;
    }

    public void setTutorId(long tutorId) {
        this.tutorId = tutorId;
    }

    public void setTutorMe(TutorMe tutorMe) {
        this.tutorMe = tutorMe;
    }

    public void setTutorSettingsOtherLanguages(List<TutorSettingsOtherLanguage> tutorSettingsOtherLanguages) {
        this.tutorSettingsOtherLanguages = tutorSettingsOtherLanguages;
    }

    public void setWantsMoreStudents(boolean wantsMoreStudents) {
        this.wantsMoreStudents = wantsMoreStudents;
    }
}
