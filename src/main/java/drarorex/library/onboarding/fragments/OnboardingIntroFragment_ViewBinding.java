/*
 * Assigns OnboardingIntroFragment's three label fields from the inflated layout and throws if any
 * required view is missing or has the wrong type. unbind clears the fields, and calling it a
 * second time throws IllegalStateException.
 */
package drarorex.library.onboarding.fragments;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import drarorex.library.R;
import drarorex.library.TextView.TextViewLight;
import drarorex.library.TextView.TextViewPlus;

public class OnboardingIntroFragment_ViewBinding implements Unbinder {
  private OnboardingIntroFragment target;

  public OnboardingIntroFragment_ViewBinding(OnboardingIntroFragment target, View source) {
    this.target = target;

    target.messageTv = Utils.findRequiredViewAsType(source, R.id.message, "field 'messageTv'", TextViewLight.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.page_title, "field 'titleTv'", TextViewPlus.class);
    target.selectionTv = Utils.findRequiredViewAsType(source, R.id.selection_text, "field 'selectionTv'", TextViewPlus.class);
  }

  @Override
  public void unbind() {
    OnboardingIntroFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first marks this binding as used up, so a later unbind fails the check
    // above.
    this.target = null;

    target.messageTv = null;
    target.titleTv = null;
    target.selectionTv = null;
  }
}
