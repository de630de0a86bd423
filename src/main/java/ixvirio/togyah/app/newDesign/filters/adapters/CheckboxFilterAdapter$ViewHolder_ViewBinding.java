/*
 * Binds a CheckboxFilterAdapter.ViewHolder to its row view. The constructor looks up the label,
 * count, checkbox and parent views by id and stores them in the holder's fields. Debounced clicks
 * on the parent row go to the holder's onClickParent. unbind clears those fields and the click
 * listener, and it drops the holder reference first so that later calls return at once.
 */
package ixvirio.togyah.app.newDesign.filters.adapters;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ixvirio.togyah.app.R;
import drarorex.library.TextView.TextViewPlus;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

@EvdezoInclude
public class CheckboxFilterAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CheckboxFilterAdapter.ViewHolder holder;

  private View parentView;

  public CheckboxFilterAdapter$ViewHolder_ViewBinding(final CheckboxFilterAdapter.ViewHolder holder,
      View view) {
    this.holder = holder;

    holder.label = Utils.findRequiredViewAsType(view, R.id.label, "field 'label'", TextViewPlus.class);
    holder.count = Utils.findRequiredViewAsType(view, R.id.count, "field 'count'", TextViewPlus.class);
    holder.checkBox = Utils.findRequiredViewAsType(view, R.id.checkbox, "field 'checkBox'", AppCompatCheckBox.class);
    View parent;
    // The parent view is looked up once and used twice: it is cast into holder.parent and kept in
    // parentView, so unbind can remove the listener attached below.
    parent = Utils.findRequiredView(view, R.id.parent, "field 'parent' and method 'onClickParent'");
    holder.parent = Utils.castView(parent, R.id.parent, "field 'parent'", RelativeLayout.class);
    this.parentView = parent;
    parent.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        holder.onClickParent();
      }
    });
  }

  @Override
  public void unbind() {
    CheckboxFilterAdapter.ViewHolder holder = this.holder;
    // A second unbind finds holder already null and does nothing.
    if (holder == null) {
      return;
    }
    this.holder = null;

    holder.label = null;
    holder.count = null;
    holder.checkBox = null;
    holder.parent = null;

    parentView.setOnClickListener(null);
    parentView = null;
  }

}
