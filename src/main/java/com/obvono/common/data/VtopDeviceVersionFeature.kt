/*
 * Binds one feature flag entry, mapping the JSON key is_enabled onto the Kotlin property
 * isEnabled.
 */
package com.obvono.common.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class VtopDeviceVersionFeature(
	@SerializedName("name")
	@Expose
	val name: String,
	@SerializedName("is_enabled")
	@Expose
	val isEnabled: Boolean
)
