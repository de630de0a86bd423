/*
 * Fills SubjectChooserFragment's three view fields from a source view and clears them again on
 * unbind. The constructor looks up each view by id and expected type and fails if any view is
 * missing or of another type. unbind nulls its target first, so a second call throws
 * IllegalStateException instead of clearing the fields twice.
 */
package drarorex.library.onboarding.fragments;

import android.view.View;

import androidx.annotation.CallSuper;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import drarorex.library.R;
import drarorex.library.TextView.TextViewPlus;

public class SubjectChooserFragment_ViewBinding implements Unbinder {
  private SubjectChooserFragment target;

  public SubjectChooserFragment_ViewBinding(SubjectChooserFragment target, View source) {
    this.target = target;

    target.subjectRv = Utils.findRequiredViewAsType(source, R.id.subject_rv, "field 'subjectRv'", RecyclerView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.page_title, "field 'titleTv'", TextViewPlus.class);
    target.selectionTv = Utils.findRequiredViewAsType(source, R.id.selection_text, "field 'selectionTv'", TextViewPlus.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubjectChooserFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.subjectRv = null;
    target.titleTv = null;
    target.selectionTv = null;
  }

}
