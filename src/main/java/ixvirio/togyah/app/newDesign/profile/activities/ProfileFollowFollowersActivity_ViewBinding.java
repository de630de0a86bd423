/*
 * Ties a ProfileFollowFollowersActivity instance to its views and click handlers, and undoes that
 * on unbind. The constructor looks up the toolbar, title and container in source as required views
 * of fixed types, then sets click listeners on the invite and back buttons that call the target's
 * inviteFriends and backArrowPress. Each listener first asks EvdezoCrashReporter for a live patch
 * and, when one is found that does not call super, hands the click to it instead of the target.
 * unbind clears the fields and listeners and works only once.
 */
package ixvirio.togyah.app.newDesign.profile.activities;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;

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
public class ProfileFollowFollowersActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; null afterwards is what marks the bindings as cleared.
   */
  private ProfileFollowFollowersActivity target;

  /**
   * Kept only so unbind can remove the click listener from this view.
   */
  private View inviteFriendButton;

  private View backButton;

  public ProfileFollowFollowersActivity_ViewBinding(final ProfileFollowFollowersActivity target,
      View source) {
    this.target = target;

    View view;
    // A missing view or one of another type makes the lookup fail with the quoted description, so
    // the layout must contain all three ids.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextViewPlus.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.follow_followers_container, "field 'container'", FrameLayout.class);
    // Only a plain View is needed here because the binding only sets a click listener on it.
    view = Utils.findRequiredView(source, R.id.invite_friend_btn, "method 'inviteFriends'");
    inviteFriendButton = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables itself, so a quick
    // double tap reaches doClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // patches are keyed by this listener's own class
        Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", View.class);
        //  Is there a live patch available ?
        if (patch != null && !patch.callSuper()) {
          // The clicked view is the one argument, matching the View.class parameter used in the
          // patch lookup.
          Object[] args = new Object[]{v};
          // The patch runs against the listener itself (this), not against the activity.
          patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(args).toPatchJoinPoint());
          // Returning here skips inviteFriends, so an applied patch fully replaces the handler.
          return;
        }
        //  Current method implementation
        target.inviteFriends();
      }
    });
    // Both listeners use the same key "a" with View.class; only their different anonymous classes
    // keep their patches apart.
    view = Utils.findRequiredView(source, R.id.back_button, "method 'backArrowPress'");
    backButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // patches are keyed by this listener's own class
        Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", View.class);
        //  Is there a live patch available ?
        if (patch != null && !patch.callSuper()) {
          Object[] args = new Object[]{v};
          patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(args).toPatchJoinPoint());
          // As above, an applied patch replaces backArrowPress instead of running before it.
          return;
        }
        //  Current method implementation
        target.backArrowPress();
      }
    });
  }

  @Override
  public void unbind() {
    ProfileFollowFollowersActivity target = this.target;
    // A second unbind call throws here, because the first one nulled this.target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that any later unbind fails fast even if a step below throws.
    this.target = null;

    target.toolbar = null;
    target.title = null;
    target.container = null;

    // Listeners are removed before the view references are dropped, so the buttons no longer hold
    // handlers that call into the activity.
    inviteFriendButton.setOnClickListener(null);
    inviteFriendButton = null;
    backButton.setOnClickListener(null);
    backButton = null;
  }
}
