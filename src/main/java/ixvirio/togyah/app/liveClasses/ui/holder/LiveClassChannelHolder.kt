/*
 * Holder for one channel row whose view is itself a nested RecyclerView of live classes. The first
 * bind creates a LiveClassAdapter sized from two dimension resources. Later binds of a recycled
 * holder keep that adapter and just replace its items.
 */
package ixvirio.togyah.app.liveClasses.ui.holder

import androidx.recyclerview.widget.RecyclerView
import ixvirio.togyah.app.R
import ixvirio.togyah.app.liveClasses.repo.model.LiveClassChannelListRecyclerItem
import ixvirio.togyah.app.liveClasses.repo.model.LiveClassListItem
import ixvirio.togyah.app.liveClasses.ui.adapter.LiveClassAdapter
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude

@EvdezoInclude
class LiveClassChannelHolder(
    private val recyclerView: RecyclerView,
    private val liveClassClickListener: ChannelView.OnLiveClassClickListener
) : LiveClassSectionViewHolder(recyclerView) {

    /**
     * Both sizes are read once per holder, in pixels, and passed to the adapter as its item width
     * and height.
     */
    private val itemWidth: Int =
        itemView.context.resources.getDimensionPixelSize(R.dimen.live_classes_small_width)
    private val itemHeight: Int =
        itemView.context.resources.getDimensionPixelSize(R.dimen.live_classes_small_height)

    override fun bind(channelItem: LiveClassListItem) {
        (channelItem as LiveClassChannelListRecyclerItem).let {
            // On a rebind only the list changes, so the channel id and flag given at creation stay
            // those of the first channel bound.
            if (recyclerView.adapter == null) {
                val adapter = LiveClassAdapter(
                    it.liveClassList,
                    itemWidth,
                    itemHeight,
                    liveClassClickListener,
                    false,
                    channelItem.getChannelId()
                )
                recyclerView.adapter = adapter
            } else {
                (recyclerView.adapter as LiveClassAdapter).setItems(it.liveClassList)
            }
        }
    }
}
