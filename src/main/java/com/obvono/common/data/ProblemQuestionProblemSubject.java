/*
 * Represents one link between a problem question and a problem subject. Five fields are mapped to
 * JSON keys through Gson annotations, and two fields, dbRowId and refreshedAt, are kept locally
 * and carry no annotations. The problemQuestion and problemSubject objects sit beside their id
 * fields and are filled only through their own setters. copy() and syncWith() work on the seven
 * scalar fields only.
 */
package com.obvono.common.data;

import java.util.Calendar;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

public class ProblemQuestionProblemSubject {


    // scalars
    private long dbRowId;
    private Calendar refreshedAt;

    @SerializedName("id")
    @Expose
    private long problemQuestionProblemSubjectId;

    @SerializedName("problem_question_id")
    @Expose
    private long problemQuestionId;

    @SerializedName("problem_subject_id")
    @Expose
    private long problemSubjectId;

    @SerializedName("status")
    @Expose
    private String status;

    @SerializedName("updated_at")
    @Expose
    private Calendar updatedAt;

    /**
     * Stores each argument by reference, so the Calendar objects passed in are shared with the
     * caller rather than cloned.
     */
    public ProblemQuestionProblemSubject(long dbRowId, Calendar refreshedAt, long problemQuestionProblemSubjectId, long problemQuestionId, long problemSubjectId, String status, Calendar updatedAt) {
        this.dbRowId = dbRowId;
        this.refreshedAt = refreshedAt;

        this.problemQuestionProblemSubjectId = problemQuestionProblemSubjectId;
        this.problemQuestionId = problemQuestionId;
        this.problemSubjectId = problemSubjectId;
        this.status = status;
        this.updatedAt = updatedAt;
    }

    /**
     * Overwrites every scalar field in place from the given instance and leaves the
     * problemQuestion and problemSubject objects as they were. A null argument fails with
     * NullPointerException at the first getter call.
     */
    public void syncWith(ProblemQuestionProblemSubject problemQuestionProblemSubject, boolean useDbRowId) {
        // With useDbRowId false the local row id survives: if this has dbRowId 7 and the argument
        // has 12, this keeps 7 while the other six scalars take the argument's values.
        if (useDbRowId ) {
            setDbRowId(problemQuestionProblemSubject.getDbRowId());
        }
        setRefreshedAt(problemQuestionProblemSubject.getRefreshedAt());

        setProblemQuestionProblemSubjectId(problemQuestionProblemSubject.getProblemQuestionProblemSubjectId());
        setProblemQuestionId(problemQuestionProblemSubject.getProblemQuestionId());
        setProblemSubjectId(problemQuestionProblemSubject.getProblemSubjectId());
        setStatus(problemQuestionProblemSubject.getStatus());
        setUpdatedAt(problemQuestionProblemSubject.getUpdatedAt());
    }
    
    public ProblemQuestionProblemSubject() {
    }

    /**
     * Shallow copy: it shares both Calendar objects with this one. Its problemQuestion and
     * problemSubject are null because the constructor never sets them.
     */
    public ProblemQuestionProblemSubject copy() {
        return new ProblemQuestionProblemSubject(
                dbRowId,
                refreshedAt,
                problemQuestionProblemSubjectId,
                problemQuestionId,
                problemSubjectId,
                status,
                updatedAt);
    }
    
    // ProblemQuestion
    private ProblemQuestion problemQuestion;
    
    // ProblemSubject
    private ProblemSubject problemSubject;
         
    // scalars
    public long getDbRowId() {
        return dbRowId;
    }
    
    // ProblemQuestion
    public ProblemQuestion getProblemQuestion() {
        return problemQuestion;
    }
    
    // ProblemQuestion
    public long getProblemQuestionId() {
        return problemQuestionId;
    }
    
    // scalars
    public long getProblemQuestionProblemSubjectId() {
        return problemQuestionProblemSubjectId;
    }
    
    // ProblemSubject
    public ProblemSubject getProblemSubject() {
        return problemSubject;
    }
    
    // ProblemSubject
    public long getProblemSubjectId() {
        return problemSubjectId;
    }
    
    // scalars
    public Calendar getRefreshedAt() {
        return refreshedAt;
    }
    
    public String getStatus() {
        return status;
    }
    
    public Calendar getUpdatedAt() {
        return updatedAt;
    }
    
    // scalars
    public void setDbRowId(long dbRowId) {
        this.dbRowId = dbRowId;
    }
    
    // ProblemQuestion
    public void setProblemQuestion(ProblemQuestion problemQuestion) {
        // Sets only the object; problemQuestionId is not changed to match, so the two can disagree
        // unless the caller sets both.
        this.problemQuestion = problemQuestion;
    }
    
    // ProblemQuestion
    public void setProblemQuestionId(long problemQuestionId) {
        this.problemQuestionId = problemQuestionId;
    }
    
    // scalars
    public void setProblemQuestionProblemSubjectId(long problemQuestionProblemSubjectId) {
        this.problemQuestionProblemSubjectId = problemQuestionProblemSubjectId;
    }
    
    // ProblemSubject
    public void setProblemSubject(ProblemSubject problemSubject) {
        this.problemSubject = problemSubject;
    }
    
    // ProblemSubject
    public void setProblemSubjectId(long problemSubjectId) {
        this.problemSubjectId = problemSubjectId;
    }
    
    // scalars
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
