/*
 * Models one answer option for a problem question: its text, whether it is correct, a status and
 * timestamps, mapped by Gson from snake_case JSON keys, plus a local database row id.
 * problemQuestionId is the numeric link to the question. The problemQuestion reference and the
 * problemRespondentAnswers list hold related objects and are filled only through their setters.
 * syncWith and copy carry the table fields only, as in the other data classes of this package.
 */
package com.obvono.common.data;

import java.util.Calendar;
import java.util.List;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

public class ProblemQuestionAnswer {

    /**
     * ProblemQuestionAnswer -> ProblemQuestion
     *
     * Return a {@link ProblemQuestion} associated with {@link ProblemQuestionAnswer}
     */

    private ProblemQuestion problemQuestion;
    /**
     * ProblemQuestionAnswer -> ProblemRespondentAnswer
     *
     * Return a List of {@link ProblemRespondentAnswer} associated with {@link ProblemQuestionAnswer}
     */
    private List<ProblemRespondentAnswer> problemRespondentAnswers;

    /**
     * Table_Fields
     */

    /**
     * NOTE: this value is not mapped from the API, but represents the local primary key for the
     *       database row data representing this POJO.
     */
    private long dbRowId;
    /**
     * Carries no Gson annotation, unlike the API fields below; it is set only through the
     * constructor, its setter or syncWith.
     */
    private Calendar refreshedAt;

    @SerializedName("id")
    @Expose
    private long problemQuestionAnswerId;

    @SerializedName("problem_question_id")
    @Expose
    private long problemQuestionId;

    @SerializedName("answer")
    @Expose
    private String answer;

    /**
     * Kept per answer, and nothing here limits how many answers of one question have it set to
     * true.
     */
    @SerializedName("correct_answer")
    @Expose
    private boolean correctAnswer;

    /**
     * see {@link Problem} status
     */
    @SerializedName("status")
    @Expose
    private String status;

    @SerializedName("updated_at")
    @Expose
    private Calendar updatedAt;

    /**
     * Sets the table fields only; problemQuestion and problemRespondentAnswers stay null until
     * their setters are called.
     */
    public ProblemQuestionAnswer(
        long dbRowId,
        Calendar refreshedAt,
        long problemQuestionAnswerId,
        long problemQuestionId,
        String answer,
        boolean correctAnswer,
        String status,
        Calendar updatedAt) {

        this.dbRowId = dbRowId;
        this.refreshedAt = refreshedAt;
        this.problemQuestionAnswerId = problemQuestionAnswerId;
        this.problemQuestionId = problemQuestionId;
        this.answer = answer;
        this.correctAnswer = correctAnswer;
        this.status = status;
        this.updatedAt = updatedAt;
    }

    /**
     * Overwrites each table field from the source, and dbRowId only when shouldSyncDbRowId is
     * true. Example: with the flag false, a target with dbRowId 15 keeps 15 even if the source
     * holds 0. A null source throws NullPointerException at its first getter call.
     */
    public void syncWith(
        ProblemQuestionAnswer sourceProblemQuestionAnswer,
        boolean shouldSyncDbRowId) {

        if(shouldSyncDbRowId) {
            this.setDbRowId(sourceProblemQuestionAnswer.getDbRowId());
        }

        // Calendars pass by reference, so both instances share refreshedAt and updatedAt
        // afterwards.
        this.setRefreshedAt(sourceProblemQuestionAnswer.getRefreshedAt());
        this.setProblemQuestionAnswerId(sourceProblemQuestionAnswer.getProblemQuestionAnswerId());
        this.setProblemQuestionId(sourceProblemQuestionAnswer.getProblemQuestionId());
        this.setAnswer(sourceProblemQuestionAnswer.getAnswer());
        this.setCorrectAnswer(sourceProblemQuestionAnswer.getCorrectAnswer());
        this.setStatus(sourceProblemQuestionAnswer.getStatus());
        this.setUpdatedAt(sourceProblemQuestionAnswer.getUpdatedAt());
    }

    /**
     * Leaves the ids at 0, correctAnswer false, and every string, Calendar and reference null.
     */
    public ProblemQuestionAnswer() {}

    /**
     * Shallow copy: the Calendars are shared, and problemQuestion and problemRespondentAnswers are
     * not carried over, so they are null on the copy.
     */
    public ProblemQuestionAnswer copy() {

        return new ProblemQuestionAnswer(
            this.dbRowId,
            this.refreshedAt,
            this.problemQuestionAnswerId,
            this.problemQuestionId,
            this.answer,
            this.correctAnswer,
            this.status,
            this.updatedAt);
    }

    public String getAnswer() {
        return answer;
    }

    public boolean getCorrectAnswer() {
        return correctAnswer;
    }

    public long getDbRowId() {
        return dbRowId;
    }

    public ProblemQuestion getProblemQuestion() {
        return problemQuestion;
    }

    public long getProblemQuestionAnswerId() {
        return problemQuestionAnswerId;
    }

    public long getProblemQuestionId() {
        return problemQuestionId;
    }

    public List<ProblemRespondentAnswer> getProblemRespondentAnswers() {
        return problemRespondentAnswers;
    }

    public Calendar getRefreshedAt() {
        return refreshedAt;
    }

    public String getStatus() {
        return status;
    }

    public Calendar getUpdatedAt() {
        return updatedAt;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public void setCorrectAnswer(boolean correctAnswer) {
        this.correctAnswer = correctAnswer;
    }

    public void setDbRowId(long dbRowId) {
        this.dbRowId = dbRowId;
    }

    /**
     * Stores the reference only; problemQuestionId keeps its old value, so the two may disagree
     * unless the caller sets both.
     */
    public void setProblemQuestion(ProblemQuestion problemQuestion) {
        this.problemQuestion = problemQuestion;
    }

    public void setProblemQuestionAnswerId(long problemQuestionAnswerId) {
        this.problemQuestionAnswerId = problemQuestionAnswerId;
    }

    public void setProblemQuestionId(long problemQuestionId) {
        this.problemQuestionId = problemQuestionId;
    }

    public void setProblemRespondentAnswers(List<ProblemRespondentAnswer> problemRespondentAnswers) {
        this.problemRespondentAnswers = problemRespondentAnswers;
    }

    public void setRefreshedAt(Calendar refreshedAt) {
        this.refreshedAt = refreshedAt;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setUpdatedAt(Calendar updatedAt) {
        this.updatedAt = updatedAt;
    }
}
