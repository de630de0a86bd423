/*
 * Shows LanguageItemModel entries in a RecyclerView where at most one row is selected. setItems
 * replaces the backing list and redraws, and each view holder binds a title and a check image from
 * the item's selected flag. A tap on a row, throttled in the holder, flips that item's flag,
 * clears the flag on every other item through deselectOthers and redraws all rows. It then reports
 * the position and item to the ItemClickListener given at construction. The flags are changed on
 * the model objects the caller passed in.
 */
package ixvirio.togyah.app.v3.offline.videos.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import ixvirio.togyah.app.R;
import ixvirio.togyah.app.v3.domain.video.models.LanguageItemModel;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import drarorex.library.TextView.TextViewPlus;
import drarorex.library.ui.base.BaseViewHolder;
import drarorex.library.ui.base.ItemClickListener;

@EvdezoInclude
public final class VideoLanguageAdapter extends RecyclerView.Adapter {

    /**
     * Handed to every holder at creation; it receives the position and item only after a tap has
     * updated the selection.
     */
    private final ItemClickListener<LanguageItemModel> clickListener;

    /**
     * Starts empty, so getItemCount returns 0 before setItems is called; afterwards it is the
     * caller's list itself, not a copy.
     */
    private List<LanguageItemModel> items;

    public VideoLanguageAdapter(ItemClickListener<LanguageItemModel> itemClick) {
        Intrinsics.checkParameterIsNotNull(itemClick, "itemClick");
        this.clickListener = itemClick;
        items = (List) new ArrayList();
    }

    public final void setItems(List<LanguageItemModel> value) {
        Intrinsics.checkParameterIsNotNull(value, "value");
        this.items = value;
        // Rebinds every row, since any number of items may differ from the old list.
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return createItemHolder(viewGroup, i);
    }

    /**
     * The view type argument is ignored, so all rows share one layout, and each holder gets the
     * same click listener.
     */
    public BaseViewHolder<LanguageItemModel> createItemHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkParameterIsNotNull(viewGroup, "parent");
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_video_language, viewGroup, false);
        Intrinsics.checkExpressionValueIsNotNull(view, "LayoutInflater.from(pare…_language, parent, false)");
        VideoLanguageViewHolder holder = new VideoLanguageViewHolder(view);
        holder.setClickListener(this.clickListener);
        return holder;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        bindItem((BaseViewHolder) holder, i);
    }

    public void bindItem(BaseViewHolder<LanguageItemModel> holder, int i) {
        Intrinsics.checkParameterIsNotNull(holder, "holder");
        holder.setItem(this.items.get(i));
    }

    /**
     * Clears the flag on every item except the one at position i, which keeps what the tap set;
     * with three items and i = 1, items 0 and 2 end up unselected. If i is -1, no index matches
     * and every item is cleared.
     */
    private final void deselectOthers(int i) {
        int index = 0;
        for (Object element : this.items) {
            int i2 = index + 1;
            // Guards the counter against int overflow by throwing before a negative index could be
            // compared.
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            LanguageItemModel languageItemModel = (LanguageItemModel) element;
            if (index != i) {
                languageItemModel.setSelected(false);
            }
            index = i2;
        }
        notifyDataSetChanged();
    }

    @EvdezoInclude
    public final class VideoLanguageViewHolder extends BaseViewHolder {


        public VideoLanguageViewHolder(View view) {
            super(view);
            Intrinsics.checkParameterIsNotNull(view, "view");
            // Repeated taps within 500 ms are ignored
            com.jakewharton.rxbinding2.view.RxView.clicks(itemView).throttleFirst(500L, TimeUnit.MILLISECONDS).filter(new Predicate<Object>() {
                @Override
                public final boolean test(Object it) {
                    Intrinsics.checkParameterIsNotNull(it, "it");
                    // Drops taps that arrive before any item is bound, so the subscriber below can
                    // rely on getItem being non-null.
                    if (VideoLanguageViewHolder.this.getItem() == null) {
                        return false;
                    }
                    return true;
                }
            }).subscribe(new Consumer<Object>() {
                @Override
                public final void accept(Object it) {
                    Object item = VideoLanguageViewHolder.this.getItem();
                    if (item == null) {
                        Intrinsics.throwNpe();
                    }
                    LanguageItemModel model = (LanguageItemModel) item;
                    Object item2 = VideoLanguageViewHolder.this.getItem();
                    if (item2 == null) {
                        Intrinsics.throwNpe();
                    }
                    // Flipping rather than setting means a second tap on the selected row
                    // unselects it, leaving nothing selected.
                    model.setSelected(!((LanguageItemModel) item2).isSelected());
                    // Must come after the flip, because deselectOthers skips this row's position
                    // and keeps the new value; its redraw also refreshes this row's image.
                    VideoLanguageAdapter.this.deselectOthers(VideoLanguageViewHolder.this.getAdapterPosition());
                    ItemClickListener clickListener = VideoLanguageViewHolder.this.getClickListener();
                    // With no listener set, the selection still changes but no one is told.
                    if (clickListener != null) {
                        int adapterPosition = VideoLanguageViewHolder.this.getAdapterPosition();
                        Object item3 = VideoLanguageViewHolder.this.getItem();
                        if (item3 == null) {
                            Intrinsics.throwNpe();
                        }
                        clickListener.onItemClick(adapterPosition, item3);
                    }
                }
            }, ErrorHandler.INSTANCE);
        }

        @Override
        public void setItem(Object obj) {
            // Routes through bindVideoLanguage so the base class stores the item first; the click
            // handlers read that stored item through getItem.
            bindVideoLanguage((LanguageItemModel) obj);
        }

        public void bindVideoLanguage(LanguageItemModel data) {
            Intrinsics.checkParameterIsNotNull(data, "data");
            super.setItem(data);
            TextViewPlus tv_video_language_title = (TextViewPlus) this.itemView.findViewById(R.id.rb_resolution_pixel);
            Intrinsics.checkExpressionValueIsNotNull(tv_video_language_title, "itemView.rb_resolution_pixel");
            tv_video_language_title.setText((CharSequence) data.getTitle());

            // A green image marks the selected item and a grey circle an unselected one; both
            // branches set the image, so a reused row never keeps a stale state.
            if (data.isSelected()) {
                AppCompatImageView appCompatImageView = (AppCompatImageView) this.itemView.findViewById(R.id.checkboxIv);
                appCompatImageView.setImageResource(R.drawable.ic_rounded_green_latest);
            } else {
                AppCompatImageView appCompatImageView = (AppCompatImageView) this.itemView.findViewById(R.id.checkboxIv);
                appCompatImageView.setImageResource(R.drawable.ic_circle_grey_v3);
            }
        }
    }
}
