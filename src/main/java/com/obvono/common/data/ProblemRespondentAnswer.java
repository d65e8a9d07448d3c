/*
 * Represents one recorded answer within a respondent's attempt. Gson-mapped keys tie it to the
 * respondent, the problem question, the chosen answer and the problem, and it also carries a
 * correctness flag and an update marker. dbRowId and refreshedAt are local fields without JSON
 * annotations. Four linked objects (Problem, ProblemQuestion, ProblemQuestionAnswer,
 * ProblemRespondent) sit beside their id fields and are set only through their setters. copy() and
 * syncWith() move the scalar fields and never the linked objects.
 */
package com.obvono.common.data;

import java.util.Calendar;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

public class ProblemRespondentAnswer {


    // scalars
    private long dbRowId;
    private Calendar refreshedAt;

    @SerializedName("id")
    @Expose
    private long problemRespondentAnswerId;

    /**
     * problemRespondentId is the key of the owning attempt; nothing here checks it against the
     * problemRespondent object.
     */
    @SerializedName("problem_respondent_id")
    @Expose
    private long problemRespondentId;

    @SerializedName("problem_question_id")
    @Expose
    private long problemQuestionId;

    @SerializedName("problem_question_answer_id")
    @Expose
    private long problemQuestionAnswerId;

    /**
     * problem_id is stored on the answer itself, next to problem_respondent_id; this class does
     * not compare it with the respondent's problemId.
     */
    @SerializedName("problem_id")
    @Expose
    private long problemId;

    @SerializedName("correct_answer")
    @Expose
    private boolean correctAnswer;

    @SerializedName("completion_time")
    @Expose
    private long completionTime;

    @SerializedName("status")
    @Expose
    private String status;

    /**
     * updated is a boolean from the key "updated" and is distinct from updatedAt, which is read
     * from "updated_at". syncWith and copy carry both.
     */
    @SerializedName("updated")
    @Expose
    private boolean updated;

    @SerializedName("updated_at")
    @Expose
    private Calendar updatedAt;

    /**
     * Arguments are positional in field order, ending with status, updated and updatedAt. Swapping
     * correctAnswer and updated would still compile, since both are boolean. Each argument is
     * stored by reference.
     */
    public ProblemRespondentAnswer(long dbRowId, Calendar refreshedAt, long problemRespondentAnswerId, long problemRespondentId, long problemQuestionId, long problemQuestionAnswerId, long problemId, boolean correctAnswer, long completionTime, String status, boolean updated, Calendar updatedAt) {
        this.dbRowId = dbRowId;
        this.refreshedAt = refreshedAt;

        this.problemRespondentAnswerId = problemRespondentAnswerId;
        this.problemRespondentId = problemRespondentId;
        this.problemQuestionId = problemQuestionId;
        this.problemQuestionAnswerId = problemQuestionAnswerId;
        this.problemId = problemId;
        this.correctAnswer = correctAnswer;
        this.completionTime = completionTime;
        this.status = status;
        this.updated = updated;
        this.updatedAt = updatedAt;
    }

    /**
     * Overwrites refreshedAt and the ten JSON-mapped fields from the given answer, plus dbRowId
     * when useDbRowId is true. The four linked objects are left alone. A null argument throws
     * NullPointerException.
     */
    public void syncWith(ProblemRespondentAnswer problemRespondentAnswer, boolean useDbRowId) {
        // With useDbRowId false, this at dbRowId 5 with correctAnswer false, synced from an
        // argument at dbRowId 8 with correctAnswer true, ends with dbRowId 5 and correctAnswer
        // true.
        if (useDbRowId ) {
            setDbRowId(problemRespondentAnswer.getDbRowId());
        }
        setRefreshedAt(problemRespondentAnswer.getRefreshedAt());

        setProblemRespondentAnswerId(problemRespondentAnswer.getProblemRespondentAnswerId());
        setProblemRespondentId(problemRespondentAnswer.getProblemRespondentId());
        setProblemQuestionId(problemRespondentAnswer.getProblemQuestionId());
        setProblemQuestionAnswerId(problemRespondentAnswer.getProblemQuestionAnswerId());
        setProblemId(problemRespondentAnswer.getProblemId());
        setCorrectAnswer(problemRespondentAnswer.getCorrectAnswer());
        setCompletionTime(problemRespondentAnswer.getCompletionTime());
        setStatus(problemRespondentAnswer.getStatus());
        setUpdated(problemRespondentAnswer.getUpdated());
        setUpdatedAt(problemRespondentAnswer.getUpdatedAt());
    }
    
    public ProblemRespondentAnswer() {
    }

    /**
     * Builds a new answer from the twelve scalars. Both Calendar objects are shared with this one,
     * and all four linked objects are null in the copy.
     */
    public ProblemRespondentAnswer copy() {
        return new ProblemRespondentAnswer(
                dbRowId,
                refreshedAt,
                problemRespondentAnswerId,
                problemRespondentId,
                problemQuestionId,
                problemQuestionAnswerId,
                problemId,
                correctAnswer,
                completionTime,
                status,
                updated,
                updatedAt);
    }
    
    // Problem
    private Problem problem;
    
    // ProblemQuestion
    private ProblemQuestion problemQuestion;
    
    // ProblemQuestionAnswer
    private ProblemQuestionAnswer problemQuestionAnswer;
    
    // ProblemRespondent
    private ProblemRespondent problemRespondent;
         
    // scalars
    public long getCompletionTime() {
        return completionTime;
    }
    
    public boolean getCorrectAnswer() {
        return correctAnswer;
    }
    
    public long getDbRowId() {
        return dbRowId;
    }
    
    // Problem
    public Problem getProblem() {
        return problem;
    }
    
    // Problem
    public long getProblemId() {
        return problemId;
    }
    
    // ProblemQuestion
    public ProblemQuestion getProblemQuestion() {
        return problemQuestion;
    }
    
    // ProblemQuestionAnswer
    public ProblemQuestionAnswer getProblemQuestionAnswer() {
        return problemQuestionAnswer;
    }
    
    // ProblemQuestionAnswer
    public long getProblemQuestionAnswerId() {
        return problemQuestionAnswerId;
    }
    
    // ProblemQuestion
    public long getProblemQuestionId() {
        return problemQuestionId;
    }
    
    // ProblemRespondent
    public ProblemRespondent getProblemRespondent() {
        return problemRespondent;
    }
    
    // scalars
    public long getProblemRespondentAnswerId() {
        return problemRespondentAnswerId;
    }
    
    // ProblemRespondent
    public long getProblemRespondentId() {
        return problemRespondentId;
    }
    
    public Calendar getRefreshedAt() {
        return refreshedAt;
    }
    
    public String getStatus() {
        return status;
    }
    
    public boolean getUpdated() {
        return updated;
    }
    
    public Calendar getUpdatedAt() {
        return updatedAt;
    }
    
    // scalars
    public void setCompletionTime(long completionTime) {
        this.completionTime = completionTime;
    }
    
    /**
     * Plain setter; nothing here ties correctAnswer to the chosen problemQuestionAnswerId.
     */
    public void setCorrectAnswer(boolean correctAnswer) {
        this.correctAnswer = correctAnswer;
    }
    
    // scalars
    public void setDbRowId(long dbRowId) {
        this.dbRowId = dbRowId;
    }
    
    // Problem
    public void setProblem(Problem problem) {
        this.problem = problem;
    }
    
    // Problem
    public void setProblemId(long problemId) {
        this.problemId = problemId;
    }
    
    // ProblemQuestion
    public void setProblemQuestion(ProblemQuestion problemQuestion) {
        this.problemQuestion = problemQuestion;
    }
    
    // ProblemQuestionAnswer
    public void setProblemQuestionAnswer(ProblemQuestionAnswer problemQuestionAnswer) {
        this.problemQuestionAnswer = problemQuestionAnswer;
    }
    
    // ProblemQuestionAnswer
    public void setProblemQuestionAnswerId(long problemQuestionAnswerId) {
        // Changes only the id; the problemQuestionAnswer object, if set, is not replaced.
        this.problemQuestionAnswerId = problemQuestionAnswerId;
    }
    
    // ProblemQuestion
    public void setProblemQuestionId(long problemQuestionId) {
        this.problemQuestionId = problemQuestionId;
    }
    
    // ProblemRespondent
    public void setProblemRespondent(ProblemRespondent problemRespondent) {
        // Stores only the reference. problemRespondentId is not changed, and this answer is not
        // added to that respondent's answer list.
        this.problemRespondent = problemRespondent;
    }
    
    // scalars
    public void setProblemRespondentAnswerId(long problemRespondentAnswerId) {
        this.problemRespondentAnswerId = problemRespondentAnswerId;
    }
    
    // ProblemRespondent
    public void setProblemRespondentId(long problemRespondentId) {
        this.problemRespondentId = problemRespondentId;
    }
    
    // scalars
    public void setRefreshedAt(Calendar refreshedAt) {
        this.refreshedAt = refreshedAt;
    }
    
    public void setStatus(String status) {
        this.status = status;
    }
    
    public void setUpdated(boolean updated) {
        this.updated = updated;
    }
    
    public void setUpdatedAt(Calendar updatedAt) {
        this.updatedAt = updatedAt;
    }

}
