/*
 * Feeds a RecyclerView with the messages of a doubt chat, choosing a layout and view holder for
 * each message from its fields. getItemViewType returns a layout resource id, onCreateViewHolder
 * inflates that id and wires the click handlers, and onBindViewHolder dispatches to the matching
 * holder's bind method. The handlers look messages up by adapter position at click time, so they
 * follow whatever list setMessages last supplied. Tapping a message image opens it full screen,
 * long-pressing a sent or received message copies its text, and tapping a received message reports
 * it through itemClickCallback.
 */
package drarorex.doubts.library.app.home.adapter

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import drarorex.doubts.library.R
import drarorex.doubts.library.app.chat.live.viewholder.MessageConceptViewHolder
import drarorex.doubts.library.app.chat.live.viewholder.MessageInfoViewHolder
import drarorex.doubts.library.app.chat.live.viewholder.MessageStatusViewHolder
import drarorex.doubts.library.app.chat.live.viewholder.MessageTextBinderViewHolder
import drarorex.doubts.library.app.chat.live.viewholder.MessageTextViewHolder
import drarorex.doubts.library.app.chat.live.viewholder.RatingViewHolder
import drarorex.doubts.library.app.common.ChatImageActivity
import drarorex.doubts.library.data.constants.DoubtConstants
import drarorex.doubts.library.data.db.entities.DoubtMessage
import drarorex.library.TextView.TextViewPlus

class MessageAdapter(private val context: Context,private val itemClickCallback:(DoubtMessage)-> Unit):
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * setMessages replaces this outright and keeps the caller's list object itself. Changes made
     * to that list elsewhere therefore appear only after a notify call.
     */
    private var messages: MutableList<DoubtMessage> = ArrayList()
    private var loading = false
    fun setMessages(messages: MutableList<DoubtMessage>) {
        this.messages = messages
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return if (loading) messages.size + 1 else messages.size
    }

    /**
     * A null link does nothing, and both callers pass the message's comment field as the link.
     */
    private fun openImage(mediaLink: String?) {
        if (mediaLink != null) {
            val intent = Intent(context, ChatImageActivity::class.java)
            intent.putExtra("media_link", mediaLink)
            context.startActivity(intent)
        }
    }

    /**
     * Layout ids double as view types, so onCreateViewHolder can inflate the type directly. A
     * message whose imageUrl matches no DoubtConstants.MessageType value is unsupported before
     * questionText is checked. Otherwise questionText picks the layout, compared without case. For
     * example, "Tutor" gives item_receive_message, and "server" with note "feedback_warning" gives
     * item_warning_view.
     */
    override fun getItemViewType(position: Int): Int {
        if (position >= 0 && position < messages.size) {
            val msg: DoubtMessage = messages[position]
            if (!DoubtConstants.MessageType.values().any { it.value == msg.imageUrl }) {
                return R.layout.item_unsupported_message
            }
            return when {
                msg.questionText.equals("student", ignoreCase = true) -> {
                    R.layout.item_send_message
                }
                msg.questionText.equals("tutor", ignoreCase = true) -> {
                    R.layout.item_receive_message
                }
                msg.questionText.equals("server", ignoreCase = true) -> {
                    if ("feedback_warning".equals(msg.note ?: "", ignoreCase = true)) {
                        R.layout.item_warning_view
                    } else {
                        R.layout.item_feedback_default
                    }
                }
                "rating-view".equals(msg.questionText ?: "", ignoreCase = true) -> {
                    R.layout.item_rating_previous
                }
                else -> {
                    R.layout.item_unsupported_message
                }
            }
        }
        // Positions outside the list, such as the extra loading row at messages.size, fall back to
        // the unsupported layout.
        return R.layout.item_unsupported_message
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val v = LayoutInflater.from(context).inflate(viewType, parent, false)
        return if (viewType == R.layout.item_send_message) {
            val viewHolder = MessageStatusViewHolder(v,context)
            v.findViewById<AppCompatImageView>(R.id.message_img).setOnClickListener {
                // adapterPosition is read at click time because a recycled holder is rebound to
                // other items. NO_POSITION means the item is being removed or a layout is pending.
                val pos = viewHolder.adapterPosition
                if (pos != RecyclerView.NO_POSITION) {
                    openImage(messages[pos].comment)
                }
            }
            v.findViewById<ConstraintLayout>(R.id.parent_layout).setOnLongClickListener{
                // Copies the text the message view currently shows, not a raw message field.
                copyToClipboard(v.findViewById<TextViewPlus>(R.id.message).text.toString())
            }
            viewHolder
        } else if (viewType == R.layout.item_receive_message) {
            val viewHolder = MessageConceptViewHolder(v,context)
            v.findViewById<AppCompatImageView>(R.id.message_img).setOnClickListener {
                val pos = viewHolder.adapterPosition
                if (pos != RecyclerView.NO_POSITION) {
                    openImage(messages[pos].comment)
                }
            }
            v.findViewById<ConstraintLayout>(R.id.parent_layout).setOnLongClickListener{
                copyToClipboard(v.findViewById<TextViewPlus>(R.id.message).text.toString())
            }
            v.findViewById<ConstraintLayout>(R.id.parent_layout).setOnClickListener {
                val pos = viewHolder.adapterPosition
                // NO_POSITION is -1, so this is the same guard used for the sent layout.
                if (pos > -1)
                {
                    itemClickCallback(messages[pos])
                }
            }
            viewHolder
        } else if (viewType == R.layout.item_feedback_default) {
            MessageTextViewHolder(v,context)
        } else if (viewType == R.layout.item_warning_view) {
            MessageTextBinderViewHolder(v,context)
        } else if (viewType == R.layout.p_list_loading_view) {
            LoadingViewHolder(v)
        } else if (viewType == R.layout.item_rating_previous) {
            RatingViewHolder(v,  context)
        } else if (viewType == R.layout.item_unsupported_message) {
            MessageInfoViewHolder(v, context)
        } else {
            // Unknown view types also fall back to the info holder.
            MessageInfoViewHolder(v,context)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Indexes messages directly, so every bound position must lie inside the list.
        val msg: DoubtMessage = messages[position]
        if (holder is MessageStatusViewHolder) {
            holder.bind(msg, null)
        } else if (holder is MessageConceptViewHolder) {
            holder.bind(msg, null)
        } else if (holder is MessageTextViewHolder) {
            holder.bind(msg,position)
        } else if (holder is MessageTextBinderViewHolder) {
            holder.bind(messages[position],position)
        } else if (holder is RatingViewHolder) {
            holder.bindRating(msg, position)
        } else if (holder is MessageInfoViewHolder) {
            holder.bind(msg)
        }
    }

    /**
     * RecyclerView uses this id only when stable ids are turned on, and messages sharing a topicId
     * would then share an id.
     */
    override fun getItemId(position: Int): Long {
        return messages[position].topicId.toLong()
    }

    /**
     * Empty or null text skips the copy and the toast but still reports the long click as handled.
     */
    private fun copyToClipboard(text: String?):Boolean
    {
        if (!TextUtils.isEmpty(text)) {
            val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val clip = ClipData.newPlainText("copy", text)
            clipboard.setPrimaryClip(clip)
            Toast.makeText(context, R.string.doc_msg_copied, Toast.LENGTH_SHORT).show()
        }
        // Returning true consumes the long click, so on release the view's click listener does
        // not run.
        return true
    }

    fun setLoading(loading: Boolean) {
    }

    /**
     * Holds the inflated loading row, which has no bind step.
     */
    class LoadingViewHolder(itemLayoutView: View) : RecyclerView.ViewHolder(itemLayoutView)
}
