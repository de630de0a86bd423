package ixvirio.togyah.app.newDesign.storyBoard.models

import com.google.gson.annotations.SerializedName

/** The server's answer to a story session event: the session as now logged. */
data class SessionEventResponse(
    @SerializedName("data")
    val data: StorySessionData
)
