package com.obvono.common.data

import unnamed.Expose
import unnamed.SerializedName

data class VtopDeviceVersionsResponse(
    @SerializedName("features")
    @Expose
    val features: List<VtopDeviceVersionFeature>,

    @SerializedName("custom_canvas_object_identifying_properties")
    @Expose
    val customCanvasObjectIdentifyingProperties: List<String>,
)
