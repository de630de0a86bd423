/*
 * Looks up the toolbar, app bar, tab strip and content frame in the report base activity's layout
 * and stores each one on the activity. Each lookup is required, so the layout must contain all
 * four ids with matching view types, or construction throws.
 */
package ixvirio.togyah.app.testSeries.report.activities;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import ixvirio.togyah.app.R;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

@EvdezoInclude
public class TestSeriesReportBaseActivity_ViewBinding implements Unbinder {
  private TestSeriesReportBaseActivity target;

  public TestSeriesReportBaseActivity_ViewBinding(TestSeriesReportBaseActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.appBar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appBar'", AppBarLayout.class);
    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", TabLayout.class);
    // The container must be a FrameLayout in the layout, or the typed lookup fails.
    target.mainViewContainer = Utils.findRequiredViewAsType(source, R.id.main_view_container, "field 'mainViewContainer'", FrameLayout.class);
  }


  @Override
  public void unbind() {
  }
}
