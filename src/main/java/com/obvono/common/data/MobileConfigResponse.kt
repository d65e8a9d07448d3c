/*
 * Holds the mobile configuration payload that Gson reads from JSON, with each property matched to
 * its key by @SerializedName. The nested nspData and activeNotifications values parse into their
 * own types.
 */
package com.obvono.common.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every property except classicSessionsDisabled is nullable, so an absent key yields null. When
 * Gson fills this class without calling its constructor, a missing classicSessionsDisabled reads
 * as false instead of failing.
 */
data class MobileConfigResponse(
    @SerializedName("classicSessionsDisabled")
    @Expose
    val classicSessionsDisabled: Boolean,

    @SerializedName("nspData")
    @Expose
    val nspData: NSPData?,

    @SerializedName("activeNotifications")
    @Expose
    val activeNotifications: List<ActiveNotification>?,

    @SerializedName("minimumPlatformVersion")
    @Expose
    val minimumPlatformVersion: String?,

    @SerializedName("genesysClientDeploymentKey")
    @Expose
    val genesysClientDeploymentKey: String?,

    @SerializedName("genesysTutorDeploymentKey")
    @Expose
    val genesysTutorDeploymentKey: String?,

    @SerializedName("zendeskClientiOSKey")
    @Expose
    val zendeskClientiOSKey: String?,

    @SerializedName("zendeskClientAndroidKey")
    @Expose
    val zendeskClientAndroidKey: String?,

    @SerializedName("genesysOrgId")
    @Expose
    val genesysOrgId: String?,

    @SerializedName("brainTreeTokenizedKey")
    @Expose
    val brainTreeTokenizedKey: String?,

    @SerializedName("launchDarklyKey")
    @Expose
    val launchDarklyKey: String?
)
