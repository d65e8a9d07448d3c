/*
 * Wraps a single VtopQuestion; the field carries no Gson annotation and starts as null.
 */
package com.obvono.common.data;

public class VtopQuestionInfo {



    private VtopQuestion question;

    public VtopQuestion getQuestion() {
        return question;
    }

    public void setQuestion(VtopQuestion question) {
        this.question = question;
    }
}
