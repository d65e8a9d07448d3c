/*
 * Gson-mapped pair of a subject id and a problem subject id, from "subject_id" and
 * "problem_subject_id".
 */
package com.obvono.common.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LearningToolsTargetSubjects {
    @SerializedName("subject_id")
    @Expose
    private long subjectId;
    @SerializedName("problem_subject_id")
    @Expose
    private long problemSubjectId;

    /**
     * The only constructor, so code that builds one directly must supply both ids.
     */
    public LearningToolsTargetSubjects(long subjectId, long problemSubjectId) {
        this.subjectId = subjectId;
        this.problemSubjectId = problemSubjectId;
    }

    public long getProblemSubjectId() {
        return problemSubjectId;
    }

    public long getSubjectId() {
        return subjectId;
    }

    public void setProblemSubjectId(long problemSubjectId) {
        this.problemSubjectId = problemSubjectId;
    }

    public void setSubjectId(long subjectId) {
        this.subjectId = subjectId;
    }
}
