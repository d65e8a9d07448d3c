/*
 * Holds one subject tied to a tutoring appointment, pairing the Gson-mapped id, name and
 * display_name with local database keys. The constructor, syncWith and copy all work on the same
 * five scalar fields, and syncWith can keep the receiver's dbRowId. The appointment links are one
 * single TutoringAppointment and one list. Both are set only through their setters and are never
 * carried by syncWith or copy.
 */
package com.obvono.common.data;

import java.io.Serializable;
import java.util.List;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

public class TutoringAppointmentSubject implements Serializable {
    
    // local fields
    private TutoringAppointment tutoringAppointment;
    /**
     * Both appointment links start null: no constructor, syncWith or copy assigns them, and the
     * getters return whatever reference the setters stored.
     */
    private List<TutoringAppointment> tutoringAppointments;
    private long dbRowId;
    private long tutoringAppointmentId;
    
    // api fields
    @SerializedName("id")
    @Expose
    private long tutoringAppointmentSubjectId;
    /**
     * A missing name or display_name key leaves the field null, and a missing id leaves 0.
     */
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("display_name")
    @Expose
    private String displayName;
    
    // standard constructor (local and api fields)
    public TutoringAppointmentSubject(long dbRowId,
                                      long tutoringAppointmentId,
                                      long tutoringAppointmentSubjectId,
                                      String name,
                                      String displayName) {
        
        // Takes every argument unchecked; neither appointment link is a parameter.
        this.dbRowId = dbRowId;
        this.tutoringAppointmentId = tutoringAppointmentId;
        this.tutoringAppointmentSubjectId = tutoringAppointmentSubjectId;
        this.name = name;
        this.displayName = displayName;
        
    }

    // sync method
    public void syncWith(TutoringAppointmentSubject o, boolean copyDbFields) {
        
        // copyDbFields false leaves dbRowId as it was, for example 3 stays 3 when o holds 0. The
        // ids, name and displayName are always taken from o, nulls included.
        if (copyDbFields) setDbRowId(o.getDbRowId());
        setTutoringAppointmentId(o.getTutoringAppointmentId());
        setTutoringAppointmentSubjectId(o.getTutoringAppointmentSubjectId());
        setName(o.getName());
        setDisplayName(o.getDisplayName());
        
    }

    // blank constructor
    public TutoringAppointmentSubject() { }
    
    // copy method
    public TutoringAppointmentSubject copy() {
        // The copy shares the String objects and leaves both appointment links null.
        return new TutoringAppointmentSubject(dbRowId,
                                              tutoringAppointmentId,
                                              tutoringAppointmentSubjectId,
                                              name,
                                              displayName);
    }

    public long getDbRowId() {
        return dbRowId;
    }
    
    public String getDisplayName() {
        return displayName;
    }
    
    public String getName() {
        return name;
    }
    
    public TutoringAppointment getTutoringAppointment() {
        return tutoringAppointment;
    }
    
    public long getTutoringAppointmentId() {
        return tutoringAppointmentId;
    }
    
    public long getTutoringAppointmentSubjectId() {
        return tutoringAppointmentSubjectId;
    }
    
    public List<TutoringAppointment> getTutoringAppointments() {
        return tutoringAppointments;
    }
    
    public void setDbRowId(long dbRowId) {
        this.dbRowId = dbRowId;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Stored by reference and not carried over by copy.
     */
    public void setTutoringAppointment(TutoringAppointment tutoringAppointment) {
        this.tutoringAppointment = tutoringAppointment;
    }

    public void setTutoringAppointmentId(long tutoringAppointmentId) {
        this.tutoringAppointmentId = tutoringAppointmentId;
    }

    public void setTutoringAppointmentSubjectId(long tutoringAppointmentSubjectId) {
        this.tutoringAppointmentSubjectId = tutoringAppointmentSubjectId;
    }

    public void setTutoringAppointments(List<TutoringAppointment> tutoringAppointments) {
        this.tutoringAppointments = tutoringAppointments;
    }
    
}
