package com.obvono.common.data;

import unnamed.Exposed;
import unnamed.JsonKey;

/**
 * Wrapper matching a payload whose single top-level key holds one link record.
 */
public class ProblemQuestionProblemSubjectRoot {

    @JsonKey("problem_question_problem_subject")
    @Exposed
    private ProblemQuestionProblemSubject problemQuestionProblemSubject;

    public ProblemQuestionProblemSubject getProblemQuestionProblemSubject() {
        return problemQuestionProblemSubject;
    }

    public void setProblemQuestionProblemSubject(ProblemQuestionProblemSubject problemQuestionProblemSubject) {
        this.problemQuestionProblemSubject = problemQuestionProblemSubject;
    }
}
