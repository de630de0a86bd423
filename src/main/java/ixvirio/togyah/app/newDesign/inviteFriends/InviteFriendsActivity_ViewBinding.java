/*
 * Looks up the invite screen's views in the inflated layout, assigns them to fields of the
 * activity, and wires four of them to its click methods. The messenger, WhatsApp, search box and
 * clear button views are also held here, so unbind can remove their listeners. Each handler asks
 * the crash reporter for a patch and calls the activity method only when there is none or the
 * patch defers to it. Construct once per inflation, then unbind once.
 */
package ixvirio.togyah.app.newDesign.inviteFriends;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ixvirio.togyah.app.R;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

/**
 * Binds InviteFriendsActivity's views and click handlers. Each handler can be replaced at runtime
 * by a Evdezo patch.
 */
@EvdezoInclude
public class InviteFriendsActivity_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and the first unbind; unbind relies on that to reject a second
   * call.
   */
  private InviteFriendsActivity target;

  /**
   * This and the three fields below keep the clickable views, so their listeners can be removed
   * after the activity's fields are nulled.
   */
  private View messengerView;

  private View whatsappView;

  private View searchContactsView;

  private View clearTextView;

  /**
   * Every lookup is required, so a missing id or a wrong view type throws IllegalStateException
   * with the quoted field and method in its message.
   */
  public InviteFriendsActivity_ViewBinding(final InviteFriendsActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", LinearLayout.class);
    // Found untyped so the same view can be cast to TextView for mMessenger and also stored in
    // messengerView.
    view = Utils.findRequiredView(source, R.id.id_messenger, "field 'mMessenger' and method 'onClickFacebookInvite'");
    target.mMessenger = Utils.castView(view, R.id.id_messenger, "field 'mMessenger'", TextView.class);
    messengerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // A delivered Evdezo patch replaces this handler
        Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", View.class);
        // A null patch, or one whose callSuper() is true, sends the click to
        // onClickFacebookInvite; any other patch runs instead, with this listener as its target.
        if (patch == null || patch.callSuper()) {
          target.onClickFacebookInvite();
        } else {
          patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
              .setMethod(patch.getMethodForPatch()).setTarget(this)
              .setArguments(new Object[] { clickedView }).toPatchJoinPoint());
        }
      }
    });
    view = Utils.findRequiredView(source, R.id.id_whatsapp, "field 'mWhatsapp' and method 'onClickWhatsAppInvite'");
    target.mWhatsapp = Utils.castView(view, R.id.id_whatsapp, "field 'mWhatsapp'", TextView.class);
    whatsappView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // A delivered Evdezo patch replaces this handler
        Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", View.class);
        // Same dispatch as the messenger handler, ending in onClickWhatsAppInvite.
        if (patch == null || patch.callSuper()) {
          target.onClickWhatsAppInvite();
        } else {
          patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
              .setMethod(patch.getMethodForPatch()).setTarget(this)
              .setArguments(new Object[] { clickedView }).toPatchJoinPoint());
        }
      }
    });
    target.parentLayout = Utils.findRequiredViewAsType(source, R.id.parent_layout, "field 'parentLayout'", LinearLayout.class);
    // Taps on the search EditText go through the same debounced, patch-checked path as the
    // buttons.
    view = Utils.findRequiredView(source, R.id.et_search_contacts, "field 'mSearch' and method 'onClickSearchContacts'");
    target.mSearch = Utils.castView(view, R.id.et_search_contacts, "field 'mSearch'", EditText.class);
    searchContactsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // A delivered Evdezo patch replaces this handler
        Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", View.class);
        if (patch == null || patch.callSuper()) {
          target.onClickSearchContacts();
        } else {
          patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
              .setMethod(patch.getMethodForPatch()).setTarget(this)
              .setArguments(new Object[] { clickedView }).toPatchJoinPoint());
        }
      }
    });
    // The clear button is stored both in buttonClear and in clearTextView.
    view = Utils.findRequiredView(source, R.id.btn_clear_text, "field 'buttonClear' and method 'onClickButtonClear'");
    target.buttonClear = Utils.castView(view, R.id.btn_clear_text, "field 'buttonClear'", Button.class);
    clearTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // A delivered Evdezo patch replaces this handler
        Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", View.class);
        if (patch == null || patch.callSuper()) {
          target.onClickButtonClear();
        } else {
          patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
              .setMethod(patch.getMethodForPatch()).setTarget(this)
              .setArguments(new Object[] { clickedView }).toPatchJoinPoint());
        }
      }
    });
    // A missing id from here on throws only after all four listeners are already attached.
    target.zeroCase = Utils.findRequiredViewAsType(source, R.id.zeroCase, "field 'zeroCase'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.contactList, "field 'recyclerView'", RecyclerView.class);
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'loadingView'", RelativeLayout.class);
  }

  /**
   * Nulls the activity's ten view fields, then detaches the four listeners.
   */
  @Override
  public void unbind() {
    InviteFriendsActivity target = this.target;
    // Throws if the bindings were already cleared, so unbind must be called at most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.header = null;
    target.mMessenger = null;
    target.mWhatsapp = null;
    target.parentLayout = null;
    target.mSearch = null;
    target.buttonClear = null;
    target.zeroCase = null;
    target.recyclerView = null;
    target.loadingView = null;

    // Each listener captured the activity, so clearing them keeps the views from holding the
    // activity after unbind.
    messengerView.setOnClickListener(null);
    messengerView = null;
    whatsappView.setOnClickListener(null);
    whatsappView = null;
    searchContactsView.setOnClickListener(null);
    searchContactsView = null;
    clearTextView.setOnClickListener(null);
    clearTextView = null;
  }
}
