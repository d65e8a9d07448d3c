package com.obvono.common.util;

import android.content.Context;

public class ResourceColorReader {

	private ResourceColorReader() {
		
	}
	
	public static String getRgbColorFromColorResource(Context context, int colorResId) {
		return prepareResourceColor(context.getResources().getString(colorResId));
	}

	/**
	 * A 9-character color like #fffa6715 has its leading "#" and alpha byte dropped (giving fa6715);
	 * any other value is returned unchanged.
	 * 
	 * @param resColor, (e.g., #fa6715)
	 */
	private static String prepareResourceColor(String resColor) {
		// Only a 9-character value starting with "#" is trimmed; substring(3) removes the "#" and
		// the two alpha digits.
		if (resColor.length() == 9 && resColor.startsWith("#")) {
			resColor = resColor.substring(3);
		}
		return resColor;
	}
}
