/*
 * Links a tutor's settings to one extra language by ids (settings, tutor and language) plus a
 * local row id. The PreferredLanguage and TutorSettings objects are attached separately through
 * setters. No field here carries a JSON name annotation. syncWith and copy move only the four ids.
 */
package com.obvono.common.data;

public class TutorSettingsOtherLanguage {

    private PreferredLanguage preferredLanguage;

    private TutorSettings tutorSettings;

    private long dbRowId;

    private long tutorSettingsId;

    private long tutorId;

    private long preferredLanguageId;

    /**
     * Takes four long ids in a fixed order (row, settings, tutor, language), and copy passes them
     * in the same order. Because all four are long, the compiler cannot catch a swap.
     */
    public TutorSettingsOtherLanguage(long dbRowId,
                                      long tutorSettingsId,
                                      long tutorId,
                                      long preferredLanguageId) {
        this.dbRowId = dbRowId;
        this.tutorSettingsId = tutorSettingsId;
        this.tutorId = tutorId;
        this.preferredLanguageId = preferredLanguageId;
    }

    public TutorSettingsOtherLanguage() {

    }

    /**
     * Copies the settings, tutor and language ids from the argument and copies the row id only
     * when synchronizeDbRowId is true. The PreferredLanguage and TutorSettings objects stay as
     * they were, even when preferredLanguageId changes.
     */
    public void syncWith(TutorSettingsOtherLanguage tutorSettingsOtherLanguage, boolean synchronizeDbRowId) {
        if (synchronizeDbRowId)
            setDbRowId(tutorSettingsOtherLanguage.getDbRowId());

        setTutorSettingsId(tutorSettingsOtherLanguage.getTutorSettingsId());
        setTutorId(tutorSettingsOtherLanguage.getTutorId());
        setPreferredLanguageId(tutorSettingsOtherLanguage.getPreferredLanguageId());
    }


    /**
     * The copy starts with preferredLanguage and tutorSettings null.
     */
    public TutorSettingsOtherLanguage copy() {
        return new TutorSettingsOtherLanguage(
                dbRowId,
                tutorSettingsId,
                tutorId,
                preferredLanguageId);
    }

    public long getDbRowId() {
        return dbRowId;
    }

    public PreferredLanguage getPreferredLanguage() {
        return preferredLanguage;
    }

    public long getPreferredLanguageId() {
        return preferredLanguageId;
    }

    public long getTutorId() {
        return tutorId;
    }

    public TutorSettings getTutorSettings() {
        return tutorSettings;
    }

    public long getTutorSettingsId() {
        return tutorSettingsId;
    }

    public void setDbRowId(long dbRowId) {
        this.dbRowId = dbRowId;
    }

    public void setPreferredLanguage(PreferredLanguage preferredLanguage) {
        this.preferredLanguage = preferredLanguage;
    }

    public void setPreferredLanguageId(long preferredLanguageId) {
        this.preferredLanguageId = preferredLanguageId;
    }

    public void setTutorId(long tutorId) {
        this.tutorId = tutorId;
    }

    public void setTutorSettings(TutorSettings tutorSettings) {
        this.tutorSettings = tutorSettings;
    }

    public void setTutorSettingsId(long tutorSettingsId) {
        this.tutorSettingsId = tutorSettingsId;
    }
}
