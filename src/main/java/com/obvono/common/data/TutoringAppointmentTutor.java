/*
 * Holds one tutor attached to a tutoring appointment, mixing Gson-mapped API fields with local
 * database keys. Annotated fields take their values from JSON keys such as id, display_name, uuid
 * and tz_name. dbRowId, tutoringAppointmentId and the appointment list are assigned only through
 * the constructor or setters. syncWith pulls the nine scalar fields from another instance, with
 * dbRowId optional, and copy builds a fresh instance from the same nine. The appointment list is
 * handled by neither, and Serializable allows Java object serialization of instances.
 */
package com.obvono.common.data;

import java.io.Serializable;
import java.util.List;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

public class TutoringAppointmentTutor implements Serializable {
    
    // local fields
    private List<TutoringAppointment> tutoringAppointments;
    private long dbRowId;
    private long tutoringAppointmentId;
    
    // api fields
    @SerializedName("id")
    @Expose
    private long tutoringAppointmentTutorId;
    /**
     * The id key maps to tutoringAppointmentTutorId, not to tutoringAppointmentId. Keys absent
     * from the JSON leave Strings null and longs 0.
     */
    @SerializedName("first_name")
    @Expose
    private String firstName;
    @SerializedName("last_name")
    @Expose
    private String lastName;
    @SerializedName("display_name")
    @Expose
    private String displayName;
    @SerializedName("user_id")
    @Expose
    private long userId;
    @SerializedName("uuid")
    @Expose
    private String uuid;
    @SerializedName("tz_name")
    @Expose
    private String tzName;
    
    // standard constructor (local and api fields)
    public TutoringAppointmentTutor(long dbRowId,
                                    long tutoringAppointmentId,
                                    long tutoringAppointmentTutorId,
                                    String firstName,
                                    String lastName,
                                    String displayName,
                                    long userId,
                                    String uuid,
                                    String tzName) {
        
        // Copies the arguments in as they are, with no validation; the appointment list is not a
        // parameter and remains null.
        this.dbRowId = dbRowId;
        this.tutoringAppointmentId = tutoringAppointmentId;
        this.tutoringAppointmentTutorId = tutoringAppointmentTutorId;
        this.firstName = firstName;
        this.lastName = lastName;
        this.displayName = displayName;
        this.userId = userId;
        this.uuid = uuid;
        this.tzName = tzName;
        
    }

    // sync method
    public void syncWith(TutoringAppointmentTutor o, boolean copyDbFields) {
        
        // Only a true copyDbFields replaces dbRowId, so a stored tutor with dbRowId 9, synced from
        // a parsed tutor holding 0, keeps 9. All remaining scalars are overwritten from o, even
        // when null or 0. Passing a null o throws NullPointerException at the first getter.
        if (copyDbFields) setDbRowId(o.getDbRowId());
        setTutoringAppointmentId(o.getTutoringAppointmentId());
        setTutoringAppointmentTutorId(o.getTutoringAppointmentTutorId());
        setFirstName(o.getFirstName());
        setLastName(o.getLastName());
        setDisplayName(o.getDisplayName());
        setUserId(o.getUserId());
        setUuid(o.getUuid());
        setTzName(o.getTzName());
        
    }

    // blank constructor
    public TutoringAppointmentTutor() { }
    
    // copy method
    public TutoringAppointmentTutor copy() {
        // Shallow: the String fields are shared, and tutoringAppointments is not handed to the
        // constructor, so the new instance's list is null.
        return new TutoringAppointmentTutor(dbRowId,
                                            tutoringAppointmentId,
                                            tutoringAppointmentTutorId,
                                            firstName,
                                            lastName,
                                            displayName,
                                            userId,
                                            uuid,
                                            tzName);
    }

    public long getDbRowId() {
        return dbRowId;
    }
    
    public String getDisplayName() {
        return displayName;
    }
    
    public String getFirstName() {
        return firstName;
    }
    
    public String getLastName() {
        return lastName;
    }
    
    public long getTutoringAppointmentId() {
        return tutoringAppointmentId;
    }
    
    public long getTutoringAppointmentTutorId() {
        return tutoringAppointmentTutorId;
    }
    
    /**
     * Returns the stored reference, or null if none was set; changes made through it affect this
     * object.
     */
    public List<TutoringAppointment> getTutoringAppointments() {
        return tutoringAppointments;
    }
    
    public String getTzName() {
        return tzName;
    }
    
    public long getUserId() {
        return userId;
    }
    
    public String getUuid() {
        return uuid;
    }
    
    public void setDbRowId(long dbRowId) {
        this.dbRowId = dbRowId;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setTutoringAppointmentId(long tutoringAppointmentId) {
        this.tutoringAppointmentId = tutoringAppointmentId;
    }

    public void setTutoringAppointmentTutorId(long tutoringAppointmentTutorId) {
        this.tutoringAppointmentTutorId = tutoringAppointmentTutorId;
    }

    /**
     * Keeps the given list by reference, not a copy.
     */
    public void setTutoringAppointments(List<TutoringAppointment> tutoringAppointments) {
        this.tutoringAppointments = tutoringAppointments;
    }

    public void setTzName(String tzName) {
        this.tzName = tzName;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }
    
}
