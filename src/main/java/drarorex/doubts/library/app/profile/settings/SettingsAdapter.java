/*
 * Shows a list of DoubtItem rows, each with an icon, a title and an optional new tag, and turns a
 * row tap into an int for an IntSelectionListener. Each view holder subscribes to its own row's
 * clicks when it is created. It looks up the current item only at tap time, so the value sent
 * follows the list as it stands then.
 */
package drarorex.doubts.library.app.profile.settings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.concurrent.TimeUnit;

import drarorex.doubts.library.R;
import drarorex.doubts.library.domain.doubtitem.DoubtItem;
import drarorex.library.TextView.TextViewPlus;
import drarorex.library.utils.IntSelectionListener;

public final class SettingsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

  /**
   * Held by reference, not copied; any change to the caller's list must be followed by a notify
   * call on this adapter.
   */
  private final List<DoubtItem> items;
  private final IntSelectionListener listener;

  public SettingsAdapter(List<DoubtItem> settingsItemList, IntSelectionListener recyclerviewOnClicklistener) {
    items = settingsItemList;
    listener = recyclerviewOnClicklistener;
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View v = LayoutInflater.from(parent.getContext())
        .inflate(R.layout.profile_setting_item, parent, false);
    IntSelectionListener intSelectionListener = listener;
    return new SettingsViewHolder(v, intSelectionListener);
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    if (holder instanceof SettingsViewHolder) {
      DoubtItem doubtItem = items.get(position);
      // The icon below takes the item's getCount value as its drawable resource id.
      View view = holder.itemView;
      ((AppCompatImageView) view.findViewById(R.id.icon)).setImageResource(doubtItem.getCount());
      View view2 = holder.itemView;
      TextViewPlus textViewPlus = (TextViewPlus) view2.findViewById(R.id.text);
      textViewPlus.setText(doubtItem.getTitle());
      // Both branches set the tag, because a recycled row keeps the visibility of the item it
      // showed before.
      if (doubtItem.isFlagged()) {
        View view3 = holder.itemView;
        TextViewPlus textViewPlus2 = (TextViewPlus) view3.findViewById(R.id.profile_new_tag);
        textViewPlus2.setVisibility(View.VISIBLE);
      } else {
        View view4 = holder.itemView;
        TextViewPlus textViewPlus3 = (TextViewPlus) view4.findViewById(R.id.profile_new_tag);
        textViewPlus3.setVisibility(View.GONE);
      }
    }
  }

  @Override
  public int getItemCount() {
    return items.size();
  }

  public final class SettingsViewHolder extends RecyclerView.ViewHolder {
        public SettingsViewHolder(View itemView, IntSelectionListener recyclerviewOnClicklistener) {
            super(itemView);
            final IntSelectionListener listener = recyclerviewOnClicklistener;
            // Ignore repeated taps on the same row within one second
            RxView.clicks(itemView).throttleFirst(1L, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
                @Override
                public final void accept(Object it) {
                    // The position is read at tap time because the holder may have been rebound to
                    // another item since it was created. NO_POSITION means the row is being
                    // removed or is not yet laid out, and the tap is dropped.
                    int position = getAdapterPosition();
                    if (position == RecyclerView.NO_POSITION) {
                        return;
                    }
                    // The listener receives the item's score, not the row position.
                    listener.onSelected(items.get(position).getScore());
                }
            }, IgnoreErrorConsumer.INSTANCE);
        }
    }
}
