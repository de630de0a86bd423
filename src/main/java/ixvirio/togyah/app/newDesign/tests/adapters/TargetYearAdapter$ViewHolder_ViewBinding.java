/*
 * Connects a TargetYearAdapter.ViewHolder to its item view. The constructor looks up the check
 * image and the year text by id, casting each to its type, and sends clicks on the parent view to
 * onSelectYear through a debouncing listener. unbind undoes this by clearing the holder's fields
 * and the click listener; it returns early once target is null, so a second call does nothing.
 */
package ixvirio.togyah.app.newDesign.tests.adapters;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ixvirio.togyah.app.R;
import drarorex.library.TextView.TextViewPlus;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

@EvdezoInclude
public class TargetYearAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TargetYearAdapter.ViewHolder target;

  /**
   * Kept so unbind can detach the click listener from the same view that received it.
   */
  private View parentView;

  public TargetYearAdapter$ViewHolder_ViewBinding(final TargetYearAdapter.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.checkIv = Utils.findRequiredViewAsType(source, R.id.check, "field 'checkIv'", AppCompatImageView.class);
    target.yearTv = Utils.findRequiredViewAsType(source, R.id.year, "field 'yearTv'", TextViewPlus.class);
    view = Utils.findRequiredView(source, R.id.parent, "method 'onSelectYear'");
    parentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelectYear();
      }
    });
  }

  @Override
  public void unbind() {
    TargetYearAdapter.ViewHolder target = this.target;
    if (target == null) {
      return;
    }
    this.target = null;
    target.checkIv = null;
    target.yearTv = null;
    parentView.setOnClickListener(null);
    parentView = null;
  }
}
