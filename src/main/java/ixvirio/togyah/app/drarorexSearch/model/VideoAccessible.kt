/*
 * Holds a response that wraps an AccessibleContent payload with a status and status code.
 */
package ixvirio.togyah.app.drarorexSearch.model

import com.google.gson.annotations.SerializedName
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude

/**
 * The JSON key "status" fills the property named success, and the key "data" fills content.
 */
@EvdezoInclude
data class VideoAccessible(
    @SerializedName("status")
    val success: String,
    @SerializedName("status_code")
    val statusCode: Int,
    @SerializedName("data")
    val content: AccessibleContent
)
