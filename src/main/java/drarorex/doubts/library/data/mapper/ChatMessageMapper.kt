package drarorex.doubts.library.data.mapper

import android.util.Base64

import com.google.gson.Gson

import drarorex.doubts.library.domain.socket.models.ChatMessage
import drarorex.doubts.library.domain.socket.models.SessionMessage
import drarorex.doubts.library.domain.socket.models.User

/**
 * Builds the end messages shown after a doubt session's own messages. Each entry copies delivery
 * state, session and client ids from the first doubt message.
 */
internal class ChatMessageMapper {
    /**
     * A null model, missing experimental data or end messages, or no doubt messages all give an
     * empty list.
     */
    fun toChatMessages(model: SessionMessage?): ArrayList<ChatMessage> {
        val allMsgs: List<ChatMessage>? = model?.doubtMessages
        val suggestions = model?.suggestions
        val experimentalData = model?.experimentalData
        val list = ArrayList<ChatMessage>()
        if (null != experimentalData) {
            if (null != experimentalData.endMessages) {
                if (null != allMsgs && allMsgs.isNotEmpty()) {
                    // Ids are the first message id plus 6000 plus the index, e.g. first id 100
                    // gives 6100, 6101. Only the first suggestion's data is encoded. An empty or
                    // null list, or a null value, encodes Gson's "null".
                    experimentalData.endMessages.forEachIndexed { index, experimentalMessage ->
                        val userModel = User(null, null, 0, experimentalMessage.type ?: "")
                        // Ids are derived from the first doubt message's id
                        val msg = ChatMessage(
                            allMsgs[0].id + index + 6000,
                            experimentalMessage.text ?: "",
                            experimentalMessage.type ?: "",
                            allMsgs[0].deliveryState,
                            userId = "",
                            null,
                            user = userModel,
                            sessionId = allMsgs[0].sessionId,
                            client_message_id = allMsgs[0].client_message_id,
                            null,
                            null,
                            suggestions = Base64.encodeToString(
                                Gson().toJson(suggestions?.firstOrNull()?.suggestionData).toByteArray(Charsets.UTF_8),
                                Base64.NO_WRAP)
                            )

                        list.add(msg)
                    }
                }
            }
        }
        return list
    }
}
