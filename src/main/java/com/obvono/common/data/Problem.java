/*
 * Models one problem from the server. Gson fills the fields that carry @SerializedName from
 * snake_case keys, while the row id, refresh time, subject object and the four related lists carry
 * no JSON key. syncWith keeps two instances in step by copying the scalar and date fields, and
 * copies the row id only on request; copy builds a new instance from the same fields. Neither path
 * touches the related lists or the subject, so those must be set separately after a copy or sync.
 */
package com.obvono.common.data;

import java.util.Calendar;
import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Problem {
    /**
     * The related lists and the subject object have no JSON mapping and are filled only through
     * their setters. The constructor, copy and syncWith all leave them out, so a copy starts with
     * all five null.
     */
    private List<ProblemRespondent> problemRespondents;
    private ProblemSubject problemSubject;
    private List<ProblemProblemQuestion> problemProblemQuestions;
    private List<ProblemQuestionImage> problemQuestionImages;
    private List<ProblemRespondentAnswer> problemRespondentAnswers;

    /**
     * Local row id and refresh timestamp, neither of them read from JSON.
     */
    private long dbRowId;
    private Calendar refreshedAt;

    /**
     * The id from JSON; syncWith overwrites it, so after a sync this object carries the other
     * problem's id.
     */
    @SerializedName("id")
    @Expose
    private long problemId;

    /**
     * Refers to a subject by id. The problemSubject object above is set separately and is not kept
     * in step with this value.
     */
    @SerializedName("problem_subject_id")
    @Expose
    private long problemSubjectId;

    @SerializedName("short_name")
    @Expose
    private String shortName;

    @SerializedName("display_name")
    @Expose
    private String displayName;

    @SerializedName("problem_set_type")
    @Expose
    private long problemSetType;

    @SerializedName("subject_node_id")
    @Expose
    private long subjectNodeId;

    @SerializedName("sequence_number")
    @Expose
    private long sequenceNumber;

    @SerializedName("avg_time")
    @Expose
    private long avgTime;

    @SerializedName("difficulty_rating")
    @Expose
    private long difficultyRating;

    /**
     * Read from the JSON key is_flashcard_stack. Its accessors are getIsFlashcardStack and
     * setIsFlashcardStack rather than the usual is-prefixed form.
     */
    @SerializedName("is_flashcard_stack")
    @Expose
    private boolean isFlashcardStack;

    @SerializedName("created_by")
    @Expose
    private long createdBy;

    @SerializedName("status")
    @Expose
    private String status;

    /**
     * Set from the server's updated_at, unlike refreshedAt, which has no JSON key. Both are
     * Calendar objects that copy and syncWith share by reference.
     */
    @SerializedName("updated_at")
    @Expose
    private Calendar updatedAt;

    /**
     * Takes the fifteen scalar and date fields in the order copy passes them; the four lists and
     * the subject stay null.
     */
    public Problem(long dbRowId, Calendar refreshedAt, long problemId, long problemSubjectId, String shortName, String displayName, long problemSetType, long subjectNodeId, long sequenceNumber, long avgTime,
                   long difficultyRating, boolean isFlashcardStack, long createdBy, String status, Calendar updatedAt) {
        super();
        this.dbRowId = dbRowId;
        this.refreshedAt = refreshedAt;
        this.problemId = problemId;
        this.problemSubjectId = problemSubjectId;
        this.shortName = shortName;
        this.displayName = displayName;
        this.problemSetType = problemSetType;
        this.subjectNodeId = subjectNodeId;
        this.sequenceNumber = sequenceNumber;
        this.avgTime = avgTime;
        this.difficultyRating = difficultyRating;
        this.isFlashcardStack = isFlashcardStack;
        this.createdBy = createdBy;
        this.status = status;
        this.updatedAt = updatedAt;
    }


    /**
     * Copies every constructor field from the given problem except the row id, which is copied
     * only when asked; the related lists and subject stay as they were. Calendars are assigned by
     * reference, so changing one afterwards also changes it in the other object.
     */
    public void syncWith(Problem problem, boolean shouldSyncDbRowId){
        if(shouldSyncDbRowId) {
            setDbRowId(problem.getDbRowId());
        }
        setRefreshedAt(problem.getRefreshedAt());
        setProblemId(problem.getProblemId());
        setProblemSubjectId(problem.getProblemSubjectId());
        setShortName(problem.getShortName());
        setDisplayName(problem.getDisplayName());
        setProblemSetType(problem.getProblemSetType());
        setSubjectNodeId(problem.getSubjectNodeId());
        setSequenceNumber(problem.getSequenceNumber());
        setAvgTime(problem.getAvgTime());
        setDifficultyRating(problem.getDifficultyRating());
        setIsFlashcardStack(problem.getIsFlashcardStack());
        setCreatedBy(problem.getCreatedBy());
        setStatus(problem.getStatus());
        setUpdatedAt(problem.getUpdatedAt());
    }

    /**
     * No args constructor for use in serialization
     * 
     */
    public Problem() {
    }

    /**
     * Rebuilds a Problem through the full constructor. Strings and Calendars are shared with this
     * object, and the four lists and the subject start null in the copy.
     */
    public Problem copy() {
        return new Problem(dbRowId, refreshedAt, problemId, problemSubjectId, shortName, displayName, problemSetType, subjectNodeId, sequenceNumber, avgTime, difficultyRating, isFlashcardStack, createdBy, status, updatedAt);
    }

    public long getAvgTime() {
        return avgTime;
    }

    public long getCreatedBy() {
        return createdBy;
    }

    public long getDbRowId() {
        return dbRowId;
    }

    public long getDifficultyRating() {
        return difficultyRating;
    }

    public String getDisplayName() {
        return displayName;
    }

    public boolean getIsFlashcardStack() {
        return isFlashcardStack;
    }

    public long getProblemId() {
        return problemId;
    }

    /**
     * Returns the stored list itself, so changes made through it affect this problem.
     */
    public List<ProblemProblemQuestion> getProblemProblemQuestions() {
        return problemProblemQuestions;
    }

    public List<ProblemQuestionImage> getProblemQuestionImages() {
        return problemQuestionImages;
    }

    public List<ProblemRespondentAnswer> getProblemRespondentAnswers() {
        return problemRespondentAnswers;
    }

    public List<ProblemRespondent> getProblemRespondents() {
        return problemRespondents;
    }

    public long getProblemSetType() {
        return problemSetType;
    }

    public ProblemSubject getProblemSubject() {
        return problemSubject;
    }

    public long getProblemSubjectId() {
        return problemSubjectId;
    }

    public Calendar getRefreshedAt() {
        return refreshedAt;
    }

    public long getSequenceNumber() {
        return sequenceNumber;
    }

    public String getShortName() {
        return shortName;
    }

    public String getStatus() {
        return status;
    }

    public long getSubjectNodeId() {
        return subjectNodeId;
    }

    public Calendar getUpdatedAt() {
        return updatedAt;
    }

    public void setAvgTime(long avgTime) {
        this.avgTime = avgTime;
    }

    public void setCreatedBy(long createdBy) {
        this.createdBy = createdBy;
    }

    public void setDbRowId(long dbRowId) {
        this.dbRowId = dbRowId;
    }

    public void setDifficultyRating(long difficultyRating) {
        this.difficultyRating = difficultyRating;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public void setIsFlashcardStack(boolean isFlashcardStack) {
        this.isFlashcardStack = isFlashcardStack;
    }

    public void setProblemId(long problemId) {
        this.problemId = problemId;
    }

    /**
     * Stores the caller's list reference without copying it.
     */
    public void setProblemProblemQuestions(List<ProblemProblemQuestion> problemProblemQuestions) {
        this.problemProblemQuestions = problemProblemQuestions;
    }

    public void setProblemQuestionImages(List<ProblemQuestionImage> problemQuestionImages) {
        this.problemQuestionImages = problemQuestionImages;
    }

    public void setProblemRespondentAnswers(List<ProblemRespondentAnswer> problemRespondentAnswers) {
        this.problemRespondentAnswers = problemRespondentAnswers;
    }

    public void setProblemRespondents(List<ProblemRespondent> problemRespondents) {
        this.problemRespondents = problemRespondents;
    }

    public void setProblemSetType(long problemSetType) {
        this.problemSetType = problemSetType;
    }

    /**
     * Does not update problemSubjectId; the two are set independently.
     */
    public void setProblemSubject(ProblemSubject problemSubject) {
        this.problemSubject = problemSubject;
    }

    public void setProblemSubjectId(long problemSubjectId) {
        this.problemSubjectId = problemSubjectId;
    }

    public void setRefreshedAt(Calendar refreshedAt) {
        this.refreshedAt = refreshedAt;
    }

    public void setSequenceNumber(long sequenceNumber) {
        this.sequenceNumber = sequenceNumber;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setSubjectNodeId(long subjectNodeId) {
        this.subjectNodeId = subjectNodeId;
    }

    public void setUpdatedAt(Calendar updatedAt) {
        this.updatedAt = updatedAt;
    }
}
