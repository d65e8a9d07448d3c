/*
 * Whiteboard payload with two SVG forms, raw SVG text under "raw_svg" and a content string under
 * "svg_content", both read and written by Gson.
 */
package com.obvono.common.data;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

public class VtopSessionWhiteboard {

	@Expose
	@SerializedName("raw_svg")
	private String svgRaw;

	@Expose
	@SerializedName("svg_content")
	private String svgContentJson;

	public VtopSessionWhiteboard() {
	}

	/**
	 * Takes the content string first and the raw SVG second, the reverse of the field order.
	 */
	public VtopSessionWhiteboard(String svgContentJson, String svgRaw) {
		this.svgContentJson = svgContentJson;
		this.svgRaw = svgRaw;
	}

	public String getSvgContentJson() {
		return svgContentJson;
	}

	public String getSvgRaw() {
		return svgRaw;
	}

	public void setSvgContentJson(String svgContentJson) {
		this.svgContentJson = svgContentJson;
	}

	public void setSvgRaw(String svgRaw) {
		this.svgRaw = svgRaw;
	}
}
