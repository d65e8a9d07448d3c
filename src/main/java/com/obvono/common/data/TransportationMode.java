/*
 * Models a transportation mode mapped from JSON (id, name), plus a local row id and a tutor
 * settings list with no JSON mapping. As KeyValueData it is keyed by the local row id, not the
 * JSON id, and shown by name. syncWith and copy move the two ids and the name, never the settings
 * list.
 */
package com.obvono.common.data;

import java.util.List;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

public class TransportationMode implements KeyValueData<Long, String, TransportationMode> {

    private long dbRowId;
    @SerializedName("id")
    @Expose
    private long transportationModeId;
    @SerializedName("name")
    @Expose
    private String name;
    /**
     * Filled only by setTutorSettingss; neither syncWith nor copy touches it, so a copy starts
     * with null here.
     */
    private List<TutorSettings> tutorSettingss;

    public TransportationMode(long dbRowId, long transportationModeId, String name) {
        this.dbRowId = dbRowId;
        this.transportationModeId = transportationModeId;
        this.name = name;
    }

    @Override
    public TransportationMode getKeyValueData() {
        return this;
    }

    /**
     * Always takes the JSON id and name from the other mode; the row id follows only when
     * ensureSameId is true.
     */
    public void syncWith(TransportationMode transportationMode, boolean ensureSameId) {
        if (ensureSameId) {
            setDbRowId(transportationMode.getDbRowId());
        }
        setTransportationModeId(transportationMode.getTransportationModeId());
        setName(transportationMode.getName());
    }

    /**
     * The key is dbRowId boxed to Long, so holdsKey(5L) matches a row id of 5 while
     * transportationModeId plays no part.
     */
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

    public long getDbRowId() {
        return dbRowId;
    }

    public long getTransportationModeId() {
        return transportationModeId;
    }

    public String getName() {
        return name;
    }

    public List<TutorSettings> getTutorSettingss() {
        return tutorSettingss;
    }

    public void setDbRowId(long dbRowId) {
        this.dbRowId = dbRowId;
    }

    public void setTransportationModeId(long transportationModeId) {
        this.transportationModeId = transportationModeId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTutorSettingss(List<TutorSettings> tutorSettingss) {
        this.tutorSettingss = tutorSettingss;
    }

    public TransportationMode copy() {
        return new TransportationMode(
                getDbRowId(),
                getTransportationModeId(),
                getName()
        );
    }
}
