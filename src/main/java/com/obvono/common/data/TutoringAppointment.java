/*
 * Represents one tutoring appointment in two layers. Local fields (row id, client id, tutor id and
 * a working flag) have no JSON mapping. Server fields are filled by Gson from snake_case keys and
 * include ids for the linked subject, tutor, student and client as well as nested objects for
 * them. The 27-argument constructor, copy and syncWith all move the same 27 scalar, string and
 * Calendar fields, so adding a field means updating all three plus its getter and setter. Nested
 * objects, the subjects list, tutorMe and client are outside that set and arrive only through
 * setters or deserialization.
 */
package com.obvono.common.data;

import java.io.Serializable;
import java.util.Calendar;
import java.util.List;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

/**
 * Convenience object that describes a local TutoringAppointment DB object.
 *
 */
public class TutoringAppointment implements Serializable {

    /**
     * Not marked transient, so unlike client it is written along with the appointment by Java
     * serialization. No constructor, copy or syncWith sets it.
     */
    private TutorMe tutorMe;
    /**
     * transient keeps this reference out of Java serialization and default Gson handling, so a
     * deserialized appointment returns null from getClient until setClient is called again.
     */
    private transient Client client;

    //local
    private long dbRowId;
    /**
     * Local-only id with no JSON mapping, separate from tutoringAppointmentClientId, which comes
     * from the server payload.
     */
    private long clientId;

    /**
     * Local tutor id, distinct from the server's tutoringAppointmentTutorId; only the constructor,
     * syncWith and setTutorId change it.
     */
    private long tutorId;
    /**
     * Local flag with no JSON mapping, yet copy and syncWith carry it just as they carry the
     * server fields.
     */
    private boolean isWorking;

    //server
    @SerializedName("id")
    @Expose
    private long tutoringAppointmentId;
    /**
     * Read from "tutoring_appointment_series_id". The appointment's own server id is read from
     * "id" and kept apart from dbRowId.
     */
    @SerializedName("tutoring_appointment_series_id")
    @Expose
    private long tutoringAppointmentSeriesId;
    /**
     * Start and end are mutable Calendar objects held by reference. Every accessor and the
     * constructor pass the same instance along instead of making a copy.
     */
    @SerializedName("scheduled_start")
    @Expose
    private Calendar scheduledStart;
    @SerializedName("scheduled_end")
    @Expose
    private Calendar scheduledEnd;
    /**
     * Kept as the raw string from "effective_to" with no parsing, unlike the Calendar start and
     * end fields.
     */
    @SerializedName("effective_to")
    @Expose
    private String effectiveTo;
    @SerializedName("is_recurring")
    @Expose
    private boolean isRecurring;
    /**
     * Read from "recur_frequency" as an int. Nothing here checks it against isRecurring, so a
     * non-recurring appointment can still hold a nonzero frequency.
     */
    @SerializedName("recur_frequency")
    @Expose
    private int recurFrequency;
    @SerializedName("is_online")
    @Expose
    private boolean isOnline;
    @SerializedName("venue")
    @Expose
    private String venue;
    @SerializedName("is_session_ended")
    @Expose
    private boolean isSessionEnded;
    /**
     * Both response codes are stored as the ints from the payload, with no range check in this
     * class.
     */
    @SerializedName("tutor_response")
    @Expose
    private int tutorResponse;
    @SerializedName("student_response")
    @Expose
    private int studentResponse;
    @SerializedName("minimum_duration")
    @Expose
    private int minimumDuration;
    @SerializedName("tutoring_appointment_subject_id")
    @Expose
    private long tutoringAppointmentSubjectId;
    /**
     * The single subject under "subject" and the list under "subjects" are independent fields; no
     * code here ties either one to tutoringAppointmentSubjectId.
     */
    @SerializedName("subject")
    @Expose
    private TutoringAppointmentSubject tutoringAppointmentSubject;
    @SerializedName("subjects")
    @Expose
    private List<TutoringAppointmentSubject> tutoringAppointmentSubjects;
    @SerializedName("tutoring_appointment_tutor_id")
    @Expose
    private long tutoringAppointmentTutorId;
    /**
     * Nested tutor, student and client objects are filled only by deserialization or their
     * setters, while their matching id fields are separate longs that copy and syncWith do carry.
     */
    @SerializedName("tutor")
    @Expose
    private TutoringAppointmentTutor tutoringAppointmentTutor;
    @SerializedName("tutoring_appointment_student_id")
    @Expose
    private long tutoringAppointmentStudentId;
    @SerializedName("student")
    @Expose
    private TutoringAppointmentStudent tutoringAppointmentStudent;
    @SerializedName("tutoring_appointment_client_id")
    @Expose
    private long tutoringAppointmentClientId;
    @SerializedName("client")
    @Expose
    private TutoringAppointmentClient tutoringAppointmentClient;
    @SerializedName("is_instant")
    @Expose
    private boolean isInstant;
    @SerializedName("desired_placement_id")
    @Expose
    private long desiredPlacementId;
    @SerializedName("tutor_join_url")
    @Expose
    private String tutorJoinUrl;
    @SerializedName("student_join_url")
    @Expose
    private String studentJoinUrl;
    @SerializedName("client_join_url")
    @Expose
    private String clientJoinUrl;
    /**
     * Mapped from the "fixed_schedule" key without an is_ prefix. It is accessed through
     * isFixedSchedule and setFixedSchedule instead of the getIs/setIs pairs used for the other
     * flags.
     */
    @SerializedName("fixed_schedule")
    @Expose
    private boolean isFixedSchedule;


    /**
     * Takes every scalar, string and Calendar field in declaration order. Many neighbouring
     * parameters share a type, for example tutoringAppointmentTutorId and
     * tutoringAppointmentStudentId are both long. Swapping two such arguments therefore compiles
     * without error and quietly stores the values in the wrong fields.
     */
    public TutoringAppointment(long dbRowId,
                                                long clientId,
                                                long tutorId,
                                                boolean isWorking,
                                                long tutoringAppointmentId,
                                                long tutoringAppointmentSeriesId,
                                                Calendar scheduledStart,
                                                Calendar scheduledEnd,
                                                String effectiveTo,
                                                boolean isRecurring,
                                                int recurFrequency,
                                                boolean isOnline,
                                                String venue,
                                                boolean isSessionEnded,
                                                int tutorResponse,
                                                int studentResponse,
                                                int minimumDuration,
                                                long tutoringAppointmentSubjectId,
                                                long tutoringAppointmentTutorId,
                                                long tutoringAppointmentStudentId,
                                                long tutoringAppointmentClientId,
                                                boolean isInstant,
                                                long desiredPlacementId,
                                                String tutorJoinUrl,
                                                String studentJoinUrl,
                                                String clientJoinUrl,
                                                boolean isFixedSchedule) {
        this.dbRowId = dbRowId;
        this.clientId = clientId;
        this.tutorId = tutorId;
        this.isWorking = isWorking;
        this.tutoringAppointmentId = tutoringAppointmentId;
        this.tutoringAppointmentSeriesId = tutoringAppointmentSeriesId;
        this.scheduledStart = scheduledStart;
        this.scheduledEnd = scheduledEnd;
        this.effectiveTo = effectiveTo;
        this.isRecurring = isRecurring;
        this.recurFrequency = recurFrequency;
        this.isOnline = isOnline;
        this.venue = venue;
        this.isSessionEnded = isSessionEnded;
        this.tutorResponse = tutorResponse;
        this.studentResponse = studentResponse;
        this.minimumDuration = minimumDuration;
        this.tutoringAppointmentSubjectId = tutoringAppointmentSubjectId;
        this.tutoringAppointmentTutorId = tutoringAppointmentTutorId;
        this.tutoringAppointmentStudentId = tutoringAppointmentStudentId;
        this.tutoringAppointmentClientId = tutoringAppointmentClientId;
        this.isInstant = isInstant;
        this.desiredPlacementId = desiredPlacementId;
        this.tutorJoinUrl = tutorJoinUrl;
        this.studentJoinUrl = studentJoinUrl;
        this.clientJoinUrl = clientJoinUrl;
        this.isFixedSchedule = isFixedSchedule;
    }

    /**
     * Copies dbRowId only when syncRowId is true. With false, this object keeps its own local row
     * id while taking every other local and server value from the given appointment. A null
     * argument throws NullPointerException at the first getter call.
     */
    public void syncWith(TutoringAppointment tutoringAppointment, boolean syncRowId) {
        if (syncRowId) {
            this.setDbRowId(tutoringAppointment.getDbRowId());
        }
        this.setClientId(tutoringAppointment.getClientId());
        this.setTutorId(tutoringAppointment.getTutorId());
        this.setIsWorking(tutoringAppointment.getIsWorking());
        this.setTutoringAppointmentId(tutoringAppointment.getTutoringAppointmentId());
        this.setTutoringAppointmentSeriesId(tutoringAppointment.getTutoringAppointmentSeriesId());
        // The Calendars are assigned by reference, so after this call both appointments share the
        // same start and end objects.
        this.setScheduledStart(tutoringAppointment.getScheduledStart());
        this.setScheduledEnd(tutoringAppointment.getScheduledEnd());
        this.setEffectiveTo(tutoringAppointment.getEffectiveTo());
        this.setIsRecurring(tutoringAppointment.getIsRecurring());
        this.setRecurFrequency(tutoringAppointment.getRecurFrequency());
        this.setIsOnline(tutoringAppointment.getIsOnline());
        this.setVenue(tutoringAppointment.getVenue());
        this.setIsSessionEnded(tutoringAppointment.getIsSessionEnded());
        this.setTutorResponse(tutoringAppointment.getTutorResponse());
        this.setStudentResponse(tutoringAppointment.getStudentResponse());
        this.setMinimumDuration(tutoringAppointment.getMinimumDuration());
        this.setTutoringAppointmentSubjectId(tutoringAppointment.getTutoringAppointmentSubjectId());
        this.setTutoringAppointmentTutorId(tutoringAppointment.getTutoringAppointmentTutorId());
        this.setTutoringAppointmentStudentId(tutoringAppointment.getTutoringAppointmentStudentId());
        this.setTutoringAppointmentClientId(tutoringAppointment.getTutoringAppointmentClientId());
        this.setIsInstant(tutoringAppointment.getIsInstant());
        this.setDesiredPlacementId(tutoringAppointment.getDesiredPlacementId());
        this.setTutorJoinUrl(tutoringAppointment.getTutorJoinUrl());
        this.setStudentJoinUrl(tutoringAppointment.getStudentJoinUrl());
        this.setClientJoinUrl(tutoringAppointment.getClientJoinUrl());
        this.setFixedSchedule(tutoringAppointment.isFixedSchedule());
    }

    /**
     * Leaves every id and number at 0, every flag false and every reference null; callers fill it
     * through setters, syncWith or Gson.
     */
    public TutoringAppointment() {
        super();
    }

    /**
     * Builds a shallow copy through the full constructor. Primitive and String values are
     * independent afterwards, but both Calendars are the same objects as in this instance. Nested
     * objects, the subjects list, tutorMe and client are null on the result.
     */
    public TutoringAppointment copy () {
        return new TutoringAppointment(
                this.dbRowId,
                this.clientId,
                this.tutorId,
                this.isWorking,
                this.tutoringAppointmentId,
                this.tutoringAppointmentSeriesId,
                this.scheduledStart,
                this.scheduledEnd,
                this.effectiveTo,
                this.isRecurring,
                this.recurFrequency,
                this.isOnline,
                this.venue,
                this.isSessionEnded,
                this.tutorResponse,
                this.studentResponse,
                this.minimumDuration,
                this.tutoringAppointmentSubjectId,
                this.tutoringAppointmentTutorId,
                this.tutoringAppointmentStudentId,
                this.tutoringAppointmentClientId,
                this.isInstant,
                this.desiredPlacementId,
                this.tutorJoinUrl,
                this.studentJoinUrl,
                this.clientJoinUrl,
                this.isFixedSchedule
        );
    }

    public Client getClient() {
        return client;
    }

    public long getClientId() {
        return clientId;
    }

    public String getClientJoinUrl() {
        return clientJoinUrl;
    }

    public long getDbRowId(){
        return dbRowId;
    }

    public long getDesiredPlacementId() {
        return desiredPlacementId;
    }

    public String getEffectiveTo() {
        return effectiveTo;
    }

    public boolean getIsInstant() {
        return isInstant;
    }

    public boolean getIsOnline() {
        return isOnline;
    }

    public boolean getIsRecurring() {
        return isRecurring;
    }

    public boolean getIsSessionEnded() {
        return isSessionEnded;
    }

    public boolean getIsWorking() {
        return isWorking;
    }

    public int getMinimumDuration() {
        return minimumDuration;
    }

    public int getRecurFrequency() {
        return recurFrequency;
    }

    /**
     * Returns the stored Calendar itself, so calling set or add on it changes this appointment's
     * end time.
     */
    public Calendar getScheduledEnd() {
        return scheduledEnd;
    }

    /**
     * Returns the stored Calendar itself, so changing it moves this appointment's start time and
     * that of any copy sharing it.
     */
    public Calendar getScheduledStart() {
        return scheduledStart;
    }

    public String getStudentJoinUrl() {
        return studentJoinUrl;
    }

    public int getStudentResponse() {
        return studentResponse;
    }

    public long getTutorId() {
        return tutorId;
    }

    public String getTutorJoinUrl() {
        return tutorJoinUrl;
    }

    public TutorMe getTutorMe() {
        return tutorMe;
    }

    public int getTutorResponse() {
        return tutorResponse;
    }

    public TutoringAppointmentClient getTutoringAppointmentClient() {
        return tutoringAppointmentClient;
    }

    public long getTutoringAppointmentClientId() {
        return tutoringAppointmentClientId;
    }

    public long getTutoringAppointmentId() {
        return tutoringAppointmentId;
    }

    public long getTutoringAppointmentSeriesId() {
        return tutoringAppointmentSeriesId;
    }

    public TutoringAppointmentStudent getTutoringAppointmentStudent() {
        return tutoringAppointmentStudent;
    }

    public long getTutoringAppointmentStudentId() {
        return tutoringAppointmentStudentId;
    }

    public TutoringAppointmentSubject getTutoringAppointmentSubject() {
        return tutoringAppointmentSubject;
    }

    public long getTutoringAppointmentSubjectId() {
        return tutoringAppointmentSubjectId;
    }

    /**
     * Returns the list as stored. It is null when the object was built by a constructor or when
     * the payload had no "subjects" key.
     */
    public List<TutoringAppointmentSubject> getTutoringAppointmentSubjects() {
        return tutoringAppointmentSubjects;
    }

    public TutoringAppointmentTutor getTutoringAppointmentTutor() {
        return tutoringAppointmentTutor;
    }

    public long getTutoringAppointmentTutorId() {
        return tutoringAppointmentTutorId;
    }

    public String getVenue() {
        return venue;
    }

    public boolean isFixedSchedule() {
        return isFixedSchedule;
    }

    /**
     * The only way to attach a Client; nothing in this class derives it from clientId or
     * tutoringAppointmentClientId.
     */
    public void setClient(Client client) {
        this.client = client;
    }

    public void setClientId(long clientId) {
        this.clientId = clientId;
    }

    public void setClientJoinUrl(String clientJoinUrl) {
        this.clientJoinUrl = clientJoinUrl;
    }

    public void setDbRowId(long dbRowId) {
        this.dbRowId = dbRowId;
    }

    public void setDesiredPlacementId(long desiredPlacementId) {
        this.desiredPlacementId = desiredPlacementId;
    }

    public void setEffectiveTo(String effectiveTo) {
        this.effectiveTo = effectiveTo;
    }

    public void setFixedSchedule(boolean fixedSchedule) {
        isFixedSchedule = fixedSchedule;
    }

    public void setIsInstant(boolean isInstant) {
        this.isInstant = isInstant;
    }

    public void setIsOnline(boolean isOnline) {
        this.isOnline = isOnline;
    }

    public void setIsRecurring(boolean isRecurring) {
        this.isRecurring = isRecurring;
    }

    public void setIsSessionEnded(boolean isSessionEnded) {
        this.isSessionEnded = isSessionEnded;
    }

    public void setIsWorking(boolean isWorking) {
        this.isWorking = isWorking;
    }

    public void setMinimumDuration(int minimumDuration) {
        this.minimumDuration = minimumDuration;
    }

    public void setRecurFrequency(int recurFrequency) {
        this.recurFrequency = recurFrequency;
    }

    /**
     * Stores the caller's Calendar without copying it, so later changes the caller makes to that
     * Calendar show up here.
     */
    public void setScheduledEnd(Calendar scheduledEnd) {
        this.scheduledEnd = scheduledEnd;
    }

    public void setScheduledStart(Calendar scheduledStart) {
        this.scheduledStart = scheduledStart;
    }

    public void setStudentJoinUrl(String studentJoinUrl) {
        this.studentJoinUrl = studentJoinUrl;
    }

    public void setStudentResponse(int studentResponse) {
        this.studentResponse = studentResponse;
    }

    public void setTutorId(long tutorId) {
        this.tutorId = tutorId;
    }

    public void setTutorJoinUrl(String tutorJoinUrl) {
        this.tutorJoinUrl = tutorJoinUrl;
    }

    public void setTutorMe(TutorMe tutorMe) {
        this.tutorMe = tutorMe;
    }

    public void setTutorResponse(int tutorResponse) {
        this.tutorResponse = tutorResponse;
    }

    public void setTutoringAppointmentClient(TutoringAppointmentClient tutoringAppointmentClient) {
        this.tutoringAppointmentClient = tutoringAppointmentClient;
    }

    public void setTutoringAppointmentClientId(long tutoringAppointmentClientId) {
        this.tutoringAppointmentClientId = tutoringAppointmentClientId;
    }

    public void setTutoringAppointmentId(long tutoringAppointmentId) {
        this.tutoringAppointmentId = tutoringAppointmentId;
    }

    public void setTutoringAppointmentSeriesId(long tutoringAppointmentSeriesId) {
        this.tutoringAppointmentSeriesId = tutoringAppointmentSeriesId;
    }

    public void setTutoringAppointmentStudent(TutoringAppointmentStudent tutoringAppointmentStudent) {
        this.tutoringAppointmentStudent = tutoringAppointmentStudent;
    }

    public void setTutoringAppointmentStudentId(long tutoringAppointmentStudentId) {
        this.tutoringAppointmentStudentId = tutoringAppointmentStudentId;
    }

    public void setTutoringAppointmentSubject(TutoringAppointmentSubject tutoringAppointmentSubject) {
        this.tutoringAppointmentSubject = tutoringAppointmentSubject;
    }

    public void setTutoringAppointmentSubjectId(long tutoringAppointmentSubjectId) {
        this.tutoringAppointmentSubjectId = tutoringAppointmentSubjectId;
    }

    /**
     * Stores the given list reference as it is, so later changes to that list are visible through
     * getTutoringAppointmentSubjects.
     */
    public void setTutoringAppointmentSubjects(List<TutoringAppointmentSubject> tutoringAppointmentSubjects) {
        this.tutoringAppointmentSubjects = tutoringAppointmentSubjects;
    }

    public void setTutoringAppointmentTutor(TutoringAppointmentTutor tutoringAppointmentTutor) {
        this.tutoringAppointmentTutor = tutoringAppointmentTutor;
    }

    public void setTutoringAppointmentTutorId(long tutoringAppointmentTutorId) {
        this.tutoringAppointmentTutorId = tutoringAppointmentTutorId;
    }

    public void setVenue(String venue) {
        this.venue = venue;
    }

}
