/*
 * Holds one tutoring assignment as parsed by Gson, together with local keys and links to other
 * objects. The JSON keys id, client_id, minimum_duration and is_instant fill scalar fields, while
 * student, tutor, subjects and venues become nested objects and lists. The constructor, syncWith
 * and copy handle only the eight scalar fields, so the nested objects and the client and tutorMe
 * links are left out of them. tutoringAssignmentTutorId and tutoringAssignmentStudentId have no
 * JSON key, and nothing here derives them from the nested tutor or student.
 */
package com.obvono.common.data;

import java.util.List;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

public class TutoringAssignment {
    
    // local fields
    private Client client;
    /**
     * Local links with no annotations; they are set only through setClient and setTutorMe and
     * start null.
     */
    private TutorMe tutorMe;
    
    // api fields
    @SerializedName("student")
    @Expose
    private TutoringAssignmentStudent tutoringAssignmentStudent;
    /**
     * These lists stay null when the key is absent from the JSON, while an empty JSON array gives
     * an empty list.
     */
    @SerializedName("subjects")
    @Expose
    private List<TutoringAssignmentSubject> tutoringAssignmentSubjects;
    @SerializedName("tutor")
    @Expose
    private TutoringAssignmentTutor tutoringAssignmentTutor;
    @SerializedName("venues")
    @Expose
    private List<TutoringAssignmentVenue> tutoringAssignmentVenues;
    
    // constructor fields
    private long dbRowId;
    @SerializedName("id")
    @Expose
    private long tutoringAssignmentId;
    /**
     * client_id fills only this number, not the client field above, which has a different name and
     * no annotation.
     */
    @SerializedName("client_id")
    @Expose
    private long clientId;
    private long tutorMeId;
    @SerializedName("minimum_duration")
    @Expose
    private long minimumDuration;
    /**
     * is_instant maps onto a field named isInstant, read through getIsInstant and set through
     * setIsInstant; when absent from the JSON it stays false.
     */
    @SerializedName("is_instant")
    @Expose
    private boolean isInstant;
    /**
     * Neither id has a JSON mapping, so after parsing both are 0 unless a caller sets them or
     * syncWith copies them from another instance.
     */
    private long tutoringAssignmentTutorId;
    private long tutoringAssignmentStudentId;
    
    // constructor
    public TutoringAssignment(long dbRowId,
                              long tutoringAssignmentId,
                              long clientId,
                              long tutorMeId,
                              long minimumDuration,
                              boolean isInstant,
                              long tutoringAssignmentTutorId,
                              long tutoringAssignmentStudentId) {
        
        // Stores the eight scalar values unchecked; every object and list field stays null.
        this.dbRowId = dbRowId;
        this.tutoringAssignmentId = tutoringAssignmentId;
        this.clientId = clientId;
        this.tutorMeId = tutorMeId;
        this.minimumDuration = minimumDuration;
        this.isInstant = isInstant;
        this.tutoringAssignmentTutorId = tutoringAssignmentTutorId;
        this.tutoringAssignmentStudentId = tutoringAssignmentStudentId;
        
    }

    // sync method
    public void syncWith(TutoringAssignment o, boolean copyDbFields) {
        
        // Keeps the receiver's dbRowId unless copyDbFields is true, so syncing a stored assignment
        // with dbRowId 12 from a parsed one holding 0 leaves 12. Nested student, tutor, subject
        // and venue data and the client and tutorMe links are not synced, so the receiver keeps
        // its old ones.
        if (copyDbFields) setDbRowId(o.getDbRowId());
        setTutoringAssignmentId(o.getTutoringAssignmentId());
        setClientId(o.getClientId());
        setTutorMeId(o.getTutorMeId());
        setMinimumDuration(o.getMinimumDuration());
        setIsInstant(o.getIsInstant());
        setTutoringAssignmentTutorId(o.getTutoringAssignmentTutorId());
        setTutoringAssignmentStudentId(o.getTutoringAssignmentStudentId());
        
    }

    // blank constructor
    public TutoringAssignment() { }
    
    // copy method
    public TutoringAssignment copy() {
        // The copy has the same scalar values but null nested objects, lists and links.
        return new TutoringAssignment(dbRowId,
                                      tutoringAssignmentId,
                                      clientId,
                                      tutorMeId,
                                      minimumDuration,
                                      isInstant,
                                      tutoringAssignmentTutorId,
                                      tutoringAssignmentStudentId);
    }

    public Client getClient() {
        return client;
    }
    
    public long getClientId() {
        return clientId;
    }
    
    public long getDbRowId() {
        return dbRowId;
    }
    
    public boolean getIsInstant() {
        return isInstant;
    }
    
    public long getMinimumDuration() {
        return minimumDuration;
    }
    
    public TutorMe getTutorMe() {
        return tutorMe;
    }
    
    public long getTutorMeId() {
        return tutorMeId;
    }
    
    public long getTutoringAssignmentId() {
        return tutoringAssignmentId;
    }
    
    public TutoringAssignmentStudent getTutoringAssignmentStudent() {
        return tutoringAssignmentStudent;
    }
    
    public long getTutoringAssignmentStudentId() {
        return tutoringAssignmentStudentId;
    }
    
    /**
     * Returns the held list itself, not a copy, or null.
     */
    public List<TutoringAssignmentSubject> getTutoringAssignmentSubjects() {
        return tutoringAssignmentSubjects;
    }
    
    public TutoringAssignmentTutor getTutoringAssignmentTutor() {
        return tutoringAssignmentTutor;
    }
    
    public long getTutoringAssignmentTutorId() {
        return tutoringAssignmentTutorId;
    }
    
    public List<TutoringAssignmentVenue> getTutoringAssignmentVenues() {
        return tutoringAssignmentVenues;
    }
    
    public void setClient(Client client) {
        this.client = client;
    }
    
    public void setClientId(long clientId) {
        this.clientId = clientId;
    }
    
    public void setDbRowId(long dbRowId) {
        this.dbRowId = dbRowId;
    }
    
    public void setIsInstant(boolean isInstant) {
        this.isInstant = isInstant;
    }
    
    public void setMinimumDuration(long minimumDuration) {
        this.minimumDuration = minimumDuration;
    }
    
    public void setTutorMe(TutorMe tutorMe) {
        this.tutorMe = tutorMe;
    }
    
    public void setTutorMeId(long tutorMeId) {
        this.tutorMeId = tutorMeId;
    }
    
    public void setTutoringAssignmentId(long tutoringAssignmentId) {
        this.tutoringAssignmentId = tutoringAssignmentId;
    }
    
    public void setTutoringAssignmentStudent(TutoringAssignmentStudent tutoringAssignmentStudent) {
        this.tutoringAssignmentStudent = tutoringAssignmentStudent;
    }
    
    public void setTutoringAssignmentStudentId(long tutoringAssignmentStudentId) {
        this.tutoringAssignmentStudentId = tutoringAssignmentStudentId;
    }
    
    public void setTutoringAssignmentSubjects(List<TutoringAssignmentSubject> tutoringAssignmentSubjects) {
        this.tutoringAssignmentSubjects = tutoringAssignmentSubjects;
    }
    
    public void setTutoringAssignmentTutor(TutoringAssignmentTutor tutoringAssignmentTutor) {
        this.tutoringAssignmentTutor = tutoringAssignmentTutor;
    }

    public void setTutoringAssignmentTutorId(long tutoringAssignmentTutorId) {
        this.tutoringAssignmentTutorId = tutoringAssignmentTutorId;
    }
    
    /**
     * Keeps the caller's list by reference.
     */
    public void setTutoringAssignmentVenues(List<TutoringAssignmentVenue> tutoringAssignmentVenues) {
        this.tutoringAssignmentVenues = tutoringAssignmentVenues;
    }
    
}
