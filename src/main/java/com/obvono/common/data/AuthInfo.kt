/*
 * Pairs a user with a token and a flag marking it as a JWT.
 */
package com.obvono.common.data

data class AuthInfo(val user: User, val token: String, val isJwtToken: Boolean)
