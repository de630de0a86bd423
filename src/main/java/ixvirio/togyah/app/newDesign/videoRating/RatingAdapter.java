/*
 * Feeds a RecyclerView with rating options, each shown as an emoji icon and a title, and lets the
 * user pick at most one. A tap on a row's layout updates the single-entry selection map, the
 * selectedPosition index and the item's own selected flag. It then tells the SelectionListener and
 * redraws every row. onBindViewHolder reads selectedPosition to decide which row is highlighted
 * and which rows are dimmed.
 */
package ixvirio.togyah.app.newDesign.videoRating;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import ixvirio.togyah.app.R;
import drarorex.library.TextView.TextViewPlus;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

import java.util.ArrayList;
import java.util.List;

@EvdezoInclude
public class RatingAdapter extends RecyclerView.Adapter<RatingAdapter.ViewHolder> {

    private List<RatingResponse.RatingData.RatingOption2> items = new ArrayList<>();
    /**
     * Holds at most one true entry, keyed by the tapped row's layout position, because it is
     * emptied before each new entry is put.
     */
    private SparseBooleanArray selectedItems;

    private SelectionListener listener;
    private Context context;

    /**
     * -1 means no row is selected; otherwise it is the position of the chosen row.
     */
    private int selectedPosition = -1;

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Inflates with the adapter's context, and attachToRoot is false because RecyclerView
        // attaches the row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_video_rating, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        RatingResponse.RatingData.RatingOption2 ratingItem = items.get(position);

        holder.emojiIv.setImageDrawable(getEmojiIcon(ratingItem.getIcon()));
        holder.emojiTitle.setText(ratingItem.getTitle());

        // With nothing chosen, every row shows at alpha 200 and unselected. Once a row is chosen,
        // only that row keeps alpha 200 and the others drop to 70; for example, selecting row 2 of
        // 4 dims rows 0, 1 and 3.
        if (selectedPosition == -1) {
            holder.emojiRl.setEnabled(true);
            holder.emojiRl.setSelected(false);
            holder.emojiIv.setImageAlpha(200);
        } else if (selectedPosition == position) {
            holder.emojiRl.setSelected(true);
            holder.emojiIv.setImageAlpha(200);
        } else {
            holder.emojiIv.setImageAlpha(70);
            holder.emojiRl.setSelected(false);
        }

    }

    /**
     * Matching ignores case: "bad" gives ic_sad, "good" gives ic_neutral, and any other string
     * falls back to ic_happy.
     */
    private Drawable getEmojiIcon(String iconStrValue) {
        int resourceIcon = R.drawable.ic_happy;
        if (iconStrValue.equalsIgnoreCase("bad")) {
            resourceIcon = R.drawable.ic_sad;
        } else if (iconStrValue.equalsIgnoreCase("good")) {
            resourceIcon = R.drawable.ic_neutral;
        }
        return ContextCompat.getDrawable(context, resourceIcon);
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    public void setItems(List<RatingResponse.RatingData.RatingOption2> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public RatingAdapter(Context context, SelectionListener listener) {
        this.context = context;
        selectedItems = new SparseBooleanArray();
        this.listener = listener;
    }

    @EvdezoInclude
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.emojiRl)
        RelativeLayout emojiRl;
        @BindView(R.id.emojiIv)
        ImageView emojiIv;
        @BindView(R.id.emojiTitle)
        TextViewPlus emojiTitle;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            emojiRl.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Tapping the row that is already selected clears the selection and reports false with
            // position -1.
            if (selectedItems.get(getLayoutPosition(), false)) {
                selectedItems.delete(getLayoutPosition());
                items.get(getLayoutPosition()).setSelected(false);
                listener.onSelectionChanged(false, -1);
                selectedPosition = -1;
            } else {
                // The size check skips clearing the old item's flag when the old position is past
                // the end of the current list.
                if (selectedPosition != -1 && selectedPosition < items.size()) {
                    items.get(selectedPosition).setSelected(false);
                }
                selectedItems.clear();
                selectedItems.put(getLayoutPosition(), true);
                items.get(getLayoutPosition()).setSelected(true);
                selectedPosition = getLayoutPosition();
                listener.onSelectionChanged(true, getLayoutPosition());
            }
            // A full refresh is needed because a change of selection alters the alpha of every
            // row, not only the tapped one.
            notifyDataSetChanged();
        }
    }

    public interface SelectionListener {
        /**
         * status is true with the chosen position when a row is selected, and false with -1 when
         * the selection is cleared.
         */
        void onSelectionChanged(Boolean status, int selectedPosition);
    }


}
