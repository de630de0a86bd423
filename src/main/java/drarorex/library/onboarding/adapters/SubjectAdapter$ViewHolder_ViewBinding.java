/*
 * Fills the view fields of one SubjectAdapter.ViewHolder by finding each id in the row view, and
 * unbind sets them back to null. Utils.findRequiredViewAsType throws, naming the quoted field,
 * when a view is missing or has the wrong type, so a layout without any of these ids fails as soon
 * as the holder is created.
 */
package drarorex.library.onboarding.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import drarorex.library.R;
import drarorex.library.TextView.TextViewPlus;

public class SubjectAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SubjectAdapter.ViewHolder target;

  public SubjectAdapter$ViewHolder_ViewBinding(SubjectAdapter.ViewHolder target, View source) {
    this.target = target;

    target.iconIv = Utils.findRequiredViewAsType(source, R.id.icon, "field 'iconIv'", AppCompatImageView.class);
    target.imageLayout = Utils.findRequiredViewAsType(source, R.id.image_bgrv, "field 'imageLayout'", RelativeLayout.class);
    target.subjectTv = Utils.findRequiredViewAsType(source, R.id.subject_tv, "field 'subjectTv'", TextViewPlus.class);
    target.lockIv = Utils.findRequiredViewAsType(source, R.id.lock_iv, "field 'lockIv'", AppCompatImageView.class);
    target.parentLayout = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parentLayout'", ConstraintLayout.class);
    target.checkIv = Utils.findRequiredViewAsType(source, R.id.checked_iv, "field 'checkIv'", ImageView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    SubjectAdapter.ViewHolder target = this.target;
    // Clearing target on the first call makes any later call throw rather than clear a second
    // time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iconIv = null;
    target.imageLayout = null;
    target.subjectTv = null;
    target.lockIv = null;
    target.parentLayout = null;
    target.checkIv = null;
  }
}
