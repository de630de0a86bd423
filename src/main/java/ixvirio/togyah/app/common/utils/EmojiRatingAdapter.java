/*
 * Shows emoji rating options in a RecyclerView and lets the user select at most one of them. A tap
 * on a row runs toggleSelection, which updates the adapter's selection state and the Emoji's
 * selected flag and tells the listener, and then notifyDataSetChanged redraws every row.
 * onBindViewHolder styles each row from selectedPosition alone. setItems supplies the list that
 * getItemCount, binding and the click handler all read, so it has to be called before the list is
 * laid out or tapped.
 */
package ixvirio.togyah.app.common.utils;

import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import ixvirio.togyah.app.R;
import drarorex.library.TextView.TextViewPlus;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

import java.util.List;

/**
 * Custom Adapter to show Emoji Rating Options
 */
@EvdezoInclude
public final class EmojiRatingAdapter extends RecyclerView.Adapter<EmojiRatingAdapter.EmojiViewHolder> {

    /**
     * Receives (true, position) when a row becomes selected and (false, -1) when the selected row
     * is tapped again.
     */
    private final OnEmojiSelectListener listener;

    public interface OnEmojiSelectListener {
        void onItemSelected(boolean isSelected, int position);
    }

    /**
     * Holds at most one key, because toggleSelection clears it before each put; it is what tells a
     * repeat tap (deselect) from a tap on a new row (select).
     */
    private SparseBooleanArray selectedPositions = new SparseBooleanArray();

    /**
     * Set to -1 when nothing is selected; onBindViewHolder compares each row's position with it.
     */
    private int selectedPosition = -1;

    private List<Emoji> items;

    public EmojiRatingAdapter(OnEmojiSelectListener bottomSheetItemSelectListener) {
        super();
        listener = bottomSheetItemSelectListener;
    }

    public final int getSelectedPosition() {
        return selectedPosition;
    }

    /**
     * The list is kept by reference, so the setSelected calls made on a tap change the caller's
     * Emoji objects too.
     */
    public final void setItems(List<Emoji> emojiList) {
        items = emojiList;
        notifyDataSetChanged();
    }

    @Override
    public EmojiViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View ratingView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_video_rating, parent, false);
        return new EmojiViewHolder(ratingView);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(EmojiViewHolder holder, int position) {

        // A null list or emoji clears the icon and title instead of leaving the recycled row's old
        // content.
        Emoji emoji = items != null ? items.get(position) : null;
        ((AppCompatImageView)holder.itemView.findViewById(R.id.emojiIv)).setImageDrawable(emoji != null ? emoji.getIcon() : null);
        ((TextViewPlus)holder.itemView.findViewById(R.id.emojiTitle)).setText(emoji != null ? emoji.getTitle() : null);
        // There are three row states: with no selection every row is enabled at alpha 200; the
        // selected row is enabled and selected; every other row is disabled and dimmed to alpha
        // 70. For example, with selectedPosition 2, rows 0, 1 and 3 are dimmed.
        if(selectedPosition == -1){
            ((RelativeLayout)holder.itemView.findViewById(R.id.emojiRl)).setEnabled(true);
            ((RelativeLayout)holder.itemView.findViewById(R.id.emojiRl)).setSelected(false);
            ((AppCompatImageView)holder.itemView.findViewById(R.id.emojiIv)).setImageAlpha(200);
        }else if(selectedPosition == position){
            ((RelativeLayout)holder.itemView.findViewById(R.id.emojiRl)).setEnabled(true);
            ((RelativeLayout)holder.itemView.findViewById(R.id.emojiRl)).setSelected(true);
            ((AppCompatImageView)holder.itemView.findViewById(R.id.emojiIv)).setImageAlpha(200);
        }else{
            ((RelativeLayout)holder.itemView.findViewById(R.id.emojiRl)).setEnabled(false);
            ((AppCompatImageView)holder.itemView.findViewById(R.id.emojiIv)).setImageAlpha(70);
            ((RelativeLayout)holder.itemView.findViewById(R.id.emojiRl)).setSelected(false);
        }
    }

    @EvdezoInclude
    public final class EmojiViewHolder extends RecyclerView.ViewHolder {

        private ImageView icon;
        private TextViewPlus title;
        private RelativeLayout container;

        /**
         * The icon, title and container fields are filled here, but binding looks the views up
         * again through itemView.
         */
        public EmojiViewHolder(View view) {
            super(view);
            icon = view.findViewById(R.id.emojiIv);
            title = view.findViewById(R.id.emojiTitle);
            container = view.findViewById(R.id.emojiRl);

            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View i) {
                    // Every row is redrawn, not only the tapped one, because a new selection also
                    // dims or restores all the other rows.
                    toggleSelection(getLayoutPosition());
                    notifyDataSetChanged();
                }
            });
        }

        /**
         * If row 1 is selected and row 3 is tapped, the array is cleared, 3 is stored,
         * selectedPosition becomes 3 and the listener gets (true, 3). Tapping row 3 again removes
         * it, sets -1 and reports (false, -1).
         */
        private final void toggleSelection(int position) {
            if (selectedPositions.get(position, false)) {
                selectedPositions.delete(position);
                items.get(position).setSelected(false);
                // On deselect the listener runs before selectedPosition is reset, so a
                // getSelectedPosition call from inside the callback still returns the old row.
                listener.onItemSelected(false, -1);
                selectedPosition = -1;
            } else {
                selectedPositions.clear();
                selectedPositions.put(position, true);
                items.get(position).setSelected(true);
                selectedPosition = position;
                listener.onItemSelected(true, position);
            }
        }
    }

}
