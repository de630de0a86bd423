/*
 * Connects an InviteItem holder to the views of one contact row. The constructor assigns the
 * holder's eight view fields by id, and each lookup fails if the view is absent or has the wrong
 * type. It also attaches two debounced click listeners: the checkbox calls onCheckedChange and the
 * layoutItem row calls clickCheckbox. Each listener first asks getPatch for a replacement, and
 * only without one, or when it defers via callSuper, casts the clicked view and calls the holder.
 * unbind clears the holder reference and both listeners; the view fields on the holder stay set.
 */
package ixvirio.togyah.app.newDesign.tests.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ixvirio.togyah.app.R;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

@EvdezoInclude
public class InviteContactForChallengeAdapter$InviteItem_ViewBinding implements Unbinder {
  private InviteContactForChallengeAdapter.InviteItem target;

  private View checkboxView;

  private View layoutItemView;

  public InviteContactForChallengeAdapter$InviteItem_ViewBinding(
      final InviteContactForChallengeAdapter.InviteItem target, View source) {
    this.target = target;

    View view;
    target.contactImage = Utils.findRequiredViewAsType(source, R.id.contactImage, "field 'contactImage'", ImageView.class);
    target.contactName = Utils.findRequiredViewAsType(source, R.id.contactName, "field 'contactName'", TextView.class);
    // The view with id contactNumber goes into the holder field NumberEmail.
    target.NumberEmail = Utils.findRequiredViewAsType(source, R.id.contactNumber, "field 'NumberEmail'", TextView.class);
    target.sendButton = Utils.findRequiredViewAsType(source, R.id.inviteSend, "field 'sendButton'", ImageView.class);
    target.inviteText = Utils.findRequiredViewAsType(source, R.id.inviteSent, "field 'inviteText'", TextView.class);
    // The checkbox is looked up once, then serves two roles: it is cast to AppCompatCheckBox for
    // the holder field and kept as a plain View so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.checkbox, "field 'checkbox' and method 'onCheckedChange'");
    target.checkbox = Utils.castView(view, R.id.checkbox, "field 'checkbox'", AppCompatCheckBox.class);
    checkboxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View v) {
        // The patch key is the anonymous listener's class, the name a and a View parameter; a
        // patch receives this listener as target and the clicked view.
        final Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", View.class);
        if (patch == null || patch.callSuper()) {
          target.onCheckedChange(Utils.castParam(v, "doClick", 0, "onCheckedChange", 0, AppCompatCheckBox.class));
          return;
        }
        patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
            .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{v})
            .toPatchJoinPoint());
      }
    });
    target.leftLayout = Utils.findRequiredViewAsType(source, R.id.leftLayout, "field 'leftLayout'", RelativeLayout.class);
    target.drarorexStatus = Utils.findRequiredViewAsType(source, R.id.status_icon, "field 'drarorexStatus'", ImageView.class);
    // layoutItem gets no holder field, only a listener, so its view is stored here solely for
    // unbind.
    view = Utils.findRequiredView(source, R.id.layoutItem, "method 'clickCheckbox'");
    layoutItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View v) {
        final Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", View.class);
        if (patch == null || patch.callSuper()) {
          target.clickCheckbox(Utils.castParam(v, "doClick", 0, "clickCheckbox", 0, RelativeLayout.class));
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
    // The target is cleared first; both listeners are then set to null, so a second unbind would
    // fail on the nulled fields.
    this.target = null;

    checkboxView.setOnClickListener(null);
    checkboxView = null;
    layoutItemView.setOnClickListener(null);
    layoutItemView = null;
  }
}
