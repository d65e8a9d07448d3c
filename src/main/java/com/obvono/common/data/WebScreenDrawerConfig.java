/*
 * Describes one drawer entry for a web screen (target, label, title, URL, default flag and push
 * event source), read from JSON by Gson, plus a local row id with no JSON mapping. syncWith
 * updates one instance from another, and copy clones it. The two differ in how they treat the row
 * id.
 */
package com.obvono.common.data;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

public class WebScreenDrawerConfig {

	/**
	 * Local row id; it is not exposed, and syncWith copies it only when withDbIds is true.
	 */
	private long dbRowId;

	@Expose
	@SerializedName("target")
	private String target;

	@Expose
	@SerializedName("drawer_label")
	private String drawerLabel;

	@Expose
	@SerializedName("title")
	private String title;

	@Expose
	@SerializedName("url")
	private String url;

	/**
	 * A primitive, so a JSON object without "is_default" leaves it false.
	 */
	@Expose
	@SerializedName("is_default")
	private boolean isDefault;

	@Expose
	@SerializedName("push_event_source")
	private String pushEventSource;

	public WebScreenDrawerConfig(long dbRowId, String target, String drawerLabel, String title, String url, boolean isDefault, String pushEventSource) {
		this.dbRowId = dbRowId;
		this.target = target;
		this.drawerLabel = drawerLabel;
		this.title = title;
		this.url = url;
		this.isDefault = isDefault;
		this.pushEventSource = pushEventSource;
	}

	public WebScreenDrawerConfig() {
	}

	/**
	 * Copies all six JSON-mapped fields from other, which must be non-null; the row id follows
	 * only when withDbIds is true, so passing false keeps this row's own id.
	 */
	public void syncWith(WebScreenDrawerConfig other, boolean withDbIds) {
		if (withDbIds) {
			this.dbRowId = other.getDbRowId();
		}
		this.target = other.getTarget();
		this.drawerLabel = other.getDrawerLabel();
		this.title = other.getTitle();
		this.url = other.getUrl();
		this.isDefault = other.getIsDefault();
		this.pushEventSource = other.getPushEventSource();
	}

	/**
	 * Field-for-field clone including the row id; every field is a string or primitive, so the
	 * copy shares only immutable values.
	 */
	public WebScreenDrawerConfig copy() {
		return new WebScreenDrawerConfig(dbRowId, target, drawerLabel, title, url, isDefault, pushEventSource);
	}

	public long getDbRowId() {
		return dbRowId;
	}

	public String getDrawerLabel() {
		return drawerLabel;
	}

	public boolean getIsDefault() {
		return isDefault;
	}

	public String getPushEventSource() {
		return pushEventSource;
	}

	public String getTarget() {
		return target;
	}

	public String getTitle() {
		return title;
	}

	public String getUrl() {
		return url;
	}

	public void setDbRowId(long dbRowId) {
		this.dbRowId = dbRowId;
	}

	public void setDrawerLabel(String drawerLabel) {
		this.drawerLabel = drawerLabel;
	}

	public void setIsDefault(boolean isDefault) {
		this.isDefault = isDefault;
	}

	public void setPushEventSource(String pushEventSource) {
		this.pushEventSource = pushEventSource;
	}

	public void setTarget(String target) {
		this.target = target;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setUrl(String url) {
		this.url = url;
	}
}
