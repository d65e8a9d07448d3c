/*
 * Wraps a single ProblemQuestionProblemSubject under the JSON key
 * "problem_question_problem_subject". When Gson reads a payload without that key, the field stays
 * null.
 */
package com.obvono.common.data;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

public class ProblemQuestionProblemSubjectRoot {

    @SerializedName("problem_question_problem_subject")
    @Expose
    private ProblemQuestionProblemSubject problemQuestionProblemSubject;

    public ProblemQuestionProblemSubject getProblemQuestionProblemSubject() {
        return problemQuestionProblemSubject;
    }

    public void setProblemQuestionProblemSubject(ProblemQuestionProblemSubject problemQuestionProblemSubject) {
        this.problemQuestionProblemSubject = problemQuestionProblemSubject;
    }
}
