/*
 * Holds a tutor's personal statement alongside the tutor id and a local row id. Gson annotations
 * map the tutor id to the JSON key "id" and the text to "personal_statement", while the row id and
 * the linked TutorMe carry no JSON name. syncWith and copy move only the three scalar values,
 * never the TutorMe link.
 */
package com.obvono.common.data;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

public class TutorPersonalStatement {

    private TutorMe tutorMe;

    private long dbRowId;

    @SerializedName("id")
    @Expose
    private long tutorId;

    @SerializedName("personal_statement")
    @Expose
    private String personalStatement;

    public TutorPersonalStatement(long dbRowId,
                                  long tutorId,
                                  String personalStatement) {
        this.dbRowId = dbRowId;
        this.tutorId = tutorId;
        this.personalStatement = personalStatement;
    }

    /**
     * With synchronizeDbRowId false the local row id is kept, so a row id of 7 survives syncing
     * from a source holding 42. tutorMe is never touched, and a null argument throws
     * NullPointerException.
     */
    public void syncWith(TutorPersonalStatement tutorPersonalStatement, boolean synchronizeDbRowId) {
        if (synchronizeDbRowId)
            setDbRowId(tutorPersonalStatement.getDbRowId());

        setTutorId(tutorPersonalStatement.getTutorId());
        setPersonalStatement(tutorPersonalStatement.getPersonalStatement());

    }

    public TutorPersonalStatement copy() {
        return new TutorPersonalStatement(dbRowId, tutorId, personalStatement);
    }

    public long getDbRowId() {
        return dbRowId;
    }

    public String getPersonalStatement() {
        return personalStatement;
    }

    public long getTutorId() {
        return tutorId;
    }

    public TutorMe getTutorMe() {
        return tutorMe;
    }

    public void setDbRowId(long dbRowId) {
        this.dbRowId = dbRowId;
    }

    public void setPersonalStatement(String personalStatement) {
        this.personalStatement = personalStatement;
    }

    public void setTutorId(long tutorId) {
        this.tutorId = tutorId;
    }

    public void setTutorMe(TutorMe tutorMe) {
        this.tutorMe = tutorMe;
    }
}
