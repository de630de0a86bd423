package drarorex.doubts.library.domain.socket.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A chat message as the doubts socket sends it (doc:receive-messages, session messages, delivery
 * status). Kotlin mappers build it with named arguments, Java reads it through the getters.
 */
data class ChatMessage(
    @SerializedName("id") val id: Int = 0,
    @SerializedName("body") val body: String? = null,
    @SerializedName("type") val type: String? = null,
    @SerializedName("delivery_state") val deliveryState: String? = null,
    @SerializedName("user_id") val userId: String? = null,
    @SerializedName("attachment") val attachment: Attachment? = null,
    @SerializedName("sent_by") val user: User? = null,
    @SerializedName("session_id") val sessionId: Int = 0,
    @SerializedName("client_message_id") val client_message_id: String? = null,
    @SerializedName("property") val property: MessageProperty? = null,
    @SerializedName("concept_data") val conceptData: ConceptData? = null,
    @SerializedName("suggestions") val suggestions: String? = null,
    @SerializedName("sent_on") val sentOn: String? = null,
    @SerializedName("suggestion_id") val suggestionId: String? = null
) : Serializable {

    val sentBy: User?
        get() = user

    val clientMessageId: String?
        get() = client_message_id

    val messageType: String?
        get() = type

    /** The delivery state read as the message status: "sent", "delivered" or "read". */
    val status: String?
        get() = deliveryState

    /** How a suggestion or feedback message is shown. */
    data class MessageProperty(
        @SerializedName("body") val body: String? = null,
        @SerializedName("feedback_type") val feedbackType: String? = null,
        @SerializedName("icon_identifier") val iconIdentifier: String? = null,
        @SerializedName("ui_class") val uiClass: String? = null
    ) : Serializable
}
