/*
 * Connects a SubjectsAdapter.ViewHolder to its row view. The constructor fills the holder's icon
 * and name fields by id and puts a debouncing click listener on the R.id.parent view that calls
 * onSelectSubject. unbind reverses this by clearing the fields and the listener.
 */
package ixvirio.togyah.app.newDesign.tests.challenges.adapters;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ixvirio.togyah.app.R;
import drarorex.library.TextView.TextViewPlus;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

@EvdezoInclude
public class SubjectsAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Null once unbind has run, which is how a repeated unbind is detected.
     */
    private SubjectsAdapter.ViewHolder target;

    /**
     * Kept only so unbind can remove the click listener it was given.
     */
    private View parentView;

    public SubjectsAdapter$ViewHolder_ViewBinding(final SubjectsAdapter.ViewHolder target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing or the view has another type; the
        // quoted field name is used in that error message.
        target.subjectIcon = Utils.findRequiredViewAsType(source, R.id.subject_icon, "field 'subjectIcon'", AppCompatImageView.class);
        target.subjectNameTv = Utils.findRequiredViewAsType(source, R.id.subject_name, "field 'subjectNameTv'", TextViewPlus.class);
        view = Utils.findRequiredView(source, R.id.parent, "method 'onSelectSubject'");
        parentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Here getClass() is the anonymous listener class, so patches for this click are
                // keyed on that class and not on the binding class.
                Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", View.class);
                if (patch != null && !patch.callSuper()) {
                    patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{v}).toPatchJoinPoint());
                    return;
                }

                target.onSelectSubject();
            }
        });
    }

  @Override
  public void unbind() {
    SubjectsAdapter.ViewHolder target = this.target;
    if (target == null) {
      return;
    }
    // Cleared before the fields are released, so a second unbind returns early instead of failing
    // on the already-nulled parentView.
    this.target = null;
    target.subjectIcon = null;
    target.subjectNameTv = null;
    parentView.setOnClickListener(null);
    parentView = null;
  }
}
