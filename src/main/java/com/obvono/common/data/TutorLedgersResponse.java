package com.obvono.common.data;

import java.util.List;

import unnamed.b82;
import unnamed.me0;

/**
 * Ledger list response: the "totals" object plus the "tutor_ledgers" entries, both read by key
 * through b82.
 */
public class TutorLedgersResponse {
	@b82("totals") @me0
	private Totals totals;
	@b82("tutor_ledgers") @me0
	private List<TutorLedger> tutorLedgers;

	/**
	 * Stores the given list as is, without copying it, so later changes by the caller show through
	 * getTutorLedgers.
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
	 * A non-static inner class, so every Totals needs an enclosing TutorLedgersResponse, and a
	 * library can build it only if it handles inner classes.
	 */
	public class Totals {

		@b82("bonus") @me0
		private int bonus;
		@b82("cancellation") @me0
		private int cancellation;
		@b82("tutoring_amount") @me0
		private int tutoringAmount;
		@b82("tutoring_duration") @me0
		private int tutoringDuration;
		@b82("adjustment") @me0
		private int adjustment;
		/**
		 * Read from its own key, not summed here, so nothing keeps it equal to the sum of the
		 * other totals.
		 */
		@b82("total_amount") @me0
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
