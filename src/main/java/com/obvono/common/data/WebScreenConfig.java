/*
 * Pairs a web screen's URL, mapped to JSON key "url", with a screen id that has no JSON mapping.
 */
package com.obvono.common.data;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

public class WebScreenConfig {

	private String screenId;

	@Expose
	@SerializedName("url")
	private String url;

	public String getScreenId() {
		return screenId;
	}

	public String getUrl() {
		return url;
	}

	public void setScreenId(String screenId) {
		this.screenId = screenId;
	}

	public void setUrl(String url) {
		this.url = url;
	}
}
