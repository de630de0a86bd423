/*
 * Binds views from the bookmark fragment's inflated layout into that fragment's fields and routes
 * three clickable views to its handlers. The constructor does every lookup and wires every
 * listener in one pass, so it needs the layout to exist already. Each click first goes through a
 * patch lookup on the crash reporter and reaches the fragment only when no patch takes over.
 * unbind reverses the binding and may run only once per binder.
 */
package ixvirio.togyah.app.newDesign.home.fragments;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ixvirio.togyah.app.R;
import drarorex.library.widgets.ErrorCaseView;
import drarorex.library.TextView.TextViewPlus;
import ixvirio.togyah.app.widget.DrarorexWebView;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

@EvdezoInclude
public class BookmarkFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. unbind sets it to null, which is how a second unbind is detected.
   */
  private BookmarkFragment target;

  /**
   * Kept only so unbind can remove the filter listener. The same view is also stored on the
   * fragment as filter.
   */
  private View filterView;

  private View previousPageView;

  private View nextPageView;

  /**
   * ButterKnife's required-view helpers throw when an id is not found in source or the view has
   * the wrong type, so a layout missing any of these ids fails here rather than later.
   */
  public BookmarkFragment_ViewBinding(final BookmarkFragment target, View source) {
    this.target = target;

    View view;
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ScrollView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webView'", DrarorexWebView.class);
    target.resultsCount = Utils.findRequiredViewAsType(source, R.id.results_count, "field 'resultsCount'", TextViewPlus.class);
    // The filter view is both a field and a click target, so it is found once untyped and then
    // cast, and the listener goes on that same instance.
    view = Utils.findRequiredView(source, R.id.filter, "field 'filter' and method 'onClickFilter'");
    target.filter = Utils.castView(view, R.id.filter, "field 'filter'", AppCompatImageView.class);
    filterView = view;
    // DebouncingOnClickListener ignores further clicks until a re-enable posted to the view has
    // run, so a burst of taps runs onClickFilter once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // A hot patch registered with Evdezo replaces this handler when it does not call super.
        Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", View.class);
        if (patch != null && !patch.callSuper()) {
          // The join point targets this listener object, not the fragment, and passes the clicked
          // view as its only argument.
          patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
              .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{clicked})
              .toPatchJoinPoint());
          return;
        }
        // Reached when no patch is registered, or when the patch asks for the normal path.
        target.onClickFilter();
      }
    });
    target.loadingView = Utils.findRequiredView(source, R.id.loading_view, "field 'loadingView'");
    target.bottomNavigationLayout = Utils.findRequiredView(source, R.id.bottom_layout, "field 'bottomNavigationLayout'");
    target.tvPageNo = Utils.findRequiredViewAsType(source, R.id.tv_page_no, "field 'tvPageNo'", TextView.class);
    target.errorCaseView = Utils.findRequiredViewAsType(source, R.id.error_case_view, "field 'errorCaseView'", ErrorCaseView.class);
    target.zeroCaseText = Utils.findRequiredViewAsType(source, R.id.zeroCase, "field 'zeroCaseText'", LinearLayout.class);
    // The previous-page and next-page arrows have no fragment field; only their listeners are
    // bound.
    view = Utils.findRequiredView(source, R.id.iv_left_page, "method 'onClickPreviousPage'");
    previousPageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", View.class);
        if (patch != null && !patch.callSuper()) {
          patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
              .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{clicked})
              .toPatchJoinPoint());
          return;
        }
        target.onClickPreviousPage();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_right_page, "method 'onClickNextPage'");
    nextPageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", View.class);
        if (patch != null && !patch.callSuper()) {
          patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
              .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{clicked})
              .toPatchJoinPoint());
          return;
        }
        target.onClickNextPage();
      }
    });
  }

  @Override
  public void unbind() {
    BookmarkFragment target = this.target;
    // A second unbind finds target null and throws instead of silently running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scrollView = null;
    target.webView = null;
    target.resultsCount = null;
    target.filter = null;
    target.loadingView = null;
    target.bottomNavigationLayout = null;
    target.tvPageNo = null;
    target.errorCaseView = null;
    target.zeroCaseText = null;

    // Each anonymous listener captures the fragment, so removing the listeners stops the views
    // from keeping the fragment alive.
    filterView.setOnClickListener(null);
    filterView = null;
    previousPageView.setOnClickListener(null);
    previousPageView = null;
    nextPageView.setOnClickListener(null);
    nextPageView = null;
  }
}
