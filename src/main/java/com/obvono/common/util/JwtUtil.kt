/*
 * Decodes a JWT's payload once, at construction, pulling out its expiry time and role list. Role
 * getters and expiry checks then read only those two stored values, so the token string is never
 * parsed again.
 */
package com.obvono.common.util

import android.util.Base64
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonSyntaxException
import com.obvono.common.serializers.GsonInstanceProvider
import java.util.Calendar

class JwtUtil(jwt: String) {
    internal val expiration: Calendar?
    private var userRoles: List<String> = emptyList()

    companion object {
        private const val ROLES = "roles"
        private const val CLIENT_ROLE = "client"
        const val EXPIRY = "exp"
        private val PT_USER_ROLES = listOf("pt_user", "mobile_app_user", "mobile_app_user_anonymous", "pt_user_anonymous")
        const val JWT_REFRESH_THRESHOLD_IN_DAYS = 30
        private val GSON = GsonInstanceProvider.provideGsonInstance()
    }

    init {
        // Only the second dot-separated segment, the payload, is read; with fewer than two
        // segments, expiration stays null and roles stay empty.
        val split = jwt.split(".")
        var expiration: Calendar? = null
        if (split.size >= 2) {
            val decodedData = Base64.decode(split[1], Base64.URL_SAFE or Base64.NO_WRAP)
            val decodedString = String(decodedData, Charsets.UTF_8)
            // A payload that is not valid JSON gives null here, so both claims below are skipped.
            val decodedJsonObject = fromJsonSafe(GSON, decodedString, JsonObject::class.java)
            if (decodedJsonObject?.has(EXPIRY) == true) {
                val expireSecs = decodedJsonObject[EXPIRY]?.asLong
                if (expireSecs != null) {
                    expiration = DateUtil.secsToCal(expireSecs)
                }
            }
            if (decodedJsonObject?.has(ROLES) == true) {
                userRoles = (decodedJsonObject[ROLES] as JsonArray).map { it.asString}
            }
        }
        this.expiration = expiration
    }

    val isPtUserRole: Boolean
        get() {
            // Returns true only when every role is in PT_USER_ROLES, so a token with no roles also
            // counts as true.
            for(role in userRoles){
                if(role !in PT_USER_ROLES){
                    return false
                }
                
            }
            return true;
        }

    val isClientRole: Boolean
        get() = CLIENT_ROLE in userRoles

    /**
     * Example: with days 30 and an expiration 20 days after now, now plus 30 days is after it, so
     * the result is true; without an exp claim it is always false.
     */
    internal fun willExpireWithinGivenDays(now: Calendar = DateUtil.nowGmt(), days: Int) = if (expiration != null) {
        val nowPlusThreshold = DateUtil.calendarAddDays(now, days)
        nowPlusThreshold.after(expiration)
    } else {
        false
    }

    fun shouldRenewToken() = willExpireWithinGivenDays(days = JWT_REFRESH_THRESHOLD_IN_DAYS)

    private fun <T> fromJsonSafe(gson: Gson, jsonString: String, clazz: Class<T>): T? = try {
        gson.fromJson(jsonString, clazz)
    } catch (e: JsonSyntaxException) {
        null
    }
}
