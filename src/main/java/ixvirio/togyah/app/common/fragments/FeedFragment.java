/*
 * Extends the base content screen with a feed: the parent binds first so contentWrapper exists,
 * then a feed layout replaces the wrapper's contents and its refresh, list and empty-text views
 * are kept in public fields.
 */
package ixvirio.togyah.app.common.fragments;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import ixvirio.togyah.app.R;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

@EvdezoInclude
public class FeedFragment extends ContentFragment {
  public RecyclerView recyclerView;
  public TextView zeroCaseText;
  public SwipeRefreshLayout swipeRefreshLayout;

  @Override
  protected void bindViews(View view) {
    super.bindViews(view);
    // Not attached here, because setContent adds it once after clearing the wrapper.
    View contentView = getLayoutInflater().inflate(R.layout.fragment_feed_main, contentWrapper, false);
    swipeRefreshLayout = contentView.findViewById(R.id.swipe);
    recyclerView = contentView.findViewById(R.id.recycler_view);
    zeroCaseText = contentView.findViewById(R.id.zeroCaseList);
    setContent(contentView);
  }
}
