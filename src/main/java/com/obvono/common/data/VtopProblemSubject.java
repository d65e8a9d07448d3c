/*
 * Models a problem subject that Gson reads from id and subject. It presents the subject through
 * KeyValueData, with the id as key and the subject text as value. syncWith and copy move both
 * fields.
 */
package com.obvono.common.data;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

public class VtopProblemSubject implements KeyValueData<Long, String, VtopProblemSubject> {

    @SerializedName("subject")
    @Expose
    private String subject;

    @SerializedName("id")
    @Expose
    private long vtopProblemSubjectId;

    public VtopProblemSubject(long vtopProblemSubjectId, String subject) {
        this.vtopProblemSubjectId = vtopProblemSubjectId;
        this.subject = subject;
    }

    @Override
    public VtopProblemSubject getKeyValueData() {
        return this;
    }

    /**
     * syncDbRowId has no effect because the class holds no local row id, and both fields are
     * always replaced.
     */
    public void syncWith(VtopProblemSubject object, boolean syncDbRowId) {
        setVtopProblemSubjectId(object.getVtopProblemSubjectId());
        setSubject(object.getSubject());
    }

    @Override
    public Long getKeyValueDataKey() {
        return getVtopProblemSubjectId();
    }

    @Override
    public String getKeyValueDataValue() {
        return getSubject();
    }

    /**
     * Boxes the long id to Long and compares with equals, so a null key gives false. For example,
     * an id of 7 matches Long.valueOf(7) and nothing else.
     */
    @Override
    public boolean holdsKey(Long key) {
        return getKeyValueDataKey().equals(key);
    }

    @Override
    public boolean holdsValue(String value) {
        return getKeyValueDataValue().equals(value);
    }

    public VtopProblemSubject() {
    }

    public VtopProblemSubject copy() {
        return new VtopProblemSubject(vtopProblemSubjectId,
                subject);
    }

    public String getSubject() {
        return this.subject;
    }

    public long getVtopProblemSubjectId() {
        return this.vtopProblemSubjectId;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public void setVtopProblemSubjectId(long vtopProblemSubjectId) {
        this.vtopProblemSubjectId = vtopProblemSubjectId;
    }

}
