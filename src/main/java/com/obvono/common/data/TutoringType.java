/*
 * Holds one tutoring type: its JSON id and name, plus a dbRowId with no JSON mapping. syncWith
 * overwrites this instance in place from another one, and copy makes a separate instance with the
 * same values.
 */
package com.obvono.common.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TutoringType {

    private long dbRowId;

    @SerializedName("id")
    @Expose
    private long tutoringTypeId;

    @SerializedName("name")
    @Expose
    private String name;

    public TutoringType(long dbRowId, long tutoringTypeId, String name) {
        this.dbRowId = dbRowId;
        this.tutoringTypeId = tutoringTypeId;
        this.name = name;
    }

    /**
     * Always overwrites tutoringTypeId and name, and overwrites dbRowId only when includeDbRowId
     * is true. For example, syncing a row with dbRowId 3 from data with dbRowId 8 and the flag
     * false keeps 3. A null newData throws a NullPointerException.
     */
    public void syncWith(TutoringType newData, boolean includeDbRowId) {
        if (includeDbRowId) this.setDbRowId(newData.getDbRowId());
        this.setTutoringTypeId(newData.getTutoringTypeId());
        this.setName(newData.getName());
    }

    public TutoringType() {

    }

    /**
     * Strings are immutable and the other two fields are primitives, so the copy shares no mutable
     * state with this instance.
     */
    public TutoringType copy() {
        return new TutoringType(dbRowId,
                tutoringTypeId,
                name);
    }

    public long getDbRowId() {
        return dbRowId;
    }

    public String getName() {
        return name;
    }

    public long getTutoringTypeId() {
        return tutoringTypeId;
    }

    public void setDbRowId(long dbRowId) {
        this.dbRowId = dbRowId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTutoringTypeId(long tutoringTypeId) {
        this.tutoringTypeId = tutoringTypeId;
    }

}
