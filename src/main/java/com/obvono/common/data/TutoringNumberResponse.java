/*
 * Wraps one string mapped to the JSON key tutoring_number; the empty constructor leaves it null
 * until Gson or the setter fills it.
 */
package com.obvono.common.data;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

public class TutoringNumberResponse {

            @SerializedName("tutoring_number")
            @Expose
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
