/*
 * Connects the add-contact row's root view to AddContactVH.onClickAddcontact. The constructor
 * finds addContactRoot in the row, failing if it is absent, and installs a debounced click
 * listener. Each click first asks getPatch for a replacement; with none, or with one that defers
 * via callSuper, it casts the clicked view to LinearLayout and calls the holder. unbind drops the
 * holder and detaches the listener, and it needs the view that construction stored.
 */
package ixvirio.togyah.app.newDesign.tests.adapters;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ixvirio.togyah.app.R;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

@EvdezoInclude
public class InviteContactForChallengeAdapter$AddContactVH_ViewBinding implements Unbinder {
  private InviteContactForChallengeAdapter.AddContactVH target;

  private View addContactRootView;

  public InviteContactForChallengeAdapter$AddContactVH_ViewBinding(final InviteContactForChallengeAdapter.AddContactVH target,
      View source) {
    this.target = target;

    View view;
    // The description string names the bound method and appears in the error raised when the view
    // is missing from the layout.
    view = Utils.findRequiredView(source, R.id.addContactRoot, "method 'onClickAddcontact'");
    addContactRootView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View v) {
        // The patch key is the anonymous listener's class, the name a and one View parameter; a
        // patch gets the listener as target and the clicked view as its argument.
        final Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", View.class);
        if (patch == null || patch.callSuper()) {
          target.onClickAddcontact(Utils.castParam(v, "doClick", 0, "onClickAddcontact", 0, LinearLayout.class));
          return;
        }
        patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
            .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{v})
            .toPatchJoinPoint());
      }
    });
  }

  @Override
  public void unbind() {
    this.target = null;

    // unbind is meant to be called once: a second call would dereference the view field that the
    // first call set to null.
    addContactRootView.setOnClickListener(null);
    addContactRootView = null;
  }
}
