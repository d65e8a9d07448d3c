/*
 * Wraps a single Subject as the exposed subject field for Gson mapping.
 */
package com.obvono.common.data;

import com.google.gson.annotations.Expose;

public class SubjectRoot {

    @Expose
    private Subject subject;

    public Subject getSubject() {
        return subject;
    }

    public void setSubject(Subject subject) {
        this.subject = subject;
    }
}
