/*
 * Describes one course material file as JSON gives it: its id, a file identifier and a URL, all
 * kept as strings.
 */
package com.obvono.common.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The property fileIdentifier maps to the snake_case key file_identifier.
 */
data class DesiredPlacementCourseMaterial(@SerializedName("id")
                                          @Expose
                                          val id: String,
                                          @SerializedName("file_identifier")
                                          @Expose
                                          val fileIdentifier: String,
                                          @SerializedName("url")
                                          @Expose
                                          val url: String)
