/*
 * Binds a ViewHolder's fields to views found in the item layout by id and routes taps on the
 * parent view to onClickFriend through a debouncing listener. unbind later detaches that listener
 * and clears every bound field, so the holder stops referencing the views.
 */
package ixvirio.togyah.app.newDesign.upgrade.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ixvirio.togyah.app.R;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

@EvdezoInclude
public class UpgradeFriendsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private UpgradeFriendsAdapter.ViewHolder target;

  private View parentView;

  public UpgradeFriendsAdapter$ViewHolder_ViewBinding(final UpgradeFriendsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.parent, "field 'parent' and method 'onClickFriend'");
    target.parent = view;
    parentView = view;
    // The debouncing listener ignores repeat clicks that arrive before it re-enables itself, so a
    // quick double tap calls onClickFriend once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickFriend();
      }
    });
    target.imageIv = Utils.findRequiredViewAsType(source, R.id.image, "field 'imageIv'", ImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name, "field 'nameTv'", TextView.class);
    target.moduleCountTv = Utils.findRequiredViewAsType(source, R.id.module_count, "field 'moduleCountTv'", TextView.class);
  }

  @Override
  public void unbind() {
    // A second unbind returns here because the first one sets target to null; without this check,
    // parentView.setOnClickListener would throw a NullPointerException.
    if (target == null) {
      return;
    }
    parentView.setOnClickListener(null);
    parentView = null;
    target.parent = null;
    target.imageIv = null;
    target.nameTv = null;
    target.moduleCountTv = null;
    target = null;
  }
}
