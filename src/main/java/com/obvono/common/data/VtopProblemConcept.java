/*
 * Models a problem concept that Gson reads from id, name and question_count. It exposes the
 * concept as a key/value pair through KeyValueData, with the id as key and the name as value.
 * questionCount travels with copy and syncWith but plays no part in the key/value methods.
 */
package com.obvono.common.data;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

public class VtopProblemConcept implements KeyValueData<Long, String, VtopProblemConcept> {

    @SerializedName("id")
    @Expose
    private long vtopProblemConceptId;

    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("question_count")
    @Expose
    private int questionCount;

    public VtopProblemConcept(long vtopProblemConceptId, String name, int questionCount) {
        this.vtopProblemConceptId = vtopProblemConceptId;
        this.name = name;
        this.questionCount = questionCount;
    }

    @Override
    public VtopProblemConcept getKeyValueData() {
        return this;
    }

    /**
     * The syncDbRowId flag is ignored because this class has no local row id, and all three fields
     * are always overwritten.
     */
    public void syncWith(VtopProblemConcept object, boolean syncDbRowId) {
        setVtopProblemConceptId(object.getVtopProblemConceptId());
        setName(object.getName());
        setQuestionCount(object.getQuestionCount());
    }

    @Override
    public Long getKeyValueDataKey() {
        return getVtopProblemConceptId();
    }

    @Override
    public String getKeyValueDataValue() {
        return getName();
    }

    /**
     * The long id is boxed to Long before equals, so a null key returns false and only a Long with
     * the same value matches.
     */
    @Override
    public boolean holdsKey(Long key) {
        return getKeyValueDataKey().equals(key);
    }

    /**
     * When a name is set, a null value returns false, and matching is exact and case-sensitive.
     */
    @Override
    public boolean holdsValue(String value) {
        return getKeyValueDataValue().equals(value);
    }

    public VtopProblemConcept() {
    }

    public VtopProblemConcept copy() {
        return new VtopProblemConcept(vtopProblemConceptId,
                name,
                questionCount);
    }

    public String getName() {
        return this.name;
    }

    public int getQuestionCount() {
        return this.questionCount;
    }

    public long getVtopProblemConceptId() {
        return this.vtopProblemConceptId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setQuestionCount(int questionCount) {
        this.questionCount = questionCount;
    }

    public void setVtopProblemConceptId(long vtopProblemConceptId) {
        this.vtopProblemConceptId = vtopProblemConceptId;
    }

}
