/*
 * Renders one filter group as a section with an uppercased title over a vertical list of options.
 * The option list is shown by a RadioFilterAdapter that is created once in init, with a typeface
 * loaded from a font string resource. Each bind only passes new options to that same adapter. Each
 * option toggle comes back through OnCheckChangeListener and is forwarded with this section's
 * position, so the listener learns both which group and which option changed.
 */
package ixvirio.togyah.app.newDesign.filters

import android.content.Context
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import ixvirio.togyah.app.R
import ixvirio.togyah.app.newDesign.filters.adapters.RadioFilterAdapter
import ixvirio.togyah.app.newDesign.home.filter.FilterGroup
import ixvirio.togyah.app.widget.FontCache

import java.util.Locale

class FilterSectionViewHolder(context: Context,
                              view: View,
                              itemSelectionListener: OnItemSelectionListener,
                              private val fontPath: Int = R.string.font_proxima_nova_regular
) : FilterViewHolder(view) {

    private var itemListener: OnItemSelectionListener = itemSelectionListener

    private var adapter: RadioFilterAdapter

    /**
     * recyclerView and label come from FilterViewHolder; the layout manager and adapter are set
     * here, once, before any bind.
     */
    init {
        recyclerView.layoutManager = LinearLayoutManager(context)
        // fontPath is a string resource id whose text is the font path, and it defaults to the
        // regular font.
        val typefaceRegular = FontCache.loadTypeface(context.getString(fontPath), context )

        adapter = RadioFilterAdapter(typefaceRegular,
            object : OnCheckChangeListener {
                override fun onCheckChanged(position: Int, checked: Boolean) {
                    notifySelection(position, checked)
                }
            })
    }

    override fun bind(filter: FilterGroup) {
        label.text = filter.title.uppercase(Locale.getDefault())
        // The group's multiSelect flag and its options are handed to the same adapter on every
        // bind.
        adapter
            .setOptions(filter.multiSelect,
                filter.options)
        recyclerView.adapter = adapter
    }

    private fun notifySelection(position: Int, checked: Boolean) {
        val adapterPosition = adapterPosition
        // adapterPosition is NO_POSITION while the holder is detached or a data change is still
        // pending, and the toggle is dropped in that case.
        if (adapterPosition == RecyclerView.NO_POSITION) {
            return
        }
        // Arguments are the section index in the outer list, the option index within this section,
        // and the new checked state.
        itemListener.onItemChanged(adapterPosition, position, checked)
    }
}
