/*
 * Links a desired placement to a weekly time period by their ids, with optional object references
 * to both sides. The ids are what syncWith and copy carry; the references are set only through
 * their setters, so a synced or copied link holds ids without resolved objects.
 */
package com.obvono.common.data;

public class DesiredPlacementDayOfWeekTimePeriod {
    /**
     * Row key for this link itself; the two other long fields are the ids of the linked records.
     */
    private long dbRowId;
    private long desiredPlacementId;
    private DesiredPlacement desiredPlacement;
    private long dayOfWeekTimePeriodId;
    private DayOfWeekTimePeriod dayOfWeekTimePeriod;

    public DesiredPlacementDayOfWeekTimePeriod(long dbRowId, long desiredPlacementId, long dayOfWeekTimePeriodId) {
        this.dbRowId = dbRowId;
        this.desiredPlacementId = desiredPlacementId;
        this.dayOfWeekTimePeriodId = dayOfWeekTimePeriodId;
    }

    /**
     * Copies only the two linked ids, plus the row key when syncDbRowId is true; desiredPlacement
     * and dayOfWeekTimePeriod keep their current values.
     */
    public void syncWith(DesiredPlacementDayOfWeekTimePeriod desiredPlacementDayOfWeekTimePeriod, boolean syncDbRowId) {
        if (syncDbRowId) {
            setDbRowId(desiredPlacementDayOfWeekTimePeriod.getDbRowId());
        }
        setDesiredPlacementId(desiredPlacementDayOfWeekTimePeriod.getDesiredPlacementId());
        setDayOfWeekTimePeriodId(desiredPlacementDayOfWeekTimePeriod.getDayOfWeekTimePeriodId());
    }

    public DesiredPlacementDayOfWeekTimePeriod() {
    }

    /**
     * The copy starts with null references, which must be resolved again from its ids.
     */
    public DesiredPlacementDayOfWeekTimePeriod copy() {
        return new DesiredPlacementDayOfWeekTimePeriod(dbRowId, desiredPlacementId, dayOfWeekTimePeriodId);
    }

    public DayOfWeekTimePeriod getDayOfWeekTimePeriod() {
        return dayOfWeekTimePeriod;
    }

    public long getDayOfWeekTimePeriodId() {
        return dayOfWeekTimePeriodId;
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

    public void setDayOfWeekTimePeriod(DayOfWeekTimePeriod dayOfWeekTimePeriod) {
        this.dayOfWeekTimePeriod = dayOfWeekTimePeriod;
    }

    public void setDayOfWeekTimePeriodId(long dayOfWeekTimePeriodId) {
        this.dayOfWeekTimePeriodId = dayOfWeekTimePeriodId;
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
}
