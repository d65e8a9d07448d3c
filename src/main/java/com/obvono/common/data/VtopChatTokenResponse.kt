/*
 * Wraps a single token string read from the JSON key token.
 */
package com.obvono.common.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class VtopChatTokenResponse(

	@SerializedName("token")
	@Expose
	val token: String
)
