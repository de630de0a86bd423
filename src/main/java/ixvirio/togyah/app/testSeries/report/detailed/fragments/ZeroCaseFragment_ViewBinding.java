/*
 * Binds ZeroCaseFragment's two text views and parent view from the inflated layout, and clears
 * those fields again on unbind.
 */
package ixvirio.togyah.app.testSeries.report.detailed.fragments;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ixvirio.togyah.app.R;
import drarorex.library.TextView.TextViewPlus;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

@EvdezoInclude
public class ZeroCaseFragment_ViewBinding implements Unbinder {
  private ZeroCaseFragment target;

  public ZeroCaseFragment_ViewBinding(ZeroCaseFragment target, View source) {
    this.target = target;

    // Throws if either id is missing from the layout, or if the view found is not a TextViewPlus.
    target.zeroCaseMessageView = Utils.findRequiredViewAsType(source, R.id.zero_case_message_view, "field 'zeroCaseMessageView'", TextViewPlus.class);
    target.zeroCaseHeadlineView = Utils.findRequiredViewAsType(source, R.id.header_message, "field 'zeroCaseHeadlineView'", TextViewPlus.class);
    // The parent is bound as a plain View, so no type check is made.
    target.zeroCaseParent = Utils.findRequiredView(source, R.id.zero_case_parent_view, "field 'zeroCaseParent'");
  }

  @Override
  public void unbind() {
    ZeroCaseFragment target = this.target;
    // Calling unbind again after the first call throws, because the target reference is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be collected after the fragment's view is destroyed, even
    // though the fragment itself is kept.
    target.zeroCaseMessageView = null;
    target.zeroCaseHeadlineView = null;
    target.zeroCaseParent = null;
  }
}
