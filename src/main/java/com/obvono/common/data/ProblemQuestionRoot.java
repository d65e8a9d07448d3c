package com.obvono.common.data;

import unnamed.Exposed;
import unnamed.JsonKey;

/**
 * Wrapper for a payload whose top-level key holds one problem question.
 */
public class ProblemQuestionRoot {

    @JsonKey("problem_question")
    @Exposed
    private ProblemQuestion problemQuestion;

    public ProblemQuestion getProblemQuestion() {
        return problemQuestion;
    }

    public void setProblemQuestion(ProblemQuestion problemQuestion) {
        this.problemQuestion = problemQuestion;
    }
}
