/*
 * Connects LiveChallengesFragment's view fields and click handlers to an inflated layout, and
 * unbind undoes that. The constructor looks up each required view by id, assigns it to the
 * fragment field, and sets debouncing click listeners on bottom_layout, the back arrow and the
 * filter icon, which call startNewChallenge, backClicked and filterClicked. The three clickable
 * views are kept in fields so unbind can remove their listeners. Each click handler first asks
 * EvdezoCrashReporter for a Patch under the anonymous listener's class and uses patch.apply
 * instead of the fragment method when callSuper() is false.
 */
package ixvirio.togyah.app.newDesign.tests.challenges.fragments;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ixvirio.togyah.app.R;
import drarorex.library.TextView.TextViewPlus;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

@EvdezoInclude
public class LiveChallengesFragment_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind, which makes any later unbind call return early.
   */
  private LiveChallengesFragment target;

  /**
   * This and the next two view fields exist only so unbind can clear the listeners set in the
   * constructor.
   */
  private View viewBottomLayout;

  private View viewBackArrow;

  private View viewFilterNotifications;

  public LiveChallengesFragment_ViewBinding(final LiveChallengesFragment target, View source) {
    this.target = target;
    // findRequiredViewAsType fails when an id is missing or has another type; the quoted text
    // names the field in that failure message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.liveChallengesRv = Utils.findRequiredViewAsType(source, R.id.live_challenges_rv, "field 'liveChallengesRv'", RecyclerView.class);
    target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", RelativeLayout.class);
    target.allChallengesTv = Utils.findRequiredViewAsType(source, R.id.challenges_type, "field 'allChallengesTv'", TextViewPlus.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.badgeCountTv = Utils.findRequiredViewAsType(source, R.id.badgeCount, "field 'badgeCountTv'", drarorex.library.TextView.TextViewPlus.class);
    target.noChallengeTxt = Utils.findRequiredViewAsType(source, R.id.no_challenge_txt, "field 'noChallengeTxt'", TextViewPlus.class);
    target.no_challenge_iv = Utils.findRequiredViewAsType(source, R.id.no_challenge_iv, "field 'no_challenge_iv'", AppCompatImageView.class);
    target.zeroChallengeView = Utils.findRequiredViewAsType(source, R.id.zero_challenge_view, "field 'zeroChallengeView'", RelativeLayout.class);
    View view;
    // bottom_layout is both a bound field and a click target, so it is found once with
    // findRequiredView, then cast, and the same View gets the listener.
    view = Utils.findRequiredView(source, R.id.bottom_layout, "field 'bottom_layout' and method 'startNewChallenge'");
    target.bottom_layout = Utils.castView(view, R.id.bottom_layout, "field 'bottom_layout'", RelativeLayout.class);
    viewBottomLayout = view;
    // DebouncingOnClickListener ignores clicks that come in while an earlier one is still being
    // debounced, so a quick double tap calls startNewChallenge once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // getClass() here is the anonymous listener class, not the fragment, so each of the three
        // listeners is looked up under its own class with the name "a".
        Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", View.class);
        if (patch != null && !patch.callSuper()) {
          patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
              .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{v})
              .toPatchJoinPoint());
          return;
        }
        target.startNewChallenge();
      }
    });
    // The back arrow and filter icon only need click handling, so no fragment field is assigned
    // for them.
    view = Utils.findRequiredView(source, R.id.back_arrow, "method 'backClicked'");
    viewBackArrow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", View.class);
        if (patch != null && !patch.callSuper()) {
          patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
              .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{v})
              .toPatchJoinPoint());
          return;
        }
        target.backClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.filter_notifications, "method 'filterClicked'");
    viewFilterNotifications = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", View.class);
        if (patch != null && !patch.callSuper()) {
          patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
              .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{v})
              .toPatchJoinPoint());
          return;
        }
        target.filterClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // Drops the fragment reference, the view fields and the click listeners set in the
    // constructor.
    LiveChallengesFragment target = this.target;
    // A repeated unbind stops here, because the first call set target to null.
    if (target == null) return;
    this.target = null;

    target.toolbar = null;
    target.liveChallengesRv = null;
    target.parent = null;
    target.allChallengesTv = null;
    target.swipeRefreshLayout = null;
    target.badgeCountTv = null;
    target.noChallengeTxt = null;
    target.no_challenge_iv = null;
    target.zeroChallengeView = null;
    target.bottom_layout = null;

    // Each listener holds the fragment through the captured target, so clearing them stops these
    // views from keeping the fragment reachable.
    viewBottomLayout.setOnClickListener(null);
    viewBottomLayout = null;
    viewBackArrow.setOnClickListener(null);
    viewBackArrow = null;
    viewFilterNotifications.setOnClickListener(null);
    viewFilterNotifications = null;
  }
}
