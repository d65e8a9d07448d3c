package com.obvono.common.data;

import java.io.Serializable;
import java.util.Calendar;
import java.util.List;

import unnamed.b82;
import unnamed.me0;

/**
 * Subject entry; unlike most lookup entries its key is the server subject id, not the local row
 * id, and its value is the display name.
 */
public class Subject implements Serializable, KeyValueData<Long, String, Subject> {

	private long dbRowId;
	private Calendar refreshedAt;
	@b82("id")
	@me0
	private long subjectId;
	@b82("name")
	@me0
	private String name;
	@b82("display_name")
	@me0
	private String displayName;
	@b82("parent_id")
	@me0
	private long parentId;
	@b82("sort_col")
	@me0
	private long sortCol;
	@b82("mobile_icon_path")
	@me0
	private String mobileIconPath;
	@b82("status")
	@me0
	private String status;
	@b82("updated_at")
	@me0
	private Calendar updatedAt;
	@b82("is_instant")
	@me0
	private boolean isInstant;
	@b82("promo_enabled")
	@me0
	private boolean promoEnabled;
	@b82("publish_tutor_gallery")
	@me0
	private boolean publishTutorGallery;
	/**
	 * Not set by the constructor, syncWith or copy, so it stays null until setTutorSubjects is
	 * called.
	 */
	private List<TutorSubject> tutorSubjects;

	public Subject(long dbRowId, Calendar refreshedAt, long subjectId, String name, String displayName, long parentId, long sortCol, String mobileIconPath, String status, Calendar updatedAt, boolean isInstant, boolean promoEnabled, boolean publishTutorGallery) {
		this.dbRowId = dbRowId;
		this.refreshedAt = refreshedAt;
		this.subjectId = subjectId;
		this.name = name;
		this.displayName = displayName;
		this.parentId = parentId;
		this.sortCol = sortCol;
		this.mobileIconPath = mobileIconPath;
		this.status = status;
		this.updatedAt = updatedAt;
		this.isInstant = isInstant;
		this.promoEnabled = promoEnabled;
		this.publishTutorGallery = publishTutorGallery;
	}

	@Override
	public Subject getKeyValueData() {
		return this;
	}

	/**
	 * Copies every constructor field; tutorSubjects is left as it was. The Calendar references are
	 * shared with the source, not cloned.
	 */
	public void syncWith(Subject subject, boolean ensureSameId) {
		if (ensureSameId) {
			setDbRowId(subject.getDbRowId());
		}
		setRefreshedAt(subject.getRefreshedAt());
		setSubjectId(subject.getSubjectId());
		setName(subject.getName());
		setDisplayName(subject.getDisplayName());
		setParentId(subject.getParentId());
		setSortCol(subject.getSortCol());
		setMobileIconPath(subject.getMobileIconPath());
		setStatus(subject.getStatus());
		setUpdatedAt(subject.getUpdatedAt());
		setIsInstant(subject.getIsInstant());
		setPromoEnabled(subject.getPromoEnabled());
		setPublishTutorGallery(subject.getPublishTutorGallery());
	}

	/**
	 * Keyed by subjectId, so two rows with different dbRowId but the same subject id hold the same
	 * key.
	 */
	@Override
	public Long getKeyValueDataKey() {
		return getSubjectId();
	}

	/**
	 * Returns the display name, which may be null; holdsValue then throws a NullPointerException.
	 */
	@Override
	public String getKeyValueDataValue() {
		return getDisplayName();
	}

	@Override
	public boolean holdsKey(Long key) {
		return getKeyValueDataKey().equals(key);
	}

	@Override
	public boolean holdsValue(String value) {
		return getKeyValueDataValue().equals(value);
	}

	public Subject() {
	}

	public long getDbRowId() {
		return dbRowId;
	}

	public Calendar getRefreshedAt() {
		return refreshedAt;
	}

	public long getSubjectId() {
		return subjectId;
	}

	public String getName() {
		return name;
	}

	public String getDisplayName() {
		return displayName;
	}

	public long getParentId() {
		return parentId;
	}

	public long getSortCol() {
		return sortCol;
	}

	public String getMobileIconPath() {
		return mobileIconPath;
	}

	public String getStatus() {
		return status;
	}

	public Calendar getUpdatedAt() {
		return updatedAt;
	}

	public boolean getIsInstant() {
		return isInstant;
	}

	public boolean getPromoEnabled() {
		return promoEnabled;
	}

	public boolean getPublishTutorGallery() {
		return publishTutorGallery;
	}

	public List<TutorSubject> getTutorSubjects() {
		return tutorSubjects;
	}

	public void setDbRowId(long dbRowId) {
		this.dbRowId = dbRowId;
	}

	public void setRefreshedAt(Calendar refreshedAt) {
		this.refreshedAt = refreshedAt;
	}

	public void setSubjectId(long subjectId) {
		this.subjectId = subjectId;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setDisplayName(String displayName) {
		this.displayName = displayName;
	}

	public void setParentId(long parentId) {
		this.parentId = parentId;
	}

	public void setSortCol(long sortCol) {
		this.sortCol = sortCol;
	}

	public void setMobileIconPath(String mobileIconPath) {
		this.mobileIconPath = mobileIconPath;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public void setUpdatedAt(Calendar updatedAt) {
		this.updatedAt = updatedAt;
	}

	public void setIsInstant(boolean isInstant) {
		this.isInstant = isInstant;
	}

	public void setPromoEnabled(boolean promoEnabled) {
		this.promoEnabled = promoEnabled;
	}

	public void setPublishTutorGallery(boolean publishTutorGallery) {
		this.publishTutorGallery = publishTutorGallery;
	}

	public void setTutorSubjects(List<TutorSubject> tutorSubjects) {
		this.tutorSubjects = tutorSubjects;
	}

	/**
	 * Shallow copy: both Calendar objects are shared with this instance, and tutorSubjects is not
	 * carried over.
	 */
	public Subject copy() {
		return new Subject(
			getDbRowId(),
			getRefreshedAt(),
			getSubjectId(),
			getName(),
			getDisplayName(),
			getParentId(),
			getSortCol(),
			getMobileIconPath(),
			getStatus(),
			getUpdatedAt(),
			getIsInstant(),
			getPromoEnabled(),
			getPublishTutorGallery()
		);
	}
}
