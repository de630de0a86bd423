/*
 * Binds the bookmarks host fragment's view pager, tab strip, title and app bar into its fields. It
 * also puts one click listener on the back view, which calls the fragment's back handler unless a
 * patch from the crash reporter takes over. unbind clears those fields and the listener, and
 * throws if it is called a second time.
 */
package ixvirio.togyah.app.newDesign.home.fragments;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import ixvirio.togyah.app.R;
import drarorex.library.TextView.TextViewPlus;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

@EvdezoInclude
public class BookmarksFragment_ViewBinding implements Unbinder {
  private BookmarksFragment target;

  /**
   * Held only so unbind can detach the back listener. The back view itself is not stored on the
   * fragment.
   */
  private View backView;

  public BookmarksFragment_ViewBinding(final BookmarksFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from source or the view is not of the given
    // class.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabLayout'", TabLayout.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleTv'", TextViewPlus.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appBarLayout'", AppBarLayout.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onClickBack'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // A hot patch registered with Evdezo replaces this handler when it does not call super.
        Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", View.class);
        // When a patch exists but asks to call super, control falls through to the fragment's own
        // onClickBack.
        if (patch != null && !patch.callSuper()) {
          patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
              .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{clicked})
              .toPatchJoinPoint());
          return;
        }
        target.onClickBack();
      }
    });
  }

  @Override
  public void unbind() {
    BookmarksFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.tabLayout = null;
    target.titleTv = null;
    target.appBarLayout = null;

    // Detaching the listener drops the reference to the fragment that the listener captured.
    backView.setOnClickListener(null);
    backView = null;
  }
}
