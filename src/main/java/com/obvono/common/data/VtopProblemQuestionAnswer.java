/*
 * Models one answer choice of a problem question, read by Gson from id, vtop_problem_question_id,
 * text, correct and display_order. A local row id and a back reference to the question are kept
 * outside JSON. syncWith and copy move the six scalar fields, including the correct flag and
 * display order, but never the question object.
 */
package com.obvono.common.data;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

public class VtopProblemQuestionAnswer {

    @SerializedName("correct")
    @Expose
    private boolean correct;

    private long dbRowId;

    @SerializedName("display_order")
    @Expose
    private int displayOrder;

    @SerializedName("text")
    @Expose
    private String text;

    /**
     * Back reference to the owning question, set only through setVtopProblemQuestion.
     * vtopProblemQuestionId is read from JSON separately and is not kept in step with this
     * reference.
     */
    private VtopProblemQuestion vtopProblemQuestion;

    @SerializedName("vtop_problem_question_id")
    @Expose
    private long vtopProblemQuestionId;

    @SerializedName("id")
    @Expose
    private long vtopProblemQuestionAnswerId;

    /**
     * Takes the answer's own id before its question's id. Swapping the two long arguments still
     * compiles but mislabels the answer.
     */
    public VtopProblemQuestionAnswer(
            long dbRowId,
            long vtopProblemQuestionAnswerId,
            long vtopProblemQuestionId,
            String text,
            boolean correct,
            int displayOrder) {
        this.dbRowId = dbRowId;
        this.vtopProblemQuestionAnswerId = vtopProblemQuestionAnswerId;
        this.vtopProblemQuestionId = vtopProblemQuestionId;
        this.text = text;
        this.correct = correct;
        this.displayOrder = displayOrder;
    }

    /**
     * Overwrites the scalar fields from object and keeps this answer's question reference. With
     * syncDbRowId false the local row id is kept.
     */
    public void syncWith(VtopProblemQuestionAnswer object, boolean syncDbRowId) {
        if (syncDbRowId) { setDbRowId(object.getDbRowId()); }
        setVtopProblemQuestionAnswerId(object.getVtopProblemQuestionAnswerId());
        setVtopProblemQuestionId(object.getVtopProblemQuestionId());
        setText(object.getText());
        setCorrect(object.getCorrect());
        setDisplayOrder(object.getDisplayOrder());
    }

    public VtopProblemQuestionAnswer() {
    }

    /**
     * Shallow copy whose question reference is null, and the text string is shared.
     */
    public VtopProblemQuestionAnswer copy() {
        return new VtopProblemQuestionAnswer(dbRowId,
                vtopProblemQuestionAnswerId,
                vtopProblemQuestionId,
                text,
                correct,
                displayOrder);
    }

    public boolean getCorrect() {
        return this.correct;
    }

    public long getDbRowId() {
        return this.dbRowId;
    }

    public int getDisplayOrder() {
        return this.displayOrder;
    }

    public String getText() {
        return this.text;
    }

    public VtopProblemQuestion getVtopProblemQuestion() {
        return this.vtopProblemQuestion;
    }

    public long getVtopProblemQuestionAnswerId() {
        return this.vtopProblemQuestionAnswerId;
    }

    public long getVtopProblemQuestionId() {
        return this.vtopProblemQuestionId;
    }

    public void setCorrect(boolean correct) {
        this.correct = correct;
    }

    public void setDbRowId(long dbRowId) {
        this.dbRowId = dbRowId;
    }

    public void setDisplayOrder(int displayOrder) {
        this.displayOrder = displayOrder;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setVtopProblemQuestion(VtopProblemQuestion vtopProblemQuestion) {
        this.vtopProblemQuestion = vtopProblemQuestion;
    }

    public void setVtopProblemQuestionAnswerId(long vtopProblemQuestionAnswerId) {
        this.vtopProblemQuestionAnswerId = vtopProblemQuestionAnswerId;
    }

    public void setVtopProblemQuestionId(long vtopProblemQuestionId) {
        this.vtopProblemQuestionId = vtopProblemQuestionId;
    }

}
