/*
 * Models a problem question that Gson reads from id, text, pre_text, post_text, explanation,
 * difficulty_rating and answers, plus a local row id. The answer list arrives nested under answers
 * and is reached only through its own getter and setter. syncWith and copy move the text fields,
 * ids and rating but leave the list behind.
 */
package com.obvono.common.data;

import java.util.List;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

public class VtopProblemQuestion {

    private long dbRowId;

    @SerializedName("difficulty_rating")
    @Expose
    private long difficultyRating;

    @SerializedName("explanation")
    @Expose
    private String explanation;

    @SerializedName("post_text")
    @Expose
    private String postText;

    @SerializedName("pre_text")
    @Expose
    private String preText;

    @SerializedName("text")
    @Expose
    private String text;

    /**
     * Parsed from the nested answers array. It stays null when the key is absent or when the
     * object came from the constructor or copy.
     */
    @SerializedName("answers")
    @Expose
    private List<VtopProblemQuestionAnswer> vtopProblemQuestionAnswers;

    @SerializedName("id")
    @Expose
    private long vtopProblemQuestionId;

    /**
     * Parameter order differs from field declaration order, so copy and other callers must pass
     * the id before text and the rating last.
     */
    public VtopProblemQuestion(
            long dbRowId,
            long vtopProblemQuestionId,
            String text,
            String preText,
            String postText,
            String explanation,
            long difficultyRating) {
        this.dbRowId = dbRowId;
        this.vtopProblemQuestionId = vtopProblemQuestionId;
        this.text = text;
        this.preText = preText;
        this.postText = postText;
        this.explanation = explanation;
        this.difficultyRating = difficultyRating;
    }

    /**
     * Replaces every scalar field from object while keeping this question's answer list. Pass
     * syncDbRowId false to keep the local row id when object has none.
     */
    public void syncWith(VtopProblemQuestion object, boolean syncDbRowId) {
        if (syncDbRowId) { setDbRowId(object.getDbRowId()); }
        setVtopProblemQuestionId(object.getVtopProblemQuestionId());
        setText(object.getText());
        setPreText(object.getPreText());
        setPostText(object.getPostText());
        setExplanation(object.getExplanation());
        setDifficultyRating(object.getDifficultyRating());
    }

    public VtopProblemQuestion() {
    }

    /**
     * Shallow copy in which strings are shared and the answer list is not carried, so the copy's
     * getVtopProblemQuestionAnswers returns null.
     */
    public VtopProblemQuestion copy() {
        return new VtopProblemQuestion(dbRowId,
                vtopProblemQuestionId,
                text,
                preText,
                postText,
                explanation,
                difficultyRating);
    }

    public long getDbRowId() {
        return this.dbRowId;
    }

    public long getDifficultyRating() {
        return this.difficultyRating;
    }

    public String getExplanation() {
        return this.explanation;
    }

    public String getPostText() {
        return this.postText;
    }

    public String getPreText() {
        return this.preText;
    }

    public String getText() {
        return this.text;
    }

    public List<VtopProblemQuestionAnswer> getVtopProblemQuestionAnswers() {
        return this.vtopProblemQuestionAnswers;
    }

    public long getVtopProblemQuestionId() {
        return this.vtopProblemQuestionId;
    }

    public void setDbRowId(long dbRowId) {
        this.dbRowId = dbRowId;
    }

    public void setDifficultyRating(long difficultyRating) {
        this.difficultyRating = difficultyRating;
    }

    public void setExplanation(String explanation) {
        this.explanation = explanation;
    }

    public void setPostText(String postText) {
        this.postText = postText;
    }

    public void setPreText(String preText) {
        this.preText = preText;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setVtopProblemQuestionAnswers(List<VtopProblemQuestionAnswer> vtopProblemQuestionAnswers) {
        this.vtopProblemQuestionAnswers = vtopProblemQuestionAnswers;
    }

    public void setVtopProblemQuestionId(long vtopProblemQuestionId) {
        this.vtopProblemQuestionId = vtopProblemQuestionId;
    }

}
