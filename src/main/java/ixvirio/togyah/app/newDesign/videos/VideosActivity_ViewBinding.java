/*
 * Binds the views of a VideosActivity layout into the activity's fields, wires two click handlers,
 * and undoes all of this in unbind. The constructor needs an inflated view containing every
 * referenced id, because each lookup is required. unbind may be called once after that. Between
 * the two calls the binding holds the activity and both clickable views so that unbind can clear
 * them.
 */
package ixvirio.togyah.app.newDesign.videos;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.pnikosis.materialishprogress.ProgressWheel;

import ixvirio.togyah.app.R;
import drarorex.library.widgets.ErrorCaseView;
import drarorex.library.TextView.TextViewPlus;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

@EvdezoInclude
public class VideosActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks that the bindings were cleared.
   */
  private VideosActivity activity;

  /**
   * Kept only so unbind can detach its click listener.
   */
  private View backButtonView;

  private View extendTrialView;

  public VideosActivity_ViewBinding(VideosActivity activity, View view) {
    this.activity = activity;
    // Each required lookup throws if the id is missing or the view is not of the given class. The
    // quoted string names the target field in that error.
    activity.appBarLayout = Utils.findRequiredViewAsType(view, R.id.app_bar_layout,
            "field 'appBarLayout'", AppBarLayout.class);
    activity.recyclerViewVideosAll = Utils.findRequiredViewAsType(view, R.id.rv_videos_all,
            "field 'recyclerViewVideosAll'", RecyclerView.class);
    activity.mLoadingView = Utils.findRequiredViewAsType(view, R.id.loading_view,
            "field 'mLoadingView'", ProgressWheel.class);
    activity.zeroCaseTv = Utils.findRequiredViewAsType(view, R.id.zero_case,
            "field 'zeroCaseTv'", TextView.class);
    activity.practicingUserLayout = Utils.findRequiredViewAsType(view,
            R.id.practicing_user_layout, "field 'practicingUserLayout'", LinearLayout.class);
    activity.totalPracticingUserTv = Utils.findRequiredViewAsType(view,
            R.id.total_practicing_uesr_tv,
            "field 'totalPracticingUserTv'", TextViewPlus.class);
    activity.totalPracticingUesrDescTv = Utils.findRequiredViewAsType(view,
            R.id.total_practicing_uesr_desc_tv,
            "field 'totalPracticingUesrDescTv'", TextViewPlus.class);
    activity.user1Iv = Utils.findRequiredViewAsType(view, R.id.user1_iv,
            "field 'user1Iv'", ImageView.class);
    activity.user2Iv = Utils.findRequiredViewAsType(view, R.id.user2_iv,
            "field 'user2Iv'", ImageView.class);
    activity.user3Iv = Utils.findRequiredViewAsType(view, R.id.user3_iv,
            "field 'user3Iv'", ImageView.class);
    activity.errorCaseView = Utils.findRequiredViewAsType(view, R.id.error_case_view,
            "field 'errorCaseView'", ErrorCaseView.class);
    activity.ribbonLayout = Utils.findRequiredViewAsType(view, R.id.lock_ribbon,
            "field 'ribbonLayout'", ConstraintLayout.class);
    // Looked up as a plain View because only a click listener is attached. The description names
    // the handler method for the error message.
    backButtonView = Utils.findRequiredView(view, R.id.back_button,
            "method 'backPressed'");
    // The debouncing listener ignores repeat clicks that arrive before it re-enables itself on the
    // main thread, so a quick double tap calls the handler once.
    backButtonView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        // Here getClass() is the anonymous listener's class, so the patch lookup is keyed on the
        // listener rather than on the binding. A patch that does not call through replaces the
        // call to backPressed.
        Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", View.class);
        if (patch != null && !patch.callSuper()) {
          patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{view}).toPatchJoinPoint());
          return;
        }
        // This uses the activity captured from the constructor parameter, which shadows the field.
        // The call therefore does not depend on unbind nulling the field.
        activity.backPressed();
      }
    });
    extendTrialView = Utils.findRequiredView(view, R.id.extend_trial_layout,
            "method 'showUpgradeDialog'");
    extendTrialView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        // Each anonymous listener is its own class, so this lookup is keyed separately from the
        // back button's even though the arguments match.
        Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", View.class);
        if (patch != null && !patch.callSuper()) {
          patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{view}).toPatchJoinPoint());
          return;
        }
        activity.showUpgradeDialog();
      }
    });
  }

  @Override
  public void unbind() {
    VideosActivity activity = this.activity;
    // The activity field doubles as the bound flag, so a second call to unbind throws
    // IllegalStateException.
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.activity = null;
    // Nulling the view fields stops the activity from referencing these views after unbind. Any
    // later use of them then fails fast with NullPointerException.
    activity.appBarLayout = null;
    activity.recyclerViewVideosAll = null;
    activity.mLoadingView = null;
    activity.zeroCaseTv = null;
    activity.practicingUserLayout = null;
    activity.totalPracticingUserTv = null;
    activity.totalPracticingUesrDescTv = null;
    activity.user1Iv = null;
    activity.user2Iv = null;
    activity.user3Iv = null;
    activity.errorCaseView = null;
    activity.ribbonLayout = null;

    // Removing the listeners drops the views' references to the anonymous listeners, which hold
    // the activity.
    backButtonView.setOnClickListener(null);
    backButtonView = null;

    extendTrialView.setOnClickListener(null);
    extendTrialView = null;
  }
}
