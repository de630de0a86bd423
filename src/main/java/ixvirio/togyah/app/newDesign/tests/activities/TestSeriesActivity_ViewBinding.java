/*
 * Binds the views of a TestSeriesActivity layout to the activity's fields and wires three click
 * handlers, then undoes all of it in unbind(). The constructor looks up each view in source by id,
 * casts it to the field's type and stores it on the target. The two spinner views and the back
 * button also get a debouncing click listener. Each listener first asks the crash reporter for a
 * patch of its own method; if a patch is found that does not call super, the listener runs that
 * patch in place of the activity method. The binding must be created after the layout is inflated,
 * and unbind() may be called only once.
 */
package ixvirio.togyah.app.newDesign.tests.activities;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.pnikosis.materialishprogress.ProgressWheel;

import ixvirio.togyah.app.R;
import drarorex.library.widgets.ErrorCaseView;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

@EvdezoInclude
public class TestSeriesActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the views; unbind() sets this to null, and that null is how a second
   * unbind() is detected.
   */
  private TestSeriesActivity target;

  /**
   * Views that carry click listeners are kept here so unbind() can remove the listeners
   * independently of the activity's own fields.
   */
  private View appBarSpinnerView;

  private View toolBarSpinnerView;

  /**
   * The back button is bound only for its click method, so this field is the sole reference the
   * binding keeps to it.
   */
  private View backButtonView;

  public TestSeriesActivity_ViewBinding(TestSeriesActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from source or the view has another type;
    // the quoted text names the field in that error.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabLayout'", TabLayout.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleTv'", TextView.class);
    target.progressWheel = Utils.findRequiredViewAsType(source, R.id.progress_wheel, "field 'progressWheel'", ProgressWheel.class);
    target.errorCaseView = Utils.findRequiredViewAsType(source, R.id.error_case_view, "field 'errorCaseView'", ErrorCaseView.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appBarLayout'", AppBarLayout.class);
    // findRequiredView followed by castView is used here because the same view is needed both as
    // the field value and as the click source.
    view = Utils.findRequiredView(source, R.id.rl_appbar, "field 'spinnerSetToolbarTargetYr' and method 'onAppBarSpinnerClick'");
    target.spinnerSetToolbarTargetYr = Utils.castView(view, R.id.rl_appbar, "field 'spinnerSetToolbarTargetYr'", LinearLayout.class);
    appBarSpinnerView = view;
    // DebouncingOnClickListener drops a second click that arrives before the first has been
    // handled, so a double tap reaches onAppBarSpinnerClick once.
    appBarSpinnerView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Evdezo hot-patch hook; getClass() is this anonymous listener's class
        Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", View.class);
        // Only a patch that declines to call super replaces the handler; with no patch, or with
        // one that calls super, control falls through to the activity method.
        if (patch != null && !patch.callSuper()) {
          // The join point targets this listener, not the activity, and passes the clicked view as
          // its one argument.
          patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
              .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{v})
              .toPatchJoinPoint());
          return;
        }
        target.onAppBarSpinnerClick(v);
      }
    });
    target.tvAppBarSetTargetyr = Utils.findRequiredViewAsType(source, R.id.tv_appbar_set_year, "field 'tvAppBarSetTargetyr'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_toolbar_set_year, "field 'tvToolBarSetTargetyr' and method 'onToolBarSpinnerClick'");
    target.tvToolBarSetTargetyr = Utils.castView(view, R.id.tv_toolbar_set_year, "field 'tvToolBarSetTargetyr'", TextView.class);
    toolBarSpinnerView = view;
    toolBarSpinnerView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", View.class);
        if (patch != null && !patch.callSuper()) {
          patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
              .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{v})
              .toPatchJoinPoint());
          return;
        }
        target.onToolBarSpinnerClick(v);
      }
    });
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDescription'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.imageTest = Utils.findRequiredViewAsType(source, R.id.image_test, "field 'imageTest'", AppCompatImageView.class);
    target.toolbarDownArrow = Utils.findRequiredViewAsType(source, R.id.toolbar_down_arrow, "field 'toolbarDownArrow'", AppCompatImageView.class);
    // The back button gets only a listener, since the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.back_button, "method 'onClickBack'");
    backButtonView = view;
    backButtonView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", View.class);
        if (patch != null && !patch.callSuper()) {
          patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
              .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{v})
              .toPatchJoinPoint());
          return;
        }
        target.onClickBack();
      }
    });
  }

  @Override
  public void unbind() {
    TestSeriesActivity target = this.target;
    // Clearing this.target before anything else makes any later unbind() fail at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.tabLayout = null;
    target.titleTv = null;
    target.progressWheel = null;
    target.errorCaseView = null;
    target.appBarLayout = null;
    target.spinnerSetToolbarTargetYr = null;
    target.tvAppBarSetTargetyr = null;
    target.tvToolBarSetTargetyr = null;
    target.tvDescription = null;
    target.name = null;
    target.imageTest = null;
    target.toolbarDownArrow = null;

    // Each anonymous listener captured the constructor's target parameter, so it still points at
    // the activity after this.target is cleared; removing the listeners drops that reference.
    appBarSpinnerView.setOnClickListener(null);
    appBarSpinnerView = null;
    toolBarSpinnerView.setOnClickListener(null);
    toolBarSpinnerView = null;
    backButtonView.setOnClickListener(null);
    backButtonView = null;
  }
}
