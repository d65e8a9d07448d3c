/*
 * Bundles the values sent to change a tutor's settings: preferred language id, interests, whether
 * more students are wanted, SMS opt-in, gender and an array of other language ids. isValidGender
 * checks the gender string. shouldSendSms reads the SMS flag, which has no get-style getter.
 */
package com.obvono.common.data;

public class TutorSettingsUpdateRequest {

    private long preferredLanguageId;

    private String interests;

    private boolean wantsMoreStudents;

    private boolean sendSms;

    private String gender;

    private long[] otherLanguageIds;

    public TutorSettingsUpdateRequest(long preferredLanguageId,
                                      String interests,
                                      boolean wantsMoreStudents,
                                      boolean sendSms,
                                      String gender,
                                      long[] otherLanguageIds) {

        this.preferredLanguageId = preferredLanguageId;
        this.interests = interests;
        this.wantsMoreStudents = wantsMoreStudents;
        this.sendSms = sendSms;
        this.gender = gender;
        this.otherLanguageIds = otherLanguageIds;
    }

    public TutorSettingsUpdateRequest() {

    }

    public String getGender() {
        return gender;
    }

    public String getInterests() {
        return interests;
    }

    /**
     * Returns the stored array itself, not a copy, so a caller that writes into it changes this
     * request. It is null when the no-arg constructor was used and no setter has run.
     */
    public long[] getOtherLanguageIds() {
        return otherLanguageIds;
    }

    public long getPreferredLanguageId() {
        return preferredLanguageId;
    }

    public boolean getWantsMoreStudents() {
        return wantsMoreStudents;
    }

    /**
     * An exact, case-sensitive match: "male" and "female" pass, while "Male", "" and null give
     * false. The null check comes first, so equals is never called on null.
     */
    public boolean isValidGender() {
        return ((this.gender != null) && (this.gender.equals("male") || this.gender.equals("female")));
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setInterests(String interests) {
        this.interests = interests;
    }

    public void setOtherLanguageIds(long[] otherLanguageIds) {
        this.otherLanguageIds = otherLanguageIds;
    }

    public void setPreferredLanguageId(long preferredLanguageId) {
        this.preferredLanguageId = preferredLanguageId;
    }

    public void setSendSms(boolean sendSms) {
        this.sendSms = sendSms;
    }

    public void setWantsMoreStudents(boolean wantsMoreStudents) {
        this.wantsMoreStudents = wantsMoreStudents;
    }

    public boolean shouldSendSms() {
        return sendSms;
    }


}
