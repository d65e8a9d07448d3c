/*
 * Models one problem question: its main text with optional text before and after it, an
 * explanation, a status, a difficulty and a flashcard flag, mapped by Gson from snake_case JSON
 * keys, plus local storage bookkeeping. Of the seven association lists, only
 * problemQuestionAnswers carries @SerializedName and @Expose, so answers nested in the question
 * JSON can be read along with it. The other lists are filled only through their setters. syncWith
 * and copy move only the table fields between instances and never the association lists, and the
 * full constructor likewise takes table fields only.
 */
package com.obvono.common.data;

import java.util.Calendar;
import java.util.List;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

public class ProblemQuestion {

    /*
    * Association fields
    */

    /**
     * ProblemQuestion -> ProblemProblemQuestion
     *
     * Return a List of {@link ProblemProblemQuestion} associated with {@link ProblemQuestion}
     */
    private List<ProblemProblemQuestion> problemProblemQuestions;
    /**
     * ProblemQuestion -> ProblemQuestionAnswer
     *
     * Return a List of {@link ProblemQuestionAnswer} associated with {@link ProblemQuestion}
     */

    @SerializedName("problem_question_answers")
    @Expose
    private List<ProblemQuestionAnswer> problemQuestionAnswers;
    /**
     * ProblemQuestion -> ProblemQuestionImage
     *
     * Return a List of {@link ProblemQuestionImage} associated with {@link ProblemQuestion}
     */
    private List<ProblemQuestionImage> problemQuestionImages;
    /**
     * ProblemQuestion -> ProblemQuestionProblemSubject
     *
     * Return a List of {@link ProblemQuestionProblemSubject} associated with {@link ProblemQuestion}
     */
    private List<ProblemQuestionProblemSubject> problemQuestionProblemSubjects;
    /**
     * ProblemQuestion -> ProblemQuestionSubjectNode
     *
     * Return a List of {@link ProblemQuestionSubjectNode} associated with {@link ProblemQuestion}
     */
    private List<ProblemQuestionSubjectNode> problemQuestionSubjectNodes;
    /**
     * ProblemQuestion -> ProblemRespondentAnswer
     *
     * Return a List of {@link ProblemRespondentAnswer} associated with {@link ProblemQuestion}
     */
    private List<ProblemRespondentAnswer> problemRespondentAnswers;
    /**
     * ProblemQuestion -> SubjectNodeProblemQuestion
     *
     * Return a List of {@link SubjectNodeProblemQuestion} associated with {@link ProblemQuestion}
     */
    private List<SubjectNodeProblemQuestion> subjectNodeProblemQuestions;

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

    /**
     * Remote id from the JSON key id, kept apart from dbRowId so that an instance holds both the
     * remote key and the local key.
     */
    @SerializedName("id")
    @Expose
    private long problemQuestionId;

    /**
     * The main question and the pre and post texts are three separate strings, and nothing in this
     * class joins them or checks them for null.
     */
    @SerializedName("question")
    @Expose
    private String question;

    @SerializedName("pre_question_text")
    @Expose
    private String preQuestionText;

    @SerializedName("post_question_text")
    @Expose
    private String postQuestionText;

    @SerializedName("explanation")
    @Expose
    private String explanation;

    /**
     * see {@link Problem} status
     */
    @SerializedName("status")
    @Expose
    private String status;

    /**
     * Stored as a whole number with no range check, so any long value given is accepted as is.
     */
    @SerializedName("difficulty_rating")
    @Expose
    private long difficultyRating;

    /**
     * Starts as false on an instance built with the no-arg constructor.
     */
    @SerializedName("is_flashcard_question")
    @Expose
    private boolean isFlashcardQuestion;

    @SerializedName("updated_at")
    @Expose
    private Calendar updatedAt;


    /**
     * Takes only table fields, in the same order that copy passes them; all seven association
     * lists stay null until they are set.
     */
    public ProblemQuestion(
        long dbRowId,
        Calendar refreshedAt,
        long problemQuestionId,
        String question,
        String preQuestionText,
        String postQuestionText,
        String explanation,
        String status,
        long difficultyRating,
        boolean isFlashcardQuestion,
        Calendar updatedAt) {

        this.dbRowId = dbRowId;
        this.refreshedAt = refreshedAt;
        this.problemQuestionId = problemQuestionId;
        this.question = question;
        this.preQuestionText = preQuestionText;
        this.postQuestionText = postQuestionText;
        this.explanation = explanation;
        this.status = status;
        this.difficultyRating = difficultyRating;
        this.isFlashcardQuestion = isFlashcardQuestion;
        this.updatedAt = updatedAt;
    }

    /**
     * Overwrites every table field from the source, and dbRowId only when shouldSyncDbRowId is
     * true. The association lists, including problemQuestionAnswers, keep this instance's values.
     * Example: merging a source with dbRowId 0 into a stored question with dbRowId 7 and the flag
     * false keeps both 7 and the stored answers list. A null source throws NullPointerException.
     */
    public void syncWith(
        ProblemQuestion sourceProblemQuestion,
        boolean shouldSyncDbRowId) {

        if(shouldSyncDbRowId) {
            this.setDbRowId(sourceProblemQuestion.getDbRowId());
        }

        // Both Calendars are assigned by reference, so after the sync the two instances share the
        // same refreshedAt and updatedAt objects.
        this.setRefreshedAt(sourceProblemQuestion.getRefreshedAt());
        this.setProblemQuestionId(sourceProblemQuestion.getProblemQuestionId());
        this.setQuestion(sourceProblemQuestion.getQuestion());
        this.setPreQuestionText(sourceProblemQuestion.getPreQuestionText());
        this.setPostQuestionText(sourceProblemQuestion.getPostQuestionText());
        this.setExplanation(sourceProblemQuestion.getExplanation());
        this.setStatus(sourceProblemQuestion.getStatus());
        this.setDifficultyRating(sourceProblemQuestion.getDifficultyRating());
        this.setIsFlashcardQuestion(sourceProblemQuestion.getIsFlashcardQuestion());
        this.setUpdatedAt(sourceProblemQuestion.getUpdatedAt());

    }

    /**
     * Leaves the numbers at 0, isFlashcardQuestion false, and all strings, Calendars and lists
     * null, so code reading the lists must allow for null.
     */
    public ProblemQuestion() {}

    /**
     * Shallow copy of the table fields only: the Calendars are shared with this instance, and
     * every association list on the copy is null, so answers held here are absent from the copy.
     */
    public ProblemQuestion copy() {

        return new ProblemQuestion(
            this.dbRowId,
            this.refreshedAt,
            this.problemQuestionId,
            this.question,
            this.preQuestionText,
            this.postQuestionText,
            this.explanation,
            this.status,
            this.difficultyRating,
            this.isFlashcardQuestion,
            this.updatedAt);
    }

    public long getDbRowId() {
        return dbRowId;
    }

    public long getDifficultyRating() {
        return difficultyRating;
    }

    public String getExplanation() {
        return explanation;
    }

    public boolean getIsFlashcardQuestion() {
        return isFlashcardQuestion;
    }

    public String getPostQuestionText() {
        return postQuestionText;
    }

    public String getPreQuestionText() {
        return preQuestionText;
    }

    public List<ProblemProblemQuestion> getProblemProblemQuestions() {
        return problemProblemQuestions;
    }

    /**
     * Returns the list object itself rather than a copy, so changes made through it alter this
     * instance's list; it is null unless it was set or parsed.
     */
    public List<ProblemQuestionAnswer> getProblemQuestionAnswers() {
        return problemQuestionAnswers;
    }

    public long getProblemQuestionId() {
        return problemQuestionId;
    }

    public List<ProblemQuestionImage> getProblemQuestionImages() {
        return problemQuestionImages;
    }

    public List<ProblemQuestionProblemSubject> getProblemQuestionProblemSubjects() {
        return problemQuestionProblemSubjects;
    }

    public List<ProblemQuestionSubjectNode> getProblemQuestionSubjectNodes() {
        return problemQuestionSubjectNodes;
    }

    public List<ProblemRespondentAnswer> getProblemRespondentAnswers() {
        return problemRespondentAnswers;
    }

    public String getQuestion() {
        return question;
    }

    public Calendar getRefreshedAt() {
        return refreshedAt;
    }

    public String getStatus() {
        return status;
    }

    public List<SubjectNodeProblemQuestion> getSubjectNodeProblemQuestions() {
        return subjectNodeProblemQuestions;
    }

    public Calendar getUpdatedAt() {
        return updatedAt;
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

    public void setIsFlashcardQuestion(boolean isFlashcardQuestion) {
        this.isFlashcardQuestion = isFlashcardQuestion;
    }

    public void setPostQuestionText(String postQuestionText) {
        this.postQuestionText = postQuestionText;
    }

    public void setPreQuestionText(String preQuestionText) {
        this.preQuestionText = preQuestionText;
    }

    /**
     * Each list setter stores the given list by reference, so later changes the caller makes to
     * that list show up here too.
     */
    public void setProblemProblemQuestions(List<ProblemProblemQuestion> problemProblemQuestions) {
        this.problemProblemQuestions = problemProblemQuestions;
    }

    public void setProblemQuestionAnswers(List<ProblemQuestionAnswer> problemQuestionAnswers) {
        this.problemQuestionAnswers = problemQuestionAnswers;
    }

    public void setProblemQuestionId(long problemQuestionId) {
        this.problemQuestionId = problemQuestionId;
    }

    public void setProblemQuestionImages(List<ProblemQuestionImage> problemQuestionImages) {
        this.problemQuestionImages = problemQuestionImages;
    }

    public void setProblemQuestionProblemSubjects(List<ProblemQuestionProblemSubject> problemQuestionProblemSubjects) {
        this.problemQuestionProblemSubjects = problemQuestionProblemSubjects;
    }

    public void setProblemQuestionSubjectNodes(List<ProblemQuestionSubjectNode> problemQuestionSubjectNodes) {
        this.problemQuestionSubjectNodes = problemQuestionSubjectNodes;
    }

    public void setProblemRespondentAnswers(List<ProblemRespondentAnswer> problemRespondentAnswers) {
        this.problemRespondentAnswers = problemRespondentAnswers;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public void setRefreshedAt(Calendar refreshedAt) {
        this.refreshedAt = refreshedAt;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setSubjectNodeProblemQuestions(List<SubjectNodeProblemQuestion> subjectNodeProblemQuestions) {
        this.subjectNodeProblemQuestions = subjectNodeProblemQuestions;
    }

    public void setUpdatedAt(Calendar updatedAt) {
        this.updatedAt = updatedAt;
    }
}
