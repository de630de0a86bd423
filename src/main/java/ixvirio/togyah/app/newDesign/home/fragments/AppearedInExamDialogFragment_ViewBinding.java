/*
 * Binds the exam dialog's four views from its inflated layout into the fragment's fields and wires
 * the close icon's click handler, and unbind clears them all. On each click the crash reporter is
 * first asked for a patch registered for this class under the name "a". If one exists that does
 * not call super, the patch runs instead of onClickCloseDialog.
 */
package ixvirio.togyah.app.newDesign.home.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ixvirio.togyah.app.R;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

@EvdezoInclude
public class AppearedInExamDialogFragment_ViewBinding implements Unbinder {
  private AppearedInExamDialogFragment target;

  private View closeView;

  public AppearedInExamDialogFragment_ViewBinding(final AppearedInExamDialogFragment target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has a
    // different type, so a layout change shows up at bind time.
    target.chapterNameTv = Utils.findRequiredViewAsType(source, R.id.chapter_name_tv, "field 'chapterNameTv'", TextView.class);
    target.appearedInTv = Utils.findRequiredViewAsType(source, R.id.appeared_in_tv, "field 'appearedInTv'", TextView.class);
    View view = Utils.findRequiredView(source, R.id.close_iv, "field 'closeIv' and method 'onClickCloseDialog'");
    target.closeIv = Utils.castView(view, R.id.close_iv, "field 'closeIv'", ImageView.class);
    // The view is kept so that unbind can remove its click listener.
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", View.class);
        // The original handler is skipped only when a patch exists and callSuper is false. With no
        // patch, or with callSuper true, onClickCloseDialog runs.
        if (patch != null && !patch.callSuper())  {
          patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{v}).toPatchJoinPoint());
          return;
        }
        target.onClickCloseDialog();
      }
    });
    target.examsRv = Utils.findRequiredViewAsType(source, R.id.exams_rv, "field 'examsRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AppearedInExamDialogFragment target = this.target;
    // A second call to unbind finds target already null and returns, so the fields are cleared
    // only once.
    if (target == null) {
      return;
    }
    this.target = null;

    target.chapterNameTv = null;
    target.appearedInTv = null;
    target.closeIv = null;
    target.examsRv = null;

    // Removing the listener stops the view from holding this binding and, through it, the
    // fragment.
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
