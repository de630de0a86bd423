/*
 * Turns a session's experimental start messages into chat messages. Each message takes its
 * delivery state, session id and client message id from the first doubt message. Its user is built
 * from the message type. Its suggestions field holds the first suggestion's data as Base64-encoded
 * JSON. The result is empty when the experimental data, its start messages or the doubt messages
 * are null or empty.
 */
package drarorex.doubts.library.data.mapper

import android.util.Base64

import com.google.gson.Gson

import drarorex.doubts.library.domain.socket.models.ChatMessage
import drarorex.doubts.library.domain.socket.models.SessionMessage
import drarorex.doubts.library.domain.socket.models.User

internal class ExperimentalMessageMapper {
    fun toChatMessages(model: SessionMessage): ArrayList<ChatMessage> {
        val allMsgs: List<ChatMessage>? = model.doubtMessages
        val suggestions = model.suggestions
        val experimentalData = model.experimentalData
        val list = ArrayList<ChatMessage>()
        if (null != experimentalData) {
            if (null != experimentalData.startMessages) {
                // A first doubt message is required, because every generated message's id and
                // shared fields come from it.
                if (null != allMsgs && allMsgs.isNotEmpty()) {
                    // Ids are first message id plus 5000 plus the index, e.g. first id 100 gives
                    // 5100, 5101. An empty suggestions list gives no suggestion data.
                    experimentalData.startMessages.forEachIndexed { index, experimentalMessage ->
                        val userModel = User(null, null, 0, experimentalMessage.type ?: "")
                        // Ids are derived from the first doubt message's id
                        val msg = ChatMessage(
                            allMsgs[0].id + 5000 + index,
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
                                Gson().toJson(suggestions?.getOrNull(0)?.suggestionData).toByteArray(Charsets.UTF_8),
                                Base64.NO_WRAP))

                        // Output keeps the order of startMessages.
                        list.add(msg)
                    }
                }
            }
        }
        // Returns an empty list, never null, when any guard above fails.
        return list
    }
}
