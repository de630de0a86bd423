/*
 * Binds SignupFragment's three view fields to views found by id under the given root, and sets
 * them back to null in unbind. findRequiredViewAsType fails at once if a view is missing or has
 * the wrong type.
 */
package drarorex.library.onboarding.fragments;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import drarorex.library.R;
import drarorex.library.TextView.TextViewPlus;

public class SignupFragment_ViewBinding implements Unbinder {
  private SignupFragment target;

  public SignupFragment_ViewBinding(SignupFragment target, View source) {
    this.target = target;

    target.pageTitleTv = Utils.findRequiredViewAsType(source, R.id.page_title, "field 'pageTitleTv'", TextViewPlus.class);
    target.selectionTv = Utils.findRequiredViewAsType(source, R.id.selection_text, "field 'selectionTv'", TextViewPlus.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    SignupFragment target = this.target;
    // Unbinding a second time throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pageTitleTv = null;
    target.selectionTv = null;
    target.viewPager = null;
  }
}
