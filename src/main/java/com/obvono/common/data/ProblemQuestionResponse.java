package com.obvono.common.data;

import unnamed.Exposed;
import unnamed.JsonKey;

/**
 * Response wrapper holding a problem question together with its link record; either key may be
 * absent, leaving that field null.
 */
public class ProblemQuestionResponse {

    @JsonKey("problem_problem_question")
    @Exposed
    private ProblemProblemQuestion problemProblemQuestion;

    @JsonKey("problem_question")
    @Exposed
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
