/*
 * Wraps a single ProblemProblemQuestion under the JSON key problem_problem_question, so Gson can
 * read JSON in which that object sits one level down.
 */
package com.obvono.common.data;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

public class ProblemProblemQuestionRoot {

    @SerializedName("problem_problem_question")
    @Expose
    private ProblemProblemQuestion problemProblemQuestion;

    public ProblemProblemQuestion getProblemProblemQuestion() {
        return problemProblemQuestion;
    }

    public void setProblemProblemQuestion(ProblemProblemQuestion problemProblemQuestion) {
        this.problemProblemQuestion = problemProblemQuestion;
    }
}
