/*
 * Represents one link between a problem question and a subject node. Five fields are mapped to
 * JSON keys through Gson annotations, and dbRowId and refreshedAt are kept locally without any.
 * The linked ProblemQuestion and SubjectNode objects sit beside their id fields and are filled
 * only through their setters. syncWith() and copy() both work on the seven scalar fields alone.
 */
package com.obvono.common.data;

import java.util.Calendar;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

public class ProblemQuestionSubjectNode {


    // scalars
    private long dbRowId;
    private Calendar refreshedAt;

    @SerializedName("id")
    @Expose
    private long problemQuestionSubjectNodeId;

    @SerializedName("problem_question_id")
    @Expose
    private long problemQuestionId;

    @SerializedName("subject_node_id")
    @Expose
    private long subjectNodeId;

    @SerializedName("status")
    @Expose
    private String status;

    @SerializedName("updated_at")
    @Expose
    private Calendar updatedAt;

    /**
     * Takes the seven scalars in declaration order and assigns each by reference; the Calendar
     * objects are not cloned.
     */
    public ProblemQuestionSubjectNode(long dbRowId, Calendar refreshedAt, long problemQuestionSubjectNodeId, long problemQuestionId, long subjectNodeId, String status, Calendar updatedAt) {
        this.dbRowId = dbRowId;
        this.refreshedAt = refreshedAt;

        this.problemQuestionSubjectNodeId = problemQuestionSubjectNodeId;
        this.problemQuestionId = problemQuestionId;
        this.subjectNodeId = subjectNodeId;
        this.status = status;
        this.updatedAt = updatedAt;
    }

    /**
     * Copies the scalars of the given node into this one in the listed order and leaves
     * problemQuestion and subjectNode untouched. Passing null throws NullPointerException.
     */
    public void syncWith(ProblemQuestionSubjectNode problemQuestionSubjectNode, boolean useDbRowId) {
        // Passing false keeps this object's dbRowId: with 3 here and 9 in the argument, dbRowId
        // stays 3, while problemQuestionSubjectNodeId and the rest come from the argument.
        if (useDbRowId ) {
            setDbRowId(problemQuestionSubjectNode.getDbRowId());
        }
        setRefreshedAt(problemQuestionSubjectNode.getRefreshedAt());

        setProblemQuestionSubjectNodeId(problemQuestionSubjectNode.getProblemQuestionSubjectNodeId());
        setProblemQuestionId(problemQuestionSubjectNode.getProblemQuestionId());
        setSubjectNodeId(problemQuestionSubjectNode.getSubjectNodeId());
        setStatus(problemQuestionSubjectNode.getStatus());
        setUpdatedAt(problemQuestionSubjectNode.getUpdatedAt());
    }
    
    public ProblemQuestionSubjectNode() {
    }

    /**
     * Returns a new instance holding the same seven scalar values, with the two Calendar objects
     * shared rather than duplicated. problemQuestion and subjectNode are null in the result.
     */
    public ProblemQuestionSubjectNode copy() {
        return new ProblemQuestionSubjectNode(
                dbRowId,
                refreshedAt,
                problemQuestionSubjectNodeId,
                problemQuestionId,
                subjectNodeId,
                status,
                updatedAt);
    }
    
    // ProblemQuestion
    private ProblemQuestion problemQuestion;
    
    // SubjectNode
    private SubjectNode subjectNode;
         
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
    public long getProblemQuestionSubjectNodeId() {
        return problemQuestionSubjectNodeId;
    }
    
    // scalars
    public Calendar getRefreshedAt() {
        return refreshedAt;
    }
    
    public String getStatus() {
        return status;
    }
    
    // SubjectNode
    public SubjectNode getSubjectNode() {
        return subjectNode;
    }
    
    // SubjectNode
    public long getSubjectNodeId() {
        return subjectNodeId;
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
        this.problemQuestion = problemQuestion;
    }
    
    // ProblemQuestion
    public void setProblemQuestionId(long problemQuestionId) {
        this.problemQuestionId = problemQuestionId;
    }
    
    // scalars
    public void setProblemQuestionSubjectNodeId(long problemQuestionSubjectNodeId) {
        this.problemQuestionSubjectNodeId = problemQuestionSubjectNodeId;
    }
    
    // scalars
    public void setRefreshedAt(Calendar refreshedAt) {
        this.refreshedAt = refreshedAt;
    }
    
    public void setStatus(String status) {
        this.status = status;
    }
    
    // SubjectNode
    public void setSubjectNode(SubjectNode subjectNode) {
        // Only the SubjectNode reference changes; subjectNodeId keeps whatever value it had.
        this.subjectNode = subjectNode;
    }
    
    // SubjectNode
    public void setSubjectNodeId(long subjectNodeId) {
        this.subjectNodeId = subjectNodeId;
    }
    
    public void setUpdatedAt(Calendar updatedAt) {
        this.updatedAt = updatedAt;
    }

}
