/*
 * Connects a BookmarksAdapter.ViewHolder to the views in its row. The constructor finds the
 * subject icon, its card, the name text and the three count texts by id, storing each in a holder
 * field, and sends clicks on the parent layout to onSelectSubject. unbind undoes this by nulling
 * the fields and removing the click listener.
 */
package ixvirio.togyah.app.newDesign.profile.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ixvirio.togyah.app.R;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

@EvdezoInclude
public class BookmarksAdapter$ViewHolder_ViewBinding implements Unbinder {
  private BookmarksAdapter.ViewHolder target;

  private View parentView;

  public BookmarksAdapter$ViewHolder_ViewBinding(final BookmarksAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, and the message names
    // the field. So the holder never starts with a null view.
    target.subjectIconIV = Utils.findRequiredViewAsType(source, R.id.subject_icon, "field 'subjectIconIV'", AppCompatImageView.class);
    target.mSubjectIconCard = Utils.findRequiredViewAsType(source, R.id.subject_icon_card, "field 'mSubjectIconCard'", CardView.class);
    target.subjectNameTV = Utils.findRequiredViewAsType(source, R.id.subject_name, "field 'subjectNameTV'", TextView.class);
    target.questionsCount = Utils.findRequiredViewAsType(source, R.id.questions_count, "field 'questionsCount'", TextView.class);
    target.videosCount = Utils.findRequiredViewAsType(source, R.id.total_video_count, "field 'videosCount'", TextView.class);
    target.totalConceptCountTv = Utils.findRequiredViewAsType(source, R.id.total_concept_count, "field 'totalConceptCountTv'", TextView.class);
    // This view is kept in a field only so unbind can detach its listener.
    parentView = Utils.findRequiredView(source, R.id.parent_layout, "method 'onSelectSubject'");
    // DebouncingOnClickListener ignores a tap that comes too soon after another, so a quick double
    // tap calls onSelectSubject once.
    parentView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        // A patch that does not ask for the normal body handles the click with the view as its
        // argument, and onSelectSubject is not called.
        Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", View.class);
        if (patch != null && !patch.callSuper()) {
          patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
              .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[] { view })
              .toPatchJoinPoint());
          return;
        }
        target.onSelectSubject();
      }
    });
  }

  @Override
  public void unbind() {
    BookmarksAdapter.ViewHolder target = this.target;
    // Returning on null makes a repeated unbind harmless.
    if (target == null) {
      return;
    }
    this.target = null;
    target.subjectIconIV = null;
    target.mSubjectIconCard = null;
    target.subjectNameTV = null;
    target.questionsCount = null;
    target.videosCount = null;
    target.totalConceptCountTv = null;
    parentView.setOnClickListener(null);
    parentView = null;
  }
}
