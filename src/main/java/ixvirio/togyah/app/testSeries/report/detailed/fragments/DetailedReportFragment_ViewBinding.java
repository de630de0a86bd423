/*
 * Binds DetailedReportFragment's viewPager field from the inflated view and clears it again on
 * unbind.
 */
package ixvirio.togyah.app.testSeries.report.detailed.fragments;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ixvirio.togyah.app.R;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

@EvdezoInclude
public class DetailedReportFragment_ViewBinding implements Unbinder {
  private DetailedReportFragment target;

  public DetailedReportFragment_ViewBinding(DetailedReportFragment target, View source) {
    this.target = target;

    // Throws if the layout has no view with this id, or if that view is not a ViewPager.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    DetailedReportFragment target = this.target;
    // A second unbind call throws, because the target is cleared on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
  }
}
