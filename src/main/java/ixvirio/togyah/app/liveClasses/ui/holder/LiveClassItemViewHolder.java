/*
 * Abstract RecyclerView view holder for live class rows. Its subclasses fill their item view from
 * a LiveClass and an Integer card type in bind.
 */
package ixvirio.togyah.app.liveClasses.ui.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import ixvirio.togyah.app.liveClasses.repo.model.LiveClass;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

@EvdezoInclude
public abstract class LiveClassItemViewHolder extends RecyclerView.ViewHolder {
  public LiveClassItemViewHolder(View view) {
    super(view);
  }

  public abstract void bind(LiveClass item, Integer cardType);
}
