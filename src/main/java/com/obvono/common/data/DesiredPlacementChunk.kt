/*
 * A span of hours with its display text, read from JSON.
 */
package com.obvono.common.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Renaming the display property keeps the JSON key asString, because Gson matches keys by
 * SerializedName rather than by property name.
 */
data class DesiredPlacementChunk(@SerializedName("hourStart")
                                 @Expose
                                 val hourStart: Int,
                                 @SerializedName("hourEnd")
                                 @Expose
                                 val hourEnd: Int,
                                 @SerializedName("asString")
                                 @Expose
                                 val display: String
)
