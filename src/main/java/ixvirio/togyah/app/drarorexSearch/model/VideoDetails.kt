/*
 * Gson maps a single-video response onto this class: success takes the JSON "status" text as a
 * String, statusCode takes the number, and videoContent takes the Video under "data".
 */
package ixvirio.togyah.app.drarorexSearch.model

import com.google.gson.annotations.SerializedName

import ixvirio.togyah.app.newDesign.videos.models.Video

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude

@EvdezoInclude
data class VideoDetails(
    @SerializedName("status")
    val success: String,
    @SerializedName("status_code")
    val statusCode: Int,
    @SerializedName("data")
    val videoContent: Video
)
