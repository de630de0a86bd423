/*
 * Binds the views of the fragment's layout to its annotated fields and releases them again. The
 * constructor looks up each of the eight views by id in the inflated root and assigns it to the
 * matching field of the target fragment. unbind clears those fields and its own reference to the
 * fragment.
 */
package ixvirio.togyah.app.newDesign.tests.fragments;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import ixvirio.togyah.app.R;
import drarorex.library.widgets.ErrorCaseView;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

@EvdezoInclude
public class PreviousPaperExamFragment_ViewBinding implements Unbinder {
  private PreviousPaperExamFragment target;

  /**
   * Each lookup throws an exception naming the field when its id is missing from the layout or the
   * view has the wrong type, so the layout must contain all eight ids.
   */
  public PreviousPaperExamFragment_ViewBinding(PreviousPaperExamFragment target, View source) {
    this.target = target;

    target.toolbarParent = Utils.findRequiredViewAsType(source, R.id.toolbar_parent, "field 'toolbarParent'", LinearLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // No type check is done here because the progressWheel field is a plain View.
    target.progressWheel = Utils.findRequiredView(source, R.id.loading_view, "field 'progressWheel'");
    target.errorCaseView = Utils.findRequiredViewAsType(source, R.id.error_case_view, "field 'errorCaseView'", ErrorCaseView.class);
    target.papersTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout_papers, "field 'papersTabLayout'", TabLayout.class);
    target.vpExamPapers = Utils.findRequiredViewAsType(source, R.id.vp_exam_papers, "field 'vpExamPapers'", ViewPager.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
    target.clTabContainer = Utils.findRequiredViewAsType(source, R.id.cl_tab_container, "field 'clTabContainer'", CoordinatorLayout.class);
  }

  @Override
  public void unbind() {
    PreviousPaperExamFragment target = this.target;
    if (target == null) {
      return;
    }
    // The reference is cleared first, so a second unbind returns early; nulling the fields stops
    // the fragment from holding views of a destroyed layout.
    this.target = null;
    target.toolbarParent = null;
    target.toolbar = null;
    target.progressWheel = null;
    target.errorCaseView = null;
    target.papersTabLayout = null;
    target.vpExamPapers = null;
    target.appBarLayout = null;
    target.clTabContainer = null;
  }
}
