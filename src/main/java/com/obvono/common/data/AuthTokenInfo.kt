package com.obvono.common.data

/**
 * Holds a nullable token and whether it is a JWT.
 */
data class AuthTokenInfo(val token: String?, val isJwtAuthToken: Boolean)
