package com.obvono.common.data;

import unnamed.b82;
import unnamed.me0;

/**
 * Wraps the single tutoring number string mapped from its annotated key.
 */
public class TutoringNumberResponse {

            @b82("tutoring_number")
            @me0
            private String tutoringNumber;

    public TutoringNumberResponse(String tutoringNumber) {
        this.tutoringNumber = tutoringNumber;
    }

    public TutoringNumberResponse() {
        // Intentionally empty
    }

    public String getTutoringNumber() { return tutoringNumber; }


    public void setTutoringNumber(String tutoringNumber) { this.tutoringNumber = tutoringNumber; }
}
