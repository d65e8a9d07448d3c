/*
 * Holds a state's code and name, mapped from the JSON keys code and name, plus a local row id with
 * no JSON annotation. As KeyValueData it is keyed by that row id and shows the name, so lookups by
 * key never use the code. syncWith and copy move the three field values between instances.
 */
package com.obvono.common.data;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

public class StateInfo implements KeyValueData<Long, String, StateInfo> {

    private long dbRowId;
    @SerializedName("code")
    @Expose
    private String code;
    @SerializedName("name")
    @Expose
    private String name;

    public StateInfo(long dbRowId, String code, String name) {
        this.dbRowId = dbRowId;
        this.code = code;
        this.name = name;
    }

    @Override
    public StateInfo getKeyValueData() {
        return this;
    }

    /**
     * Takes code and name from the other state; the row id is copied only when ensureSameId is
     * true, so a caller can refresh content while this object keeps its own row.
     */
    public void syncWith(StateInfo stateInfo, boolean ensureSameId) {
        if (ensureSameId) {
            setDbRowId(stateInfo.getDbRowId());
        }
        setCode(stateInfo.getCode());
        setName(stateInfo.getName());
    }

    @Override
    public Long getKeyValueDataKey() {
        return this.dbRowId;
    }

    @Override
    public String getKeyValueDataValue() {
        return this.name;
    }

    @Override
    public boolean holdsKey(Long key) {
        return getKeyValueDataKey().equals(key);
    }

    @Override
    public boolean holdsValue(String value) {
        return getKeyValueDataValue().equals(value);
    }

    public StateInfo() {
    }

    public String getCode() {
        return code;
    }

    public long getDbRowId() {
        return dbRowId;
    }

    public String getName() {
        return name;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setDbRowId(long dbRowId) {
        this.dbRowId = dbRowId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public StateInfo copy() {
        return new StateInfo(getDbRowId(), getCode(), getName());
    }
}
