/*
 * Wraps a ledger listing as Gson reads it: a totals object under "totals" and an array under
 * "tutor_ledgers" that becomes a list of TutorLedger. The nested Totals class holds the summary
 * figures as plain ints and does no arithmetic of its own.
 */
package com.obvono.common.data;

import java.util.List;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

public class TutorLedgersResponse {
	@SerializedName("totals") @Expose
	private Totals totals;
	@SerializedName("tutor_ledgers") @Expose
	private List<TutorLedger> tutorLedgers;

	/**
	 * Stores both references as given. The list is not copied, so later changes made through the
	 * caller's list show up in getTutorLedgers.
	 */
	public TutorLedgersResponse(Totals totals, List<TutorLedger> tutorLedgers) {
		this.totals = totals;
		this.tutorLedgers = tutorLedgers;
	}

	public TutorLedgersResponse() {
	}

	public Totals getTotals() {
		return totals;
	}

	public List<TutorLedger> getTutorLedgers() {
		return tutorLedgers;
	}

	public void setTotals(Totals totals) {
		this.totals = totals;
	}

	public void setTutorLedgers(List<TutorLedger> tutorLedgers) {
		this.tutorLedgers = tutorLedgers;
	}

	/**
	 * This is a non-static inner class, so code outside TutorLedgersResponse must create one
	 * through an existing instance, as in response.new Totals(...). totalAmount is stored as
	 * given, not summed from the other five fields.
	 */
	public class Totals {

		@SerializedName("bonus") @Expose
		private int bonus;
		@SerializedName("cancellation") @Expose
		private int cancellation;
		@SerializedName("tutoring_amount") @Expose
		private int tutoringAmount;
		@SerializedName("tutoring_duration") @Expose
		private int tutoringDuration;
		@SerializedName("adjustment") @Expose
		private int adjustment;
		@SerializedName("total_amount") @Expose
		private int totalAmount;

		public Totals(int bonus, int cancellation, int tutoringAmount, int tutoringDuration, int adjustment, int totalAmount) {
			this.bonus = bonus;
			this.cancellation = cancellation;
			this.tutoringAmount = tutoringAmount;
			this.tutoringDuration = tutoringDuration;
			this.adjustment = adjustment;
			this.totalAmount = totalAmount;
		}

		public Totals() {
		}

		public int getAdjustment() {
			return adjustment;
		}

		public int getBonus() {
			return bonus;
		}

		public int getCancellation() {
			return cancellation;
		}

		public int getTotalAmount() {
			return totalAmount;
		}

		public int getTutoringAmount() {
			return tutoringAmount;
		}

		public int getTutoringDuration() {
			return tutoringDuration;
		}

		public void setAdjustment(int adjustment) {
			this.adjustment = adjustment;
		}

		public void setBonus(int bonus) {
			this.bonus = bonus;
		}

		public void setCancellation(int cancellation) {
			this.cancellation = cancellation;
		}

		public void setTotalAmount(int totalAmount) {
			this.totalAmount = totalAmount;
		}

		public void setTutoringAmount(int tutoringAmount) {
			this.tutoringAmount = tutoringAmount;
		}

		public void setTutoringDuration(int tutoringDuration) {
			this.tutoringDuration = tutoringDuration;
		}
	}
}
