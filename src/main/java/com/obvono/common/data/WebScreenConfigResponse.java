/*
 * Wraps a map of web screen configs keyed by string; the getter returns the stored map itself.
 */
package com.obvono.common.data;

import java.util.Map;

public class WebScreenConfigResponse {
	private Map<String, WebScreenConfig> screens;

	public WebScreenConfigResponse() {
	}

	public Map<String, WebScreenConfig> getScreens() {
		return screens;
	}

	public void setScreens(Map<String, WebScreenConfig> screens) {
		this.screens = screens;
	}
}
