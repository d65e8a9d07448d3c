package com.obvono.common.data;

import unnamed.b82;
import unnamed.me0;

/**
 * Wrapper for a JSON body keyed "problem_question_answer"; the field is null if that key is
 * missing.
 */
public class ProblemQuestionAnswerRoot {

    @b82("problem_question_answer")
    @me0
    private ProblemQuestionAnswer problemQuestionAnswer;

    public ProblemQuestionAnswer getProblemQuestionAnswer() {
        return problemQuestionAnswer;
    }

    public void setProblemQuestionAnswer(ProblemQuestionAnswer problemQuestionAnswer) {
        this.problemQuestionAnswer = problemQuestionAnswer;
    }
}
