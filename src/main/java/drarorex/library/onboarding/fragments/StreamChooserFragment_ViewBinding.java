/*
 * Assigns StreamChooserFragment's list and two text views from views found by id under the given
 * root, and clears all three in unbind. findRequiredViewAsType fails at once when an id is missing
 * or the view has an unexpected type.
 */
package drarorex.library.onboarding.fragments;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import drarorex.library.R;
import drarorex.library.TextView.TextViewPlus;

public class StreamChooserFragment_ViewBinding implements Unbinder {
  private StreamChooserFragment target;

  public StreamChooserFragment_ViewBinding(StreamChooserFragment target, View source) {
    this.target = target;

    target.streamsRv = Utils.findRequiredViewAsType(source, R.id.streams, "field 'streamsRv'", RecyclerView.class);
    target.pageTitleTv = Utils.findRequiredViewAsType(source, R.id.page_title, "field 'pageTitleTv'", TextViewPlus.class);
    target.selectionTv = Utils.findRequiredViewAsType(source, R.id.selection_text, "field 'selectionTv'", TextViewPlus.class);
  }

  @Override
  public void unbind() {
    StreamChooserFragment target = this.target;
    // target is set to null before the fields are cleared, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.streamsRv = null;
    target.pageTitleTv = null;
    target.selectionTv = null;
  }
}
