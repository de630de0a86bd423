/*
 * Connects a TestGroupsAdapter.ViewHolder to its row. The constructor finds the icon, name and
 * subTitle views by id, failing if any is missing or has the wrong type. It also sets a debounced
 * click on the parent view that calls onClickTestGroup. unbind clears those fields and removes the
 * listener, and it can run only once per binding.
 */
package ixvirio.togyah.app.newDesign.tests.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ixvirio.togyah.app.R;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

@EvdezoInclude

public class TestGroupsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TestGroupsAdapter.ViewHolder target;

  private View parentView;

  public TestGroupsAdapter$ViewHolder_ViewBinding(final TestGroupsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.subTitle = Utils.findRequiredViewAsType(source, R.id.sub_title, "field 'subTitle'", TextView.class);
    // The description string is what the failure message names if the parent view is missing.
    view = Utils.findRequiredView(source, R.id.parent, "method 'onClickTestGroup'");
    parentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override

      public  void doClick(View clicked) {
        target.onClickTestGroup();
      }
    });
  }

  @Override

  public  void unbind() {
    TestGroupsAdapter.ViewHolder target = this.target;
    // target is nulled right after this check, so a second unbind call always throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icon = null;
    target.name = null;
    target.subTitle = null;

    parentView.setOnClickListener(null);
    parentView = null;
  }
}
