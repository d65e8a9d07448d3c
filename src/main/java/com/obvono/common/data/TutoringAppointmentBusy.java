package com.obvono.common.data;

import java.util.Calendar;

import unnamed.b82;
import unnamed.me0;

/**
 * Convenience object that describes a TutoringAppointmentBusy server object.
 *
 */
public class TutoringAppointmentBusy {

    //server
    @b82("tutoring_appointment_id")
    @me0
    private long tutoringAppointmentId;
    @b82("scheduled_start")
    @me0
    private Calendar scheduledStart;
    @b82("scheduled_end")
    @me0
    private Calendar scheduledEnd;
    @b82("tutor_response")
    @me0
    private int tutorResponse;
    @b82("student_response")
    @me0
    private int studentResponse;

    /**
     * Returns the stored Calendar itself, so changes made through the returned value change this
     * object.
     */
    public Calendar getScheduledEnd() {
        return scheduledEnd;
    }

    public Calendar getScheduledStart() {
        return scheduledStart;
    }

    public int getStudentResponse() {
        return studentResponse;
    }

    public int getTutorResponse() {
        return tutorResponse;
    }

    public long getTutoringAppointmentId() {
        return tutoringAppointmentId;
    }

    /**
     * Stores the reference without copying it. Callers sharing the same Calendar see each other's
     * changes.
     */
    public void setScheduledEnd(Calendar scheduledEnd) {
        this.scheduledEnd = scheduledEnd;
    }

    public void setScheduledStart(Calendar scheduledStart) {
        this.scheduledStart = scheduledStart;
    }

    public void setStudentResponse(int studentResponse) {
        this.studentResponse = studentResponse;
    }

    public void setTutorResponse(int tutorResponse) {
        this.tutorResponse = tutorResponse;
    }

    public void setTutoringAppointmentId(long tutoringAppointmentId) {
        this.tutoringAppointmentId = tutoringAppointmentId;
    }

}
