/*
 * Maps a JSON subject object to its "display_name" value, stored as displayName.
 */
package com.obvono.common.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class FuzzySubject(@SerializedName("display_name")
                        @Expose
                        var displayName: String)
