/*
 * Binds a question-section header row: the typed setItem hands the model to the base holder, then
 * writes the section header and the marks text into two text views looked up from the row. Each
 * method first asks the crash reporter for a patch, keyed by class, method name and parameter
 * types. When a patch is returned and does not ask for the normal path, the patch runs in place of
 * the method body.
 */
package ixvirio.togyah.app.v3.tests.ui.adapters;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import ixvirio.togyah.app.R;
import ixvirio.togyah.app.v3.domain.tests.models.QuestionInfoGridModel;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import drarorex.library.TextView.TextViewPlus;
import drarorex.library.ui.base.BaseViewHolder;

@EvdezoInclude
public final class ExamHeaderViewHolder extends BaseViewHolder {

  public void setItem(QuestionInfoGridModel data) {
    Patch patch = EvdezoCrashReporter.getPatch(ExamHeaderViewHolder.class, "a", new Class[]{QuestionInfoGridModel.class});
    if(patch != null && !patch.callSuper()) {
      patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{data}).toPatchJoinPoint());
    } else {
      Intrinsics.checkParameterIsNotNull(data, "data");
      super.setItem((Object)data);
      View itemView = this.itemView;
      TextViewPlus headerView = (TextViewPlus)itemView.findViewById(R.id.txt_header_name);
      // Either view may be absent from the inflated layout, and an absent one is skipped rather
      // than failing the bind.
      if(headerView != null) {
        headerView.setText((CharSequence)data.getQuestionSectionHeader());
      }

      TextViewPlus subHeaderView = (TextViewPlus)itemView.findViewById(R.id.txt_sub_header_name);
      if(subHeaderView != null) {
        subHeaderView.setText((CharSequence)data.getQuestionMarks());
      }

    }
  }

  @Override
  public void setItem(Object item) {
    Patch patch = EvdezoCrashReporter.getPatch(ExamHeaderViewHolder.class, "a", new Class[]{Object.class});
    if(patch != null) {
      if(!patch.callSuper()) {
        patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{item}).toPatchJoinPoint());
        return;
      }

      super.setItem(item);
    } else {
      // With no patch the item is cast, so anything other than a QuestionInfoGridModel throws
      // ClassCastException. With a patch that asks for the normal path, only the base setItem runs
      // and neither text view is filled.
      this.setItem((QuestionInfoGridModel) item);
    }

  }

  public ExamHeaderViewHolder(View view) {
    super(view);
    Intrinsics.checkParameterIsNotNull(view, "view");
  }
}
