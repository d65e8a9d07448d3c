/*
 * Carries the inputs for creating a tutoring appointment as final fields, set once by the
 * constructor and read through getters, with no setters.
 */
package com.obvono.common.data;

import java.util.Calendar;

public class TutoringAppointmentCreateRequest {
    
    // fields
    private final long assignmentId;
    private final Calendar startTime;
    private final Calendar endTime;
    /**
     * Boxed Long and Integer let venueId and recurFrequency be null. No argument is checked, so
     * any Calendar may be null as well.
     */
    private final Long venueId;
    private final Calendar effectiveTo;
    private final Integer recurFrequency;
    
    // constructor
    public TutoringAppointmentCreateRequest(long assignmentId,
                                            Calendar startTime,
                                            Calendar endTime,
                                            Long venueId,
                                            Calendar effectiveTo,
                                            Integer recurFrequency) {
        
        this.assignmentId = assignmentId;
        // The Calendar objects are stored, not copied, and Calendar is mutable, so a caller
        // changing one later changes what the getters return.
        this.startTime = startTime;
        this.endTime = endTime;
        this.venueId = venueId;
        this.effectiveTo = effectiveTo;
        this.recurFrequency = recurFrequency;
        
    }

    public long getAssignmentId() {
        return assignmentId;
    }

    public Calendar getEffectiveTo() {
        return effectiveTo;
    }

    public Calendar getEndTime() {
        return endTime;
    }

    public Integer getRecurFrequency() {
        return recurFrequency;
    }

    public Calendar getStartTime() {
        return startTime;
    }

    public Long getVenueId() {
        return venueId;
    }
    
}
