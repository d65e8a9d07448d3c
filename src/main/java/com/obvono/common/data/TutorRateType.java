/*
 * Describes a named rate with an amount, tied by id to a tutor and a tutor student, plus a local
 * row id. Only the rate id, name and amount carry Gson JSON names. syncWith and copy move the six
 * scalar values, while the TutorMe link is attached separately through setTutorMe.
 */
package com.obvono.common.data;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

public class TutorRateType {

    private TutorMe tutorMe;

    private long dbRowId;

    @SerializedName("id")
    @Expose
    private long tutorRateTypeId;

    private long tutorId;

    private long tutorStudentId;

    @SerializedName("name")
    @Expose
    private String name;

    /**
     * Held as a double, so amounts are binary floating point: 0.1 plus 0.2 gives
     * 0.30000000000000004, and exact equality checks on summed amounts can miss.
     */
    @SerializedName("amount")
    @Expose
    private double amount;

    public TutorRateType(long dbRowId,
                         long tutorRateTypeId,
                         long tutorId,
                         long tutorStudentId,
                         String name,
                         double amount) {
        this.dbRowId = dbRowId;
        this.tutorRateTypeId = tutorRateTypeId;
        this.tutorId = tutorId;
        this.tutorStudentId = tutorStudentId;
        this.name = name;
        this.amount = amount;
    }

    /**
     * Leaves every field at its Java default (ids 0, amount 0.0, name and tutorMe null) for
     * callers that fill the fields afterwards.
     */
    public TutorRateType() {

    }

    /**
     * The row id is copied only when synchronizeDbRowId is true. The other five values, including
     * tutorStudentId, are always overwritten, tutorMe is left as is, and a null argument throws
     * NullPointerException.
     */
    public void syncWith(TutorRateType tutorRateType, boolean synchronizeDbRowId) {
        if (synchronizeDbRowId)
            setDbRowId(tutorRateType.getDbRowId());

        setTutorRateTypeId(tutorRateType.getTutorRateTypeId());
        setTutorId(tutorRateType.getTutorId());
        setTutorStudentId(tutorRateType.getTutorStudentId());
        setName(tutorRateType.getName());
        setAmount(tutorRateType.getAmount());
    }


    public TutorRateType copy() {
        return new TutorRateType(
                dbRowId,
                tutorRateTypeId,
                tutorId,
                tutorStudentId,
                name,
                amount);
    }

    public double getAmount() {
        return amount;
    }

    public long getDbRowId() {
        return dbRowId;
    }

    public String getName() {
        return name;
    }

    public long getTutorId() {
        return tutorId;
    }

    public TutorMe getTutorMe() {
        return tutorMe;
    }

    /**
     * id of a TutorRateType
     */
    public long getTutorRateTypeId() {
        return tutorRateTypeId;
    }

    public long getTutorStudentId() {
        return tutorStudentId;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public void setDbRowId(long dbRowId) {
        this.dbRowId = dbRowId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTutorId(long tutorId) {
        this.tutorId = tutorId;
    }

    public void setTutorMe(TutorMe tutorMe) {
        this.tutorMe = tutorMe;
    }

    public void setTutorRateTypeId(long tutorRateTypeId) {
        this.tutorRateTypeId = tutorRateTypeId;
    }

    public void setTutorStudentId(long tutorStudentId) {
        this.tutorStudentId = tutorStudentId;
    }

}
