package com.obvono.common.data;

import unnamed.JsonField;
import unnamed.JsonName;

/**
 * Holds the ids of the question of the day. Absent keys leave them at 0.
 */
public class QuestionOfTheDayResponse {

    /*--------------------------
        Data Fields
    --------------------------*/

    @JsonName("problem_id")
    @JsonField
    private long problemId;

    @JsonName("problem_question_id")
    @JsonField
    private long problemQuestionId;

    /*--------------------------
        Getters/Setters
    --------------------------*/

    public long getProblemId() {
        return problemId;
    }

    public long getProblemQuestionId() {
        return problemQuestionId;
    }

    public void setProblemId(long problemId) {
        this.problemId = problemId;
    }

    public void setProblemQuestionId(long problemQuestionId) {
        this.problemQuestionId = problemQuestionId;
    }

}
