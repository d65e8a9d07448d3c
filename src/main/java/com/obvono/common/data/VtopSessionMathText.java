/*
 * Carries one string under the math_text key, kept as text and never parsed; the empty constructor
 * leaves it null and the other constructor sets it.
 */
package com.obvono.common.data;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

public class VtopSessionMathText
{

    @SerializedName("math_text")
    @Expose
    private String mathTextJson;

    public VtopSessionMathText() {

    }

    public VtopSessionMathText(String mathTextJson) {
        this.mathTextJson = mathTextJson;
    }

    public String getMathTextJson() {
        return this.mathTextJson;
    }

    public void setMathTextJson(String mathTextJson) {
        this.mathTextJson = mathTextJson;
    }

}
