/*
 * Holder for a live-class list header row, whose bind shows the item's header text.
 */
package ixvirio.togyah.app.liveClasses.ui.adapter

import android.view.View
import ixvirio.togyah.app.liveClasses.repo.model.LiveClassVerticalListItem
import ixvirio.togyah.app.liveClasses.repo.model.LiveClassVerticalListHeaderItem
import drarorex.library.TextView.TextViewPlus
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude

@EvdezoInclude
class LiveClassTitleHolder(view: View) : BaseViewHolder(view) {
    override fun bind(item: LiveClassVerticalListItem) {
        (item as LiveClassVerticalListHeaderItem).let {
            (itemView as TextViewPlus).setText(it.header)
        }
    }
}
