package com.obvono.common.ui.view;

/**
 * Ordinary data class to represent a time range.
 */
public class TimeRange
{
	/**
	 * Time when the range starts.
	 * <ul>
	 * <li>This value starts at midnight</li>
	 * <li>includes seconds</li>
	 * </ul>
	 */
	public int startSecondsSinceMidnight;

	/**
	 * Time when the range ends.
	 *
	 * @see #startSecondsSinceMidnight
	 */
	public int endSecondsSinceMidnight;


	/**
	 * Clone constructor (deep copy)
	 *
	 * @param timeRange The time range to clone
	 */
	public TimeRange(TimeRange timeRange)
	{
		// Both fields are ints, so copying them gives a copy that shares nothing with the
		// original.
		startSecondsSinceMidnight = timeRange.startSecondsSinceMidnight;
		endSecondsSinceMidnight = timeRange.endSecondsSinceMidnight;
	}


	/**
	 * @param startSecondsSinceMidnight The time when this range starts.
	 * @param endSecondsSinceMidnight   The time when this range ends.
	 */
	public TimeRange(int startSecondsSinceMidnight, int endSecondsSinceMidnight)
	{
		this.startSecondsSinceMidnight = startSecondsSinceMidnight;
		this.endSecondsSinceMidnight = endSecondsSinceMidnight;
	}


	/**
	 * Does the range contain the supplied time
	 *
	 * @param timeSinceMidnight Time in seconds since midnite
	 * @return True if the time is at or after start and at or before end
	 */
	public boolean contains(int timeSinceMidnight)
	{
		// Both ends are included. A start greater than the end contains nothing, so ranges that
		// cross midnight aren't supported.
		return timeSinceMidnight >= startSecondsSinceMidnight && timeSinceMidnight <= endSecondsSinceMidnight;
	}


	@Override
	public boolean equals(Object object)
	{
		// A null argument fails instanceof, so equals returns false. hashCode uses the same
		// fields, so hash-based collections treat equal ranges as the same key.
		if (!(object instanceof TimeRange)) return false;

		TimeRange otherTimeRange = (TimeRange) object;
		return startSecondsSinceMidnight == otherTimeRange.startSecondsSinceMidnight
			   && endSecondsSinceMidnight == otherTimeRange.endSecondsSinceMidnight;
	}


	@Override
	public int hashCode()
	{
		return 31 * startSecondsSinceMidnight + endSecondsSinceMidnight;
	}
}
