/*
 * Binds the badge row's icon, title and "view more" views into a BadgesAdapter.ViewHolder by
 * resource id when constructed, and releases them in unbind. The divider is looked up without the
 * required check, so it stays null when the layout lacks it.
 */
package ixvirio.togyah.app.dashboard.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ixvirio.togyah.app.R;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

@EvdezoInclude
public class BadgesAdapter$ViewHolder_ViewBinding implements Unbinder {
  private BadgesAdapter.ViewHolder target;

  public BadgesAdapter$ViewHolder_ViewBinding(BadgesAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // field description is used in that error message.
    target.iconIv = Utils.findRequiredViewAsType(source, R.id.icon, "field 'iconIv'", ImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleTv'", TextView.class);
    target.viewMoreTv = Utils.findRequiredViewAsType(source, R.id.view_more, "field 'viewMoreTv'", TextView.class);
    // The divider is optional and may be missing from the layout
    target.divider = source.findViewById(R.id.divider);
  }

  @Override
  public void unbind() {
    BadgesAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a second unbind fail at the check above instead of
    // silently running again.
    this.target = null;

    target.iconIv = null;
    target.titleTv = null;
    target.viewMoreTv = null;
  }
}
