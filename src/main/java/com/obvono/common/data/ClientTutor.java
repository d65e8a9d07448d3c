/*
 * Links one client to one tutor by their ids, with a local row key and optional references to the
 * two linked objects. It implements java.io.Serializable, so Java serialization writes the client
 * and tutor references as well. Those objects must then be serializable too.
 */
package com.obvono.common.data;

import java.io.Serializable;

public class ClientTutor implements Serializable {

    // region Fields
    // SIMPLE MEMBERS
    private long dbRowId;
    private long clientId;
    private long tutorId;

    // COMPOSITE MEMBERS
    private Client client;
    private Tutor tutor;
    // endregion


    // region Constructors
    public ClientTutor(long dbRowId, long clientId, long tutorId) {
        this.dbRowId = dbRowId;
        this.clientId = clientId;
        this.tutorId = tutorId;
    }

    /**
     * Takes clientId and tutorId from the other link, and dbRowId only when syncLocalId is true;
     * the client and tutor references stay unchanged.
     */
    public void syncWith(ClientTutor clientTutor, boolean syncLocalId) {
        if (syncLocalId) {
            this.setDbRowId(clientTutor.getDbRowId());
        }
        this.setClientId(clientTutor.getClientId());
        this.setTutorId(clientTutor.getTutorId());
    }

    public ClientTutor() {
    }

    /**
     * Copies the three ids only; client and tutor start as null in the result.
     */
    public ClientTutor copy() {
        return new ClientTutor(dbRowId, clientId, tutorId);
    }
    // endregion


    // region Accessors
    public Client getClient() {
        return client;
    }

    public long getClientId() {
        return clientId;
    }

    public long getDbRowId() {
        return dbRowId;
    }

    public Tutor getTutor() {
        return tutor;
    }

    public long getTutorId() {
        return tutorId;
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

    public void setTutor(Tutor tutor) {
        this.tutor = tutor;
    }

    public void setTutorId(long tutorId) {
        this.tutorId = tutorId;
    }
    // endregion

}
