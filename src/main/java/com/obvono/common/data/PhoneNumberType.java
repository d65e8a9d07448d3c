/*
 * Describes a phone number type as a text value keyed by its local row id. It exposes that pair
 * through KeyValueData so generic code can match it by key or by value.
 */
package com.obvono.common.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PhoneNumberType implements KeyValueData<Long, String, PhoneNumberType> {

    private long dbRowId;

    @SerializedName("value")
    @Expose
    private String value;


    public PhoneNumberType(long dbRowId, String value) {
        super();
        this.dbRowId = dbRowId;
        this.value = value;
    }

    /**
     * Returns this same instance, not a copy.
     */
    @Override
    public PhoneNumberType getKeyValueData() {
        return this;
    }

    /**
     * Copies the value, and copies the row id only when asked.
     */
    public void syncWith(PhoneNumberType phoneNumberType, boolean shouldSyncDbRowId){
        if(shouldSyncDbRowId) {
            setDbRowId(phoneNumberType.getDbRowId());
        }
        setValue(phoneNumberType.getValue());
    }

    /**
     * The key is the row id boxed to Long, so holdsKey compares by value: a row id of 5 matches
     * holdsKey(5L) but not holdsKey(null).
     */
    public Long getKeyValueDataKey(){
        return dbRowId;
    }

    public String getKeyValueDataValue(){
        return value;
    }

    @Override
    public boolean holdsKey(Long key) {
        return getKeyValueDataKey().equals(key);
    }

    @Override
    public boolean holdsValue(String value){
        return getKeyValueDataValue().equals(value);
    }

    /**
     * No args constructor for use in serialization
     * 
     */
    public PhoneNumberType() {
    }

    public PhoneNumberType copy() {
        return new PhoneNumberType(dbRowId, value);
    }

    public long getDbRowId() {
        return dbRowId;
    }

    public String getValue() {
        return value;
    }

    public void setDbRowId(long dbRowId) {
        this.dbRowId = dbRowId;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
