/*
 * Describes one story event with Gson-mapped fields and turns it into a flat string map of POST
 * parameters.
 */
package ixvirio.togyah.app.newDesign.storyBoard.models

import com.google.gson.annotations.SerializedName

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude

import java.util.HashMap

@EvdezoInclude
data class StorySessionEvent(
    @SerializedName("event_type")
    val eventType: EVENT_TYPE,

    @SerializedName("story_id")
    val storyId: String,

    @SerializedName("activity_source")
    val activitySource: String,

    @SerializedName("card_id")
    val cardId: String?
){
    fun getPostParamsMap(): HashMap<String,String>{
        val prams = HashMap<String,String>()
        // When cardId is null, the card_id key is left out entirely, so the map holds three or
        // four entries.
        if(cardId != null){
            prams["card_id"] = cardId
        }
        // Sends the enum's value property, not its constant name.
        prams["event_type"] = eventType.value
        prams["story_id"] = storyId
        prams["activity_source"] = activitySource
        return prams
    }
}
