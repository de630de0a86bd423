/*
 * Binds an UpgradeWebViewActivity's web view, loading wheel and error layout to its fields, and
 * routes retry-button clicks to its retryButtonClick method. The constructor does all lookups
 * against the given source view. unbind undoes them by clearing the fields and the click listener,
 * so the views are no longer held.
 */
package ixvirio.togyah.app.upgrade.activities;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.pnikosis.materialishprogress.ProgressWheel;

import ixvirio.togyah.app.R;
import ixvirio.togyah.app.widget.DrarorexWebView;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

@EvdezoInclude
public class UpgradeWebViewActivity_ViewBinding implements Unbinder {

  private UpgradeWebViewActivity target;

  private View retryButtonView;

  @UiThread
  public UpgradeWebViewActivity_ViewBinding(final UpgradeWebViewActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws when the id is missing or the view has another type, and the
    // quoted text names the field in that error.
    target.drarorexWebView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.webview, "field 'drarorexWebView'",
        DrarorexWebView.class);
    target.progressBar = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.loading_wheel,"field 'progressBar'",
        ProgressWheel.class);
    target.errorView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.error_view, "field 'errorView'",
        RelativeLayout.class);
    view = butterknife.internal.Utils.findRequiredView(source, R.id.retry_button, "method 'retryButtonClick'");
    // The retry view is kept so that unbind can remove its listener.
    retryButtonView = view;
    // DebouncingOnClickListener ignores repeat clicks that come too soon after one it has handled.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // An active Evdezo patch replaces the click handling; getClass() is this anonymous listener.
        Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", View.class);
        if (patch != null && !patch.callSuper()) {
          patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
              .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{clicked})
              .toPatchJoinPoint());
          return;
        }
        target.retryButtonClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UpgradeWebViewActivity target = this.target;
    // A second unbind throws because target is nulled on the first. The local copy still lets the
    // fields below be cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.drarorexWebView = null;
    target.progressBar = null;
    target.errorView = null;

    retryButtonView.setOnClickListener(null);
    retryButtonView = null;
  }
}
