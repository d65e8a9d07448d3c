/*
 * Declares no fields, only a public no-argument constructor.
 */
package com.obvono.common.data;

public class TutoringSessionClientRatingResponse {

    public TutoringSessionClientRatingResponse() {
        // Intentionally empty
    }
}
