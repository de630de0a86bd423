package ixvirio.togyah.app.liveClasses.ui.holder;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;

import drarorex.library.TextView.TextViewPlus;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import ixvirio.togyah.app.R;
import ixvirio.togyah.app.liveClasses.repo.model.LiveClass;

/**
 * A live class card of a horizontal list (layout live_class_item): thumbnail, classroom, title and, when
 * details are shown, the start time. A tap hands the class to the listener.
 */
@EvdezoInclude
public class ChannelView extends LiveClassItemViewHolder {

    /** What the screens that list live classes do when one is tapped. */
    public interface OnLiveClassClickListener {
        void onLiveClassClicked(LiveClass liveClass);

        void b(LiveClass liveClass);

        void b(int position);
    }

    private final OnLiveClassClickListener listener;
    private final boolean showDetails;

    public ChannelView(View view, OnLiveClassClickListener listener, boolean showDetails) {
        super(view);
        this.listener = listener;
        this.showDetails = showDetails;
    }

    @Override
    public void bind(LiveClass item, Integer cardType) {
        Glide.with(itemView.getContext()).load(item.getThumbnail())
                .into((AppCompatImageView) itemView.findViewById(R.id.iv_live_class_item_thumbnail));
        ((TextViewPlus) itemView.findViewById(R.id.tv_live_class_item_subject)).setText(item.getClassroomName());
        ((TextViewPlus) itemView.findViewById(R.id.tv_live_class_item_title)).setText(item.getTitle());
        TextViewPlus schedule = itemView.findViewById(R.id.tv_live_class_item_schedule);
        schedule.setText(item.getStartsAt());
        schedule.setVisibility(showDetails ? View.VISIBLE : View.GONE);
        itemView.setOnClickListener(view -> listener.onLiveClassClicked(item));
        // The bell sets or removes the class's reminder; it shows selected while one is set.
        View remind = itemView.findViewById(R.id.iv_live_classes_item_remind);
        remind.setSelected(Boolean.TRUE.equals(item.getIsSubscribed()));
        remind.setOnClickListener(view -> listener.b(item));
    }

    /** The item after the cards (layout live_class_view_all_item): a tap hands the card type it was bound with to the listener. */
    public static class ViewAllHolder extends LiveClassItemViewHolder {
        private final OnLiveClassClickListener listener;

        public ViewAllHolder(View view, OnLiveClassClickListener listener) {
            super(view);
            this.listener = listener;
        }

        @Override
        public void bind(LiveClass item, Integer cardType) {
            if (cardType != null) {
                itemView.setOnClickListener(view -> listener.b(cardType));
            }
        }
    }
}
