/*
 * Holds one story session's activity log and its video session data, which Gson maps to the JSON
 * keys activity_log and video_session.
 */
package ixvirio.togyah.app.newDesign.storyBoard.models

import com.google.gson.annotations.SerializedName

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude

@EvdezoInclude
data class StorySessionData(
    @SerializedName("activity_log")
    val activityLog: ActivityLog,
    @SerializedName("video_session")
    val storySessionVideoData: StorySessionVideoData,
)
