/*
 * Holds the nested nspData JSON object: two titles and a url. Its var properties stay mutable
 * after parsing.
 */
package com.obvono.common.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class NSPData(
    @SerializedName("drawerTitle")
    @Expose
    var drawerTitle: String,
    @SerializedName("pageTitle")
    @Expose
    var pageTitle: String,
    @SerializedName("url")
    @Expose
    var url: String,

    )
