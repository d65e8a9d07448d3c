package com.obvono.common.data;

import unnamed.JsonExposed;
import unnamed.JsonName;

/**
 * screenId is not serialized; only url comes from JSON.
 */
public class WebScreenConfig {

	private String screenId;

	@JsonExposed
	@JsonName("url")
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
