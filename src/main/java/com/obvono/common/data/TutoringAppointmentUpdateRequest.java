/*
 * Carries the inputs for changing one tutoring appointment's times as final fields, set once in
 * the constructor and read through getters.
 */
package com.obvono.common.data;

import java.util.Calendar;

public class TutoringAppointmentUpdateRequest {
    
    // fields
    private final long tutoringAppointmentId;
    private final Calendar startTime;
    private final Calendar endTime;
    /**
     * Boxed Integer, so series may be null, unlike the primitive appointment id.
     */
    private final Integer series;
    
    // constructor
    public TutoringAppointmentUpdateRequest(long tutoringAppointmentId,
                                            Calendar startTime,
                                            Calendar endTime,
                                            Integer series) {
        
        this.tutoringAppointmentId = tutoringAppointmentId;
        // Both Calendars are kept by reference, so later changes by the caller show through the
        // getters.
        this.startTime = startTime;
        this.endTime = endTime;
        this.series = series;
        
    }

    public Calendar getEndTime() {
        return endTime;
    }

    public Integer getSeries() {
        return series;
    }

    public Calendar getStartTime() {
        return startTime;
    }

    public long getTutoringAppointmentId() {
        return tutoringAppointmentId;
    }
    
}
