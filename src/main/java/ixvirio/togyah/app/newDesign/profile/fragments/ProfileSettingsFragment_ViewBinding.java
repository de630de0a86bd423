/*
 * Connects a ProfileSettingsFragment to its inflated layout by looking up each view by id,
 * checking its type and storing it in the fragment's fields. Four views get debounced click
 * listeners. profile_pic and saveButton are both stored in fields and wired, while edit_phone_iv
 * and changePassword are only wired, to onEditPhoneClick and onChangePasswordClick. Each listener
 * first asks the crash reporter for a patch, and when a patch is returned that does not defer to
 * the original, it runs that patch instead of the fragment's handler. unbind clears every field
 * and listener set here and throws if called a second time.
 */
package ixvirio.togyah.app.newDesign.profile.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.pnikosis.materialishprogress.ProgressWheel;

import ixvirio.togyah.app.R;
import ixvirio.togyah.app.newDesign.profile.views.EditProfileField;
import drarorex.library.TextView.TextViewPlus;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

@EvdezoInclude
public class ProfileSettingsFragment_ViewBinding implements Unbinder {
  /**
   * Held for unbind; it is set to null there, which marks the bindings as cleared.
   */
  private ProfileSettingsFragment target;

  /**
   * Each of these four view handles exists so unbind can remove the click listener; two of them
   * have no fragment field through which the view could be reached.
   */
  private View profilePicView;

  private View saveButtonView;

  private View editPhoneView;

  private View changePasswordView;


  public ProfileSettingsFragment_ViewBinding(ProfileSettingsFragment target, View source) {
    this.target = target;

    // A missing id or a view of the wrong type makes the lookup throw with the quoted field text,
    // so the constructor finishes only when every required view is present.
    target.nameField = Utils.findRequiredViewAsType(source,R.id.profile_field_name, "field 'nameField'", EditProfileField.class);
    target.emailField = Utils.findRequiredViewAsType(source,R.id.profile_field_email, "field 'emailField'", EditProfileField.class);
    target.etPhone = Utils.findRequiredViewAsType(source,R.id.phone_field, "field 'etPhone'", TextView.class);
    // Found untyped so one view can be cast into profilePic and also take the click listener.
    View view = Utils.findRequiredView(source,R.id.profile_pic, "field 'profilePic' and method 'onClickProfilePic'");
    target.profilePic = Utils.castView(view,R.id.profile_pic, "field 'profilePic'", ImageView.class);
    profilePicView = view;
    // The debouncing listener drops a click that follows another too quickly, which keeps a double
    // tap from calling onClickProfilePic twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // getClass() here is the anonymous listener class, and the listener itself is passed as
        // the patch target along with the clicked view.
        Patch patch2 = EvdezoCrashReporter.getPatch(getClass(), "a", View.class);
        //if patch != null && not supercall to original the create new Object[]{} with current class name, method name and this and the original arguments and call patch.apply

        if ((patch2 != null) && !patch2.callSuper()) {
          patch2.apply(new PatchJoinPoint.PatchJoinPointBuilder()
              .setClassOfMethod(patch2.getClassForPatch()).setMethod(patch2.getMethodForPatch()).setTarget(this)
              .setArguments(new Object[]{clickedView}).toPatchJoinPoint());
          return;
        }
        target.onClickProfilePic();
      }
    });
    target.profileSecuredRing = Utils.findRequiredViewAsType(source,R.id.iv_profile_ring_secured_profile, "field 'profileSecuredRing'", ImageView.class);
    target.completeProfileToSecureTv = Utils.findRequiredViewAsType(source,R.id.tv_complete_profile_banner, "field 'completeProfileToSecureTv'", TextViewPlus.class);
    target.toolbar = Utils.findRequiredViewAsType(source,R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source,R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
    target.flagImage = Utils.findRequiredViewAsType(source,R.id.flag_imgview, "field 'flagImage'", ImageView.class);
    // The local view is reused for each click target, so each one is saved to its own field before
    // the next lookup overwrites it.
    view = Utils.findRequiredView(source,R.id.saveButton, "field 'saveButtonll' and method 'onClickSave'");
    target.saveButtonll = Utils.castView(view,R.id.saveButton, "field 'saveButtonll'", LinearLayout.class);
    saveButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        Patch patch2 = EvdezoCrashReporter.getPatch(getClass(), "a", View.class);
        //if patch != null && not supercall to original the create new Object[]{} with current class name, method name and this and the original arguments and call patch.apply

        if ((patch2 != null) && !patch2.callSuper()) {
          patch2.apply(new PatchJoinPoint.PatchJoinPointBuilder()
              .setClassOfMethod(patch2.getClassForPatch()).setMethod(patch2.getMethodForPatch()).setTarget(this)
              .setArguments(new Object[]{clickedView}).toPatchJoinPoint());
          return;
        }
        target.onClickSave();
      }
    });
    target.mThumbProgressWheelPic = Utils.findRequiredViewAsType(source,R.id.progress_wheel_pic, "field 'mThumbProgressWheelPic'", ProgressWheel.class);
    target.progressBar = Utils.findRequiredViewAsType(source,R.id.progress_wheel, "field 'progressBar'", ProgressWheel.class);
    target.changePasswordTv = Utils.findRequiredViewAsType(source,R.id.change_password_cta, "field 'changePasswordTv'", TextViewPlus.class);
    // Looked up for its click only; the description names just the method, and no fragment field
    // receives this view.
    view = Utils.findRequiredView(source,R.id.edit_phone_iv, "method 'onEditPhoneClick'");
    editPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        Patch patch2 = EvdezoCrashReporter.getPatch(getClass(), "a", View.class);
        //if patch != null && not supercall to original the create new Object[]{} with current class name, method name and this and the original arguments and call patch.apply

        if ((patch2 != null) && !patch2.callSuper()) {
          patch2.apply(new PatchJoinPoint.PatchJoinPointBuilder()
              .setClassOfMethod(patch2.getClassForPatch()).setMethod(patch2.getMethodForPatch()).setTarget(this)
              .setArguments(new Object[]{clickedView}).toPatchJoinPoint());
          return;
        }
        target.onEditPhoneClick();
      }
    });
    // Like edit_phone_iv, this view is bound only for its click, which goes to
    // onChangePasswordClick.
    view = Utils.findRequiredView(source,R.id.changePassword, "method 'onChangePasswordClick'");
    changePasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        Patch patch2 = EvdezoCrashReporter.getPatch(getClass(), "a", View.class);
        //if patch != null && not supercall to original the create new Object[]{} with current class name, method name and this and the original arguments and call patch.apply

        if ((patch2 != null) && !patch2.callSuper()) {
          patch2.apply(new PatchJoinPoint.PatchJoinPointBuilder()
              .setClassOfMethod(patch2.getClassForPatch()).setMethod(patch2.getMethodForPatch()).setTarget(this)
              .setArguments(new Object[]{clickedView}).toPatchJoinPoint());
          return;
        }
        target.onChangePasswordClick();
      }
    });
  }

  @Override
  public void unbind() {
    ProfileSettingsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the fields so any later unbind call fails the check above instead of clearing
    // the bindings twice.
    this.target = null;

    // Every view field set in the constructor is reset here, so the fragment holds none of the old
    // layout's views through these fields.
    target.nameField = null;
    target.emailField = null;
    target.etPhone = null;
    target.profilePic = null;
    target.profileSecuredRing = null;
    target.completeProfileToSecureTv = null;
    target.toolbar = null;
    target.appBarLayout = null;
    target.flagImage = null;
    target.saveButtonll = null;
    target.mThumbProgressWheelPic = null;
    target.progressBar = null;
    target.changePasswordTv = null;

    // Listeners are detached through the saved handles, which also covers the two views that never
    // had a fragment field.
    profilePicView.setOnClickListener(null);
    profilePicView = null;
    saveButtonView.setOnClickListener(null);
    saveButtonView = null;
    editPhoneView.setOnClickListener(null);
    editPhoneView = null;
    changePasswordView.setOnClickListener(null);
    changePasswordView = null;
  }
}
