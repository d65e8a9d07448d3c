package com.obvono.common.data;

import java.util.List;

/**
 * Request body made of an area string and a weekly schedule list; unlike the other models here, no
 * field carries a Gson annotation.
 */
public class AvailabilityUpdateRequest {

    private String area;
    private List<DayOfWeekTimePeriod> weeklySchedule;

    public AvailabilityUpdateRequest(String area, List<DayOfWeekTimePeriod> weeklySchedule) {
        this.area = area;
        // Stores the caller's list reference itself, so later changes to that list show through.
        this.weeklySchedule = weeklySchedule;
    }

    public String getArea() {
        return area;
    }

    public List<DayOfWeekTimePeriod> getWeeklySchedule() {
        return weeklySchedule;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public void setWeeklySchedule(List<DayOfWeekTimePeriod> weeklySchedule) {
        this.weeklySchedule = weeklySchedule;
    }
}
