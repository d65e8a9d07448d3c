/*
 * Wraps one ProblemQuestion under the JSON key "problem_question". The field is null until it is
 * set or when the key is absent.
 */
package com.obvono.common.data;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

public class ProblemQuestionRoot {

    @SerializedName("problem_question")
    @Expose
    private ProblemQuestion problemQuestion;

    public ProblemQuestion getProblemQuestion() {
        return problemQuestion;
    }

    public void setProblemQuestion(ProblemQuestion problemQuestion) {
        this.problemQuestion = problemQuestion;
    }
}
