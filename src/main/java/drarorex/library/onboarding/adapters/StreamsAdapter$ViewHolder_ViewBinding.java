/*
 * Fills the view fields of one StreamsAdapter.ViewHolder by finding each id in the row view, and
 * unbind sets those fields back to null. Utils.findRequiredViewAsType throws, naming the quoted
 * field, when a view is missing or has the wrong type, so a layout without one of these ids fails
 * when the holder is created.
 */
package drarorex.library.onboarding.adapters;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import drarorex.library.R;
import drarorex.library.TextView.TextViewPlus;

public class StreamsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private StreamsAdapter.ViewHolder target;

  public StreamsAdapter$ViewHolder_ViewBinding(StreamsAdapter.ViewHolder target, View source) {
    this.target = target;

    target.iconIv = Utils.findRequiredViewAsType(source, R.id.streamIv, "field 'iconIv'", ImageView.class);
    target.streamBack = Utils.findRequiredViewAsType(source, R.id.icon_constrain, "field 'streamBack'", ConstraintLayout.class);
    target.streamTv = Utils.findRequiredViewAsType(source, R.id.stream_nameTv, "field 'streamTv'", TextViewPlus.class);
    target.streamDescTv = Utils.findRequiredViewAsType(source, R.id.stream_descTv, "field 'streamDescTv'", TextViewPlus.class);
    target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", ConstraintLayout.class);
    target.checkedIv = Utils.findRequiredViewAsType(source, R.id.checked_iv, "field 'checkedIv'", ImageView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    StreamsAdapter.ViewHolder target = this.target;
    // After the first unbind target is null, so any further call throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iconIv = null;
    target.streamBack = null;
    target.streamTv = null;
    target.streamDescTv = null;
    target.parent = null;
    target.checkedIv = null;
  }
}
