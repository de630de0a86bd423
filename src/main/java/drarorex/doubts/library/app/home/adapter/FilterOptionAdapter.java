/*
 * Shows filter options as rows and keeps one marked as selected, where the selection is an
 * option's view type rather than its row position. setOptions fills the list and selectOption sets
 * the selection from outside. A tap on an unselected row sets the selection from inside, tells the
 * listener and rebinds every row. bind reads the shared selectedId to choose each row's highlight,
 * so every change to it is followed by notifyDataSetChanged.
 */
package drarorex.doubts.library.app.home.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;

import java.util.ArrayList;
import java.util.List;

import drarorex.doubts.library.R;
import drarorex.doubts.library.app.base.ItemSelectionListener;
import drarorex.doubts.library.data.dto.model.OptionItem;
import drarorex.library.TextView.TextViewPlus;

public final class FilterOptionAdapter extends RecyclerView.Adapter<FilterOptionAdapter.FilterOptionViewHolder> {

    /**
     * Rows in display order; bindOption reads it by adapter position.
     */
    private final ArrayList<OptionItem> options = new ArrayList<>();
    /**
     * Holds the view type of the selected option, not an index; it stays 0 until selectOption or a
     * tap changes it, so an option whose view type is 0 starts out highlighted.
     */
    private int selectedId;
    /**
     * Stays null until setClickListener is called; taps before that still move the selection but
     * notify nobody.
     */
    private ItemSelectionListener<OptionItem> clickListener;

    public final void setClickListener(final ItemSelectionListener<OptionItem> listener) {
        Intrinsics.checkParameterIsNotNull(listener, "listener");
        clickListener = listener;
    }

    /**
     * Appends to the options already held instead of replacing them, so two calls with three items
     * each leave six rows.
     */
    public final void setOptions(final List<OptionItem> list) {
        Intrinsics.checkParameterIsNotNull(list, "list");
        options.addAll(list);
        notifyDataSetChanged();
    }

    public final void selectOption(final int id) {
        selectedId = id;
        // A full refresh is needed because both the old and the new selected row must be rebound
        // to swap their highlight.
        notifyDataSetChanged();
    }

    public FilterOptionViewHolder inflateViewHolder(final ViewGroup parent, final int viewType) {
        Intrinsics.checkParameterIsNotNull(parent, "parent");

        final View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_filter_option, parent, false);
        Intrinsics.checkExpressionValueIsNotNull(view, "LayoutInflater.from(pare\u2026er_option, parent, false)");

        return new FilterOptionViewHolder(view);
    }

    public final class FilterOptionViewHolder extends RecyclerView.ViewHolder {


        /**
         * Set by bind, so after recycling it names the option the row currently shows; the click
         * handler reads it at tap time.
         */
        private OptionItem option;


        public FilterOptionViewHolder(final View view) {
            super(view);
            Intrinsics.checkParameterIsNotNull(view, "view");

            View itemView = this.itemView;
            Intrinsics.checkExpressionValueIsNotNull(itemView, "itemView");

            // Clicks on the already selected option are ignored
            com.jakewharton.rxbinding3.view.RxView.clicks(itemView).
                    filter((Predicate<Unit>) new Predicate<Unit>() {
                        @Override
                        public final boolean test(Unit it) {
                            Intrinsics.checkParameterIsNotNull(it, "it");
                            if (option == null) {
                                Intrinsics.throwNpe();
                            }
                            // Lets an event through only when this row is not already selected;
                            // with selectedId 2, a tap on the row of view type 2 stops here and
                            // the listener is not called again.
                            return selectedId != option.getViewType();
                        }
                    })
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<Unit>() {
                        public final void accept(Unit it) {
                            handleClick(it);
                        }

                        private void handleClick(Unit it) {
                            if (option == null) {
                                Intrinsics.throwNpe();
                            }
                            // The shared selection is changed before the listener runs, so the new
                            // value is already in place during the callback.
                            selectedId = option.getViewType();
                            if (clickListener != null) {
                                if (option == null) {
                                    Intrinsics.throwNpe();
                                }
                                // The first argument is the option's view type, not the row
                                // position.
                                clickListener.onItemSelected(selectedId, option);
                            }
                            // Rebinds all rows so the previously selected row turns white and
                            // hides its tick while this one turns green.
                            FilterOptionAdapter.this.notifyDataSetChanged();
                        }
                    }, FilterOptionErrorIgnorer.INSTANCE);
        }

        public final OptionItem getOption() {
            return this.option;
        }

        public final void bind(final OptionItem data) {
            Intrinsics.checkParameterIsNotNull(data, "data");

            // Stored before the views are filled so a tap on a recycled row acts on the new
            // option.
            option = data;

            View itemView = this.itemView;
            Intrinsics.checkExpressionValueIsNotNull(itemView, "itemView");
            ((AppCompatImageView) itemView.findViewById(R.id.iv_item)).setImageResource(data.getImageResId());

            if (data.getViewType() == selectedId) {
                itemView.setBackgroundResource(R.color.menu_green);
                itemView = this.itemView;
                Intrinsics.checkExpressionValueIsNotNull(itemView, "itemView");
                AppCompatImageView iv_tick = (AppCompatImageView) itemView.findViewById(R.id.iv_tick);
                Intrinsics.checkExpressionValueIsNotNull(iv_tick, "itemView.iv_tick");
                iv_tick.setVisibility(View.VISIBLE);
            } else {
                itemView.setBackgroundResource(R.color.white);
                itemView = this.itemView;
                Intrinsics.checkExpressionValueIsNotNull(itemView, "itemView");
                AppCompatImageView iv_tick = (AppCompatImageView) itemView.findViewById(R.id.iv_tick);
                Intrinsics.checkExpressionValueIsNotNull(iv_tick, "itemView.iv_tick");
                // INVISIBLE rather than GONE keeps the tick's space, so the row layout does not
                // shift when the selection moves.
                iv_tick.setVisibility(View.INVISIBLE);
            }

            itemView = this.itemView;
            Intrinsics.checkExpressionValueIsNotNull(itemView, "itemView");
            TextViewPlus tv_item = (TextViewPlus) itemView.findViewById(R.id.tv_item);
            tv_item.setText(data.getTitle());
        }


    }

    public void bindOption(FilterOptionViewHolder holder, int position) {

        Intrinsics.checkParameterIsNotNull(holder, "holder");
        OptionItem item = this.options.get(position);
        Intrinsics.checkExpressionValueIsNotNull(item, "optionsList[position]");
        holder.bind(item);
    }

    public void onBindViewHolder(FilterOptionViewHolder holder, int position) {
        bindOption(holder, position);
    }

    public int getItemCount() {
        return this.options.size();
    }


    public FilterOptionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }
}
