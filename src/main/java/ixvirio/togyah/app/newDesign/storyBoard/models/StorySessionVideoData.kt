/*
 * Holds one session's creation time, end time and id, which Gson fills from the JSON keys
 * "created_on", "ended_on" and "id".
 */
package ixvirio.togyah.app.newDesign.storyBoard.models

import com.google.gson.annotations.SerializedName

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude

/**
 * Both times stay as raw strings and are never parsed here.
 */
@EvdezoInclude
data class StorySessionVideoData(@SerializedName("created_on")val createdTime:String,@SerializedName("ended_on")val endTime:String,@SerializedName("id")val sessionId:String )
