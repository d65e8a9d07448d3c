/*
 * Builds the flat JSON body for one answer to a problem question: the question id, the chosen
 * answer id and the completion time, each under its snake_case key, with no wrapping root object.
 */
package com.obvono.common.serializers;

import com.obvono.common.data.ProblemRespondentAnswer;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public class ProblemRespondentAnswerSerializer implements Serializer<ProblemRespondentAnswer> {
    @Override
    public JsonElement serialize(ProblemRespondentAnswer problemRespondentAnswer) {
        final JsonObject problemRespondentAnswerJson = new JsonObject();
        problemRespondentAnswerJson.addProperty("problem_question_id", problemRespondentAnswer.getProblemQuestionId());
        problemRespondentAnswerJson.addProperty("problem_question_answer_id", problemRespondentAnswer.getProblemQuestionAnswerId());
        problemRespondentAnswerJson.addProperty("completion_time", problemRespondentAnswer.getCompletionTime());
        return problemRespondentAnswerJson;
    }
}
