/*
 * Holds a Gson-mapped reply listing feature entries and the property names used to identify custom
 * canvas objects.
 */
package com.obvono.common.data

import com.google.gson.annotations.SerializedName
import com.google.gson.annotations.Expose

data class VtopDeviceVersionsResponse(
    @SerializedName("features")
    @Expose
    val features: List<VtopDeviceVersionFeature>,

    @SerializedName("custom_canvas_object_identifying_properties")
    @Expose
    val customCanvasObjectIdentifyingProperties: List<String>,
)
