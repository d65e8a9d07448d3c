/*
 * Holds one question entry of an online session as Gson maps it from the JSON keys id,
 * online_session_id, problem_question_id, active, show_correct, show_explanation and
 * display_order. It also holds a linked VtopProblemQuestion object that is set by hand. An
 * instance is built with the full constructor, with the empty constructor plus setters, or by
 * Gson. copy and syncWith move the seven annotated values between instances and never touch the
 * linked object.
 */
package com.obvono.common.data;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

public class VtopQuestion
{
    @SerializedName("id")
    @Expose
    private long vtopQuestionId;

    @SerializedName("online_session_id")
    @Expose
    private long onlineSessionId;

    /**
     * Only the id of the linked problem question is kept here; the object itself lives in
     * vtopProblemQuestion. This class never keeps the two in step, so setting one leaves the other
     * as it was.
     */
    @SerializedName("problem_question_id")
    @Expose
    private long vtopProblemQuestionId;

    @SerializedName("active")
    @Expose
    private boolean active;

    @SerializedName("show_correct")
    @Expose
    private boolean showCorrect;

    @SerializedName("show_explanation")
    @Expose
    private boolean showExplanation;

    /**
     * Plain int sort key taken from display_order; nothing here checks its range or uniqueness,
     * and it stays 0 when the key is missing.
     */
    @SerializedName("display_order")
    @Expose
    private int displayOrder;

    private VtopProblemQuestion vtopProblemQuestion;

    public VtopQuestion(long vtopQuestionId, long onlineSessionId, long vtopProblemQuestionId, boolean active,
                        boolean showCorrect, boolean showExplanation, int displayOrder) {
        this.vtopQuestionId = vtopQuestionId;
        this.onlineSessionId = onlineSessionId;
        this.vtopProblemQuestionId = vtopProblemQuestionId;
        this.active = active;
        this.showCorrect = showCorrect;
        this.showExplanation = showExplanation;
        this.displayOrder = displayOrder;
    }

    /**
     * Overwrites this object's seven annotated values with those of copy, one setter at a time,
     * and keeps vtopProblemQuestion as it is. A null copy throws NullPointerException at the first
     * getter, before anything changes.
     */
    public void syncWith(VtopQuestion copy, boolean includeDbRowId) {
        this.setVtopQuestionId(copy.getVtopQuestionId());
        this.setOnlineSessionId(copy.getOnlineSessionId());
        this.setVtopProblemQuestionId(copy.getVtopProblemQuestionId());
        this.setActive(copy.getActive());
        this.setShowCorrect(copy.getShowCorrect());
        this.setShowExplanation(copy.getShowExplanation());
        this.setDisplayOrder(copy.getDisplayOrder());
    }

    public VtopQuestion() {

    }

    /**
     * Returns a new instance with the seven annotated values; vtopProblemQuestion of the result is
     * null, so callers that need it must set it again.
     */
    public VtopQuestion copy() {
        return new VtopQuestion(this.vtopQuestionId, this.onlineSessionId, this.vtopProblemQuestionId,
                this.active, this.showCorrect, this.showExplanation, this.displayOrder);
    }

    public boolean getActive() {
        return this.active;
    }

    public int getDisplayOrder() {
        return this.displayOrder;
    }

    public long getOnlineSessionId() {
        return this.onlineSessionId;
    }

    public boolean getShowCorrect() {
        return this.showCorrect;
    }

    public boolean getShowExplanation() {
        return this.showExplanation;
    }

    public VtopProblemQuestion getVtopProblemQuestion() {
        return this.vtopProblemQuestion;
    }

    public long getVtopProblemQuestionId() {
        return this.vtopProblemQuestionId;
    }

    public long getVtopQuestionId() {
        return this.vtopQuestionId;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public void setDisplayOrder(int displayOrder) {
        this.displayOrder = displayOrder;
    }

    public void setOnlineSessionId(long onlineSessionId) {
        this.onlineSessionId = onlineSessionId;
    }

    public void setShowCorrect(boolean showCorrect) {
        this.showCorrect = showCorrect;
    }

    public void setShowExplanation(boolean showExplanation) {
        this.showExplanation = showExplanation;
    }

    public void setVtopProblemQuestion(VtopProblemQuestion vtopProblemQuestion) {
        this.vtopProblemQuestion = vtopProblemQuestion;
    }

    public void setVtopProblemQuestionId(long vtopProblemQuestionId) {
        this.vtopProblemQuestionId = vtopProblemQuestionId;
    }

    public void setVtopQuestionId(long vtopQuestionId) {
        this.vtopQuestionId = vtopQuestionId;
    }

}
