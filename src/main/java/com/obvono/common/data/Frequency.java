/*
 * A frequency option with a local row id and a JSON-mapped id and name. syncWith copies the id and
 * the name from another instance, and copies the row id only when asked to; copy returns a new
 * instance with all three fields.
 */
package com.obvono.common.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Frequency {
    private long dbRowId;
    @Expose @SerializedName("id")
    private long frequencyId;
    @Expose @SerializedName("name")
    private String name;

    public Frequency(long dbRowId, long frequencyId, String name) {
        this.dbRowId = dbRowId;
        this.frequencyId = frequencyId;
        this.name = name;
    }

    /**
     * The flag lets a stored row keep its own dbRowId while its id and name are refreshed from
     * fetched data.
     */
    public void syncWith(Frequency frequency, boolean isSyncDbFieldsEnabled) {
        /*
         * sync db-only field(s)
         */

        if (isSyncDbFieldsEnabled) {
            setDbRowId(frequency.getDbRowId());
        }

        /*
         * sync uncategorized field(s)
         */

        setFrequencyId(frequency.getFrequencyId());
        setName(frequency.getName());
    }

    /**
     * Leaves the ids at 0 and the name null until setters or Gson fill them in.
     */
    public Frequency() {
        super();
    }

    public Frequency copy() {
        return new Frequency(dbRowId, frequencyId, name);
    }

    public long getDbRowId() {
        return dbRowId;
    }

    public long getFrequencyId() {
        return frequencyId;
    }

    public String getName() {
        return name;
    }

    public void setDbRowId(long dbRowId) {
        this.dbRowId = dbRowId;
    }

    public void setFrequencyId(long frequencyId) {
        this.frequencyId = frequencyId;
    }

    public void setName(String name) {
        this.name = name;
    }
}
