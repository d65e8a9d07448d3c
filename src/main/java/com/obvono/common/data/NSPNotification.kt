/*
 * Plain notification value with no Gson annotations; only expiryDate may be null.
 */
package com.obvono.common.data

data class NSPNotification(
    val drawerTitle: String,
    val pageTitle: String,
    val expiryDate: String?,
    val message: String,
    val url: String
)
