/*
 * Holds per-subject-node counts for a respondent, read from JSON through Gson: a name, a cached
 * depth, and the question, answered and correct counts. The setters accept any int, so nothing
 * here keeps answeredCount or correctCount within questionCount.
 */
package com.obvono.common.data;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

public class ProblemRespondentSubjectNodeTreeItem {

    @SerializedName("answered_count")
    @Expose
    private int answeredCount;

    @SerializedName("cached_depth")
    @Expose
    private int cachedDepth;

    @SerializedName("correct_count")
    @Expose
    private int correctCount;

    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("question_count")
    @Expose
    private int questionCount;

    public int getAnsweredCount() {
        return answeredCount;
    }

    public int getCachedDepth() {
        return cachedDepth;
    }

    public int getCorrectCount() {
        return correctCount;
    }

    public String getName() {
        return name;
    }

    public int getQuestionCount() {
        return questionCount;
    }

    public void setAnsweredCount(int answeredCount) {
        this.answeredCount = answeredCount;
    }

    public void setCachedDepth(int cachedDepth) {
        this.cachedDepth = cachedDepth;
    }

    public void setCorrectCount(int correctCount) {
        this.correctCount = correctCount;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setQuestionCount(int questionCount) {
        this.questionCount = questionCount;
    }

    @Override
    public String toString() {
        // Lists fields in an order unlike the declarations. Name 'A', depth 2 and counts 5, 3, 1
        // give ProblemRespondentSubjectNodeTreeItem{name='A', cachedDepth=2, questionCount=5,
        // answeredCount=3, correctCount=1}, and a null name prints as name='null'.
        return "ProblemRespondentSubjectNodeTreeItem{" +
                "name='" + name + '\'' +
                ", cachedDepth=" + cachedDepth +
                ", questionCount=" + questionCount +
                ", answeredCount=" + answeredCount +
                ", correctCount=" + correctCount +
                '}';
    }
}
