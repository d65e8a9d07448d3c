/*
 * Represents a weekly time slot read from JSON, with a separate local row key that has no JSON
 * mapping of its own. syncWith and copy move values between instances; both pass createdAt by
 * reference, so instances can end up sharing one Calendar.
 */
package com.obvono.common.data;

import java.util.Calendar;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

public class DayOfWeekTimePeriod {
    private long dbRowId;

    @SerializedName("id")
    @Expose
    private long dayOfWeekTimePeriodId;

    @SerializedName("day_of_week")
    @Expose
    private int dayOfWeek;

    /**
     * No range or order check is made on start_time and end_time here, so an end before the start
     * is stored as given.
     */
    @SerializedName("start_time")
    @Expose
    private int startTime;

    @SerializedName("end_time")
    @Expose
    private int endTime;

    @SerializedName("created_at")
    @Expose
    private Calendar createdAt;

    public DayOfWeekTimePeriod(long dbRowId, long dayOfWeekTimePeriodId, int dayOfWeek, int startTime, int endTime, Calendar createdAt) {
        this.dbRowId = dbRowId;
        this.dayOfWeekTimePeriodId = dayOfWeekTimePeriodId;
        this.dayOfWeek = dayOfWeek;
        this.startTime = startTime;
        this.endTime = endTime;
        this.createdAt = createdAt;
    }

    /**
     * Overwrites every field from the other period; with syncDbRowId false this object's row key
     * is kept, so incoming values can refresh a stored row without changing its key.
     */
    public void syncWith(DayOfWeekTimePeriod dayOfWeekTimePeriod, boolean syncDbRowId) {
        if (syncDbRowId) {
            setDbRowId(dayOfWeekTimePeriod.getDbRowId());
        }
        setDayOfWeekTimePeriodId(dayOfWeekTimePeriod.getDayOfWeekTimePeriodId());
        setDayOfWeek(dayOfWeekTimePeriod.getDayOfWeek());
        setStartTime(dayOfWeekTimePeriod.getStartTime());
        setEndTime(dayOfWeekTimePeriod.getEndTime());
        setCreatedAt(dayOfWeekTimePeriod.getCreatedAt());
    }

    public DayOfWeekTimePeriod() {
    }

    /**
     * Shallow copy: primitives are duplicated but createdAt is the same Calendar, so mutating it
     * through one instance shows in the other.
     */
    public DayOfWeekTimePeriod copy() {
        return new DayOfWeekTimePeriod(dbRowId, dayOfWeekTimePeriodId, dayOfWeek, startTime, endTime, createdAt);
    }

    public Calendar getCreatedAt() {
        return createdAt;
    }

    public int getDayOfWeek() {
        return dayOfWeek;
    }

    public long getDayOfWeekTimePeriodId() {
        return dayOfWeekTimePeriodId;
    }

    public long getDbRowId() {
        return dbRowId;
    }

    public int getEndTime() {
        return endTime;
    }

    public int getStartTime() {
        return startTime;
    }

    public void setCreatedAt(Calendar createdAt) {
        this.createdAt = createdAt;
    }

    public void setDayOfWeek(int dayOfWeek) {
        this.dayOfWeek = dayOfWeek;
    }

    public void setDayOfWeekTimePeriodId(long dayOfWeekTimePeriodId) {
        this.dayOfWeekTimePeriodId = dayOfWeekTimePeriodId;
    }

    public void setDbRowId(long dbRowId) {
        this.dbRowId = dbRowId;
    }

    public void setEndTime(int endTime) {
        this.endTime = endTime;
    }

    public void setStartTime(int startTime) {
        this.startTime = startTime;
    }
}
