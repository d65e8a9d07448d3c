/*
 * Holds one subject of a desired placement. Gson reads and writes only the @Expose fields, mapped
 * to the JSON keys "id", "name" and "display_name"; the row id, the parent id and the parent
 * object are kept only locally. syncWith overwrites this object's fields from another instance,
 * and copy builds a new instance from the scalar fields. Neither method touches the linked
 * DesiredPlacement object, so it must be set separately.
 */
package com.obvono.common.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DesiredPlacementSubject {
    /**
     * Local row id with no JSON mapping; after construction only setDbRowId or syncWith with the
     * flag set can change it.
     */
    private long dbRowId;
    /**
     * Parent object reference, which copy and syncWith both leave out; callers reattach it with
     * setDesiredPlacement.
     */
    private DesiredPlacement desiredPlacement;
    private long desiredPlacementId;
    @Expose @SerializedName("id")
    private long desiredPlacementSubjectId;
    @Expose @SerializedName("name")
    private String name;
    @Expose @SerializedName("display_name")
    private String displayName;

    public DesiredPlacementSubject(long dbRowId, long desiredPlacementId, long desiredPlacementSubjectId, String name, String displayName) {
        this.dbRowId = dbRowId;
        this.desiredPlacementId = desiredPlacementId;
        this.desiredPlacementSubjectId = desiredPlacementSubjectId;
        this.name = name;
        this.displayName = displayName;
    }

    /**
     * Copies every field except the parent reference from the given instance. dbRowId is taken
     * only when isSyncDbFieldsEnabled is true, so a locally stored object can merge fetched data
     * and still keep its own row id. A null argument throws NullPointerException at the first
     * getter call.
     */
    public void syncWith(DesiredPlacementSubject desiredPlacementSubject, boolean isSyncDbFieldsEnabled) {
        /*
         * sync db-only field(s)
         */

        if (isSyncDbFieldsEnabled) {
            setDbRowId(desiredPlacementSubject.getDbRowId());
        }

        /*
         * sync uncategorized field(s)
         */

        setDesiredPlacementId(desiredPlacementSubject.getDesiredPlacementId());
        setDesiredPlacementSubjectId(desiredPlacementSubject.getDesiredPlacementSubjectId());
        setName(desiredPlacementSubject.getName());
        setDisplayName(desiredPlacementSubject.getDisplayName());
    }

    /**
     * Leaves both ids at 0 and both strings null until setters or Gson fill them in.
     */
    public DesiredPlacementSubject() {
        super();
    }

    /**
     * The new object gets the same ids and the same (immutable) strings, but its parent reference
     * is null.
     */
    public DesiredPlacementSubject copy() {
        return new DesiredPlacementSubject(dbRowId, desiredPlacementId, desiredPlacementSubjectId, name, displayName);
    }

    public long getDbRowId() {
        return dbRowId;
    }

    public DesiredPlacement getDesiredPlacement() {
        return desiredPlacement;
    }

    public long getDesiredPlacementId() {
        return desiredPlacementId;
    }

    public long getDesiredPlacementSubjectId() {
        return desiredPlacementSubjectId;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getName() {
        return name;
    }

    public void setDbRowId(long dbRowId) {
        this.dbRowId = dbRowId;
    }

    public void setDesiredPlacement(DesiredPlacement desiredPlacement) {
        this.desiredPlacement = desiredPlacement;
    }

    public void setDesiredPlacementId(long desiredPlacementId) {
        this.desiredPlacementId = desiredPlacementId;
    }

    public void setDesiredPlacementSubjectId(long desiredPlacementSubjectId) {
        this.desiredPlacementSubjectId = desiredPlacementSubjectId;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public void setName(String name) {
        this.name = name;
    }
}
