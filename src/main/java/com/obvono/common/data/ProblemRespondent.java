/*
 * Represents one user's attempt at a problem. Gson maps the id, uuid, user and problem keys, the
 * qotd and completed flags, the score, completion time, attempt number, status and update time,
 * plus a nested list of ProblemRespondentAnswer read from "problem_respondent_answers". dbRowId
 * and refreshedAt are local fields without JSON annotations. copy() and syncWith() handle only the
 * eleven annotated scalars and the two local fields. The answer list and the linked Problem object
 * are left out of both and must be set through their own setters.
 */
package com.obvono.common.data;

import java.util.Calendar;
import java.util.List;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

public class ProblemRespondent {

    // sub-nodes
    @SerializedName("problem_respondent_answers")
    @Expose
    private List<ProblemRespondentAnswer> problemRespondentAnswers;

    // scalars
    private long dbRowId;
    /**
     * dbRowId and refreshedAt carry no Gson annotations. They travel through the constructor,
     * copy() and syncWith(), but not through any of the JSON keys below.
     */
    private Calendar refreshedAt;

    @SerializedName("id")
    @Expose
    private long problemRespondentId;

    /**
     * uuid is a string key kept alongside the numeric id; syncWith copies both.
     */
    @SerializedName("uuid")
    @Expose
    private String uuid;

    @SerializedName("user_id")
    @Expose
    private long userId;

    @SerializedName("problem_id")
    @Expose
    private long problemId;

    @SerializedName("qotd")
    @Expose
    private boolean qotd;

    @SerializedName("completed")
    @Expose
    private boolean completed;

    /**
     * score is a double with no range checked here; the setter and syncWith take any value,
     * including NaN.
     */
    @SerializedName("score")
    @Expose
    private double score;

    @SerializedName("completion_time")
    @Expose
    private long completionTime;

    @SerializedName("attempt_number")
    @Expose
    private long attemptNumber;

    @SerializedName("status")
    @Expose
    private String status;

    @SerializedName("updated_at")
    @Expose
    private Calendar updatedAt;

    /**
     * Sets all thirteen scalar fields but not the answer list or Problem, so both stay null on an
     * instance built this way.
     */
    public ProblemRespondent(long dbRowId, Calendar refreshedAt, long problemRespondentId, String uuid, long userId, long problemId, boolean qotd, boolean completed, double score, long completionTime, long attemptNumber, String status, Calendar updatedAt) {
        this.dbRowId = dbRowId;
        this.refreshedAt = refreshedAt;

        this.problemRespondentId = problemRespondentId;
        this.uuid = uuid;
        this.userId = userId;
        this.problemId = problemId;
        this.qotd = qotd;
        this.completed = completed;
        this.score = score;
        this.completionTime = completionTime;
        this.attemptNumber = attemptNumber;
        this.status = status;
        this.updatedAt = updatedAt;
    }

    /**
     * Replaces every scalar with the given respondent's value. problemRespondentAnswers and
     * problem keep their current contents, so answers loaded earlier are not swapped for the
     * other's list.
     */
    public void syncWith(ProblemRespondent problemRespondent, boolean useDbRowId) {
        // When useDbRowId is false the local row id is kept: this at dbRowId 4, synced from one at
        // 10, still reads 4 afterwards.
        if (useDbRowId ) {
            setDbRowId(problemRespondent.getDbRowId());
        }
        setRefreshedAt(problemRespondent.getRefreshedAt());

        setProblemRespondentId(problemRespondent.getProblemRespondentId());
        setUuid(problemRespondent.getUuid());
        setUserId(problemRespondent.getUserId());
        setProblemId(problemRespondent.getProblemId());
        setQotd(problemRespondent.getQotd());
        setCompleted(problemRespondent.getCompleted());
        setScore(problemRespondent.getScore());
        setCompletionTime(problemRespondent.getCompletionTime());
        setAttemptNumber(problemRespondent.getAttemptNumber());
        setStatus(problemRespondent.getStatus());
        setUpdatedAt(problemRespondent.getUpdatedAt());
    }
    
    public ProblemRespondent() {
    }

    /**
     * Copies the scalars into a new instance. The Calendar objects are shared, and the copy's
     * answer list and Problem are null.
     */
    public ProblemRespondent copy() {
        return new ProblemRespondent(
                dbRowId,
                refreshedAt,
                problemRespondentId,
                uuid,
                userId,
                problemId,
                qotd,
                completed,
                score,
                completionTime,
                attemptNumber,
                status,
                updatedAt);
    }
    
    // Problem
    private Problem problem;
         
    // scalars
    public long getAttemptNumber() {
        return attemptNumber;
    }
    
    public boolean getCompleted() {
        return completed;
    }
    
    public long getCompletionTime() {
        return completionTime;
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
    
    // sub-nodes
    public List<ProblemRespondentAnswer> getProblemRespondentAnswers() {
        // Returns the stored list itself, so changes made through it show up in this respondent.
        // It is null when never set or when the key is absent from the JSON.
        return problemRespondentAnswers;
    }
    
    // scalars
    public long getProblemRespondentId() {
        return problemRespondentId;
    }
    
    // scalars
    public boolean getQotd() {
        return qotd;
    }
    
    public Calendar getRefreshedAt() {
        return refreshedAt;
    }
    
    public double getScore() {
        return score;
    }
    
    public String getStatus() {
        return status;
    }
    
    public Calendar getUpdatedAt() {
        return updatedAt;
    }
    
    // scalars
    public long getUserId() {
        return userId;
    }
    
    // scalars
    public String getUuid() {
        return uuid;
    }
    
    // scalars
    public void setAttemptNumber(long attemptNumber) {
        this.attemptNumber = attemptNumber;
    }
    
    public void setCompleted(boolean completed) {
        this.completed = completed;
    }
    
    public void setCompletionTime(long completionTime) {
        this.completionTime = completionTime;
    }
    
    // scalars
    public void setDbRowId(long dbRowId) {
        this.dbRowId = dbRowId;
    }
    
    // Problem
    public void setProblem(Problem problem) {
        // Sets only the Problem reference; problemId is left unchanged.
        this.problem = problem;
    }
    
    // Problem
    public void setProblemId(long problemId) {
        this.problemId = problemId;
    }
    
    // sub-nodes
    public void setProblemRespondentAnswers(List<ProblemRespondentAnswer> problemRespondentAnswers) {
        // Keeps the caller's list as given, null included, without copying it.
        this.problemRespondentAnswers = problemRespondentAnswers;
    }
    
    // scalars
    public void setProblemRespondentId(long problemRespondentId) {
        this.problemRespondentId = problemRespondentId;
    }
    
    public void setQotd(boolean qotd) {
        this.qotd = qotd;
    }
    
    // scalars
    public void setRefreshedAt(Calendar refreshedAt) {
        this.refreshedAt = refreshedAt;
    }
    
    public void setScore(double score) {
        this.score = score;
    }
    
    // scalars
    public void setStatus(String status) {
        this.status = status;
    }
    
    public void setUpdatedAt(Calendar updatedAt) {
        this.updatedAt = updatedAt;
    }
    
    // scalars
    public void setUserId(long userId) {
        this.userId = userId;
    }
    
    // scalars
    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

}
