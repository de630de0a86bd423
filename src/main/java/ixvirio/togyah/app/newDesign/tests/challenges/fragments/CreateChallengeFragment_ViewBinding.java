/*
 * Connects CreateChallengeFragment's bound fields to views found by id in the inflated layout and
 * routes clicks on the close icon to the fragment's backPressed. The constructor fills the four
 * fields and attaches the listener; unbind reverses both and clears its own reference, so a second
 * unbind returns at once.
 */
package ixvirio.togyah.app.newDesign.tests.challenges.fragments;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pnikosis.materialishprogress.ProgressWheel;

import ixvirio.togyah.app.R;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

@EvdezoInclude
public class CreateChallengeFragment_ViewBinding implements Unbinder {
    private CreateChallengeFragment target;

    /**
     * Kept so unbind can remove the click listener installed in the constructor.
     */
    private View crossIcon;

    public CreateChallengeFragment_ViewBinding(final CreateChallengeFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view has another type; the
        // quoted text names the field in that error.
        target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", RelativeLayout.class);
        target.subjectsRv = Utils.findRequiredViewAsType(source, R.id.subjects_rv, "field 'subjectsRv'", RecyclerView.class);
        target.progressWheel = Utils.findRequiredViewAsType(source, R.id.progress_wheel, "field 'progressWheel'", ProgressWheel.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        View view;
        view = Utils.findRequiredView(source, R.id.cross_icon, "method 'backPressed'");
        crossIcon = view;
        // DebouncingOnClickListener drops clicks that arrive in quick succession, so a fast double
        // tap runs backPressed once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // getClass() is the anonymous listener's class, so the patch is keyed on it rather
                // than on the binding class.
                Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", View.class);
                if (patch != null && !patch.callSuper()) {
                    patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                            .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{v})
                            .toPatchJoinPoint());
                    return;
                }
                target.backPressed();
            }
        });
    }

  @Override
  public void unbind() {
    CreateChallengeFragment target = this.target;
    if (target == null) {
      return;
    }
    // Clearing the reference first makes any later unbind return early at the check above.
    this.target = null;
    target.parent = null;
    target.subjectsRv = null;
    target.progressWheel = null;
    target.toolbar = null;
    crossIcon.setOnClickListener(null);
    crossIcon = null;
  }
}
