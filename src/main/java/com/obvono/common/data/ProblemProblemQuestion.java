/*
 * Holds one link between a problem and a problem question, together with its display order, answer
 * statistics, status and timestamps, as Gson maps it from snake_case JSON keys and as it sits in a
 * local database row. The annotated fields carry the API data, while dbRowId and refreshedAt are
 * local bookkeeping. The problem and problemQuestion references hold loaded related objects and
 * are kept apart from the numeric ids. syncWith overwrites this instance's table fields from
 * another instance, and copy builds a new instance through the full constructor; neither touches
 * the two object references.
 */
package com.obvono.common.data;

import java.util.Calendar;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

public class ProblemProblemQuestion {

    /**
     * -> Problem
     *
     * Return a {@link Problem} associated with {@link ProblemProblemQuestion}
     */
    private Problem problem;
    /**
     * -> ProblemQuestion
     *
     * Return a {@link ProblemQuestion} associated with {@link ProblemProblemQuestion}
     */
    private ProblemQuestion problemQuestion;

    /**
     * Table_Fields
     */

    /**
     * NOTE: this value is not mapped from the API, but represents the local primary key for the
     *       database row data representing this POJO.
     */
    private long dbRowId;
    /**
     * Carries no Gson annotation, unlike the API fields below; it is filled only through the
     * constructor, its setter or syncWith.
     */
    private Calendar refreshedAt;

    /**
     * Remote id read from the JSON key id, kept apart from dbRowId so that one object holds both
     * the remote key and the local key.
     */
    @SerializedName("id")
    @Expose
    private long problemProblemQuestionId;

    /**
     * These two fields are plain numbers: setProblem and setProblemQuestion never change them, so
     * a caller that attaches related objects must keep ids and references consistent itself.
     */
    @SerializedName("problem_id")
    @Expose
    private long problemId;

    @SerializedName("problem_question_id")
    @Expose
    private long problemQuestionId;

    @SerializedName("display_order")
    @Expose
    private long displayOrder;

    @SerializedName("percent_correct")
    @Expose
    private double percentCorrect;

    @SerializedName("avg_time")
    @Expose
    private long avgTime;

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
     * Sets every table field in one call, in the same order that copy passes them; the problem and
     * problemQuestion references stay null until their setters are called.
     */
    public ProblemProblemQuestion(
        long dbRowId,
        Calendar refreshedAt,
        long problemProblemQuestionId,
        long problemId,
        long problemQuestionId,
        long displayOrder,
        double percentCorrect,
        long avgTime,
        String status,
        Calendar updatedAt) {

        this.dbRowId = dbRowId;
        this.refreshedAt = refreshedAt;
        this.problemProblemQuestionId = problemProblemQuestionId;
        this.problemId = problemId;
        this.problemQuestionId = problemQuestionId;
        this.displayOrder = displayOrder;
        this.percentCorrect = percentCorrect;
        this.avgTime = avgTime;
        this.status = status;
        this.updatedAt = updatedAt;
    }

    /**
     * Overwrites each table field with the source's value, and dbRowId only when shouldSyncDbRowId
     * is true. Example: syncing a source with dbRowId 0 into an instance with dbRowId 42 and the
     * flag false leaves 42, so the local key survives. A null source throws NullPointerException
     * at the first getter call.
     */
    public void syncWith(
        ProblemProblemQuestion sourceProblemProblemQuestion,
        boolean shouldSyncDbRowId) {

        if(shouldSyncDbRowId) {
            this.setDbRowId(sourceProblemProblemQuestion.getDbRowId());
        }

        // The Calendars are assigned by reference, so after a sync both instances share the same
        // refreshedAt and updatedAt objects, and changing one Calendar shows in both.
        this.setRefreshedAt(sourceProblemProblemQuestion.getRefreshedAt());
        this.setProblemProblemQuestionId(sourceProblemProblemQuestion.getProblemProblemQuestionId());
        this.setProblemId(sourceProblemProblemQuestion.getProblemId());
        this.setProblemQuestionId(sourceProblemProblemQuestion.getProblemQuestionId());
        this.setDisplayOrder(sourceProblemProblemQuestion.getDisplayOrder());
        this.setPercentCorrect(sourceProblemProblemQuestion.getPercentCorrect());
        this.setAvgTime(sourceProblemProblemQuestion.getAvgTime());
        this.setStatus(sourceProblemProblemQuestion.getStatus());
        this.setUpdatedAt(sourceProblemProblemQuestion.getUpdatedAt());

    }

    /**
     * Leaves every id at 0, percentCorrect at 0.0 and every reference field null.
     */
    public ProblemProblemQuestion() {}

    /**
     * Shallow copy: primitives are copied by value, but status and both Calendars are shared
     * references, which matters for the mutable Calendars. The problem and problemQuestion
     * references are not carried over and stay null on the copy.
     */
    public ProblemProblemQuestion copy() {

        return new ProblemProblemQuestion(
            this.dbRowId,
            this.refreshedAt,
            this.problemProblemQuestionId,
            this.problemId,
            this.problemQuestionId,
            this.displayOrder,
            this.percentCorrect,
            this.avgTime,
            this.status,
            this.updatedAt);
    }

    public long getAvgTime() {
        return avgTime;
    }

    public long getDbRowId() {
        return dbRowId;
    }

    public long getDisplayOrder() {
        return displayOrder;
    }

    public double getPercentCorrect() {
        return percentCorrect;
    }

    public Problem getProblem() {
        return problem;
    }

    public long getProblemId() {
        return problemId;
    }

    public long getProblemProblemQuestionId() {
        return problemProblemQuestionId;
    }

    public ProblemQuestion getProblemQuestion() {
        return problemQuestion;
    }

    public long getProblemQuestionId() {
        return problemQuestionId;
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

    public void setAvgTime(long avgTime) {
        this.avgTime = avgTime;
    }

    public void setDbRowId(long dbRowId) {
        this.dbRowId = dbRowId;
    }

    public void setDisplayOrder(long displayOrder) {
        this.displayOrder = displayOrder;
    }

    public void setPercentCorrect(double percentCorrect) {
        this.percentCorrect = percentCorrect;
    }

    public void setProblem(Problem problem) {
        this.problem = problem;
    }

    public void setProblemId(long problemId) {
        this.problemId = problemId;
    }

    public void setProblemProblemQuestionId(long problemProblemQuestionId) {
        this.problemProblemQuestionId = problemProblemQuestionId;
    }

    public void setProblemQuestion(ProblemQuestion problemQuestion) {
        this.problemQuestion = problemQuestion;
    }

    public void setProblemQuestionId(long problemQuestionId) {
        this.problemQuestionId = problemQuestionId;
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
