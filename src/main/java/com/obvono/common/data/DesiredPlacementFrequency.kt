/*
 * Describes one frequency option read from JSON: its id, name, a sort order, a count of sessions
 * per week and two timestamps.
 */
package com.obvono.common.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The created_at and updated_at values stay as raw strings, and snake_case keys reach the
 * camelCase properties only through SerializedName, so editing a key string changes which JSON
 * field the property reads and writes.
 */
data class DesiredPlacementFrequency(@SerializedName("id")
                                     @Expose
                                     val id: Int,
                                     @SerializedName("name")
                                     @Expose
                                     val name: String,
                                     @SerializedName("order")
                                     @Expose
                                     val order: Int,
                                     @SerializedName("created_at")
                                     @Expose
                                     val createdAt: String,
                                     @SerializedName("updated_at")
                                     @Expose
                                     val updatedAt: String,
                                     @SerializedName("sessions_per_week")
                                     @Expose
                                     val sessionsPerWeek: Int
)
