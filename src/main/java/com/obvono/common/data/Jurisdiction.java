/*
 * A jurisdiction with a local row id and JSON-mapped fields for its id, name, two client phone
 * numbers and a time zone name. It also holds lists of related clients and tutor clients that are
 * set only locally. syncWith copies the JSON-mapped fields and copies the row id only when asked
 * to. copy copies those same fields, and neither method touches the lists.
 */
package com.obvono.common.data;

import androidx.annotation.Keep;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public class Jurisdiction {
    /**
     * Related clients, not exposed to Gson; a copy or a fresh instance has null here until
     * setClients is called.
     */
    private List<Client> clients;
    private long dbRowId;
    @Expose @SerializedName("id")
    private long jurisdictionId;
    @Expose @SerializedName("name")
    private String name;
    @Expose @SerializedName("client_phone_number")
    private String clientPhoneNumber;
    @Expose @SerializedName("client_phone_number_intl")
    private String clientPhoneNumberIntl;
    /**
     * Time zone name kept as the raw string from "tz_name", with no parsing or checking.
     */
    @Expose @SerializedName("tz_name")
    private String tzName;
    /**
     * Related tutor clients, handled like clients: not exposed, synced or copied.
     */
    private List<TutorClient> tutorClients;

    public Jurisdiction(long dbRowId, long jurisdictionId, String name, String clientPhoneNumber,
                        String clientPhoneNumberIntl, String tzName) {
        this.dbRowId = dbRowId;
        this.jurisdictionId = jurisdictionId;
        this.name = name;
        this.clientPhoneNumber = clientPhoneNumber;
        this.clientPhoneNumberIntl = clientPhoneNumberIntl;
        this.tzName = tzName;
    }

    /**
     * Copies the id, the name, both phone numbers and tzName. dbRowId is copied only when
     * isSyncDbFieldsEnabled is true. The two lists are left as they are.
     */
    public void syncWith(Jurisdiction jurisdiction, boolean isSyncDbFieldsEnabled) {
        /*
         * sync db-only field(s)
         */

        if (isSyncDbFieldsEnabled) {
            setDbRowId(jurisdiction.getDbRowId());
        }

        /*
         * sync uncategorized field(s)
         */

        setJurisdictionId(jurisdiction.getJurisdictionId());
        setName(jurisdiction.getName());
        setClientPhoneNumber(jurisdiction.getClientPhoneNumber());
        setClientPhoneNumberIntl(jurisdiction.getClientPhoneNumberIntl());
        setTzName(jurisdiction.getTzName());
    }

    public Jurisdiction() {
        super();
    }

    /**
     * The new object shares the immutable strings, and its two lists start null.
     */
    public Jurisdiction copy() {
        return new Jurisdiction(dbRowId, jurisdictionId, name, clientPhoneNumber, clientPhoneNumberIntl,
                tzName);
    }

    public String getClientPhoneNumber() {
        return clientPhoneNumber;
    }

    public String getClientPhoneNumberIntl() {
        return clientPhoneNumberIntl;
    }

    public List<Client> getClients() {
        return clients;
    }

    public long getDbRowId() {
        return dbRowId;
    }

    public long getJurisdictionId() {
        return jurisdictionId;
    }

    public String getName() {
        return name;
    }

    public List<TutorClient> getTutorClients() {
        return tutorClients;
    }

    public String getTzName() {
        return tzName;
    }

    public void setClientPhoneNumber(String clientPhoneNumber) {
        this.clientPhoneNumber = clientPhoneNumber;
    }

    public void setClientPhoneNumberIntl(String clientPhoneNumberIntl) {
        this.clientPhoneNumberIntl = clientPhoneNumberIntl;
    }

    /**
     * Stores the caller's list reference as it is, so later changes to that list show up here.
     */
    public void setClients(List<Client> clients) {
        this.clients = clients;
    }

    public void setDbRowId(long dbRowId) {
        this.dbRowId = dbRowId;
    }

    public void setJurisdictionId(long jurisdictionId) {
        this.jurisdictionId = jurisdictionId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTutorClients(List<TutorClient> tutorClients) {
        this.tutorClients = tutorClients;
    }

    public void setTzName(String tzName) {
        this.tzName = tzName;
    }
}
