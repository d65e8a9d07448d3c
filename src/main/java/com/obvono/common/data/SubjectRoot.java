package com.obvono.common.data;

import unnamed.me0;

/**
 * Wrapper whose single field holds the Subject inside a response body.
 */
public class SubjectRoot {

    @me0
    private Subject subject;

    public Subject getSubject() {
        return subject;
    }

    public void setSubject(Subject subject) {
        this.subject = subject;
    }
}
