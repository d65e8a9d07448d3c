/*
 * Reads the same JSON twice, once as a VtopQuestion and once as a VtopProblemQuestion. It nests
 * the second inside the first and stores the question in a new VtopQuestionInfo.
 */
package com.obvono.common.serializers;

import com.obvono.common.data.VtopProblemQuestion;
import com.obvono.common.data.VtopQuestion;
import com.obvono.common.data.VtopQuestionInfo;

import java.lang.reflect.Type;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;

public class VtopQuestionInfoDeserializer implements JsonDeserializer<VtopQuestionInfo> {
    @Override
    public VtopQuestionInfo deserialize(final JsonElement json, final Type typeOfT, final JsonDeserializationContext context) {
        final VtopQuestionInfo vtopQuestionInfo = new VtopQuestionInfo();

        final VtopQuestion vtopQuestion =
                (VtopQuestion) context.deserialize(json, VtopQuestion.class);
        final VtopProblemQuestion vtopProblemQuestion =
                (VtopProblemQuestion) context.deserialize(json, VtopProblemQuestion.class);

        // Linking happens only when both parses return objects. The problem question takes its id
        // from the question's vtopProblemQuestionId, so the two agree on it.
        if (vtopQuestion != null && vtopProblemQuestion != null) {
            vtopProblemQuestion.setVtopProblemQuestionId(vtopQuestion.getVtopProblemQuestionId());
            vtopQuestion.setVtopProblemQuestion(vtopProblemQuestion);
        }

        vtopQuestionInfo.setQuestion(vtopQuestion);

        return vtopQuestionInfo;
    }
}
