/*
 * Maps one day of a weekly schedule from JSON, pairing the "day" string with that day's list of
 * DesiredPlacementChunk entries.
 */
package com.obvono.common.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Both properties are read-only, and chunkList is nullable, so a day may carry no chunk list.
 */
data class DesiredPlacementWeeklyScheduleHash(@SerializedName("day")
                                              @Expose
                                              val day: String,
                                              @SerializedName("chunks")
                                              @Expose
                                              val chunkList: List<DesiredPlacementChunk>?)
