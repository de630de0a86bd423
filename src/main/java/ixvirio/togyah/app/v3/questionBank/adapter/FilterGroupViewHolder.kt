/*
 * Shows one filter group as an uppercase title above a nested vertical list of its options, and
 * passes option toggles up to the owner. Each holder builds one FilterOptionAdapter, with the
 * typeface loaded from fontPathRes, and reuses it across binds. A toggle goes from the adapter
 * through onItemSelected to the FilterOptionListener, which gets the group position, the option
 * position and the new state.
 */
package ixvirio.togyah.app.v3.questionBank.adapter

import android.content.Context
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import ixvirio.togyah.app.R
import ixvirio.togyah.app.v3.domain.questionBank.model.Filter
import ixvirio.togyah.app.widget.FontCache
import drarorex.library.TextView.TextViewPlus

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude

@EvdezoInclude
internal class FilterGroupViewHolder(context: Context, view: View,
                                     private var listener: FilterOptionListener?,
                                     private val fontPathRes: Int)
    : RecyclerView.ViewHolder(view) {

    init {
        itemView.findViewById<RecyclerView>(R.id.recycler_view)
            .layoutManager =
            LinearLayoutManager(context)
    }

    private val adapter = FilterOptionAdapter(FontCache.loadTypeface(context.getString(fontPathRes), context),
        object : FilterToggleListener {
            override fun onItemSelected(position: Int, selected: Boolean) {
                this@FilterGroupViewHolder.onItemSelected(position, selected)
            }

        })

    private fun onItemSelected(position: Int, selected: Boolean) {
        // -1 means this holder has no adapter position, as during removal, so the toggle is
        // dropped.
        val adapterPosition = this.adapterPosition
        if (adapterPosition != -1) {
            this.listener?.onOptionSelected(adapterPosition, position, selected)
        }
    }

    fun bindFilter(filter: Filter) {
        val label = itemView.findViewById<TextViewPlus>(R.id.label)
        label.text = filter.title.toUpperCase()

        // A null options list becomes an empty one, so the group shows no rows.
        adapter.setOptions(filter.isMultiSelect, filter.options ?: ArrayList())

        val recyclerView = itemView.findViewById<RecyclerView>(R.id.recycler_view)
        recyclerView.adapter = adapter
    }

}
