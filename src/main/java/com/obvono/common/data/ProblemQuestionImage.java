/*
 * Models one image attached to a problem question: its display order, the full image and thumbnail
 * paths, a status and timestamps, mapped by Gson from snake_case JSON keys, plus a local database
 * row id. It carries problemId and problemQuestionId as numbers, and separate problem and
 * problemQuestion references that only their setters fill. syncWith overwrites the table fields
 * from another instance, and copy builds a new instance through the full constructor. Both leave
 * the two references out.
 */
package com.obvono.common.data;

import java.util.Calendar;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

public class ProblemQuestionImage {

    /**
     * ProblemQuestionImage -> Problem
     *
     * Return a {@link Problem} associated with {@link ProblemQuestionImage}
     */
    private Problem problem;
    /**
     * ProblemQuestionImage -> ProblemQuestion
     *
     * Return a {@link ProblemQuestion} associated with {@link ProblemQuestionImage}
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
     * Carries no Gson annotation, unlike the API fields below; it is set only through the
     * constructor, its setter or syncWith.
     */
    private Calendar refreshedAt;

    /**
     * Remote id from the JSON key id, kept apart from dbRowId so that an instance holds both keys.
     */
    @SerializedName("id")
    @Expose
    private long problemQuestionImageId;

    /**
     * Both ids are plain numbers that setProblem and setProblemQuestion never update, so ids and
     * references can drift apart unless the caller keeps them in step.
     */
    @SerializedName("problem_id")
    @Expose
    private long problemId;

    @SerializedName("problem_question_id")
    @Expose
    private long problemQuestionId;

    /**
     * Only an ordering key: nothing in this class sorts images or checks that the values are
     * unique, so equal values leave the order up to whoever sorts.
     */
    @SerializedName("display_order")
    @Expose
    private long displayOrder;

    /**
     * Both paths are stored exactly as given, with no resolution against a base location and no
     * check that either one is set.
     */
    @SerializedName("image_path")
    @Expose
    private String imagePath;

    @SerializedName("thumbnail_path")
    @Expose
    private String thumbnailPath;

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
     * Sets every table field, in the same order that copy passes them; problem and problemQuestion
     * stay null until their setters are called.
     */
    public ProblemQuestionImage(
        long dbRowId,
        Calendar refreshedAt,
        long problemQuestionImageId,
        long problemId,
        long problemQuestionId,
        long displayOrder,
        String imagePath,
        String thumbnailPath,
        String status,
        Calendar updatedAt) {

        this.dbRowId = dbRowId;
        this.refreshedAt = refreshedAt;
        this.problemQuestionImageId = problemQuestionImageId;
        this.problemId = problemId;
        this.problemQuestionId = problemQuestionId;
        this.displayOrder = displayOrder;
        this.imagePath = imagePath;
        this.thumbnailPath = thumbnailPath;
        this.status = status;
        this.updatedAt = updatedAt;
    }

    /**
     * Overwrites each table field from the source, and dbRowId only when shouldSyncDbRowId is
     * true. Example: a target with dbRowId 9, synced with the flag false from a source holding 0,
     * keeps 9, so its local row stays addressable. A null source throws NullPointerException.
     */
    public void syncWith(
        ProblemQuestionImage sourceProblemQuestionImage,
        boolean shouldSyncDbRowId) {

        if(shouldSyncDbRowId) {
            this.setDbRowId(sourceProblemQuestionImage.getDbRowId());
        }

        // The Calendars are assigned by reference, so both instances share the same refreshedAt
        // and updatedAt objects afterwards.
        this.setRefreshedAt(sourceProblemQuestionImage.getRefreshedAt());
        this.setProblemQuestionImageId(sourceProblemQuestionImage.getProblemQuestionImageId());
        this.setProblemId(sourceProblemQuestionImage.getProblemId());
        this.setProblemQuestionId(sourceProblemQuestionImage.getProblemQuestionId());
        this.setDisplayOrder(sourceProblemQuestionImage.getDisplayOrder());
        this.setImagePath(sourceProblemQuestionImage.getImagePath());
        this.setThumbnailPath(sourceProblemQuestionImage.getThumbnailPath());
        this.setStatus(sourceProblemQuestionImage.getStatus());
        this.setUpdatedAt(sourceProblemQuestionImage.getUpdatedAt());

    }

    /**
     * Leaves the ids and displayOrder at 0, and every string, Calendar and reference null.
     */
    public ProblemQuestionImage() {}

    /**
     * Shallow copy: the Calendars and strings are shared references, and problem and
     * problemQuestion are not carried over, so they are null on the copy.
     */
    public ProblemQuestionImage copy() {

        return new ProblemQuestionImage(
            this.dbRowId,
            this.refreshedAt,
            this.problemQuestionImageId,
            this.problemId,
            this.problemQuestionId,
            this.displayOrder,
            this.imagePath,
            this.thumbnailPath,
            this.status,
            this.updatedAt);
    }

    public long getDbRowId() {
        return dbRowId;
    }

    public long getDisplayOrder() {
        return displayOrder;
    }

    public String getImagePath() {
        return imagePath;
    }

    public Problem getProblem() {
        return problem;
    }

    public long getProblemId() {
        return problemId;
    }

    public ProblemQuestion getProblemQuestion() {
        return problemQuestion;
    }

    public long getProblemQuestionId() {
        return problemQuestionId;
    }

    public long getProblemQuestionImageId() {
        return problemQuestionImageId;
    }

    public Calendar getRefreshedAt() {
        return refreshedAt;
    }

    public String getStatus() {
        return status;
    }

    public String getThumbnailPath() {
        return thumbnailPath;
    }

    public Calendar getUpdatedAt() {
        return updatedAt;
    }

    public void setDbRowId(long dbRowId) {
        this.dbRowId = dbRowId;
    }

    public void setDisplayOrder(long displayOrder) {
        this.displayOrder = displayOrder;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    /**
     * Stores the reference only; problemId is left unchanged.
     */
    public void setProblem(Problem problem) {
        this.problem = problem;
    }

    public void setProblemId(long problemId) {
        this.problemId = problemId;
    }

    public void setProblemQuestion(ProblemQuestion problemQuestion) {
        this.problemQuestion = problemQuestion;
    }

    public void setProblemQuestionId(long problemQuestionId) {
        this.problemQuestionId = problemQuestionId;
    }

    public void setProblemQuestionImageId(long problemQuestionImageId) {
        this.problemQuestionImageId = problemQuestionImageId;
    }

    public void setRefreshedAt(Calendar refreshedAt) {
        this.refreshedAt = refreshedAt;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setThumbnailPath(String thumbnailPath) {
        this.thumbnailPath = thumbnailPath;
    }

    public void setUpdatedAt(Calendar updatedAt) {
        this.updatedAt = updatedAt;
    }
}
