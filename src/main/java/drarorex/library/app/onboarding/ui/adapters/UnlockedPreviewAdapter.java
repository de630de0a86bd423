/*
 * Displays a preview list of UnlockItem rows, each showing an icon, a count and a title. setItems
 * must supply the list before RecyclerView asks for the item count. The field starts unset, and
 * getItemCount and bindViewHolder throw UninitializedPropertyAccessException until it is assigned.
 * setItems swaps in the given list and redraws every row. The holder only copies fields into its
 * views and handles no clicks.
 */
package drarorex.library.app.onboarding.ui.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import drarorex.library.R;
import drarorex.library.TextView.TextViewPlus;
import drarorex.library.onboarding.models.UnlockItem;

public final class UnlockedPreviewAdapter extends RecyclerView.Adapter {

   /**
    * Holds the caller's list itself rather than a copy, so later changes to that list appear only
    * after a notify call.
    */
   private List<? extends UnlockItem> unlockedItems;


   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      this.bindViewHolder((UnlockedPreviewAdapter.UnlockedViewHolder)holder, position);
   }

   @Override
   public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      return this.inflateViewHolder(parent, viewType);
   }

   public UnlockedPreviewAdapter.UnlockedViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
      Intrinsics.checkParameterIsNotNull(parent, "parent");
      View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.items_unlocked_preview, parent, false);
      Intrinsics.checkExpressionValueIsNotNull(view, "view");
      return new UnlockedPreviewAdapter.UnlockedViewHolder(view);
   }

   @Override
   public int getItemCount() {
      List<? extends UnlockItem> list = this.unlockedItems;
      if (list == null) {
         Intrinsics.throwUninitializedPropertyAccessException("unlockedList");
      }

      return list.size();
   }

   public void bindViewHolder(UnlockedPreviewAdapter.UnlockedViewHolder holder, int position) {
      Intrinsics.checkParameterIsNotNull(holder, "holder");
      List<? extends UnlockItem> list = this.unlockedItems;
      if (list == null) {
         Intrinsics.throwUninitializedPropertyAccessException("unlockedList");
      }

      // position is passed through to the holder along with the item.
      holder.bind(list.get(position), position);
   }

   public final void setItems(List<? extends UnlockItem> list) {
      Intrinsics.checkParameterIsNotNull(list, "list");
      this.unlockedItems = list;
      // Redraws every row, since the whole list may have changed.
      this.notifyDataSetChanged();
   }

   public static final class UnlockedViewHolder extends RecyclerView.ViewHolder {
      public final void bind(UnlockItem item, int position) {
         View view = this.itemView;
         Intrinsics.checkExpressionValueIsNotNull(view, "itemView");
         ((AppCompatImageView)view.findViewById(R.id.iconIv)).setImageDrawable(item != null ? item.getIcon() : null);
         view = this.itemView;
         Intrinsics.checkExpressionValueIsNotNull(view, "itemView");
         ((TextViewPlus)view.findViewById(R.id.numberTv)).setText((CharSequence)(item != null ? item.getCount() : null));
         view = this.itemView;
         Intrinsics.checkExpressionValueIsNotNull(view, "itemView");
         ((TextViewPlus)view.findViewById(R.id.labelTv)).setText((CharSequence)(item != null ? item.getTitle() : null));
      }

      /**
       * No click listener is attached, so rows in this preview do not respond to taps.
       */
      public UnlockedViewHolder(View itemView) {
         super(itemView);
         Intrinsics.checkParameterIsNotNull(itemView, "itemView");
      }
   }
}
