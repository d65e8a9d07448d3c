package com.obvono.common.data;

import unnamed.b82;
import unnamed.me0;

/**
 * Wrapper matching a JSON body whose single key "problem_problem_question" holds the row; the
 * field stays null if that key is absent.
 */
public class ProblemProblemQuestionRoot {

    @b82("problem_problem_question")
    @me0
    private ProblemProblemQuestion problemProblemQuestion;

    public ProblemProblemQuestion getProblemProblemQuestion() {
        return problemProblemQuestion;
    }

    public void setProblemProblemQuestion(ProblemProblemQuestion problemProblemQuestion) {
        this.problemProblemQuestion = problemProblemQuestion;
    }
}
