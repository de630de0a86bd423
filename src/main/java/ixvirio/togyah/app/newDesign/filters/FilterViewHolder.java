/*
 * Abstract RecyclerView row holder that binds a list, a label and a flow layout from the row view,
 * and leaves subclasses to fill them from one FilterGroup.
 */
package ixvirio.togyah.app.newDesign.filters;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import ixvirio.togyah.app.R;
import ixvirio.togyah.app.newDesign.home.filter.FilterGroup;
import ixvirio.togyah.app.widget.FlowLayout;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

@EvdezoInclude
public abstract class FilterViewHolder extends RecyclerView.ViewHolder {

  @BindView(R.id.recycler_view)
  RecyclerView recyclerView;
  @BindView(R.id.label)
  TextView label;
  @BindView(R.id.flowLayout)
  FlowLayout flowLayout;

  public FilterViewHolder(View view) {
    super(view);
    // Binding happens in the constructor, so the three fields are set before any call to bind.
    ButterKnife.bind(this, view);
  }

  public abstract void bind(final FilterGroup filterGroup);
}
