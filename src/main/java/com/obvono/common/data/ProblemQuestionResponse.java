/*
 * Pairs a ProblemProblemQuestion and a ProblemQuestion read from the keys
 * "problem_problem_question" and "problem_question" of one JSON payload. The two fields are
 * independent: either stays null if its key is missing, and nothing here checks that they refer to
 * each other.
 */
package com.obvono.common.data;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

public class ProblemQuestionResponse {

    @SerializedName("problem_problem_question")
    @Expose
    private ProblemProblemQuestion problemProblemQuestion;

    @SerializedName("problem_question")
    @Expose
    private ProblemQuestion problemQuestion;

    public ProblemProblemQuestion getProblemProblemQuestion() {
        return problemProblemQuestion;
    }

    public ProblemQuestion getProblemQuestion() {
        return problemQuestion;
    }

    public void setProblemProblemQuestion(ProblemProblemQuestion problemProblemQuestion) {
        this.problemProblemQuestion = problemProblemQuestion;
    }

    public void setProblemQuestion(ProblemQuestion problemQuestion) {
        this.problemQuestion = problemQuestion;
    }
}
