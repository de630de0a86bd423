/*
 * Binds a MoreItemsViewHolder to its layout. The constructor looks up the required card and text
 * views, stores them in the holder, and routes debounced clicks on the card to moreClicked. unbind
 * undoes all of this.
 */
package ixvirio.togyah.app.newDesign.tests.challenges.adapters;

import android.view.View;

import androidx.cardview.widget.CardView;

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
public class LiveChallengesAdapter$MoreItemsViewHolder_ViewBinding implements Unbinder {
  private LiveChallengesAdapter.MoreItemsViewHolder target;

  private View parentView;

  public LiveChallengesAdapter$MoreItemsViewHolder_ViewBinding(LiveChallengesAdapter.MoreItemsViewHolder target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView fails with this description if the layout lacks R.id.parent. The view is
    // also kept in parentView so that unbind can remove its click listener later.
    view = Utils.findRequiredView(source, R.id.parent, "field 'parentLayout' and method 'moreClicked'");
    target.parentLayout = Utils.castView(view, R.id.parent, "field 'parentLayout'", CardView.class);
    parentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // If getPatch returns a patch whose callSuper() is false, the click goes to that patch,
        // with this listener and the clicked view, and moreClicked is skipped. Otherwise the
        // holder's moreClicked runs.
        Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", View.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{p0}).toPatchJoinPoint());
        }
        else {
            target.moreClicked();
        }
      }
    });
    target.moreTv = Utils.findRequiredViewAsType(source, R.id.more_text, "field 'moreTv'", TextViewPlus.class);
  }

  @Override
  public void unbind() {
    // Both null checks make a second unbind call do nothing.
    if (target != null) {
      target.parentLayout = null;
      target.moreTv = null;
      target = null;
    }
    if (parentView != null) {
      parentView.setOnClickListener(null);
      parentView = null;
    }
  }
}
