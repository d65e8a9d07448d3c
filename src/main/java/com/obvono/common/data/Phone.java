/*
 * Represents a phone entry with a JSON id, label and value, plus a row id and a list of client
 * phones. syncWith and copy move the JSON fields and the row id between instances but leave
 * clientPhones out, so that list is set only through its own setter.
 */
package com.obvono.common.data;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Phone {

    private long dbRowId;

    @SerializedName("id")
    @Expose
    private long phoneId;

    @SerializedName("label")
    @Expose
    private String label;

    @SerializedName("value")
    @Expose
    private String value;

    private List<ClientPhone> clientPhones;

    /**
     * Overwrites id, label and value from the given phone. The row id is copied only when asked,
     * so a caller can keep this object's own row. A null phone throws.
     */
    public void syncWith(Phone phone, boolean shouldSyncDbRowId){
        if(shouldSyncDbRowId) {
            setDbRowId(phone.getDbRowId());
        }
        setPhoneId(phone.getPhoneId());
        setLabel(phone.getLabel());
        setValue(phone.getValue());
    }

    public Phone(long dbRowId, long phoneId, String label, String value) {
        super();
        this.dbRowId = dbRowId;
        this.phoneId = phoneId;
        this.label = label;
        this.value = value;
    }

    /**
     * No args constructor for use in serialization
     * 
     */
    public Phone() {
    }

    /**
     * The new instance has clientPhones null.
     */
    public Phone copy(){
        return new Phone(dbRowId, phoneId, label, value);
    }

    public List<ClientPhone> getClientPhones() {
        return clientPhones;
    }

    public long getDbRowId() {
        return dbRowId;
    }

    public String getLabel() {
        return label;
    }

    public long getPhoneId() {
        return phoneId;
    }

    public String getValue() {
        return value;
    }

    public void setClientPhones(List<ClientPhone> clientPhones) {
        this.clientPhones = clientPhones;
    }

    public void setDbRowId(long dbRowId) {
        this.dbRowId = dbRowId;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setPhoneId(long phoneId) {
        this.phoneId = phoneId;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
