/*
 * Holds one ledger entry for a tutor, read from JSON by Gson through the @SerializedName keys,
 * plus a local row id that has no JSON key. copy duplicates an entry, and syncWith overwrites one
 * entry's fields from another, with the caller choosing whether the local row id moves too. The
 * tutorMe link is set only through its setter, and neither copy nor syncWith carries it across.
 */
package com.obvono.common.data;

import java.util.Calendar;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

public class TutorLedger {
	/**
	 * No constructor sets this back-reference, so it stays null until setTutorMe is called.
	 */
	private TutorMe tutorMe;
	private long dbRowId;
	@SerializedName("id")
	@Expose
	private long tutorLedgerId;
	@SerializedName("tutor_id")
	@Expose
	private long tutorId;
	@SerializedName("tutor_ledgerable_type")
	@Expose
	private String tutorLedgerableType;
	@SerializedName("tutor_ledgerable_id")
	@Expose
	private long tutorLedgerableId;
	@SerializedName("cents")
	@Expose
	private int cents;
	@SerializedName("duration")
	@Expose
	private int duration;
	@SerializedName("cancellation_charge")
	@Expose
	private int cancellationCharge;
	@SerializedName("bonus_charge")
	@Expose
	private int bonusCharge;
	@SerializedName("occurred_at")
	@Expose
	private Calendar occurredAt;
	@SerializedName("created_at")
	@Expose
	private Calendar createdAt;
	@SerializedName("note")
	@Expose
	private String note;

	/**
	 * Assigns every field except tutorMe. The Calendar arguments are stored as given, so the
	 * caller's Calendar objects stay shared with this entry.
	 */
	public TutorLedger(long dbRowId, long tutorLedgerId, long tutorId, String tutorLedgerableType, long tutorLedgerableId, int cents, int duration, int cancellationCharge, int bonusCharge, Calendar occurredAt, Calendar createdAt, String note) {

		this.dbRowId = dbRowId;
		this.tutorLedgerId = tutorLedgerId;
		this.tutorId = tutorId;
		this.tutorLedgerableType = tutorLedgerableType;
		this.tutorLedgerableId = tutorLedgerableId;
		this.cents = cents;
		this.duration = duration;
		this.cancellationCharge = cancellationCharge;
		this.bonusCharge = bonusCharge;
		this.occurredAt = occurredAt;
		this.createdAt = createdAt;
		this.note = note;
	}

	/**
	 * Leaves every number at zero and every reference null, for code that fills the fields
	 * afterwards through the setters.
	 */
	public TutorLedger() {
	}

	/**
	 * Goes through the full constructor, so the result has the same row id and values but a null
	 * tutorMe. occurredAt and createdAt point at the same Calendar objects, so Calendar.set on
	 * either entry is seen by both.
	 */
	public TutorLedger copy() {
		return new TutorLedger(dbRowId, tutorLedgerId, tutorId, tutorLedgerableType, tutorLedgerableId, cents, duration, cancellationCharge, bonusCharge, occurredAt, createdAt, note);
	}

	/**
	 * Copies every JSON-mapped field from sourceTutorLedger. A null source throws
	 * NullPointerException at the first getter call.
	 */
	public void syncWith(TutorLedger sourceTutorLedger, boolean incudePrimaryKeyInSync) {

		// Only a true flag moves the row id. For example, this entry at row 7 synced from a source
		// at row 0 with false stays at row 7 and takes the source's content.
		if(incudePrimaryKeyInSync) {
			this.setDbRowId(sourceTutorLedger.getDbRowId());
		}
		this.setTutorLedgerId(sourceTutorLedger.getTutorLedgerId());
		this.setTutorId(sourceTutorLedger.getTutorId());
		this.setTutorLedgerableType(sourceTutorLedger.getTutorLedgerableType());
		this.setTutorLedgerableId(sourceTutorLedger.getTutorLedgerableId());
		this.setCents(sourceTutorLedger.getCents());
		this.setDuration(sourceTutorLedger.getDuration());
		this.setCancellationCharge(sourceTutorLedger.getCancellationCharge());
		this.setBonusCharge(sourceTutorLedger.getBonusCharge());
		this.setOccurredAt(sourceTutorLedger.getOccurredAt());
		this.setCreatedAt(sourceTutorLedger.getCreatedAt());
		this.setNote(sourceTutorLedger.getNote());
	}

	public int getBonusCharge() {
		return bonusCharge;
	}

	public int getCancellationCharge() {
		return cancellationCharge;
	}

	public int getCents() {
		return cents;
	}

	public Calendar getCreatedAt() {
		return createdAt;
	}

	public long getDbRowId() {
		return dbRowId;
	}

	public int getDuration() {
		return duration;
	}

	public String getNote() {
		return note;
	}

	public Calendar getOccurredAt() {
		return occurredAt;
	}

	public long getTutorId() {
		return tutorId;
	}

	public long getTutorLedgerId() {
		return tutorLedgerId;
	}

	public long getTutorLedgerableId() {
		return tutorLedgerableId;
	}

	public String getTutorLedgerableType() {
		return tutorLedgerableType;
	}

	public TutorMe getTutorMe() {
		return tutorMe;
	}

	public void setBonusCharge(int bonusCharge) {
		this.bonusCharge = bonusCharge;
	}

	public void setCancellationCharge(int cancellationCharge) {
		this.cancellationCharge = cancellationCharge;
	}

	public void setCents(int cents) {
		this.cents = cents;
	}

	public void setCreatedAt(Calendar createdAt) {
		this.createdAt = createdAt;
	}

	public void setDbRowId(long dbRowId) {
		this.dbRowId = dbRowId;
	}

	public void setDuration(int duration) {
		this.duration = duration;
	}

	public void setNote(String note) {
		this.note = note;
	}

	public void setOccurredAt(Calendar occurredAt) {
		this.occurredAt = occurredAt;
	}

	public void setTutorId(long tutorId) {
		this.tutorId = tutorId;
	}

	public void setTutorLedgerId(long tutorLedgerId) {
		this.tutorLedgerId = tutorLedgerId;
	}

	public void setTutorLedgerableId(long tutorLedgerableId) {
		this.tutorLedgerableId = tutorLedgerableId;
	}

	public void setTutorLedgerableType(String tutorLedgerableType) {
		this.tutorLedgerableType = tutorLedgerableType;
	}

	public void setTutorMe(TutorMe tutorMe) {
		this.tutorMe = tutorMe;
	}

}
