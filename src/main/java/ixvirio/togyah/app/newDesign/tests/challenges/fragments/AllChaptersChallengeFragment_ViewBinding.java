/*
 * Connects the views of a challenge-list fragment's layout to the fragment's fields and sends four
 * kinds of click to its methods, then undoes that wiring. The constructor looks up each view by id
 * under the supplied root, stores typed views in the target's fields, and keeps the four clickable
 * views privately so unbind can detach their listeners. Every click handler first asks
 * EvdezoCrashReporter for a patch and calls the fragment method only when there is none or the
 * patch asks to call through. unbind clears everything on its first call and does nothing on later
 * calls.
 */
package ixvirio.togyah.app.newDesign.tests.challenges.fragments;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pnikosis.materialishprogress.ProgressWheel;

import ixvirio.togyah.app.R;
import drarorex.library.TextView.TextViewPlus;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

@EvdezoInclude
public class AllChaptersChallengeFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; unbind sets it to null, and a null value is how a repeated unbind is
   * detected.
   */
  private AllChaptersChallengeFragment target;

  /**
   * Clickable views kept only so unbind can remove their listeners; each is assigned in the
   * constructor and stays non-null until unbind.
   */
  private View startNewChallengeView;

  private View backArrowView;

  private View resumeTestView;

  private View filterNotificationsView;

  /**
   * Each required lookup throws if its id is missing under source or the view has the wrong class,
   * so a layout without any of these ids fails here rather than later with a null field.
   */
  public AllChaptersChallengeFragment_ViewBinding(final AllChaptersChallengeFragment target,
      View source) {
    this.target = target;

    View view;
    target.progressWheel = Utils.findRequiredViewAsType(source, R.id.progress_wheel, "field 'progressWheel'", ProgressWheel.class);
    target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", RelativeLayout.class);
    target.challengeSubjectTv = Utils.findRequiredViewAsType(source, R.id.challenges_subject, "field 'challengeSubjectTv'", TextViewPlus.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.badgeCountTv = Utils.findRequiredViewAsType(source, R.id.badgeCount, "field 'badgeCountTv'", TextView.class);
    target.zeroChallengeView = Utils.findRequiredViewAsType(source, R.id.zero_challenge_view, "field 'zeroChallengeView'", RelativeLayout.class);
    // This view is both a field and a click target, so it is found untyped first, then cast for
    // the field, while the untyped view receives the listener.
    view = Utils.findRequiredView(source, R.id.start_new_challenge, "field 'startNewChallenge' and method 'startNewChallenge'");
    target.startNewChallenge = Utils.castView(view, R.id.start_new_challenge, "field 'startNewChallenge'", RelativeLayout.class);
    startNewChallengeView = view;
    // The debouncing listener drops extra clicks that arrive in quick succession before it
    // re-enables itself.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Evdezo hot-patch hook: a registered patch replaces this handler
        Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", View.class);
        // The lookup key is the listener's own anonymous class, so each of the four listeners can
        // be patched separately even though all pass the same method name and View parameter type.
        // With no patch, or a patch whose callSuper is true, control falls through to the fragment
        // method.
        if (patch != null && !patch.callSuper()) {
          Object[] argumentsArray = new Object[]{p0};
          // The join point names this listener, not the fragment, as its target and passes the
          // clicked view as the only argument.
          patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
            .setClassOfMethod(patch.getClassForPatch())
            .setMethod(patch.getMethodForPatch())
            .setTarget(this)
            .setArguments(argumentsArray)
            .toPatchJoinPoint()
          );
          // Returning here skips the fragment method entirely.
          return;
        }

        target.startNewChallenge();
      }
    });
    // The back arrow has no field; it is looked up only to attach its click handler.
    view = Utils.findRequiredView(source, R.id.back_arrow, "method 'backClicked'");
    backArrowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", View.class);
        if (patch != null && !patch.callSuper()) {
          Object[] argumentsArray = new Object[]{p0};
          patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
            .setClassOfMethod(patch.getClassForPatch())
            .setMethod(patch.getMethodForPatch())
            .setTarget(this)
            .setArguments(argumentsArray)
            .toPatchJoinPoint()
          );
          return;
        }

        target.backClicked();
      }
    });
    // The resume button calls the same startNewChallenge method as the start view, so both clicks
    // behave the same.
    view = Utils.findRequiredView(source, R.id.btn_resume_test, "method 'startNewChallenge'");
    resumeTestView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", View.class);
        if (patch != null && !patch.callSuper()) {
          Object[] argumentsArray = new Object[]{p0};
          patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
            .setClassOfMethod(patch.getClassForPatch())
            .setMethod(patch.getMethodForPatch())
            .setTarget(this)
            .setArguments(argumentsArray)
            .toPatchJoinPoint()
          );
          return;
        }

        target.startNewChallenge();
      }
    });
    view = Utils.findRequiredView(source, R.id.filter_notifications, "method 'openFilterFragment'");
    filterNotificationsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", View.class);
        if (patch != null && !patch.callSuper()) {
          Object[] argumentsArray = new Object[]{p0};
          patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
            .setClassOfMethod(patch.getClassForPatch())
            .setMethod(patch.getMethodForPatch())
            .setTarget(this)
            .setArguments(argumentsArray)
            .toPatchJoinPoint()
          );
        return;
        }

        target.openFilterFragment();
      }
    });
  }

  @Override
  public void unbind() {
    AllChaptersChallengeFragment target = this.target;
    if (target == null) {
      return;
    }
    // Cleared before anything else so that a second unbind returns at the check above.
    this.target = null;
    target.progressWheel = null;
    target.parent = null;
    target.challengeSubjectTv = null;
    target.recycler = null;
    target.swipeRefreshLayout = null;
    target.badgeCountTv = null;
    target.zeroChallengeView = null;
    target.startNewChallenge = null;
    // Detaching the listeners drops each view's reference to its anonymous listener, which holds
    // the fragment.
    startNewChallengeView.setOnClickListener(null);
    startNewChallengeView = null;
    backArrowView.setOnClickListener(null);
    backArrowView = null;
    resumeTestView.setOnClickListener(null);
    resumeTestView = null;
    filterNotificationsView.setOnClickListener(null);
    filterNotificationsView = null;
  }
}
