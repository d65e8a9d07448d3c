/*
 * Wraps a single ProblemQuestionAnswer under the JSON key problem_question_answer, so Gson can
 * read JSON in which the answer sits one level down.
 */
package com.obvono.common.data;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

public class ProblemQuestionAnswerRoot {

    @SerializedName("problem_question_answer")
    @Expose
    private ProblemQuestionAnswer problemQuestionAnswer;

    public ProblemQuestionAnswer getProblemQuestionAnswer() {
        return problemQuestionAnswer;
    }

    public void setProblemQuestionAnswer(ProblemQuestionAnswer problemQuestionAnswer) {
        this.problemQuestionAnswer = problemQuestionAnswer;
    }
}
