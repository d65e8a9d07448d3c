/*
 * Serializes a problem question with its answer choices into the shape { problem_question: { ...,
 * problem_question_answers: [...] } }. The scalar fields are copied one by one, and each answer
 * becomes an object with its answer text and correct_answer value. The whole is wrapped under one
 * root key.
 */
package com.obvono.common.serializers;

import com.obvono.common.data.ProblemQuestion;
import com.obvono.common.data.ProblemQuestionAnswer;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public class ProblemQuestionSerializer implements Serializer<ProblemQuestion> {
    @Override
    public JsonElement serialize(ProblemQuestion problemQuestion) {
        final JsonObject problemQuestionJson = new JsonObject();

        problemQuestionJson.addProperty("is_flashcard_question", problemQuestion.getIsFlashcardQuestion());
        problemQuestionJson.addProperty("pre_question_text", problemQuestion.getPreQuestionText());
        problemQuestionJson.addProperty("post_question_text", problemQuestion.getPostQuestionText());
        problemQuestionJson.addProperty("explanation", problemQuestion.getExplanation());
        problemQuestionJson.addProperty("question", problemQuestion.getQuestion());

        final JsonArray problemQuestionAnswersJson = new JsonArray();
        // Answers keep their list order, so the receiver sees them in the same sequence as the
        // question holds them.
        for (final ProblemQuestionAnswer problemQuestionAnswer: problemQuestion.getProblemQuestionAnswers()) {
            final JsonObject problemQuestionAnswerJson = new JsonObject();
            problemQuestionAnswerJson.addProperty("answer", problemQuestionAnswer.getAnswer());
            problemQuestionAnswerJson.addProperty("correct_answer", problemQuestionAnswer.getCorrectAnswer());
            problemQuestionAnswersJson.add(problemQuestionAnswerJson);
        }
        problemQuestionJson.add("problem_question_answers", problemQuestionAnswersJson);

        // The extra root layer puts every field under problem_question instead of at the top
        // level.
        final JsonObject rootObject = new JsonObject();
        rootObject.add("problem_question", problemQuestionJson);

        return rootObject;
    }
}
