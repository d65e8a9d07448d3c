/*
 * Models one subject mapped from JSON keys such as id, name, display_name, parent_id and
 * updated_at, with a local row id, a refresh time and a tutor-subject list that have no JSON
 * mapping. As KeyValueData it is keyed by the JSON subject id and shown by its display name,
 * unlike the types here that key by row id. syncWith copies content from another instance into
 * this one, and copy builds a fresh instance from the constructor fields.
 */
package com.obvono.common.data;

import java.io.Serializable;
import java.util.Calendar;
import java.util.List;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

public class Subject implements Serializable, KeyValueData<Long, String, Subject> {

	/**
	 * Local row id with no JSON key; it is set through the constructor or setter, carried by copy,
	 * and taken by syncWith only when ensureSameId is true.
	 */
	private long dbRowId;
	private Calendar refreshedAt;
	@SerializedName("id")
	@Expose
	private long subjectId;
	@SerializedName("name")
	@Expose
	private String name;
	@SerializedName("display_name")
	@Expose
	private String displayName;
	@SerializedName("parent_id")
	@Expose
	private long parentId;
	@SerializedName("sort_col")
	@Expose
	private long sortCol;
	@SerializedName("mobile_icon_path")
	@Expose
	private String mobileIconPath;
	@SerializedName("status")
	@Expose
	private String status;
	@SerializedName("updated_at")
	@Expose
	private Calendar updatedAt;
	@SerializedName("is_instant")
	@Expose
	private boolean isInstant;
	@SerializedName("promo_enabled")
	@Expose
	private boolean promoEnabled;
	@SerializedName("publish_tutor_gallery")
	@Expose
	private boolean publishTutorGallery;
	/**
	 * No constructor sets this list, and neither syncWith nor copy touches it; only
	 * setTutorSubjects fills it, so it is null until then.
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
	 * Overwrites every constructor field with the other subject's values, taking the row id only
	 * when ensureSameId is true, and leaves tutorSubjects alone. The two Calendar objects are
	 * assigned by reference, so both subjects then share them.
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
	 * Keyed by the JSON subject id rather than dbRowId, so two instances with different row ids
	 * but the same subject id hold the same key.
	 */
	@Override
	public Long getKeyValueDataKey() {
		return getSubjectId();
	}

	/**
	 * The shown value is the display name, not name, so holdsValue compares against display_name.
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
	 * Shallow copy: the two Calendar objects are shared with this instance, and tutorSubjects is
	 * not carried over, so the copy's list is null.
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
