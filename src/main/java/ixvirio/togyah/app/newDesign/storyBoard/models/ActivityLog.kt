/*
 * Holds one activity log record that Gson fills from JSON, mapping the snake_case keys to these
 * string properties.
 */
package ixvirio.togyah.app.newDesign.storyBoard.models

import com.google.gson.annotations.SerializedName
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude

/**
 * Start and end times stay as raw strings and are not parsed here.
 */
@EvdezoInclude
data class ActivityLog(
    @SerializedName("created_on")
    val createdTime: String,
    @SerializedName("ended_on")
    val endTime: String,
    @SerializedName("id")
    val id: String,
    @SerializedName("session_id")
    val sessionId: String
)
