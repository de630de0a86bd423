/*
 * Connects an AchievementBadgeAdapter.ViewHolder to its row layout. The constructor finds the icon
 * and count views by id and stores them in the holder's fields. It also puts a click listener on
 * the parent view that calls the holder's parentClicked. unbind undoes all of this and may run
 * only once, because it clears target first.
 */
package ixvirio.togyah.app.newDesign.profile.adapters;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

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
public class AchievementBadgeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AchievementBadgeAdapter.ViewHolder target;

  private View parentView;

  public AchievementBadgeAdapter$ViewHolder_ViewBinding(
      AchievementBadgeAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if source lacks the id or the view has another type, so the row layout
    // must contain icon, count and parent views.
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", AppCompatImageView.class);
    target.badgeCount = Utils.findRequiredViewAsType(source, R.id.count, "field 'badgeCount'", TextViewPlus.class);
    parentView = Utils.findRequiredView(source, R.id.parent, "method 'parentClicked'");
    // DebouncingOnClickListener drops a repeat click that arrives before the previous one has been
    // handled, so a quick double tap calls parentClicked once.
    parentView.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        // The patch is looked up on this anonymous listener class under the name a. A patch that
        // does not call super takes the place of the parentClicked call entirely.
        Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", View.class);
        if (patch != null && !patch.callSuper()) {
          patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
              .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{v})
              .toPatchJoinPoint());
          return;
        }
        target.parentClicked();
      }
    });
  }

  @Override
  public void unbind() {
    AchievementBadgeAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icon = null;
    target.badgeCount = null;

    // Removing the listener ends the view's hold on this anonymous listener, which reaches the
    // holder through target.
    parentView.setOnClickListener(null);
    parentView = null;
  }
}
