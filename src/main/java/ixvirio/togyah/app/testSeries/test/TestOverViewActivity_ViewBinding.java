/*
 * Binds the views of a TestOverViewActivity's layout to its fields and sends back-button clicks to
 * its onClickBack method. The constructor must run with the activity's inflated view as source
 * before any bound field is read. unbind may run only once, since a second call finds the target
 * already null and throws.
 */
package ixvirio.togyah.app.testSeries.test;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.pnikosis.materialishprogress.ProgressWheel;

import ixvirio.togyah.app.R;
import drarorex.library.widgets.ErrorCaseView;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

@EvdezoInclude
public class TestOverViewActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null here is how a repeated unbind is detected.
   */
  private TestOverViewActivity target;

  private View backButtonView;

  public TestOverViewActivity_ViewBinding(final TestOverViewActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup finds the id in source and checks its type, failing at once with the quoted
    // field name if the layout lacks the view or holds another type.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabLayout'", TabLayout.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleTv'", TextView.class);
    target.progressWheel = Utils.findRequiredViewAsType(source, R.id.progress_wheel, "field 'progressWheel'", ProgressWheel.class);
    target.errorCaseView = Utils.findRequiredViewAsType(source, R.id.error_case_view, "field 'errorCaseView'", ErrorCaseView.class);
    target.toolbarLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_ll, "field 'toolbarLayout'", LinearLayout.class);
    // The toolbar is stored as a plain View, so no type check is made for it.
    target.toolbar = Utils.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    view = Utils.findRequiredView(source, R.id.back_button, "method 'onClickBack'");
    backButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // The patch is registered for this anonymous listener class.
        Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", View.class);if (patch != null && !patch.callSuper()) {patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{clickedView}).toPatchJoinPoint());return;}
        
        // Reached only when no patch is registered or the patch asks for the normal path.
        target.onClickBack();
      }
    });
  }

  @Override
  public void unbind() {
    // The local copy keeps the activity reachable for clearing its fields after this.target is
    // nulled.
    TestOverViewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.tabLayout = null;
    target.titleTv = null;
    target.progressWheel = null;
    target.errorCaseView = null;
    target.toolbarLayout = null;
    target.toolbar = null;
  }
}
