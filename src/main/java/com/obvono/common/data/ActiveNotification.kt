/*
 * Holds one notification record as Gson reads or writes it, with each Kotlin property tied to its
 * snake_case JSON key by SerializedName.
 */
package com.obvono.common.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * All seven values, the alert flag and expiry date included, are plain strings that nothing here
 * parses.
 */
data class ActiveNotification (
    @SerializedName("web_url")
    @Expose
    var webUrl: String,
    @SerializedName("title")
    @Expose
    var title: String,
    @SerializedName("drawer_title")
    @Expose
    var drawerTitle: String,
    @SerializedName("message")
    @Expose
    var message: String,
    @SerializedName("should_alert")
    @Expose
    var shouldAlert: String,
    @SerializedName("event_source")
    @Expose
    var eventSource: String,
    @SerializedName("expiry_date")
    @Expose
    var expiryDate: String
)
