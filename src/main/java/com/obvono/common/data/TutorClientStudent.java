package com.obvono.common.data;

/**
 * Represents the relationship between a TutorClient and a Student.
 *
 */
public class TutorClientStudent {
    /**
     * Join record linking tutorClientId to tutorStudentId. The tutorClient and tutorStudent
     * references are outside sync and copy.
     */
    private long dbRowId, tutorClientId, tutorStudentId;
    private TutorClient tutorClient;
    private TutorStudent tutorStudent;

    public TutorClientStudent(long dbRowId, long tutorClientId, long tutorStudentId) {
        this.dbRowId = dbRowId;
        this.tutorClientId = tutorClientId;
        this.tutorStudentId = tutorStudentId;
    }

    /**
     * Copies the data from the object passed in to this object.
     *
     * @param sync object to sync with
     * @param syncDbRowId copies the local database row Id if true, otherwise this objects database row Id stays the
     *                    same
     */
    public void syncWith(TutorClientStudent sync, boolean syncDbRowId) {
        // Passing false keeps this join row's local Id and replaces only the two foreign Ids.
        if(syncDbRowId)
            this.setDbRowId(sync.getDbRowId());

        this.setTutorClientId(sync.getTutorClientId());
        this.setTutorStudentId(sync.getTutorStudentId());
    }

    /**
     * Copies everything from this object to a new object - including the local database row Id.
     *
     * @return a new object that has the same data as this object
     */
    public TutorClientStudent copy() {
        // The copy holds only the three Ids. The tutorClient and tutorStudent references are null
        // on it.
        return new TutorClientStudent(dbRowId, tutorClientId, tutorStudentId);
    }

    /* GETTERS AND SETTERS */

    public long getDbRowId() {
        return dbRowId;
    }

    public void setDbRowId(long dbRowId) {
        this.dbRowId = dbRowId;
    }

    public long getTutorClientId() {
        return tutorClientId;
    }

    public void setTutorClientId(long tutorClientId) {
        this.tutorClientId = tutorClientId;
    }

    public long getTutorStudentId() {
        return tutorStudentId;
    }

    public void setTutorStudentId(long tutorStudentId) {
        this.tutorStudentId = tutorStudentId;
    }

    public TutorClient getTutorClient() {
        return tutorClient;
    }

    /**
     * Set independently of tutorClientId. Nothing enforces that the two refer to the same client.
     */
    public void setTutorClient(TutorClient tutorClient) {
        this.tutorClient = tutorClient;
    }

    public TutorStudent getTutorStudent() {
        return tutorStudent;
    }

    public void setTutorStudent(TutorStudent tutorStudent) {
        this.tutorStudent = tutorStudent;
    }

    public TutorClientStudent(){ }
}
