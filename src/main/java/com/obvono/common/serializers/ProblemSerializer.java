/*
 * Serializes a problem as { problem: { name, is_flashcard_stack, problem_subject_id } }, where
 * name is taken from the display name.
 */
package com.obvono.common.serializers;

import com.obvono.common.data.Problem;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public class ProblemSerializer implements Serializer<Problem> {
    @Override
    public JsonElement serialize(Problem problem) {
        final JsonObject problemJson = new JsonObject();
        problemJson.addProperty("name", problem.getDisplayName());
        problemJson.addProperty("is_flashcard_stack", problem.getIsFlashcardStack());
        // A subject id of 0 or below is treated as none, so the key is left out entirely instead
        // of being sent.
        if (problem.getProblemSubjectId() > 0) {
            problemJson.addProperty("problem_subject_id", problem.getProblemSubjectId());
        }

        final JsonObject rootObject = new JsonObject();
        rootObject.add("problem", problemJson);

        return rootObject;
    }
}
