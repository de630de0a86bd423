/*
 * Gson model for the is_content_available JSON object, read as a map from string keys to booleans.
 */
package ixvirio.togyah.app.drarorexSearch.model

import com.google.gson.annotations.SerializedName
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude

@EvdezoInclude
data class AccessibleContent(
    @SerializedName("is_content_available")
    val isContentAvailable: HashMap<String, Boolean>

)
