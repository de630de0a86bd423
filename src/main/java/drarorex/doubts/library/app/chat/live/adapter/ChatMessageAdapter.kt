/*
 * Feeds a RecyclerView of chat rows built from a list of LiveMessage, with an optional suggestion
 * feedback header at row 0 and an optional typing row after the last message. Row positions map to
 * messages through hasSuggestionFeedback, which shifts every message down by one, so item count,
 * view type, binding, click handlers and the DiffUtil callback all apply the same offset.
 * getItemViewType returns a layout resource id, and onCreateViewHolder inflates that id and picks
 * the matching holder, wiring retry, image and copy clicks on sent and received bubbles.
 * Whole-list changes go through updateMessages, which diffs the old list against the new one
 * before swapping it in.
 */
package drarorex.doubts.library.app.chat.live.adapter

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import drarorex.doubts.library.R
import drarorex.doubts.library.app.chat.live.viewholder.MessageConceptViewHolder
import drarorex.doubts.library.app.chat.live.viewholder.MessageInfoViewHolder
import drarorex.doubts.library.app.chat.live.viewholder.MessageStatusViewHolder
import drarorex.doubts.library.app.chat.live.viewholder.MessageTextBinderViewHolder
import drarorex.doubts.library.app.chat.live.viewholder.MessageTextViewHolder
import drarorex.doubts.library.app.chat.live.viewholder.SuggestionFeedbackViewHolder
import drarorex.doubts.library.app.chat.live.viewholder.SuggestionViewHolder
import drarorex.doubts.library.app.chat.live.viewholder.TypingViewHolder
import drarorex.doubts.library.app.common.ChatImageActivity
import drarorex.doubts.library.data.constants.DoubtConstants
import drarorex.doubts.library.data.db.entities.LiveMessage
import drarorex.doubts.library.domain.socket.models.SuggestionFeedback
import drarorex.library.TextView.TextViewPlus

/**
 * The context inflates rows, starts the image screen and reaches the clipboard; listener receives
 * retry taps on sent messages, and itemClickCallback receives taps on received bubbles.
 */
class ChatMessageAdapter(
    private val context: Context,
    val listener: MessageActionListener,
    val itemClickCallback: (message: LiveMessage) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Adds one row after the last message while true; setTyping is the only method that changes
     * it.
     */
    private var hasTyping = false
    /**
     * Once true it stays true, since enableSuggestionFeedback is its only writer; every
     * position-to-message mapping subtracts one while it is set.
     */
    private var hasSuggestionFeedback = false
    /**
     * Handed to the header holder on bind; changing it through setShowSuggestionFeedback notifies
     * nothing, so the change shows only when the header row is next bound.
     */
    private var showSuggestionFeedback = false
    /**
     * When set, a typing change inserts or removes just the typing row instead of refreshing the
     * whole list.
     */
    private var useGranularUpdates = false
    /**
     * Also read only when the header row binds.
     */
    private var participant: SuggestionFeedback? = null

    /**
     * updateMessages replaces this with the caller's own list object, so later addMessages calls
     * append into that same list.
     */
    private var messages = mutableListOf<LiveMessage>()
    /**
     * Read only when the header holder is created, so it has to be set before the header row is
     * first laid out.
     */
    private var feedbackListener: FeedbackAdapter.OnFeedbackItemClickListener? = null

    /**
     * Appends after the current messages and announces only the new range. Example: 4 messages
     * with the header present, adding 2 announces rows 5 and 6.
     */
    fun addMessages(messages: MutableList<LiveMessage>) {
        val itemCount = this.messages.size
        this.messages.addAll(messages)
        // The new rows follow the old messages, one row further down when the header takes row 0.
        if (hasSuggestionFeedback) {
            notifyItemRangeInserted(itemCount + 1, messages.size)
        } else {
            notifyItemRangeInserted(itemCount, messages.size)
        }
    }

    interface MessageActionListener {
        fun onRetryMessage(message: LiveMessage)
    }

    /**
     * Repeat calls with the same value do nothing. With granular updates the typing row's index is
     * the message count, plus one with the header: 5 messages and a header put it at row 6.
     */
    fun setTyping(typing: Boolean) {
        if (hasTyping != typing) {
            hasTyping = typing
            if (useGranularUpdates) {
                if (hasSuggestionFeedback) {
                    if (typing) notifyItemInserted(messages.size + 1) else notifyItemRemoved(messages.size + 1)
                } else {
                    if (typing) notifyItemInserted(messages.size) else notifyItemRemoved(messages.size)
                }
            } else {
                notifyDataSetChanged()
            }
        }
    }

    /**
     * Counts the messages, plus one for the typing row, plus one for the header; the header counts
     * even while showSuggestionFeedback is false. Example: 3 messages with typing and the header
     * gives 5.
     */
    override fun getItemCount(): Int {
        val count: Int = if (!hasTyping) {
            messages.size
        } else {
            messages.size + 1
        }

        return if (hasSuggestionFeedback) {
            count + 1
        } else {
            count
        }
    }

    /**
     * Returns a layout resource id that onCreateViewHolder inflates directly. The message's
     * questionText picks the layout, ignoring case: "student" sends; "tutor" and the greet,
     * unresolved and resolved kinds receive; "server" shows a warning when its note is
     * "feedback_warning" and the default feedback layout otherwise; "solution_message" shows the
     * prediction card. Any other message, and rows past the end without typing, get the
     * unsupported layout.
     */
    override fun getItemViewType(position: Int): Int {
        // Row 0 is the suggestion feedback header when it is enabled
        val pos = if (hasSuggestionFeedback) {
            messages.size + 1
        } else {
            messages.size
        }

        // pos is one past the last message row, so this range covers the header and all messages,
        // and position pos itself is the typing row when hasTyping is set. Example: a header plus
        // 3 messages gives rows 0 to 3 here and typing at 4.
        if (position in 0..pos - 1) {
            val message = if (hasSuggestionFeedback) {
                if (position > 0) {
                    messages[position - 1]
                } else {
                    null
                }
            } else {
                messages[position]
            }
            if (position == 0 && hasSuggestionFeedback) {
                return R.layout.layout_suggestion_feedback
            } else if (message?.questionText?.equals(
                    "student", true
                ) == true
            ) {
                return R.layout.item_send_message
            } else if (message?.questionText?.equals(
                    "tutor", true
                ) == true
            ) {
                return R.layout.item_receive_message
            } else if (message?.questionText?.equals(
                    "server", true
                ) == true
            ) {
                // A null note is treated as empty, so the message falls to the default feedback
                // layout.
                if ("feedback_warning".equals(message.note ?: "", ignoreCase = true)) {
                    return R.layout.item_warning_view
                }
                return R.layout.item_feedback_default
            } else if (message?.questionText?.equals(
                    "solution_message", true
                ) == true
            ) {
                return R.layout.item_question_predict_feedback
            } else if ("greet_message".equals(
                    message?.questionText,
                    ignoreCase = true
                )
            ) {
                return R.layout.item_receive_message
            } else if ("unresolved_message".equals(
                    message?.questionText,
                    ignoreCase = true
                )
            ) {
                return R.layout.item_receive_message
            } else if ("resolved_message".equals(
                    message?.questionText,
                    ignoreCase = true
                )
            ) {
                return R.layout.item_receive_message
            } else if (!DoubtConstants.MessageType.values()
                    .any { it.value == message?.imageUrl }
            ) {
                return R.layout.item_unsupported_message
            }
        } else if (hasTyping) {
            return R.layout.item_tutor_typing
        }
        return R.layout.item_unsupported_message
    }

    /**
     * Click listeners set here read holder.adapterPosition at click time rather than capturing a
     * position, so they follow the row after inserts and moves.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == R.layout.item_send_message) {
            val view = LayoutInflater.from(context).inflate(viewType, parent, false)
            val holder = MessageStatusViewHolder(view, context)

            (view.findViewById<View>(R.id.parent_layout) as ConstraintLayout).setOnClickListener(
                object : View.OnClickListener {
                    override fun onClick(v: View) {
                        // Converts the adapter position to a message index; the header row, or a
                        // holder with no position, yields a negative value that the check below
                        // ignores.
                        val pos = if (hasSuggestionFeedback) {
                            holder.adapterPosition - 1
                        } else {
                            holder.adapterPosition
                        }
                        // Only sent messages whose userId is exactly "retry" or "failed",
                        // case-sensitive, are handed to the listener for resending.
                        if (pos > -1 && (messages[pos].userId.equals(
                                "retry",
                                ignoreCase = false
                            ) || messages[pos].userId.equals(
                                "failed",
                                ignoreCase = false
                            ))
                        ) {
                            listener.onRetryMessage(messages[pos])
                        }
                    }
                })

            (view.findViewById<View>(R.id.message_img) as AppCompatImageView).setOnClickListener(
                object : View.OnClickListener {
                    override fun onClick(v: View) {
                        val pos = if (hasSuggestionFeedback) {
                            holder.adapterPosition - 1
                        } else {
                            holder.adapterPosition
                        }
                        // On a retry or failed message, tapping the image triggers the bubble's
                        // click so it takes the retry path; otherwise the comment field is opened
                        // as the image link.
                        if (pos > -1) {
                            if (messages[pos].userId.equals(
                                    "retry",
                                    ignoreCase = false
                                ) || messages[pos].userId.equals(
                                    "failed",
                                    ignoreCase = false
                                )
                            ) {
                                view.findViewById<ConstraintLayout>(R.id.parent_layout)
                                    .performClick()
                            } else {
                                openImage(messages[pos].comment)
                            }
                        }
                    }
                })
            (view.findViewById<View>(R.id.parent_layout) as ConstraintLayout).setOnLongClickListener(
                object : View.OnLongClickListener {
                    // Copies the visible message text; the long press is always reported as
                    // handled, even when the text is empty and nothing is copied.
                    override fun onLongClick(v: View): Boolean {
                        return copyToClipboard(
                            (view.findViewById<View>(R.id.message) as TextViewPlus).getText()
                                .toString()
                        )
                    }
                })
            return holder
        } else if (viewType == R.layout.item_receive_message) {
            val view = LayoutInflater.from(context).inflate(viewType, parent, false)
            val holder = MessageConceptViewHolder(view, context)
            (view.findViewById<View>(R.id.message_img) as AppCompatImageView).setOnClickListener(
                object : View.OnClickListener {
                    // Same offset and guard as the sent bubble, but received images always open,
                    // with no retry path.
                    override fun onClick(v: View) {
                        val pos = if (hasSuggestionFeedback) {
                            holder.adapterPosition - 1
                        } else {
                            holder.adapterPosition
                        }
                        if (pos > -1) {
                            openImage(messages[pos].comment)
                        }

                    }
                })
            (view.findViewById<View>(R.id.parent_layout) as ConstraintLayout).setOnLongClickListener(
                object : View.OnLongClickListener {
                    override fun onLongClick(v: View): Boolean {
                        return copyToClipboard(
                            (view.findViewById<View>(R.id.message) as TextViewPlus).getText()
                                .toString()
                        )
                    }
                })

            (view.findViewById<View>(R.id.parent_layout) as ConstraintLayout).setOnClickListener(
                object : View.OnClickListener {
                    override fun onClick(v: View) {
                        val pos = if (hasSuggestionFeedback) {
                            holder.adapterPosition - 1
                        } else {
                            holder.adapterPosition
                        }
                        if (pos > -1) {
                            // Taps on received bubbles pass the message to itemClickCallback.
                            itemClickCallback(messages[pos])
                        }
                    }

                },
            )
            return holder
        } else if (viewType == R.layout.item_feedback_default) {
            val view = LayoutInflater.from(context).inflate(viewType, parent, false)
            return MessageTextViewHolder(view, context)
        } else if (viewType == R.layout.item_warning_view) {
            val view = LayoutInflater.from(context).inflate(viewType, parent, false)
            return MessageTextBinderViewHolder(view, context)
        } else if (viewType == R.layout.item_tutor_typing) {
            val view = LayoutInflater.from(context).inflate(viewType, parent, false)
            return TypingViewHolder(view)
        } else if (viewType == R.layout.layout_suggestion_feedback) {
            val view = LayoutInflater.from(context).inflate(viewType, parent, false)
            return SuggestionFeedbackViewHolder(view, feedbackListener)
        } else if (viewType == R.layout.item_question_predict_feedback) {
            val view = LayoutInflater.from(context).inflate(viewType, parent, false)
            return SuggestionViewHolder(view, context)
        } else if (viewType == R.layout.item_unsupported_message) {
            val view = LayoutInflater.from(context).inflate(viewType, parent, false)
            return MessageInfoViewHolder(view, context)
        } else {
            // Unknown view types fall back to the unsupported layout, so every type gets a holder.
            val view = LayoutInflater.from(context).inflate(R.layout.item_unsupported_message, parent, false)
            return MessageInfoViewHolder(view, context)
        }
    }

    /**
     * A null link opens nothing; otherwise the link reaches ChatImageActivity under the
     * "media_link" extra.
     */
    private fun openImage(url: String?) {
        url?.let { url1 ->
            val intent = Intent(context, ChatImageActivity::class.java)
            intent.putExtra("media_link", url1)
            context.startActivity(intent)
        }
    }

    /**
     * Used for partial updates; payloads come from getChangePayload during updateMessages and
     * reach only the sent and received holders, while the other holders bind as usual.
     */
    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>
    ) {
        // Header and typing rows have no message, so message is null for them; the message holders
        // then skip binding, while the info and suggestion holders receive the null.
        val message = if (hasSuggestionFeedback) {
            if (position > 0 && position <= messages.size) {
                messages[position - 1]
            } else {
                null
            }
        } else {
            if (position in 0 until messages.size) {
                messages[position]
            } else {
                null
            }
        }
        if (holder is MessageStatusViewHolder) {
            message?.let { holder.bind(it, payloads) }
        } else if (holder is MessageConceptViewHolder) {
            message?.let { holder.bind(it, payloads) }
        } else if (holder is MessageTextViewHolder) {
            message?.let { holder.bind(it, position) }
        } else if (holder is MessageTextBinderViewHolder) {
            message?.let { holder.bind(it, position) }
        } else if (holder is TypingViewHolder) {
            holder.loadTypingGif(context)
        } else if (holder is SuggestionFeedbackViewHolder) {
            holder.updateSuggestionFeedback(showSuggestionFeedback, participant)
        } else if (holder is MessageInfoViewHolder) {
            holder.bind(message)
        } else if (holder is SuggestionViewHolder) {
            holder.bind(message)
        }
    }

    /**
     * Full bind without payloads; maps positions like the payload overload and passes null where
     * that one passes payloads.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val message = if (hasSuggestionFeedback) {
            if (position > 0 && position <= messages.size) {
                messages[position - 1]
            } else {
                null
            }
        } else {
            if (position in 0 until messages.size) {
                messages[position]
            } else {
                null
            }
        }

        if (holder is MessageStatusViewHolder) {
            message?.let { holder.bind(it, null) }
        } else if (holder is MessageConceptViewHolder) {
            message?.let { holder.bind(it, null) }
        } else if (holder is MessageTextViewHolder) {
            message?.let { holder.bind(it, position) }
        } else if (holder is MessageTextBinderViewHolder) {
            message?.let { holder.bind(it, position) }
        } else if (holder is TypingViewHolder) {
            holder.loadTypingGif(context)
        } else if (holder is SuggestionFeedbackViewHolder) {
            holder.updateSuggestionFeedback(showSuggestionFeedback, participant)
        } else if (holder is MessageInfoViewHolder) {
            holder.bind(message)
        } else if (holder is SuggestionViewHolder) {
            holder.bind(message)
        }
    }

    /**
     * Checks the raw position against the message indices and returns that message's timestamp,
     * falling back to the default id for any row outside that range.
     */
    override fun getItemId(position: Int): Long {
        return if (position in messages.indices) {
            messages[position].timestamp
        } else {
            super.getItemId(position)
        }
    }

    /**
     * Empty text leaves the clipboard alone and shows no toast; the return value is true either
     * way.
     */
    private fun copyToClipboard(text: String): Boolean {
        if (!TextUtils.isEmpty(text)) {
            val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val clip = ClipData.newPlainText("copy", text)
            clipboard.setPrimaryClip(clip)
            Toast.makeText(context, R.string.doc_msg_copied, Toast.LENGTH_SHORT).show()
        }
        return true
    }

    /**
     * The diff runs against the current list before the swap, and the list has to be replaced
     * before dispatching, because rebinds triggered by the dispatch read messages. The typing row
     * is not part of the diff.
     */
    fun updateMessages(newMessages: MutableList<LiveMessage>) {
        val diffResult =
            DiffUtil.calculateDiff(
                MessageDiffCallback(
                    messages, newMessages, hasSuggestionFeedback
                )
            )
        messages = newMessages
        diffResult.dispatchUpdatesTo(this)
    }

    /**
     * Adds the header at row 0 and announces it as an insert, whatever the show flag; a second call
     * adds nothing.
     */
    fun enableSuggestionFeedback() {
        // Captures whether the header is new before setting the flag, so only the first call
        // announces an insert.
        val inserted = !hasSuggestionFeedback
        hasSuggestionFeedback = true
        if (inserted) {
            notifyItemInserted(0)
        }
    }

    /**
     * Only stores the flag; it takes effect the next time the header row binds.
     */
    fun setShowSuggestionFeedback(showSuggestionFeedback: Boolean) {
        this.showSuggestionFeedback = showSuggestionFeedback
    }

    /**
     * Affects only how setTyping announces its changes.
     */
    fun setUseGranularUpdates(useGranularUpdates: Boolean) {
        this.useGranularUpdates = useGranularUpdates
    }

    /**
     * Like the show flag, read when the header row binds; no notify is sent.
     */
    fun setParticipant(participant: SuggestionFeedback?) {
        this.participant = participant
    }

    /**
     * Diffs two message lists, with a header row at 0 in both when the third argument is true; the
     * adapter passes hasSuggestionFeedback, so the sizes match the adapter's header and message
     * rows but leave out typing.
     */
    inner class MessageDiffCallback(
        private val oldItems: MutableList<LiveMessage>,
        private val newItems: MutableList<LiveMessage>,
        private val showSuggestionFeedback: Boolean
    ) : DiffUtil.Callback() {
        override fun getOldListSize(): Int {
            return if (showSuggestionFeedback) {
                oldItems.size + 1
            } else {
                oldItems.size
            }
        }

        override fun getNewListSize(): Int {
            return if (showSuggestionFeedback) {
                newItems.size + 1
            } else {
                newItems.size
            }
        }

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            var oldItemPos = oldItemPosition
            var newItemPos = newItemPosition
            // Position 0 in both lists is the suggestion feedback header
            if (showSuggestionFeedback) {
                if (oldItemPos == 0 && newItemPos == 0) {
                    return true;
                } else if (oldItemPos == 0 || newItemPos == 0) {
                    return false;
                } else {
                    oldItemPos -= 1;
                    newItemPos -= 1;
                }
            }
            // Identity depends on the new item's questionText, matched case-sensitively: "student"
            // and "server" compare uuid, "tutor" compares timestamp, any other value compares uuid
            // only when both items share that questionText, and items whose new questionText is
            // null or differs are treated as the same.
            return if (newItems[newItemPos].questionText != null && newItems[newItemPos].questionText.equals(
                    "student"
                )
            ) {

                oldItems[oldItemPos].uuid == newItems[newItemPos].uuid

            } else if (newItems[newItemPos].questionText != null && newItems[newItemPos].questionText.equals(
                    "tutor"
                )
            ) {
                oldItems[oldItemPos].timestamp == newItems[newItemPos].timestamp

            } else if (newItems[newItemPos].questionText != null && newItems[newItemPos].questionText.equals(
                    "server"
                )
            ) {

                oldItems[oldItemPos].uuid == newItems[newItemPos].uuid

            } else if (newItems[newItemPos].questionText != null && newItems[newItemPos].questionText.equals(
                    oldItems[oldItemPos].questionText
                )
            ) {

                oldItems[oldItemPos].uuid == newItems[newItemPos].uuid

            } else {
                true
            }
        }

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            var oldItemPos = oldItemPosition
            var newItemPos = newItemPosition
            if (showSuggestionFeedback) {
                if (oldItemPos == 0 && newItemPos == 0) {
                    return true;
                } else if (oldItemPos == 0 || newItemPos == 0) {
                    return false;
                } else {
                    oldItemPos -= 1;
                    newItemPos -= 1;
                }
            }

            // Only "student" messages can change content, and only through userId; every other
            // pair counts as unchanged, so the diff never rebinds it.
            return if (newItems[newItemPos].questionText.equals("student")) {
                newItems[newItemPos].userId == oldItems[oldItemPos].userId
            } else {
                true
            }
        }

        /**
         * DiffUtil calls this only for pairs that are the same item with changed contents, which
         * here means student messages with a different userId.
         */
        override fun getChangePayload(oldItemPosition: Int, newItemPosition: Int): Any? {
            var oldItemPos = oldItemPosition
            var newItemPos = newItemPosition
            if (showSuggestionFeedback) {
                if (oldItemPos == 0 && newItemPos == 0) {
                    return null;
                } else if (oldItemPos == 0 || newItemPos == 0) {
                    return null;
                } else {
                    oldItemPos -= 1;
                    newItemPos -= 1;
                }
            }

            val oldMessage = oldItems[oldItemPos]
            val newMessage = newItems[newItemPos]

            val diffBundle = Bundle()

            // A changed userId travels under "status_changed"; an empty bundle becomes null so the
            // holder falls back to a full bind.
            if (newMessage.userId !== oldMessage.userId) {
                diffBundle.putString("status_changed", newMessage.userId)
            }

            return if (diffBundle.size() == 0) null else diffBundle
        }
    }

    /**
     * Returns the element at index 0, not the end of the list, or null when the list is empty.
     */
    fun getLastMessage(): LiveMessage? {
        return if (messages.size > 0) {
            messages[0]
        } else {
            null
        }
    }

    /**
     * Has to be set before the header holder is created, since onCreateViewHolder hands the
     * listener over only then.
     */
    fun setFeedbackListener(listener: FeedbackAdapter.OnFeedbackItemClickListener?) {
        this.feedbackListener = listener
    }
}
