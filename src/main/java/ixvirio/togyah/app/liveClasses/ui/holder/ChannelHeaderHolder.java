package ixvirio.togyah.app.liveClasses.ui.holder;

import android.view.View;

import drarorex.library.TextView.TextViewPlus;
import ixvirio.togyah.app.R;
import ixvirio.togyah.app.liveClasses.repo.model.LiveClassChannelListHeaderItem;
import ixvirio.togyah.app.liveClasses.repo.model.LiveClassListItem;
import ixvirio.togyah.app.liveClasses.ui.adapter.ChannelAdapter;
import ixvirio.togyah.app.liveClasses.ui.subscribe.SubscribeStyleKt;

/**
 * The header row of a channel on the live classes screen (layout live_class_channel_header_item):
 * name, description and the subscribe button. A tap on the row opens the channel, a tap on the
 * button toggles the subscription.
 */
public final class ChannelHeaderHolder extends LiveClassSectionViewHolder {
    private final ChannelAdapter.ChannelClickListener listener;

    public ChannelHeaderHolder(View view, ChannelAdapter.ChannelClickListener listener) {
        super(view);
        this.listener = listener;
    }

    @Override
    public void bind(LiveClassListItem item) {
        final LiveClassChannelListHeaderItem header = (LiveClassChannelListHeaderItem) item;
        ((TextViewPlus) itemView.findViewById(R.id.tv_live_class_channel_name)).setText(header.getChannelName());
        ((TextViewPlus) itemView.findViewById(R.id.tv_live_classes_channel_description)).setText(header.getChannelDescription());
        TextViewPlus subscribe = itemView.findViewById(R.id.tv_live_class_channel_subscribe);
        SubscribeStyleKt.applyStyle(Boolean.TRUE.equals(header.getSubscribed()), subscribe, itemView.getContext());
        itemView.setOnClickListener(view -> listener.onChannelClick(header));
        subscribe.setOnClickListener(view -> listener.onChannelViewAllClick(header));
    }
}
