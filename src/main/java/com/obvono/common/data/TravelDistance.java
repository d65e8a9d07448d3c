/*
 * Wraps one integer distance mapped from JSON, plus a local row id. As KeyValueData it is keyed by
 * the row id and shows the value as decimal text.
 */
package com.obvono.common.data;

import com.google.gson.annotations.Expose;

public class TravelDistance implements KeyValueData<Long, String, TravelDistance> {

    private long dbRowId;
    @Expose
    private int value;

    public TravelDistance(long dbRowId, int value) {
        this.dbRowId = dbRowId;
        this.value = value;
    }

    @Override
    public TravelDistance getKeyValueData() {
        return this;
    }

    /**
     * Copies the value, and the row id only when ensureSameId is true.
     */
    public void syncWith(TravelDistance travelDistance, boolean ensureSameId) {
        if (ensureSameId) {
            setDbRowId(travelDistance.getDbRowId());
        }
        setValue(travelDistance.getValue());
    }

    @Override
    public Long getKeyValueDataKey() {
        return this.dbRowId;
    }

    /**
     * Turns the int into decimal text, so holdsValue("10") is true for a value of 10 while "010"
     * does not match.
     */
    @Override
    public String getKeyValueDataValue() {
        return String.valueOf(this.value);
    }

    @Override
    public boolean holdsKey(Long key) {
        return getKeyValueDataKey().equals(key);
    }

    @Override
    public boolean holdsValue(String value) {
        return getKeyValueDataValue().equals(value);
    }

    public int getValue() {
        return value;
    }

    public long getDbRowId() {
        return dbRowId;
    }

    public void setDbRowId(long dbRowId) {
        this.dbRowId = dbRowId;
    }

    public void setValue(int value) {
        this.value = value;
    }

    public TravelDistance() {
    }

    public TravelDistance copy() {
        return new TravelDistance(getDbRowId(), getValue());
    }
}
