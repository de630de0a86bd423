/*
 * Shows a row of emoji choices with at most one selected. It inflates a doubt-solved item layout
 * for DOUBT_SOLVED and a rating layout for anything else. A click toggles the tapped item:
 * choosing one marks its AttachmentPreview, stores the index in selectedPosition and calls the
 * listener with (true, position). Tapping the chosen item again clears it and calls (false, -1).
 * Every click redraws all rows, because binding dims and disables each item other than the chosen
 * one.
 */
package drarorex.doubts.library.app.chat.live.adapter;

import android.content.Context;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import drarorex.doubts.library.R;
import drarorex.doubts.library.domain.config.DoubtsEnums;
import drarorex.doubts.library.domain.attachment.AttachmentPreview;
import drarorex.library.TextView.TextViewPlus;

public final class EmojiAdapter extends RecyclerView.Adapter<EmojiAdapter.EmojiViewHolder> {

    private final Context context;
    private final DoubtsEnums.RatingEvent itemType;
    private final ItemSelectListener itemSelectListener;
    /**
     * Holds at most one true entry, since a new choice clears it first, and it mirrors
     * selectedPosition.
     */
    private SparseBooleanArray selectedItems;
    /**
     * -1 means nothing is selected.
     */
    private int selectedPosition;

    private List<AttachmentPreview> emojis;

    public EmojiAdapter(Context context, DoubtsEnums.RatingEvent itemType, ItemSelectListener bottomSheetItemSelectListener) {
        this.context = context;
        this.itemType = itemType;
        this.itemSelectListener = bottomSheetItemSelectListener;
        selectedItems = new SparseBooleanArray();
        selectedPosition = -1;
    }

    /**
     * Replaces the list and redraws, but selectedPosition and selectedItems are kept, so a
     * selection index outlives a list swap.
     */
    public void setEmojis(List<AttachmentPreview> emojiList) {
        this.emojis = emojiList;
        notifyDataSetChanged();
    }

    @Override
    public EmojiViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        EmojiViewHolder viewHolder;
        View view;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // The layout depends only on the adapter-wide itemType, so every holder uses the same
        // layout and viewType is not consulted.
        if (itemType == DoubtsEnums.RatingEvent.DOUBT_SOLVED) {
            View doubtView = inflater.inflate(R.layout.item_doubt_solved, parent, false);
            view = doubtView;
            viewHolder = new EmojiViewHolder(view);
        } else {
            View ratingView = inflater.inflate(R.layout.item_rating, parent, false);
            view = ratingView;
            viewHolder = new EmojiViewHolder(view);
        }

        return viewHolder;
    }

    @Override
    public int getItemCount() {
        // A list that was never set shows as empty.
        return this.emojis != null ? this.emojis.size() : 0;
    }

    @Override
    public void onBindViewHolder(EmojiViewHolder holder, int position) {
        AttachmentPreview emoji = emojis != null ? emojis.get(position) : null;
        holder.getEmojiImage().setImageDrawable(emoji != null ? emoji.getDrawable() : null);
        holder.getEmojiTitle().setText(emoji != null ? emoji.getLabel() : null);

        // Three states: with no selection every item is enabled at alpha 200. The chosen item is
        // enabled, selected and at 200. Any other item is disabled and dimmed to 70 out of 255.
        if (selectedPosition == -1) {
            holder.getEmojiLayout().setEnabled(true);
            holder.getEmojiLayout().setSelected(false);
            holder.getEmojiImage().setImageAlpha(200);

        } else if (selectedPosition == position) {
            holder.getEmojiLayout().setEnabled(true);
            holder.getEmojiLayout().setSelected(true);
            holder.getEmojiImage().setImageAlpha(200);
        } else {
            holder.getEmojiLayout().setEnabled(false);
            holder.getEmojiImage().setImageAlpha(70);
            holder.getEmojiLayout().setSelected(false);
        }
    }

    public interface ItemSelectListener {
        void onItemSelected(boolean isSelected, int position);
    }

    public final class EmojiViewHolder extends RecyclerView.ViewHolder {
        private ImageView emojiImage;
        private TextViewPlus emojiTitle;
        private RelativeLayout emojiLayout;

        public EmojiViewHolder(View view) {
            super(view);

            this.emojiImage = ((ImageView) view.findViewById(R.id.emojiIv));
            this.emojiTitle = ((TextViewPlus) view.findViewById(R.id.emojiTitle));
            this.emojiLayout = ((RelativeLayout) view.findViewById(R.id.emojiRl));
            // The position is read at click time so the toggled index matches the row on screen.
            // The full redraw follows because one click can change every row's look.
            view.setOnClickListener(v -> {
                toggleItem(getLayoutPosition());
                notifyDataSetChanged();
            });
        }

        public final ImageView getEmojiImage() {
            return emojiImage;
        }

        public final TextViewPlus getEmojiTitle() {
            return emojiTitle;
        }

        public final RelativeLayout getEmojiLayout() {
            return emojiLayout;
        }

        /**
         * The throwNpe calls turn a null list into a NullPointerException before indexing. Tapping
         * 2 then 4 reports (true, 2) and then (true, 4) with no deselect call in between. The
         * AttachmentPreview at 2 keeps its selected flag, since only the tapped item's flag is
         * written.
         */
        private void toggleItem(int position) {
            if (selectedItems.get(position, false)) {
                selectedItems.delete(position);

                if (emojis == null) Intrinsics.throwNpe();
                emojis.get(position).setSelected(false);

                // On deselect the listener runs before selectedPosition returns to -1. On select
                // it runs after the new index is stored.
                itemSelectListener.onItemSelected(false, -1);
                selectedPosition = -1;
            } else {
                selectedItems.clear();
                selectedItems.put(position, true);

                if (emojis == null) Intrinsics.throwNpe();
                emojis.get(position).setSelected(true);

                selectedPosition = position;
                itemSelectListener.onItemSelected(true, position);
            }
        }
    }
}
