package com.obvono.common.data;

import unnamed.b82;
import unnamed.me0;

/**
 * Holds the "math_text" value as a raw string; its contents are not parsed here.
 */
public class VtopSessionMathText
{

    @b82("math_text")
    @me0
    private String mathTextJson;

    /**
     * No-arg constructor leaves mathTextJson null.
     */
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
