/*
 * Holds the busy-slot view of a tutoring appointment from the server: the appointment id, its
 * start and end times and the two response codes, all mapped from JSON keys by Gson. Unlike
 * TutoringAppointment, it has no local row id, no explicit constructor and no copy or syncWith.
 * Instances therefore come from deserialization or the implicit no-argument constructor followed
 * by the setters.
 */
package com.obvono.common.data;

import java.util.Calendar;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

/**
 * Convenience object that describes a TutoringAppointmentBusy server object.
 *
 */
public class TutoringAppointmentBusy {

    //server
    @SerializedName("tutoring_appointment_id")
    @Expose
    private long tutoringAppointmentId;
    /**
     * Start and end are held as Calendar objects, and the getters and setters pass the same
     * instance through, so changing a returned Calendar changes this object's value.
     */
    @SerializedName("scheduled_start")
    @Expose
    private Calendar scheduledStart;
    @SerializedName("scheduled_end")
    @Expose
    private Calendar scheduledEnd;
    /**
     * Stored as the raw ints from "tutor_response" and "student_response", the same keys
     * TutoringAppointment uses, with no validation here.
     */
    @SerializedName("tutor_response")
    @Expose
    private int tutorResponse;
    @SerializedName("student_response")
    @Expose
    private int studentResponse;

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

    /**
     * Read from the "tutoring_appointment_id" key, whereas TutoringAppointment reads its own
     * server id from "id".
     */
    public long getTutoringAppointmentId() {
        return tutoringAppointmentId;
    }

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
