/*
 * Shows a game's answer choices in a RecyclerView, and every row inflates the same layout. Rows
 * whose choice has a non-blank image get a separate view type, and their image is sized to
 * itemHeight. setItems replaces the whole list and redraws it. A tap on a row turns off taps for
 * all rows, marks that choice as being submitted, and sends a ChoiceItemUpdate payload so only
 * that row is partly rebound before onItemClick runs. Taps stay off until setClickEnabled(true) is
 * called.
 */
package ixvirio.togyah.app.challengeGame.games.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import ixvirio.togyah.app.R
import ixvirio.togyah.app.challengeGame.games.model.ChoiceItemUpdate
import ixvirio.togyah.app.challengeGame.games.model.ChoicesItem
import drarorex.library.utils.StringUtils
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude

@EvdezoInclude
class ChoicesAdapter(
    private val context: Context,
    val onItemClick: (ChoicesItem) -> Unit,
    private val itemHeight: Int
) : RecyclerView.Adapter<ChoiceViewHolder>() {

    /**
     * Separate view types keep recycled image rows apart from plain rows, so the height set at
     * creation never leaks onto a plain row.
     */
    private val defaultViewType = 0
    private val highlightViewType = 1

    private val items = mutableListOf<ChoicesItem>()
    /**
     * One flag is shared by all rows, so after the first accepted tap a tap on any row is ignored.
     */
    private var clickEnabled = true

    fun setItems(list: List<ChoicesItem>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    fun setClickEnabled(enabled: Boolean) {
        clickEnabled = enabled
    }

    override fun onViewDetachedFromWindow(holder: ChoiceViewHolder) {
        super.onViewDetachedFromWindow(holder)
        // Stops any animation still running on a row once it leaves the window.
        holder.itemView.clearAnimation()
    }

    private fun createChoiceViewHolder(parent: ViewGroup, viewType: Int): ChoiceViewHolder {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.item_vocab_question, parent, false)

        if (viewType == highlightViewType) {
            configureImageHeight(view)
        }
        return ChoiceViewHolder(view)
    }

    private fun configureImageHeight(view: View) {
        val imageView = view.findViewById<AppCompatImageView>(R.id.iv_game_option_image)
        val layoutParams = imageView.layoutParams
        layoutParams.height = itemHeight
        view.findViewById<AppCompatImageView>(R.id.iv_game_option_image).layoutParams =
            layoutParams
    }

    override fun getItemViewType(position: Int): Int {
        return if (!StringUtils.isBlank(items[position].image)) {
            highlightViewType
        } else {
            defaultViewType
        }
    }


    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChoiceViewHolder =
        createChoiceViewHolder(parent, viewType)

    override fun onBindViewHolder(holder: ChoiceViewHolder, position: Int) {
        bind(holder, position)
    }


    override fun onBindViewHolder(
        holder: ChoiceViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        bindPayloads(holder, position, payloads)
    }

    fun bind(holder: ChoiceViewHolder, position: Int) {
        val item = items[position]
        holder.bind(item, position)
        holder.answerCard.setOnClickListener {
            // A row that is being removed or rebound reports NO_POSITION, so its tap is dropped.
            if (!clickEnabled || holder.adapterPosition == RecyclerView.NO_POSITION) {
                return@setOnClickListener
            }
            clickEnabled = false
            // The row is marked as submitting before the caller's callback runs; the position is
            // read at tap time, not at bind time.
            submitChoice(item, holder.adapterPosition)
            onItemClick(item)
        }
    }

    private fun bindPayloads(
        holder: ChoiceViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {

        // Only the first payload is checked; any other payload goes to the default path, which
        // does a full bind.
        if (payloads.isNotEmpty() && payloads[0] is ChoiceItemUpdate) {
            holder.applyUpdate(
                payloads[0] as ChoiceItemUpdate,
                items[position]
            )
        } else {
            super.onBindViewHolder(holder, position, payloads)
        }
    }

    private fun submitChoice(item: ChoicesItem, position: Int) {
        // Changes the shared item in place, so a later full bind shows the same state.
        item.state = "game_selecting"
        item.statusInfo = "Submitting"
        notifyItemChanged(
            position,
            ChoiceItemUpdate(
                position, false, false, false,
                true,
                true
            )
        )
    }

}
