/*
 * Builds a URL query string from the optional device type, platform and version, adding only the
 * non-null ones, in that order.
 */
package com.obvono.common.data

import android.net.Uri

data class VtopDeviceVersionsRequest(
    val deviceType: String?,
    val platform: String?,
    val version: String?,
) {

    companion object {
        const val DEVICE_TYPE_KEY = "device_type"
        const val PLATFORM_KEY = "platform"
        const val VERSTION_KEY = "version"
    }

    fun toQueryParams(): String {
        val builder = Uri.Builder()
        appendIfNotNull(builder, DEVICE_TYPE_KEY, deviceType)
        appendIfNotNull(builder, PLATFORM_KEY, platform)
        appendIfNotNull(builder, VERSTION_KEY, version)
        // Only the query is set, so version "2" alone yields "?version=2", with values
        // percent-encoded.
        return builder.toString()
    }

    private fun appendIfNotNull(builder: Uri.Builder, key: String, value: String?) {
        if (value != null) {
            builder.appendQueryParameter(key, value)
        }
    }
}
