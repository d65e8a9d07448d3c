/*
 * Holds one named period for a tutor with its creation time and a total amount, read from JSON by
 * Gson and tracked locally by dbRowId. It follows the same pattern as TutorLedger: copy keeps
 * every field except tutorMe, and syncWith can either keep or take over the local row id.
 */
package com.obvono.common.data;

import java.util.Calendar;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

public class TutorPeriod {
	/**
	 * Set only through setTutorMe. Neither copy nor syncWith carries it.
	 */
	private TutorMe tutorMe;
	private long dbRowId;
	@SerializedName("id")
	@Expose
	private long tutorPeriodId;
	@SerializedName("tutor_id")
	@Expose
	private long tutorId;
	@SerializedName("name")
	@Expose
	private String name;
	@SerializedName("created_at")
	@Expose
	private Calendar createdAt;
	@SerializedName("total_amount")
	@Expose
	private int totalAmount;

	/**
	 * Stores createdAt by reference, so the caller's Calendar stays shared with this period.
	 */
	public TutorPeriod(long dbRowId, long tutorPeriodId, long tutorId, String name, Calendar createdAt, int totalAmount) {

		this.dbRowId = dbRowId;
		this.tutorPeriodId = tutorPeriodId;
		this.tutorId = tutorId;
		this.name = name;
		this.createdAt = createdAt;
		this.totalAmount = totalAmount;
	}

	public TutorPeriod() {
	}

	/**
	 * createdAt is shared with the copy rather than cloned, so mutating that Calendar through
	 * either object changes both.
	 */
	public TutorPeriod copy() {
		return new TutorPeriod(dbRowId, tutorPeriodId, tutorId, name, createdAt, totalAmount);
	}

	/**
	 * Passing false keeps this object's dbRowId. For example, a stored period at row 3 refreshed
	 * from a freshly parsed one at row 0 stays at row 3.
	 */
	public void syncWith(TutorPeriod sourceTutorPeriod, boolean incudePrimaryKeyInSync) {

		if(incudePrimaryKeyInSync) {
			this.setDbRowId(sourceTutorPeriod.getDbRowId());
		}
		this.setTutorPeriodId(sourceTutorPeriod.getTutorPeriodId());
		this.setTutorId(sourceTutorPeriod.getTutorId());
		this.setName(sourceTutorPeriod.getName());
		this.setCreatedAt(sourceTutorPeriod.getCreatedAt());
		this.setTotalAmount(sourceTutorPeriod.getTotalAmount());
	}

	public Calendar getCreatedAt() {
		return createdAt;
	}

	public long getDbRowId() {
		return dbRowId;
	}

	public String getName() {
		return name;
	}

	public int getTotalAmount() {
		return totalAmount;
	}

	public long getTutorId() {
		return tutorId;
	}

	public TutorMe getTutorMe() {
		return tutorMe;
	}

	public long getTutorPeriodId() {
		return tutorPeriodId;
	}

	public void setCreatedAt(Calendar createdAt) {
		this.createdAt = createdAt;
	}

	public void setDbRowId(long dbRowId) {
		this.dbRowId = dbRowId;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setTotalAmount(int totalAmount) {
		this.totalAmount = totalAmount;
	}

	public void setTutorId(long tutorId) {
		this.tutorId = tutorId;
	}

	public void setTutorMe(TutorMe tutorMe) {
		this.tutorMe = tutorMe;
	}

	public void setTutorPeriodId(long tutorPeriodId) {
		this.tutorPeriodId = tutorPeriodId;
	}

}
