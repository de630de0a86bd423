/*
 * Abstract RecyclerView view holder whose subclasses fill their item view from a LiveClassListItem
 * in bind. The constructor only passes the view on.
 */
package ixvirio.togyah.app.liveClasses.ui.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import ixvirio.togyah.app.liveClasses.repo.model.LiveClassListItem;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

@EvdezoInclude
public abstract class LiveClassSectionViewHolder extends RecyclerView.ViewHolder {
  public abstract void bind(LiveClassListItem item);

  public LiveClassSectionViewHolder(View view) {
    super(view);
  }
}
