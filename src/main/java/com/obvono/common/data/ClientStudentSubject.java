/*
 * Holds one subject entry of a student, read from JSON under the keys id, name and display_name.
 * Its link to the owning student is kept twice, as the clientStudentId number and as a
 * ClientStudent reference. Neither comes from JSON, so the caller sets both. syncWith and copy
 * move the scalar values and leave the reference alone.
 */
package com.obvono.common.data;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

public class ClientStudentSubject {

    // region Fields
    // SIMPLE MEMBERS
    private long dbRowId;

    /**
     * Key of the owning student, outside the JSON mapping. Nothing in ClientStudent sets it when
     * it holds this subject in its list, so it stays 0 until it is set.
     */
    private long clientStudentId;

    @SerializedName("id")
    @Expose
    private long clientStudentSubjectId;

    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("display_name")
    @Expose
    private String displayName;

    // COMPOSITE MEMBERS
    private ClientStudent clientStudent;
    // endregion


    // region Constructors
    public ClientStudentSubject(long dbRowId, long clientStudentId, long clientStudentSubjectId,
                                String name, String displayName) {
        // The clientStudent reference is not a parameter and stays null; only setClientStudent
        // fills it.
        this.dbRowId = dbRowId;
        this.clientStudentId = clientStudentId;
        this.clientStudentSubjectId = clientStudentSubjectId;
        this.name = name;
        this.displayName = displayName;
    }

    /**
     * Copies every scalar value, including clientStudentId, and takes dbRowId only when
     * syncLocalId is true. The clientStudent reference keeps its current value.
     */
    public void syncWith(ClientStudentSubject clientStudentSubject, boolean syncLocalId) {
        if (syncLocalId) {
            this.setDbRowId(clientStudentSubject.getDbRowId());
        }
        this.setClientStudentId(clientStudentSubject.getClientStudentId());
        this.setClientStudentSubjectId(clientStudentSubject.getClientStudentSubjectId());
        this.setName(clientStudentSubject.getName());
        this.setDisplayName(clientStudentSubject.getDisplayName());
    }

    public ClientStudentSubject() {
    }

    /**
     * The new instance gets no parent reference: its clientStudent is null even when this one's is
     * set.
     */
    public ClientStudentSubject copy() {
        return new ClientStudentSubject(dbRowId, clientStudentId, clientStudentSubjectId, name,
                                        displayName);
    }
    // endregion


    // region Accessors
    public ClientStudent getClientStudent() {
        return clientStudent;
    }

    public long getClientStudentId() {
        return clientStudentId;
    }

    public long getClientStudentSubjectId() {
        return clientStudentSubjectId;
    }

    public long getDbRowId() {
        return dbRowId;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getName() {
        return name;
    }

    public void setClientStudent(ClientStudent clientStudent) {
        this.clientStudent = clientStudent;
    }

    public void setClientStudentId(long clientStudentId) {
        this.clientStudentId = clientStudentId;
    }

    public void setClientStudentSubjectId(long clientStudentSubjectId) {
        this.clientStudentSubjectId = clientStudentSubjectId;
    }

    public void setDbRowId(long dbRowId) {
        this.dbRowId = dbRowId;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public void setName(String name) {
        this.name = name;
    }
    // endregion

}
