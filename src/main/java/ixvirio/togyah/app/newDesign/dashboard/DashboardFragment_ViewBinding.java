/*
 * Binds five views from a DashboardFragment's layout into the fragment's fields when constructed,
 * and nulls them again on unbind, keeping the fragment in target in between.
 */
package ixvirio.togyah.app.newDesign.dashboard;

import android.view.View;
import android.widget.LinearLayout;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import ixvirio.togyah.app.R;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

@EvdezoInclude
public class DashboardFragment_ViewBinding implements Unbinder {
    private DashboardFragment target;

    public DashboardFragment_ViewBinding(DashboardFragment target, View source) {
        this.target = target;

        // Each lookup throws, naming the field from its description string, if the id is missing
        // from source or the view is not of the given type, so the layout must contain all five
        // ids.
        target.bottomBarParent = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.bottom_bar_parent, "field 'bottomBarParent'", LinearLayout.class);
        target.bottomBar = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.bottom_bar, "field 'bottomBar'", com.roughike.bottombar.BottomBar.class);
        target.shadow = butterknife.internal.Utils.findRequiredView(source, R.id.shadow, "field 'shadow'");
        target.dashboardViewPager = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.container, "field 'dashboardViewPager'", ViewPager.class);
        target.dashboardDrawerLayout = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'dashboardDrawerLayout'", DrawerLayout.class);
    }

  @Override
  public void unbind() {
    DashboardFragment target = this.target;
    // unbind works once; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bottomBarParent = null;
    target.bottomBar = null;
    target.shadow = null;
    target.dashboardViewPager = null;
    target.dashboardDrawerLayout = null;
  }
}
