/*
 * Pairs a long id with an update time, as a plain holder without JSON annotations.
 */
package com.obvono.common.data;

import java.util.Calendar;

public class SyncInfo {

	private long id;
	private Calendar updatedAt;

	public long getId() {
		return id;
	}

	public Calendar getUpdatedAt() {
		return updatedAt;
	}

	public void setId(long id) {
		this.id = id;
	}

	public void setUpdatedAt(Calendar updatedAt) {
		this.updatedAt = updatedAt;
	}
}
