/*
 * Lists text options with at most one selected, and reports changes through EmojiAdapter's
 * ItemSelectListener type. A click on a new option replaces the old choice and reports (true,
 * position). A click on the chosen option reports (false, -1). Every click redraws all rows.
 * Unlike EmojiAdapter, unselected options stay enabled while another is chosen. bindOption also
 * compares against the holder's adapter position rather than the position passed to
 * onBindViewHolder.
 */
package drarorex.doubts.library.app.chat.live.adapter;

import android.content.Context;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import drarorex.doubts.library.R;
import drarorex.library.TextView.TextViewPlus;

public final class OptionAdapter extends RecyclerView.Adapter<OptionAdapter.OptionViewHolder> {

    private final Context context;
    private final EmojiAdapter.ItemSelectListener itemSelectListener;
    /**
     * Holds at most one true entry, mirroring selectedPosition, which is -1 when nothing is chosen
     * and is kept across setOptions.
     */
    private SparseBooleanArray selectedItems;
    private int selectedPosition;
    private List<String> options;

    public OptionAdapter(Context context, EmojiAdapter.ItemSelectListener bottomSheetItemSelectListener) {
        this.context = context;
        this.itemSelectListener = bottomSheetItemSelectListener;
        selectedItems = new SparseBooleanArray();
        selectedPosition = -1;
    }

    public void setOptions(List<String> optionList) {
        this.options = optionList;
        notifyDataSetChanged();
    }

    @Override
    public OptionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        View view = inflater.inflate(R.layout.item_option, parent, false);
        return new OptionViewHolder(view);
    }

    @Override
    public void onBindViewHolder(OptionViewHolder holder, int position) {
        // getItemCount reports 0 for a null list, so rows are bound only after setOptions supplies
        // one. The check turns a null list into a NullPointerException.
        if (options == null) Intrinsics.throwNpe();

        holder.bindOption(options.get(position));
    }

    @Override
    public int getItemCount() {
        return options != null ? options.size() : 0;
    }

    public final class OptionViewHolder extends RecyclerView.ViewHolder {

        public OptionViewHolder(View view) {
            super(view);

            view.setOnClickListener(v -> {
                // getAdapterPosition returns -1 while the row has no settled position, and
                // toggleItem ignores negative values.
                toggleItem(getAdapterPosition());
                notifyDataSetChanged();
            });
        }

        public void bindOption(String string) {
            View itemView = OptionViewHolder.this.itemView;
            ((TextViewPlus) itemView.findViewById(R.id.optionTv)).setText((CharSequence) string);

            // Each branch looks optionItem up again in the holder's view. With no selection it is
            // enabled and unselected. The chosen row is marked selected and its enabled state is
            // left as it was. Other rows are unselected and enabled.
            if (selectedPosition == -1) {
                itemView = OptionViewHolder.this.itemView;
                RelativeLayout optionItem = (RelativeLayout) itemView.findViewById(R.id.optionItem);
                optionItem.setEnabled(true);
                itemView = OptionViewHolder.this.itemView;
                optionItem = (RelativeLayout) itemView.findViewById(R.id.optionItem);
                optionItem.setSelected(false);
            } else if (selectedPosition == this.getAdapterPosition()) {
                itemView = OptionViewHolder.this.itemView;
                itemView = (RelativeLayout) itemView.findViewById(R.id.optionItem);
                itemView.setSelected(true);
            } else {
                itemView = OptionViewHolder.this.itemView;
                itemView = (RelativeLayout) itemView.findViewById(R.id.optionItem);
                itemView.setSelected(false);
                itemView = OptionViewHolder.this.itemView;
                itemView = (RelativeLayout) itemView.findViewById(R.id.optionItem);
                itemView.setEnabled(true);
            }

        }

        /**
         * Clicking position 3 stores {3: true}, sets selectedPosition to 3 and reports (true, 3).
         * Clicking 3 again deletes the entry, reports (false, -1) and resets selectedPosition to
         * -1.
         */
        private void toggleItem(int position) {
            if (position < 0) return;
            if (selectedItems.get(position, false)) {
                selectedItems.delete(position);
                itemSelectListener.onItemSelected(false, -1);
                selectedPosition = -1;

            } else {
                selectedItems.clear();
                selectedItems.put(position, true);
                selectedPosition = position;
                itemSelectListener.onItemSelected(true, position);
            }
        }
    }
}
